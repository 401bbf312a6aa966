// Stand-in for the IDE compiler's Options, written for this project.
package oracle.ojc.compiler;

public class Options {
    public boolean noquiet;
}
