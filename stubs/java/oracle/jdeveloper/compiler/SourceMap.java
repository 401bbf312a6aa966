// Stand-in for the IDE's SourceMap, written for this project: maps a generated source's location to the
// file a user wrote.
package oracle.jdeveloper.compiler;

import oracle.ojc.interfaces.Storage;

public interface SourceMap {
    boolean translateLocation(int[] lineAndColumn, Storage[] source);
}
