// Stand-in for the IDE compiler's Storage, written for this project: a source file.
package oracle.ojc.interfaces;

public interface Storage {
    String getName();

    String getPath();

    Object getProperty(String name);
}
