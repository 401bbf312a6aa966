// Stand-in for the IDE's CodeEditor, written for this project: the host has no editor windows.
package oracle.ide.ceditor;

public class CodeEditor {
    public static void registerNodeType(Class nodeClass, String editorType) {
    }
}
