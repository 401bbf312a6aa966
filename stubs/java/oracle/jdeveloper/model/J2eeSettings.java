// Stand-in for the IDE's J2eeSettings, written for this project: the project's public_html/ folder.
package oracle.jdeveloper.model;

import java.net.URL;

import oracle.ide.model.ContentSet;
import oracle.ide.model.Project;

public class J2eeSettings {
    private final Project project;

    private J2eeSettings(Project project) {
        this.project = project;
    }

    public static J2eeSettings getInstance(Project project) {
        return new J2eeSettings(project);
    }

    public ContentSet getHtmlContentSet() {
        return new ContentSet(getHtmlRootDirectory());
    }

    public URL getHtmlRootDirectory() {
        return project.folder("public_html");
    }

    public static boolean isCompilableJsp(String name) {
        return name.endsWith(".jsp");
    }
}
