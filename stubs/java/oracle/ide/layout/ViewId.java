// Stand-in for the IDE's ViewId, written for this project: the name of a view.
package oracle.ide.layout;

public class ViewId {
    public ViewId(String type, String name) {
    }
}
