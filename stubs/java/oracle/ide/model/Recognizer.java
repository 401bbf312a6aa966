// Stand-in for the IDE's Recognizer, written for this project: makes the node for a file from the
// class mapped to its extension.
package oracle.ide.model;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class Recognizer {
    private static final Map<String, Class> CLASSES = new HashMap<>();

    public static void mapExtensionToClass(String extension, Class nodeClass) {
        CLASSES.put(extension, nodeClass);
    }

    /** Host: the node for a URL, of the class mapped to its extension, or a TextNode. */
    public static Node nodeFor(URL url) {
        String path = url.getPath();
        String extension = path.substring(Math.max(0, path.lastIndexOf('.')));
        try {
            Node node = (Node) CLASSES.getOrDefault(extension, TextNode.class).getDeclaredConstructor().newInstance();
            node.url = url;
            return node;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
