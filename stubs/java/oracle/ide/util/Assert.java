// Stand-in for the IDE's Assert, written for this project: prints its diagnostic lines.
package oracle.ide.util;

public class Assert {
    public static void println(String message) {
        System.out.println(message);
    }
}
