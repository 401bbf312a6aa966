// Stand-in for the IDE's CompArb, written for this project: a placeholder naming each message's index.
package oracle.jdeveloper.compiler;

public class CompArb {
    public static String getString(int index) {
        return "CompArb message " + index;
    }
}
