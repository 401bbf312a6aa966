// Stand-in for the IDE's JRunProcess, written for this project: a run of a project's Java code.
package oracle.jdeveloper.runner;

import oracle.ide.model.Project;
import oracle.ide.runner.RunProcess;

public class JRunProcess extends RunProcess {
    /** Host: a run of the project. */
    public JRunProcess(Project project) {
        super(project);
    }
}
