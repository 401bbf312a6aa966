// Stand-in for the IDE's SimpleProcess, written for this project: runs a command and hands its command
// line, then its merged output, to the log page.
package oracle.ide.runner;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;

import oracle.ide.log.AbstractLogPage;

public class SimpleProcess {
    private final String[] command;
    private AbstractLogPage logPage;
    private Process process;

    public SimpleProcess(String[] command) {
        this.command = command;
    }

    public void setAddToProcessesFolder(boolean add) {
    }

    public void setAddToTerminateMenu(boolean add) {
    }

    public void setLogPage(AbstractLogPage logPage) {
        this.logPage = logPage;
    }

    /** Returns the exit code, or -1 when the wait is interrupted. */
    public int execAndWait() {
        logPage.log(String.join(" ", command) + "\n");
        try {
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
            try (Reader output = new InputStreamReader(process.getInputStream())) {
                char[] chunk = new char[4096];
                for (int n; (n = output.read(chunk)) > 0; )
                    logPage.log(new String(chunk, 0, n));
            }
            return process.waitFor();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            process.destroy();
            return -1;
        }
    }

    public RunProcess getRunProcess() {
        return new RunProcess(null) {
            public void terminate() {
                process.destroy();
            }
        };
    }
}
