// Stand-in for the IDE's Context, written for this project: the project and node an action works on.
package oracle.ide;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

public class Context {
    private final Project project;
    private final Node node;

    /** Host: a context holding a project and a node, either of which may be null. */
    public Context(Project project, Node node) {
        this.project = project;
        this.node = node;
    }

    public Project getProject() {
        return project;
    }

    public Node getNode() {
        return node;
    }

    public Element getElement() {
        return node;
    }
}
