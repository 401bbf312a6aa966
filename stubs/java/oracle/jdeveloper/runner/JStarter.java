// Stand-in for the IDE's JStarter, written for this project: runs its targets with the project's output
// directory as class path, and prints what they print.
package oracle.jdeveloper.runner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.ide.net.URLFileSystem;
import oracle.ide.runner.Starter;
import oracle.jdeveloper.model.JavaProject;

public class JStarter implements Starter {
    private final JRunProcess process;
    private final String[] targets;

    public JStarter(JRunProcess process, String[] targets) {
        this.process = process;
        this.targets = targets;
    }

    protected boolean addJavaExecutableName(List list) {
        return list.add("java");
    }

    public int start() throws IOException, InterruptedException {
        List<String> command = new ArrayList<>();
        addJavaExecutableName(command);
        command.add("-classpath");
        command.add(URLFileSystem.getPlatformPathName(JavaProject.getInstance(process.getProject()).getOutputDirectory()));
        command.addAll(Arrays.asList(targets));
        Process run = new ProcessBuilder(command).redirectErrorStream(true).start();
        run.getInputStream().transferTo(System.out);
        return run.waitFor();
    }
}
