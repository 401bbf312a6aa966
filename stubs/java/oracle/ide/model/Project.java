// Stand-in for the IDE's Project, written for this project: a project is its .jpr file, whose folder
// holds src/ (the Java sources), classes/ (the output) and public_html/ (the HTML content).
package oracle.ide.model;

import java.net.URL;

import oracle.ide.net.URLFactory;

public class Project {
    private final URL url;
    private boolean open = true;

    /** Host: the open project of a .jpr file. */
    public Project(URL url) {
        this.url = url;
    }

    public URL getURL() {
        return url;
    }

    public boolean isOpen() {
        return open;
    }

    /** Host: closes the project. */
    public void close() {
        open = false;
    }

    /** Host: the URL of a folder beside the project file, such as "src". */
    public URL folder(String name) {
        return URLFactory.newURL(url, name + "/");
    }
}
