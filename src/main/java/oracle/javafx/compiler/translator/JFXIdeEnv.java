/*
 * Lets the ojc compiler ask whether it may parse, check or write a source, and refuses any step
 * once the current thread has been interrupted. A parsing request first clears the log entries for
 * that source and, when allowed, marks it translated in the unified build system. A write request
 * passes the generated class bytes, their length and the translator's log to the shared
 * RedefineMap.
 */
package oracle.javafx.compiler.translator;

import oracle.ide.util.Assert;
import oracle.jdeveloper.compiler.Translator;
import oracle.jdeveloper.compiler.UnifiedBuildSystem;
import oracle.ojc.interfaces.IdeEnv;
import oracle.ojc.interfaces.Storage;

final class JFXIdeEnv implements IdeEnv {
    private final Translator.Log log;
    private final RedefineMap rm;
    final JFXTranslator translator;

    @Override
    public boolean authorizeParsing(Storage source, String reason) {
        // Clearing comes before the interrupt check, so old messages for the source are removed
        // even when parsing is refused.
        log.clear(source);
        
        // Check if we need to terminate the javafxc thread
        if (Thread.currentThread().isInterrupted()) {
            Assert.println("authorizeParsing: Thread interrupted");
            return false;
        }
        UnifiedBuildSystem.getInstance().markTranslated(this, source);
        return true;
    }

    @Override
    public boolean authorizeChecking (Storage source, String reason) {
        
        // Check if we need to terminate the javafxc thread
        if (Thread.currentThread().isInterrupted()) {
            Assert.println("authorizeChecking: Thread interrupted");
            return false;
        }
        return true;
    }

    @Override
    public boolean authorizeWriting (Storage source, String qualifiedClassName, byte[] buffer, int offset, int len) {
        // Check if we need to terminate the javafxc thread
        if (Thread.currentThread().isInterrupted()) {
            Assert.println("authorizeWriting: Thread interrupted");
            return false;
        }
        rm.redefineClass(source, qualifiedClassName, buffer, len, JFXTranslator.getLog(translator));
        return true;
    }
    
    public JFXIdeEnv(final JFXTranslator translator, Translator.Log log, RedefineMap rm) {
        this.rm = rm;
        this.log = log;
        this.translator = translator;
    }
}
