/*
 * Mutable holder for JFX compiler settings, implementing JFXCompilerConfiguration with plain
 * getters and setters and no validation.
 */
package oracle.javafx.compiler.translator;

import java.io.File;

public class DefaultJFXCompilerConfiguration implements
        JFXCompilerConfiguration {
    /**
     * Defaults to the CLASS phase until setCompilerPhase changes it.
     */
    private JFXCompilerConfiguration.CompilerPhase compilerPhase = CompilerPhase.CLASS;

    /**
     * Null until setClassLoader is called; no default loader is supplied.
     */
    private ClassLoader classLoader;

    /**
     * Starts as an empty string rather than null, so getClasspath returns non-null unless null is
     * set.
     */
    private String classpath = "";

    private File targetDirectory;

    public CompilerPhase getCompilerPhase() {
        return compilerPhase;
    }

    public File getTargetDirectory() {
        return targetDirectory;
    }
    
    public void setTargetDirectory(File targetDirectory) {
        this.targetDirectory = targetDirectory;
    }

    public void setCompilerPhase(CompilerPhase compilerPhase) {
        this.compilerPhase = compilerPhase;
    }

    public String getClasspath() {
        return classpath;
    }

    public void setClasspath(String classpath) {
        this.classpath = classpath;
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }

    public void setClassLoader(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

}
