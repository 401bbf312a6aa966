// Stand-in for the IDE's AbstractBuilderModel, written for this project: what a wizard makes, in its context.
package oracle.jdeveloper.builder;

import java.io.IOException;

import oracle.ide.Context;
import oracle.ide.model.Project;

public abstract class AbstractBuilderModel {
    private final Context context;

    protected AbstractBuilderModel(Context context) {
        this.context = context;
    }

    public Project getProject() {
        return context.getProject();
    }

    public abstract void commit() throws IOException;
}
