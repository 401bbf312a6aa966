// Stand-in for the IDE's BaliWizardPanel, written for this project: a wizard panel without a window.
package oracle.jdeveloper.wizard.common;

public class BaliWizardPanel {
}
