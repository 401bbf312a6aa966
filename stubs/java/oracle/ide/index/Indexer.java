// Stand-in for the IDE's file indexer, written for this project: it answers a query with the URLs of
// the files under the project's source path whose extension is the "file.extension" value (any file
// when none is given).
package oracle.ide.index;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.PathsConfiguration;

public class Indexer {
    private final Project project;

    private Indexer(Project project) {
        this.project = project;
    }

    public static Indexer getIndexer(Project project) {
        return new Indexer(project);
    }

    public List<URL> query(QueryCriteria criteria) {
        String extension = criteria.get("file.extension");
        List<URL> urls = new ArrayList<>();
        for (URL root : PathsConfiguration.getInstance(project).getSourcePath().getEntries()) {
            try (Stream<Path> files = Files.walk(Paths.get(root.getPath()))) {
                files.filter(Files::isRegularFile).map(Path::toString)
                     .filter(path -> extension == null || path.endsWith(extension)).sorted()
                     .forEach(path -> urls.add(URLFactory.newFileURL(path)));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return urls;
    }
}
