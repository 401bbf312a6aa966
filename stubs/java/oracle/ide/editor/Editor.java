// Stand-in for the IDE's Editor, written for this project: an open editor and its context.
package oracle.ide.editor;

import oracle.ide.Context;

public class Editor {
    private final Context context;

    /** Host: an editor open on the context's node. */
    public Editor(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
