// Stand-in for the IDE's ContentSet, written for this project: the files below one root folder.
package oracle.ide.model;

import java.net.URL;

public class ContentSet {
    private final URL root;

    /** Host: the content set below a folder's URL, which ends with '/'. */
    public ContentSet(URL root) {
        this.root = root;
    }

    public String toRelativePath(URL url) {
        String path = url.getPath();
        return path.startsWith(root.getPath()) ? path.substring(root.getPath().length()) : null;
    }
}
