// Stand-in for the IDE's RunProcess, written for this project: one run of a project.
package oracle.ide.runner;

import oracle.ide.model.Project;

public class RunProcess {
    private final Project project;

    /** Host: a run of the project. */
    public RunProcess(Project project) {
        this.project = project;
    }

    public Project getProject() {
        return project;
    }

    public void terminate() {
    }
}
