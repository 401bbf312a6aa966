// Stand-in for the IDE's ModelUtil, written for this project.
package oracle.javatools.util;

import java.util.Objects;

public class ModelUtil {
    public static boolean areDifferent(Object a, Object b) {
        return !Objects.equals(a, b);
    }
}
