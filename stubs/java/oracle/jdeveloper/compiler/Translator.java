// Stand-in for the IDE's Translator, written for this project: a build step that the build system
// runs on the sources it can build, and the log it reports to.
package oracle.jdeveloper.compiler;

import java.util.ArrayList;

import oracle.ide.model.Project;
import oracle.ojc.interfaces.Storage;

public interface Translator {
    String getName();

    ArrayList getInputTypes();

    ArrayList getOutputTypes();

    boolean canBuild(Storage source);

    boolean needToBuild(Storage source);

    void setProject(Project project);

    void updateProject(Project project);

    void setParameter(String name, String value);

    void setLog(Log log);

    int translate(Project project, boolean rebuild, ArrayList sources, ArrayList results);

    interface Log {
        void error(Storage source, int line, int column, int code, String message);

        void warning(Storage source, int line, int column, int code, String message);

        void clear(Storage source);

        int nerrors();

        int nwarnings();
    }
}
