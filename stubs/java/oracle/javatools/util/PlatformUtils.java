// Stand-in for the IDE's PlatformUtils, written for this project.
package oracle.javatools.util;

public class PlatformUtils {
    public static boolean isWindows() {
        return System.getProperty("os.name").startsWith("Windows");
    }
}
