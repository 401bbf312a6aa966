// Stand-in for the IDE's TextBuffer, written for this project: the text of a node.
package oracle.javatools.buffer;

public class TextBuffer {
    private final StringBuilder text = new StringBuilder();

    public void insert(int offset, char[] chars) {
        text.insert(offset, chars);
    }

    /** Host: the whole text. */
    public String getText() {
        return text.toString();
    }
}
