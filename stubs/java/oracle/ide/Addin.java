// Stand-in for the IDE's Addin, written for this project: the type of a class the IDE loads.
package oracle.ide;

public interface Addin {
    void initialize();
}
