// Stand-in for the IDE's URLPath, written for this project: the entries of a path.
package oracle.ide.net;

import java.net.URL;

public class URLPath {
    private final URL[] entries;

    /** Host: a path of these entries. */
    public URLPath(URL... entries) {
        this.entries = entries;
    }

    public URL[] getEntries() {
        return entries;
    }
}
