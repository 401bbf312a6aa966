// Stand-in for the IDE's EditorManager, written for this project: no editor is current until the host
// sets one.
package oracle.ide.editor;

public class EditorManager {
    private static final EditorManager MANAGER = new EditorManager();
    private Editor current;

    public static EditorManager getEditorManager() {
        return MANAGER;
    }

    public Editor getCurrentEditor() {
        return current;
    }

    /** Host: makes an editor current, or none with null. */
    public void setCurrentEditor(Editor editor) {
        current = editor;
    }
}
