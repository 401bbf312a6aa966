/*
 * Lets the IDE runner launch .fx nodes. register creates one factory and binds it to JFXNode.
 * canStart accepts such a node, or else the element shown in the current editor. createStarter
 * builds a JFXStarter whose single target is the dotted, package-qualified name derived from the
 * node's URL. That name is taken relative to the project's Java content set, which is read from
 * the project file when the project is not open, with the HTML content set as fallback.
 */
package oracle.javafx.starters;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.marshal.xml.HashStructureIO;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.runner.AbstractStarterFactory;
import oracle.ide.runner.RunProcess;
import oracle.ide.runner.Runner;
import oracle.ide.runner.Starter;
import oracle.javafx.nodes.JFXNode;
import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdeveloper.runner.JStarterFactory;

public class JFXStarterFactory extends AbstractStarterFactory
  implements JStarterFactory {

    /**
     * Created once, by the first call to register.
     */
    private static JFXStarterFactory instance;

    private JFXStarterFactory() {
    }

    public static void register() {
        // Repeated calls do nothing. The instance is kept even when no runner exists, so later
        // calls do not register it.
        if(instance == null) {
            instance = new JFXStarterFactory();
            Runner runner = Runner.getRunner();
            if(runner != null) {
                runner.registerStarterFactory(JFXNode.class, instance);
            }
        }
    }

    public String getName() {
        return "JFX File StarterFactory";
    }

    public Object canStart(RunProcess runProcess, Node node, List list) {
        if(node instanceof JFXNode)
            return node;
        // Any exception while looking up the current editor's element is ignored, and null is
        // returned, meaning the node cannot be started.
        try {
            EditorManager manager = EditorManager.getEditorManager();
            Editor e = manager.getCurrentEditor();
            Context context = e.getContext();
            Element element = context.getElement();
            if(element instanceof JFXNode)
                return element;
        } catch(Exception ex) {}
            return null;
    }

    /**
     * Only a JFXNode gets a starter, and runProcess must be a JRunProcess because it is cast.
     */
    public Starter createStarter(RunProcess runProcess, Node node, Object obj) {
        if(node instanceof JFXNode)
            return new JFXStarter((JRunProcess)runProcess,
              new String[] { getRelativePath(runProcess.getProject(), node.getURL()) });
        else
            return null;
    }

    /**
     * Produces package qualified file path from absolute file path
     */
    private String getRelativePath(Project project, URL url)
    {
        // Java source roots are tried first. If the URL is not under them, or they could not be
        // read, the HTML content set is used and the result gets a leading ".".
        ContentSet contentSet = getJavaContentSet(project);
        String sPath = contentSet == null ? null : contentSet.toRelativePath(url);
        if(sPath == null)
        {
            // Used when the Java content set is unavailable or does not contain the URL.
            contentSet = J2eeSettings.getInstance(project).getHtmlContentSet();
            sPath = contentSet.toRelativePath(url);
            sPath = "."+sPath;
        }
        // For example, "com/x/Hello.fx" becomes "com/x/Hello" and then "com.x.Hello". From the
        // HTML set, "app/Hello.fx" becomes ".app/Hello.fx" and ends as ".app.Hello".
        sPath = sPath.substring(0, sPath.lastIndexOf("."));
        sPath =  sPath.replace(File.separatorChar, '.');
        // Both separator kinds are turned into dots, so the result does not depend on which one
        // the relative path used.
        sPath = sPath.replace('/', '.');
        return sPath;
    }

    /**
     * Get a java content set.
     */
    private static ContentSet getJavaContentSet(Project project) {
        ContentSet contentSet = null;
        if(project.isOpen())
        {
            contentSet = PathsConfiguration.getInstance(project).getJavaContentSet();
        }
        else
        {
            // the project is not open: read the content set from the project file
            URL url = project.getURL();
            // Loads the project file as a hash structure under this namespace and root element. An
            // IOException gives null, which sends getRelativePath to the HTML fallback.
            HashStructureIO io = new HashStructureIO(
                    "http://xmlns.oracle.com/ide/project", "jpr:project");
            try
            {
                HashStructure hash = (HashStructure)io.load(url);
                ProjectContent pc = ProjectContent.getInstance(hash);
                contentSet =
                    pc.getContentSet(PathsConfiguration.JAVA_CONTENT_SET_KEY);
            }
            catch(IOException e)
            {
                contentSet = null;
            }
        }

        return contentSet;
    }
}
