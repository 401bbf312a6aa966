// Stand-in for the IDE's URLFactory, written for this project: makes URLs without checked exceptions.
package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class URLFactory {
    public static URL newURL(URL base, String relative) {
        try {
            return new URL(base, relative);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static URL newFileURL(String path) {
        try {
            return new File(path).toURI().toURL();
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
