// Stand-in for the IDE's URLFileSystem, written for this project: file URLs as local files.
package oracle.ide.net;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;

public class URLFileSystem {
    public static OutputStream openOutputStream(URL url) throws IOException {
        return new FileOutputStream(getPlatformPathName(url));
    }

    public static String getPlatformPathName(URL url) {
        return new File(url.getPath()).getPath();
    }

    public static String getFileName(URL url) {
        return new File(url.getPath()).getName();
    }
}
