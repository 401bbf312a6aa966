// Stand-in for the IDE's Compiler, written for this project: prints the compiler's output messages.
package oracle.ide.compiler;

public class Compiler {
    private static final Compiler COMPILER = new Compiler();

    public static Compiler getCompiler() {
        return COMPILER;
    }

    public void logOutMsg(String message) {
        System.out.print(message);
    }
}
