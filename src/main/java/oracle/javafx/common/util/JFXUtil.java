/*
 * Declares an empty public class with no fields or methods.
 */
package oracle.javafx.common.util;

public class JFXUtil {

}
