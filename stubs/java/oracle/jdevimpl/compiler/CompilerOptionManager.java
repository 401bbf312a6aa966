// Stand-in for the IDE's CompilerOptionManager, written for this project: a project has no compiler
// options of its own.
package oracle.jdevimpl.compiler;

import oracle.ide.model.Project;

public class CompilerOptionManager {
    public static CompilerOptionManager getInstance(Project project) {
        return new CompilerOptionManager();
    }

    public String[] getCompilerOptionsAsArray(String compiler) {
        return new String[0];
    }
}
