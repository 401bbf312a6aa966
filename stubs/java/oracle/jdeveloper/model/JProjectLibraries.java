// Stand-in for the IDE's JProjectLibraries, written for this project: the libraries of each open project.
package oracle.jdeveloper.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import oracle.ide.model.Project;

public class JProjectLibraries {
    private static final Map<Project, JProjectLibraries> ALL = new WeakHashMap<>();
    private final List<String> libraries = new ArrayList<>();

    public static JProjectLibraries getInstance(Project project) {
        return ALL.computeIfAbsent(project, p -> new JProjectLibraries());
    }

    public void addLibrary(String name) {
        libraries.add(name);
    }

    /** Host: the project's libraries. */
    public List<String> getLibraries() {
        return libraries;
    }
}
