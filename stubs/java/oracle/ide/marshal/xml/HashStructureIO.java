// Stand-in for the IDE's HashStructureIO, written for this project: reads a project file, failing when
// it is missing.
package oracle.ide.marshal.xml;

import java.io.IOException;
import java.net.URL;

import oracle.javatools.data.HashStructure;

public class HashStructureIO {
    public HashStructureIO(String namespace, String rootElement) {
    }

    public Object load(URL url) throws IOException {
        url.openStream().close();
        return new HashStructure(url);
    }
}
