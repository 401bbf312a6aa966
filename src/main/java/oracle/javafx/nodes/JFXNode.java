/*
 * A text node for .fx source whose icon can be replaced at runtime. getIcon falls back to a stock
 * Java file icon while none is set, and setIcon fires an attribute-changed update only when the
 * icon really differs.
 */
package oracle.javafx.nodes;

import javax.swing.Icon;

import oracle.ide.model.Attributes;
import oracle.ide.model.DeployableTextNode;
import oracle.ide.model.UpdateMessage;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.marshal.TransientMarker;
import oracle.javatools.util.ModelUtil;

public class JFXNode extends DeployableTextNode {
    public static final String EXT = ".fx";
    private Icon      _icon;

    public final Icon getIcon() throws TransientMarker {
        if (_icon != null) {
          return _icon;
        } else {
          return OracleIcons.getIcon("javafile.png");
        }
    }

    public final void setIcon(Icon icon) {
        if (ModelUtil.areDifferent(icon, _icon)) {
            _icon = icon;
            // The copied attributes are passed as the old state for listeners.
            Attributes oldAttributes = getAttributes().duplicate();
            UpdateMessage.fireAttributeChanged(this, oldAttributes);
        }
    }
}
