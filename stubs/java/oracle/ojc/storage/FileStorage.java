// Stand-in for the IDE compiler's FileStorage, written for this project: a source file on disk, with no
// properties.
package oracle.ojc.storage;

import java.io.File;

import oracle.ojc.interfaces.Storage;

public class FileStorage implements Storage {
    private final File file;

    public FileStorage(File file) {
        this.file = file;
    }

    public String getName() {
        return file.getName();
    }

    public String getPath() {
        return file.getPath();
    }

    public Object getProperty(String name) {
        return null;
    }
}
