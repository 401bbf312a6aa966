// Stand-in for the IDE's AbstractBuilder, written for this project: a gallery wizard whose dialog is
// accepted with its panel's defaults, as a user pressing OK, and whose model then commits.
package oracle.jdeveloper.builder;

import java.io.IOException;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

public abstract class AbstractBuilder {
    public abstract boolean isAvailable(Context context);

    public boolean invoke(Context context) throws IOException {
        AbstractBuilderModel model = _buildModel(context);
        BaliWizardState state = new BaliWizardState();
        buildPanel(context, state);
        if (buildDialog(context, state).runDialog())
            model.commit();
        return true;
    }

    protected JEWTDialog buildDialog(Context context, BaliWizardState state) {
        return new JEWTDialog();
    }

    protected abstract AbstractBuilderModel _buildModel(Context context);

    protected abstract BaliWizardPanel buildPanel(Context context, BaliWizardState state);
}
