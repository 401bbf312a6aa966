/*
 * Loads the add-in once and checks, through HostExample's own calls, its registrations, editor
 * plugins, icon notifications, the new-file wizard, incremental builds with error messages, class
 * redefinition while debugging, and runs of .fx files. All tests share one initialized add-in and
 * the host singletons, so tests that switch on debugging or set a current editor undo that in
 * finally blocks.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.ceditor.EditorPluginsFactory;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Project;
import oracle.ide.model.Recognizer;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.ide.runner.AbstractStarterFactory;
import oracle.ide.runner.Debugger;
import oracle.ide.runner.RunProcess;
import oracle.ide.runner.Runner;
import oracle.javafx.nodes.JFXNode;
import oracle.javatools.editor.plugins.BraceMatchingPlugin;
import oracle.jdeveloper.builder.AbstractBuilder;
import oracle.jdeveloper.compiler.IdeLog;
import oracle.jdeveloper.compiler.UnifiedBuildSystem;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.ojc.storage.FileStorage;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each job of the add-in, loaded from its manifest and driven as HostExample drives it.
 */
public class JobsTest {
    /**
     * The folder is created once for the class and removed after it. Each test takes its own named
     * subfolder, since newFolder fails on a name already used.
     */
    @ClassRule
    public static final TemporaryFolder TMP = new TemporaryFolder();
    private static Addin addin;

    /**
     * Calls initialize a single time. Its registrations go into static host state, such as
     * Recognizer's extension map, which every later test relies on.
     */
    @BeforeClass
    public static void loadAddin() throws Exception {
        addin = (Addin) HostExample.create("addin");
        addin.initialize();
    }

    @Test
    public void addinRegistersNodeTypeStarterAndTranslator() {
        // The file need not exist, because Recognizer picks the node class from the ".fx"
        // extension alone.
        assertTrue(Recognizer.nodeFor(URLFactory.newFileURL("/p/src/A.fx")) instanceof JFXNode);
        assertNotNull(Runner.getRunner().getStarterFactory(JFXNode.class));
        assertTrue(UnifiedBuildSystem.getInstance().getTranslators().stream()
                .anyMatch(t -> t.canBuild(new FileStorage(new File("A.fx")))));
    }

    @Test
    public void onlyFxEditorsGetBraceMatching() {
        // No project is needed; only the context's node decides which plugins are made.
        List plugins = ((EditorPluginsFactory) addin).createPlugins(new Context(null, new JFXNode()));
        assertEquals(1, plugins.size());
        assertTrue(plugins.get(0) instanceof BraceMatchingPlugin);
        // A plain text node gets no plugins.
        assertEquals(List.of(), ((EditorPluginsFactory) addin).createPlugins(new Context(null, new TextNode())));
    }

    @Test
    public void fxNodeNotifiesOnlyWhenItsIconChanges() {
        JFXNode node = new JFXNode();
        List<String> changes = new ArrayList<>();
        node.attach(message -> changes.add(message.change));
        Icon icon = new ImageIcon();
        // The same Icon instance is set twice; the second call must fire nothing, so exactly one
        // "attributes" change is recorded.
        node.setIcon(icon);
        node.setIcon(icon);
        assertEquals(List.of("attributes"), changes);
    }

    @Test
    public void wizardAddsSampleFileAndRuntimeLibrary() throws Exception {
        Project project = HostExample.makeProject(TMP.newFolder("wizard"));
        File fx = HostExample.newFile(project);
        assertEquals("JFX.fx", fx.getName());
        String sample = new String(JFXNode.class.getResourceAsStream("/oracle/javafx/ui/wizards/samplefx.txt").readAllBytes());
        // The contents are compared line by line, so differing line endings between the resource
        // and the file don't matter.
        assertEquals(sample.lines().toList(), Files.readAllLines(fx.toPath()));
        assertEquals(List.of("JFX Runtime Library"), JProjectLibraries.getInstance(project).getLibraries());
    }

    @Test
    public void wizardWithoutProjectShowsError() throws Exception {
        AbstractBuilder wizard = (AbstractBuilder) HostExample.create("item");
        // Without a project, the wizard prints its error instead of throwing. startsWith is used
        // because printed appends invoke's result after the output.
        assertTrue(printed(() -> wizard.invoke(new Context(null, null)))
                .startsWith("Application Error: This wizard requires a project.\n"));
    }

