// Stand-in for the IDE's JCompiler, written for this project: its output log prints.
package oracle.jdeveloper.compiler;

public class JCompiler {
    private static final JCompiler INSTANCE = new JCompiler();
    private final OutputLog outputLog = new OutputLog();

    public static JCompiler getInstance() {
        return INSTANCE;
    }

    public OutputLog getOutputLog() {
        return outputLog;
    }

    public static class OutputLog {
        public void log(String message) {
            System.out.print(message);
        }
    }
}
