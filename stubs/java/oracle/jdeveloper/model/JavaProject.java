// Stand-in for the IDE's JavaProject, written for this project: the project's classes/ folder.
package oracle.jdeveloper.model;

import java.net.URL;

import oracle.ide.model.Project;

public class JavaProject {
    private final Project project;

    private JavaProject(Project project) {
        this.project = project;
    }

    public static JavaProject getInstance(Project project) {
        return new JavaProject(project);
    }

    public URL getOutputDirectory() {
        return project.folder("classes");
    }
}
