// Stand-in for the IDE's ExceptionDialog, written for this project: prints the title and the message
// instead of showing a window.
package oracle.javatools.dialogs;

import java.awt.Component;

public class ExceptionDialog {
    public static void showExceptionDialog(Component parent, Throwable error, String title) {
        System.out.println(title + ":" + error.getMessage());
    }
}
