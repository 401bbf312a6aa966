// Stand-in for the IDE's Debugger, written for this project: no session runs until the host starts one,
// and a redefinition prints the names of the classes it is handed.
package oracle.ide.runner;

import java.util.Map;

import oracle.ide.model.Project;

public class Debugger {
    private static final Debugger DEBUGGER = new Debugger();
    private boolean debugging;

    public static Debugger getDebugger() {
        return DEBUGGER;
    }

    public boolean isDebugging() {
        return debugging;
    }

    /** Host: starts or ends a debug session. */
    public void setDebugging(boolean debugging) {
        this.debugging = debugging;
    }

    public void redefineClasses(Project project, Map classes) {
        for (Object className : classes.keySet())
            System.out.println("redefine " + className);
    }
}
