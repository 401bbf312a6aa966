// Stand-in for the IDE's EditorPluginsFactory, written for this project: supplies an editor's plugins.
package oracle.ide.ceditor;

import java.util.List;

import oracle.ide.Context;

public interface EditorPluginsFactory {
    List createPlugins(Context context);
}
