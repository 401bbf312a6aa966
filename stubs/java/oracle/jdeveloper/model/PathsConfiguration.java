// Stand-in for the IDE's PathsConfiguration, written for this project: src/ is the Java content set
// and source path, classes/ the class path.
package oracle.jdeveloper.model;

import oracle.ide.model.ContentSet;
import oracle.ide.model.Project;
import oracle.ide.net.URLPath;

public class PathsConfiguration {
    public static final String JAVA_CONTENT_SET_KEY = "javaContentSet";
    private final Project project;

    private PathsConfiguration(Project project) {
        this.project = project;
    }

    public static PathsConfiguration getInstance(Project project) {
        return new PathsConfiguration(project);
    }

    public ContentSet getJavaContentSet() {
        return new ContentSet(project.folder("src"));
    }

    public URLPath getClassPath() {
        return new URLPath(JavaProject.getInstance(project).getOutputDirectory());
    }

    public URLPath getSourcePath() {
        return new URLPath(project.folder("src"));
    }
}
