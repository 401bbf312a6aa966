package oracle.javafx.ui.wizards;

/**
 * Fixed English strings looked up by the index constants below. The array order must match those
 * constant values.
 */
public class Res {
    private static String[] resources =
    {
        // Wizard Menu item description
        "Opens the Create JFX File dialog, which lets you create a JFX File. \n\nTo enable this option, you must select a project in the Application Navigator.",
        // JFX File Label
        "Jfx file",
        // New JFX file Label
        "JF&X Name:" ,
        // Untitled jfx file
        "JFX" ,
        // Wizard Name
        "JFX file" ,
        // Wizard description
        "Provide the details of your new JFX File." ,
        // No project found
        "This wizard requires a project." ,
        // Error title    
        "Application Error" 
    };

    /** Wizard menu item description. */
    public static final int CREATE_WIZARD_DESCR = 0;

    /** "Jfx file" */
    public final static int JFX_MSG_FILE_TYPE = 1;

    /** "JF&X Name:" */
    public final static int NEWFILE_LABEL_JFX = 2;

    /** "JFX" */
    public final static int UNTITLTED_FILE_NAME = 3;
    
    /** "JFX file" */
    public final static int JFX_WIZARD_NAME = 4;
    
    /** "Provide the details of your new JFX File." */
    public final static int JFX_WIZARD_DETAILS = 5;    
    
    /** "This wizard requires a project." */
    public final static int MESSAGE_NO_PROJECT = 6;
    
    /** "Application Error" */
    public final static int ERR_TITLE = 7;    
    
    /**
     * An index outside 0 to 7 throws ArrayIndexOutOfBoundsException.
     */
    public static String getString(int i) {
        return resources[i];
    }
}
