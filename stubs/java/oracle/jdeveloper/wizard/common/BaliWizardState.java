// Stand-in for the IDE's BaliWizardState, written for this project.
package oracle.jdeveloper.wizard.common;

public class BaliWizardState {
}
