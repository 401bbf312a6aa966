// Stand-in for the IDE's OracleIcons, written for this project: every icon is blank.
package oracle.javatools.icons;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class OracleIcons {
    public static Icon getIcon(String name) {
        return new ImageIcon();
    }
}
