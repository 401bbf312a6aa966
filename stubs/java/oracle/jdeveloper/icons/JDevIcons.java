// Stand-in for the IDE's JDevIcons, written for this project: every image is blank.
package oracle.jdeveloper.icons;

import java.awt.Image;
import java.awt.image.BufferedImage;

public class JDevIcons {
    public static Image getImage(int index) {
        return new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
    }
}
