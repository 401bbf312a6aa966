// Stand-in for the IDE's JEWTDialog, written for this project: a dialog without a window, accepted as a
// user pressing OK.
package oracle.bali.ewt.dialog;

public class JEWTDialog {
    public void setResizable(boolean resizable) {
    }

    public void setDialogHeader(DialogHeader header) {
    }

    public boolean runDialog() {
        return true;
    }
}
