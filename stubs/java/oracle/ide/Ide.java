// Stand-in for the IDE's Ide, written for this project: no main window, and the environment options.
package oracle.ide;

import java.awt.Component;

public class Ide {
    public static Component getMainWindow() {
        return null;
    }

    public static EnvironOptions getEnvironOptions() {
        return new EnvironOptions();
    }

    public static class EnvironOptions {
        public boolean getSaveBeforeCompile() {
            return true;
        }
    }
}
