/*
 * Turns IDE path and storage types into what a compiler run takes: separator-joined platform path
 * strings, file storages, and URL arrays from the project's indexer. Both path methods build on
 * platformPaths, so entries keep the path's own order.
 */
package oracle.javafx.compiler.translator;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.index.Indexer;
import oracle.ide.index.QueryCriteria;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ojc.interfaces.Storage;
import oracle.ojc.storage.FileStorage;

/**
 * Path and storage conversions that JFXTranslator needs from the IDE.
 */
final class Helpers {

    static Storage createFileStorage(File file) {
        return new FileStorage(file);
    }

    static String urlPathToString(URLPath path, String separator) {
        return String.join(separator, platformPaths(path));
    }

    /**
     * The path's entries, followed by the folder of each source that is not already on it.
     */
    static String urlPathAndDependantPathToString(URLPath path, ArrayList sources, String separator) {
        // This is a fresh list from platformPaths, so appending here leaves the URLPath unchanged.
        // With entries [/p/classes], sources /p/src/A.fx and /p/src/B.fx and ":" the result is
        // "/p/classes:/p/src", because the second folder is a duplicate and is skipped.
        List<String> entries = platformPaths(path);
        for (Object source : sources) {
            String folder = new File(((Storage) source).getPath()).getParent();
            if (!entries.contains(folder))
                entries.add(folder);
        }
        return String.join(separator, entries);
    }

    static URL[] getUrlsThroughIndexer(Project project, QueryCriteria criteria) {
        return Indexer.getIndexer(project).query(criteria).toArray(new URL[0]);
    }

    private static List<String> platformPaths(URLPath path) {
        List<String> entries = new ArrayList<>();
        for (URL url : path.getEntries())
            entries.add(URLFileSystem.getPlatformPathName(url));
        return entries;
    }
}
