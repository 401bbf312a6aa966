// Stand-in for the IDE's DialogHeader, written for this project: a dialog header without a window.
package oracle.bali.ewt.dialog;

import java.awt.Image;

public class DialogHeader {
    public void setHeaderImage(Image image) {
    }

    public void setHeaderDescription(String description) {
    }
}
