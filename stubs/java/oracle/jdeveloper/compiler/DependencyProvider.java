// Stand-in for the IDE's DependencyProvider, written for this project: it keeps each file's
// last-modified time, so that a file changed since the saved data is one to compile.
package oracle.jdeveloper.compiler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Properties;

public class DependencyProvider {
    private final Properties saved = new Properties();
    private ArrayList urls = new ArrayList();

    public void load(InputStream in, boolean unused) throws IOException {
        try (in) {
            saved.load(in);
        }
    }

    public void reinit() {
        saved.clear();
    }

    /** The URLs changed since the saved data, or all of them on rebuild. */
    public ArrayList updateData(ArrayList urls, boolean rebuild, boolean unused, Map sources) throws IOException {
        this.urls = urls;
        ArrayList changed = new ArrayList();
        for (Object url : urls)
            if (rebuild || !lastModified((URL) url).equals(saved.getProperty(url.toString())))
                changed.add(url);
        return changed;
    }

    public Collection getDependants(ArrayList urls, boolean unused) {
        return urls;
    }

    public void save(OutputStream out, boolean unused) throws IOException {
        Properties now = new Properties();
        for (Object url : urls)
            now.setProperty(url.toString(), lastModified((URL) url));
        try (out) {
            now.store(out, null);
        }
    }

    private static String lastModified(URL url) {
        return String.valueOf(new File(url.getPath()).lastModified());
    }
}
