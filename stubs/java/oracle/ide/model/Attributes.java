// Stand-in for the IDE's Attributes, written for this project: a node's attributes, which hold nothing here.
package oracle.ide.model;

public class Attributes {
    public Attributes duplicate() {
        return new Attributes();
    }
}
