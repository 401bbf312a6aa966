// Stand-in for the IDE's UnifiedBuildSystem, written for this project: keeps the registered translators
// and builds a project through them.
package oracle.jdeveloper.compiler;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.index.Indexer;
import oracle.ide.index.QueryCriteria;
import oracle.ide.model.Project;
import oracle.ojc.interfaces.Storage;
import oracle.ojc.storage.FileStorage;

public class UnifiedBuildSystem {
    public static boolean showCompileProgress = true;
    private static final UnifiedBuildSystem INSTANCE = new UnifiedBuildSystem();
    private final List<Translator> translators = new ArrayList<>();

    public static UnifiedBuildSystem getInstance() {
        return INSTANCE;
    }

    public void registerTranslator(Translator translator) {
        translators.add(translator);
    }

    public void beginMarking(Translator translator) {
    }

    public void markTranslated(Object marker, Storage source) {
    }

    public void markCompiled(String path) {
    }

    /** Host: the registered translators. */
    public List<Translator> getTranslators() {
        return translators;
    }

    /**
     * Host: hands each translator the files under the source path that it can build, and returns
     * the highest result.
     */
    public int build(Project project, Translator.Log log) {
        List<Storage> files = new ArrayList<>();
        for (URL url : Indexer.getIndexer(project).query(new QueryCriteria()))
            files.add(new FileStorage(new File(url.getPath())));
        int result = 0;
        for (Translator translator : translators) {
            ArrayList<Storage> sources = new ArrayList<>();
            for (Storage source : files)
                if (translator.canBuild(source))
                    sources.add(source);
            translator.setLog(log);
            result = Math.max(result, translator.translate(project, false, sources, new ArrayList()));
        }
        return result;
    }
}
