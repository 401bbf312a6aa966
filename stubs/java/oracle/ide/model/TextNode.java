// Stand-in for the IDE's TextNode, written for this project: a node whose text is held in a buffer.
package oracle.ide.model;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import oracle.javatools.buffer.TextBuffer;

public class TextNode extends Node {
    private final TextBuffer buffer = new TextBuffer();

    public TextBuffer acquireTextBuffer() {
        return buffer;
    }

    public void releaseTextBuffer() {
    }

    /** Host: writes the buffer to the node's file. */
    public void save() throws IOException {
        Files.writeString(Paths.get(getURL().getPath()), buffer.getText());
    }
}
