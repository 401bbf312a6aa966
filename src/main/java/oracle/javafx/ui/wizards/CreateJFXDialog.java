/*
 * A builder wizard that creates a new .fx file in the current project. invoke runs the base wizard
 * and shows any failure, including a missing project, in an exception dialog. buildDialog makes
 * the dialog resizable and gives it a header, while _buildModel and buildPanel supply the file
 * model and a standard file panel. When the file is built, the nested model fills the new node's
 * text buffer from a bundled sample, creates the file at the node's URL and adds a runtime library
 * to the project.
 */
package oracle.javafx.ui.wizards;

import java.awt.Image;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.URL;

import javax.swing.Icon;

import oracle.bali.ewt.dialog.DialogHeader;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Node;
import oracle.ide.model.TextNode;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFileSystem;
import oracle.javafx.nodes.JFXNode;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.builder.AbstractBuilder;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.builder.SourceModel;
import oracle.jdeveloper.builder.cls.ClassSourceModel;
import oracle.jdeveloper.builder.file.FileBuilderModel;
import oracle.jdeveloper.builder.file.FileBuilderPanel;
import oracle.jdeveloper.icons.JDevIcons;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * Creates a JavaFX source file in the current project.
 */
public class CreateJFXDialog
  extends AbstractBuilder {
  /**
   * Shared header image, loaded once when the class initializes.
   */
  private static final Image HEADER_DEFAULT_IMAGE = JDevIcons.getImage(4);

  public CreateJFXDialog() {
     super();
  }

  /**
   * Available only for a context that has a project.
   */
  public boolean isAvailable(Context context) {
     return context != null && context.getProject() != null;
  }

  /**
   * Throwing for a missing project sends it through the same error dialog as other failures; the
   * result is true even after a failure.
   */
  public boolean invoke(Context context) {
      try {
          if( context.getProject() == null ) {
              throw new RuntimeException(" " + Res.getString( Res.MESSAGE_NO_PROJECT) );
          }
          super.invoke(context);
      } catch( Exception ex ) {
          ex.printStackTrace();          
          ExceptionDialog.showExceptionDialog(
                  Ide.getMainWindow(),
                  ex,
                  Res.getString( Res.ERR_TITLE) );
      }
      return true;
  }

  public Icon getIcon() {
    return OracleIcons.getIcon("javafile.png");
  }

  public String getShortLabel() {
    return Res.getString( Res.JFX_WIZARD_NAME );
  }
  
  public String getLongLabel() {
     return Res.getString( Res.CREATE_WIZARD_DESCR );
  }
  
  /**
   * Builds the base dialog, then replaces its header with this wizard's image and description.
   */
  protected JEWTDialog buildDialog(Context context, BaliWizardState state) {
    JEWTDialog dlg = super.buildDialog(context, state);
    dlg.setResizable(true);
    DialogHeader header = new DialogHeader();
    header.setHeaderImage(getHeaderImage());
    header.setHeaderDescription(getHeaderDescription());
    dlg.setDialogHeader(header);
    return dlg;
  }

  protected AbstractBuilderModel _buildModel(Context context) {
      return new JFXFileBuilderModel(context);
  }

  protected BaliWizardPanel buildPanel(Context context,
                                       BaliWizardState builderState) {
      FileBuilderPanel panel = new FileBuilderPanel();
      HelpSystem.getHelpSystem().registerTopic(panel, "f1_jfx_page_panel");
      return panel;
   }

  protected Image getHeaderImage() {
    return HEADER_DEFAULT_IMAGE;
  }

  protected String getHeaderDescription() {
    return Res.getString( Res.JFX_WIZARD_DETAILS );
  }

  protected String getDialogTitle() {
      return Res.getString( Res.JFX_WIZARD_NAME )   ;
  }

  private static class JFXFileBuilderModel extends FileBuilderModel {


      public JFXFileBuilderModel( Context context ) {
          // The ".fx" extension is passed so that new files get it.
          super(context, JFXNode.EXT);
      }

      public String getFileType() {
          return Res.getString( Res.JFX_MSG_FILE_TYPE );
      }

      public String getBuilderType() {
          return "JFXFile";
      }

      /**
       * Fills the new node with the sample text, then adds the library; the result is always true.
       */
      protected boolean buildFile(Node node) {
          TextNode txtNode = (TextNode)node;
          TextBuffer textBuffer = null;
          try
          {
              textBuffer = txtNode.acquireTextBuffer();
              // The sample resource is looked up relative to this class's package.
              InputStream sampleCodeStream = getClass().getResourceAsStream("samplefx.txt");
              StringWriter writer = new StringWriter();

              try (BufferedReader reader = new BufferedReader(new InputStreamReader(sampleCodeStream))) {
                  String line;
                  while((line = reader.readLine()) != null)
                  {
                      writer.write(line);
                      // Lines are rejoined with the platform line separator, which also ends the
                      // last line.
                      writer.write(System.getProperty( "line.separator" ));
                  }
              }
              // The text goes in at offset 0 of the new buffer, and the structure-changed event
              // lets open views refresh.
              textBuffer.insert(0, writer.toString().toCharArray());
              UpdateMessage.fireStructureChanged(txtNode);
            URL url = node.getURL();
            // Opening and closing an output stream creates the file at the node's URL.
            URLFileSystem.openOutputStream(url).close();
          }
          catch(IOException e)
          {
              e.printStackTrace();
              // On an I/O error the node is marked as having unsaved changes.
              node.markDirty(true);
          }
          finally
          {
              // The buffer is released only if it was acquired, which keeps acquire and release
              // paired.
              if(textBuffer != null)
              {
                  txtNode.releaseTextBuffer();
              }
          }
          
          // The library is added whether or not the writing above succeeded.
          JProjectLibraries.getInstance(getProject()).addLibrary( "JFX Runtime Library" );
          
          return true;
      }

      protected String getBaseName() {
        return Res.getString( Res.UNTITLTED_FILE_NAME );
      }

      protected SourceModel createSourceModel() {
        return new JFXSourceModel();
      }
    }

    /**
     * Source model that reports ".fx" as its extension.
     */
    static class JFXSourceModel extends ClassSourceModel {
      public JFXSourceModel() {
      }

      public String getExtension() {
        return JFXNode.EXT;
      }
  }
}
