// Stand-in for the IDE's Element, written for this project: anything a context can hold.
package oracle.ide.model;

public interface Element {
}
