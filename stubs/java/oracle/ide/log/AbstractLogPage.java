// Stand-in for the IDE's AbstractLogPage, written for this project: a page that receives log output.
package oracle.ide.log;

import javax.swing.Icon;

import oracle.ide.layout.ViewId;

public abstract class AbstractLogPage {
    public AbstractLogPage(ViewId viewId, Icon icon, boolean closeable) {
    }

    public abstract void log(Object message);
}
