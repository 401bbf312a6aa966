// Stand-in for the IDE's HashStructure, written for this project: the data read from a project file.
package oracle.javatools.data;

import java.net.URL;

public class HashStructure {
    private final URL url;

    /** Host: the data of the project file at this URL. */
    public HashStructure(URL url) {
        this.url = url;
    }

    /** Host: the project file it was read from. */
    public URL getURL() {
        return url;
    }
}
