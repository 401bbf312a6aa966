package oracle.javafx.compiler.translator;

import java.io.File;

/**
 * Settings of a javafxc compilation: the phase it runs to, where classes go and what they compile
 * against.
 */
public interface JFXCompilerConfiguration {
    enum CompilerPhase {
        CLASS
    }

    CompilerPhase getCompilerPhase();

    File getTargetDirectory();

    String getClasspath();

    ClassLoader getClassLoader();
}
