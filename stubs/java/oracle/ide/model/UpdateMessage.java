// Stand-in for the IDE's UpdateMessage, written for this project: hands a change to a node's observers.
package oracle.ide.model;

public class UpdateMessage {
    /** Host: what changed, "attributes" or "structure". */
    public final String change;

    private UpdateMessage(String change) {
        this.change = change;
    }

    public static void fireAttributeChanged(Node node, Attributes oldAttributes) {
        node.fire(new UpdateMessage("attributes"));
    }

    public static void fireStructureChanged(Node node) {
        node.fire(new UpdateMessage("structure"));
    }
}
