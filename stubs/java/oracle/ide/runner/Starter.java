// Stand-in for the IDE's Starter, written for this project: starts one run.
package oracle.ide.runner;

import java.io.IOException;

public interface Starter {
    /** Host: runs the target and returns its exit code. */
    int start() throws IOException, InterruptedException;
}
