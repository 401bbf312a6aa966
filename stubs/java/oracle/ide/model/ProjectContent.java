// Stand-in for the IDE's ProjectContent, written for this project: the content sets of a project file.
package oracle.ide.model;

import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.model.PathsConfiguration;

public class ProjectContent {
    private final HashStructure hash;

    private ProjectContent(HashStructure hash) {
        this.hash = hash;
    }

    public static ProjectContent getInstance(HashStructure hash) {
        return new ProjectContent(hash);
    }

    public ContentSet getContentSet(String key) {
        if (!PathsConfiguration.JAVA_CONTENT_SET_KEY.equals(key))
            return null;
        return PathsConfiguration.getInstance(new Project(hash.getURL())).getJavaContentSet();
    }
}