    @Test
    public void buildReportsErrorsThenSavesDependenciesThenSkipsUnchangedFiles() throws Exception {
        File folder = TMP.newFolder("build");
        Project project = HostExample.makeProject(folder);
        write(folder, "src/com/x/Good.fx", "package com.x;\nfunction f() {\n}\n");
        File bad = write(folder, "src/Bad.fx", "var x = 1;\nfunction f() {\n");
        File goodClass = new File(folder, "classes/com/x/Good.class");

        IdeLog log = new IdeLog(project);
        // One bad file makes the build return 1, yet Good.fx is still compiled into a class path
        // that follows its package.
        assertEquals(1, UnifiedBuildSystem.getInstance().build(project, log));
        assertTrue(goodClass.exists());
        assertEquals(List.of("error: " + bad.getPath() + ":2:14: brace is never closed"), log.messages);

        write(folder, "src/Bad.fx", "var x = 1;\nfunction f() {\n}\n");
        // The same log is reused and is empty afterwards, so earlier errors don't carry into the
        // next build.
        assertEquals(0, UnifiedBuildSystem.getInstance().build(project, log));
        assertEquals(List.of(), log.messages);
        assertTrue(new File(folder, "classes/build.cdi_javac").exists());

        // Nothing has changed since the saved dependencies, so the next build compiles nothing and
        // the deleted class stays missing.
        goodClass.delete();
        assertEquals(0, UnifiedBuildSystem.getInstance().build(project, new IdeLog(project)));
        assertFalse(goodClass.exists());
    }

    @Test
    public void buildDuringDebugSessionRedefinesWrittenClasses() throws Exception {
        File folder = TMP.newFolder("debug");
        Project project = HostExample.makeProject(folder);
        write(folder, "src/com/x/Hello.fx", "package com.x;\n");
        // While debugging, the build hands its written classes to Debugger.redefineClasses, which
        // prints "redefine" and the dotted class name.
        Debugger.getDebugger().setDebugging(true);
        try {
            assertTrue(printed(() -> UnifiedBuildSystem.getInstance().build(project, new IdeLog(project)))
                    .contains("redefine com.x.Hello\n"));
        } finally {
            // Debugger is a singleton, so leaving it on would affect later builds.
            Debugger.getDebugger().setDebugging(false);
        }
    }

    @Test
    public void runStartsFxFileByDottedNameAlsoWhenProjectIsClosed() throws Exception {
        File folder = TMP.newFolder("run");
        Project project = HostExample.makeProject(folder);
        File hello = write(folder, "src/com/x/Hello.fx", "package com.x;\n");
        UnifiedBuildSystem.getInstance().build(project, new IdeLog(project));
        // The expected text is the line the starter prints, then the exit code 0 that printed
        // appends.
        String ran = "javafx: running com.x.Hello from " + new File(folder, "classes/com/x/Hello.class") + "\n0";
        assertEquals(ran, printed(() -> HostExample.run(project, hello)));
        // After close, the same run must still print the same text.
        project.close();
        assertEquals(ran, printed(() -> HostExample.run(project, hello)));
    }

    @Test
    public void canStartTakesTheFxNodeOfTheCurrentEditor() {
        AbstractStarterFactory factory = Runner.getRunner().getStarterFactory(JFXNode.class);
        RunProcess process = new JRunProcess(null);
        // With no current editor, a non-.fx node can't be started, so the result is null.
        assertNull(factory.canStart(process, new TextNode(), new ArrayList()));
        JFXNode fx = new JFXNode();
        EditorManager.getEditorManager().setCurrentEditor(new Editor(new Context(null, fx)));
        try {
            // With an editor open on an .fx node, canStart returns that editor's node and ignores
            // the TextNode passed in.
            assertSame(fx, factory.canStart(process, new TextNode(), new ArrayList()));
        } finally {
            // Reset so that this editor doesn't leak into other tests.
            EditorManager.getEditorManager().setCurrentEditor(null);
        }
    }

    private static File write(File folder, String path, String text) throws Exception {
        File file = new File(folder, path);
        // Creates package folders such as src/com/x. writeString overwrites an existing file,
        // which the build test relies on.
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
        return file;
    }

    /** What the action prints, followed by what it returns. */
    private static String printed(Callable<?> action) throws Exception {
        // Swaps System.out for a buffer and restores it in finally, also when the action throws.
        // Output "x\n" with result 0 gives "x\n0", and a null result appends "null".
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            Object result = action.call();
            return bytes + String.valueOf(result);
        } finally {
            System.setOut(out);
        }
    }
}
