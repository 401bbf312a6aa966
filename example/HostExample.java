// Plays the IDE for the JavaFX add-in, and no more: it makes a project in the given folder, loads the
// add-in from its manifest, runs the "New JFX file" wizard, opens the new file, builds the project and
// runs the new file and each .fx file given after the folder (relative to it).
import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.ceditor.EditorPluginsFactory;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Recognizer;
import oracle.ide.net.URLFactory;
import oracle.ide.runner.AbstractStarterFactory;
import oracle.ide.runner.RunProcess;
import oracle.ide.runner.Runner;
import oracle.jdeveloper.builder.AbstractBuilder;
import oracle.jdeveloper.compiler.IdeLog;
import oracle.jdeveloper.compiler.UnifiedBuildSystem;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.runner.JRunProcess;

public class HostExample {
    public static void main(String[] args) throws Exception {
        File folder = new File(args[0]).getCanonicalFile();
        Project project = makeProject(folder);
        Addin addin = (Addin) create("addin");
        addin.initialize();

        File fx = newFile(project);
        System.out.println("new file: " + fx);
        System.out.println("libraries: " + JProjectLibraries.getInstance(project).getLibraries());
        Node node = Recognizer.nodeFor(URLFactory.newFileURL(fx.getPath()));
        for (Object plugin : ((EditorPluginsFactory) addin).createPlugins(new Context(project, node)))
            System.out.println("editor plugin: " + plugin.getClass().getName());

        System.out.println("build result: " + UnifiedBuildSystem.getInstance().build(project, new IdeLog(project)));

        List<File> runs = new ArrayList<>(List.of(fx));
        for (String path : Arrays.asList(args).subList(1, args.length))
            runs.add(new File(folder, path));
        for (File file : runs)
            System.out.println("run " + file.getName() + ": exit " + run(project, file));
    }

    /** Makes the project <folder>/<folder name>.jpr, with src, classes and public_html beside it. */
    public static Project makeProject(File folder) throws Exception {
        for (String name : new String[] {"src", "classes", "public_html"})
            new File(folder, name).mkdirs();
        File jpr = new File(folder, folder.getName() + ".jpr");
        Files.writeString(jpr.toPath(), "<jpr:project xmlns:jpr=\"http://xmlns.oracle.com/ide/project\"/>\n");
        return new Project(URLFactory.newFileURL(jpr.getPath()));
    }

    /** Creates, as the IDE does, the class that the manifest names under the tag; it may be package-private. */
    public static Object create(String tag) throws Exception {
        String name = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(HostExample.class.getResourceAsStream("/META-INF/extension.xml"))
                .getElementsByTagName(tag).item(0).getTextContent().trim();
        Constructor<?> constructor = Class.forName(name).getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    /** Invokes the manifest's gallery item on a context holding the project; returns the file it added. */
    public static File newFile(Project project) throws Exception {
        File src = new File(project.folder("src").getPath());
        List<String> before = Arrays.asList(src.list());
        AbstractBuilder wizard = (AbstractBuilder) create("item");
        Context context = new Context(project, null);
        if (wizard.isAvailable(context))
            wizard.invoke(context);
        for (File file : src.listFiles())
            if (!before.contains(file.getName()))
                return file;
        return null;
    }

    /** Runs a .fx file through the starter factory registered for its node's class; returns its exit code. */
    public static int run(Project project, File fx) throws Exception {
        Node node = Recognizer.nodeFor(URLFactory.newFileURL(fx.getPath()));
        AbstractStarterFactory factory = Runner.getRunner().getStarterFactory(node.getClass());
        RunProcess process = new JRunProcess(project);
        Object target = factory.canStart(process, node, new ArrayList());
        return factory.createStarter(process, node, target).start();
    }
}
