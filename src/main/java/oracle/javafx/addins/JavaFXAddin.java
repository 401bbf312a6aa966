/*
 * Hooks JavaFX source support into the IDE. On initialize it maps the .fx extension to JFXNode,
 * registers run starters, registers JFXNode with the code editor under the "java" type, attaches
 * text-node local history and adds a JFX translator to the unified build system. As an editor
 * plugin factory it gives brace matching only to editors on a JFXNode.
 */
package oracle.javafx.addins;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.EditorPluginsFactory;
import oracle.ide.extension.RegisteredByExtension;
import oracle.ide.history.HistoryManager;
import oracle.ide.model.TextNodeHistorian;
import oracle.javafx.nodes.JFXNode;
import oracle.javafx.starters.JFXStarterFactory;
import oracle.javatools.editor.plugins.BraceMatchingPlugin;
import oracle.jdeveloper.compiler.UnifiedBuildSystem;

@RegisteredByExtension("oracle.jdeveloper.javafx")
final class JavaFXAddin implements Addin, EditorPluginsFactory {
    public void initialize() {
        registerNodeRecognizers();
        registerRunners();
        registerCodeEditorClasses();
        registerLocalHistory();
        registerTranslator();
    }



    /**
     * Builds a new one-element list on each call for a JFXNode context. Any other node gets the
     * shared immutable empty list, so callers must not add to the result.
     */
    public List createPlugins(Context ideContext) {
        Object node = ideContext.getNode();
        if (node instanceof JFXNode) {
            List list = new ArrayList();
            list.add(new BraceMatchingPlugin());
            return list;
        }
        return Collections.EMPTY_LIST;
    }

    private void registerNodeRecognizers() {
        oracle.ide.model.Recognizer.mapExtensionToClass(".fx", JFXNode.class);
    }

    private void registerRunners() {
        JFXStarterFactory.register();
    }

    private void registerCodeEditorClasses() {
        CodeEditor.registerNodeType(JFXNode.class, "java");
    }

    private void registerLocalHistory() {
        HistoryManager hm = HistoryManager.getHistoryManager();
        // When no history manager is available, history registration is skipped instead of failing
        // initialization.
        if (hm != null)
            hm.registerHistorian(TextNodeHistorian.class, JFXNode.class);
    }

    private void registerTranslator() {
        UnifiedBuildSystem.getInstance().registerTranslator(
                new oracle.javafx.compiler.translator.JFXTranslator());
    }


}
