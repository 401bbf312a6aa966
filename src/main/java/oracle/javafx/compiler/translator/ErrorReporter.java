package oracle.javafx.compiler.translator;

import java.util.Collection;

/**
 * This is how the core reports errors.
 */
public interface ErrorReporter {
    /**
     * Errors arrive together as one collection of strings, not one call each.
     */
    void report(Collection<String> errors);
}
