// Stand-in for the IDE's FileBuilderPanel, written for this project: a wizard panel without a window.
package oracle.jdeveloper.builder.file;

import oracle.jdeveloper.wizard.common.BaliWizardPanel;

public class FileBuilderPanel extends BaliWizardPanel {
}
