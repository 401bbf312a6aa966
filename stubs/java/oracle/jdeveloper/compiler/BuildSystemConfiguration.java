// Stand-in for the IDE's BuildSystemConfiguration, written for this project: a project's build settings.
package oracle.jdeveloper.compiler;

import java.nio.charset.Charset;

import oracle.ide.model.Project;

public class BuildSystemConfiguration {
    public static BuildSystemConfiguration getInstance(Project project) {
        return new BuildSystemConfiguration();
    }

    public String getOutOfProcessJavaOptions() {
        return "";
    }

    public String getCurrentEncoding() {
        return Charset.defaultCharset().name();
    }

    public boolean isJDK15() {
        return false;
    }
}
