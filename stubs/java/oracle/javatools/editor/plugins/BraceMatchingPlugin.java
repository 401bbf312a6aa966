// Stand-in for the IDE's BraceMatchingPlugin, written for this project: an editor plugin without a window.
package oracle.javatools.editor.plugins;

public class BraceMatchingPlugin {
}
