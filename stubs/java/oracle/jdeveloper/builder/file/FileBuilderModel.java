// Stand-in for the IDE's FileBuilderModel, written for this project: commits a new file of the base name
// in the source root, filled by buildFile.
package oracle.jdeveloper.builder.file;

import java.io.File;
import java.io.IOException;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Recognizer;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.model.PathsConfiguration;

public abstract class FileBuilderModel extends AbstractBuilderModel {
    private final String extension;

    public FileBuilderModel(Context context, String extension) {
        super(context);
        this.extension = extension;
    }

    protected abstract boolean buildFile(Node node);

    protected abstract String getBaseName();

    /** Takes the first free name of JFX.fx, JFX1.fx, ... and writes the node that buildFile filled. */
    public void commit() throws IOException {
        File root = new File(PathsConfiguration.getInstance(getProject()).getSourcePath().getEntries()[0].getPath());
        File file = new File(root, getBaseName() + extension);
        for (int i = 1; file.exists(); i++)
            file = new File(root, getBaseName() + i + extension);
        TextNode node = (TextNode) Recognizer.nodeFor(URLFactory.newFileURL(file.getPath()));
        buildFile(node);
        node.save();
    }
}
