/*
 * Connects the ojc compiler's Log2 output to the IDE's Translator.Log and compiler output window.
 * Plain text reaches the output window only when options.noquiet is set. Positioned errors and
 * warnings go through JFXTranslator.logMessage, so their locations pass through any source map.
 * Unpositioned messages are logged with zero line and column, and the error and warning counts are
 * read back from the same log.
 */
package oracle.javafx.compiler.translator;

import oracle.jdeveloper.compiler.CompArb;
import oracle.jdeveloper.compiler.Translator;
import oracle.jdeveloper.compiler.UnifiedBuildSystem;
import oracle.ojc.compiler.Options;
import oracle.ojc.interfaces.ErrorInfo;
import oracle.ojc.interfaces.Log2;
import oracle.ojc.interfaces.Storage;

final class JFXLog2 implements Log2 {
    private final Options options;
    private final Translator.Log log;
    final JFXTranslator translator;

    @Override
    public void redirect(String filename) {
        assert(false);
    }

    @Override
    public void print(String word) {
        if (options.noquiet)
            oracle.ide.compiler.Compiler.getCompiler().logOutMsg(word);
    }

    @Override
    public void println(String line) {
        if (options.noquiet) {
            String translatedCompilingString ="[" + CompArb.getString(52) + " ";
            String originalCompilingString = "[compiling ";
            // With compile progress shown, a bracketed line such as "[compiling A.fx]" becomes "
            // compiling A.fx": the first and last characters are dropped and two spaces are added.
            // Either the CompArb resource prefix or the literal English prefix is accepted.
            if (UnifiedBuildSystem.showCompileProgress && (line.startsWith(translatedCompilingString) || line.startsWith(originalCompilingString)) && line.endsWith("]"))
                line = "  " + line.substring(1, line.length()-1);
            oracle.ide.compiler.Compiler.getCompiler().logOutMsg(line+"\n");
        }
    }

    @Override
    public void printError(Storage source, int pos, ErrorInfo info) {
        // The position is moved forward by one before logMessage decodes it into a line and column
        // through the Scanner.
        JFXTranslator.logMessage(translator, log, source, pos+1, info.getNumber(), info.getMessage(), true);
    }

    @Override
    public void printError(String error_message) {
        log.error(null, 0, 0, 0, error_message);
    }

    @Override
    public void printWarning(Storage source, int pos, ErrorInfo info) {
        JFXTranslator.logMessage(translator, log, source, pos+1, info.getNumber(), info.getMessage(), false);
    }

    @Override
    public void printWarning(String warning_message) {
        log.warning(null, 0, 0, 0, warning_message);
    }

    @Override
    public int nerrors() {
        return log.nerrors();
    }

    @Override
    public int nwarnings() {
        return log.nwarnings();
    }
    
    public JFXLog2(final JFXTranslator translator, Options options, Translator.Log log) {
        this.log = log;
        this.options = options;
        this.translator = translator;
    }
}
