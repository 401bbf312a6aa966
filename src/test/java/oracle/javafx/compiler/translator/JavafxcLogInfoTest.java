/*
 * Feeds javafxc output in two chunks and checks what writeToLogOnce writes to the log.
 */
package oracle.javafx.compiler.translator;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.List;

import oracle.ide.runner.SimpleProcess;
import oracle.jdeveloper.compiler.IdeLog;

import org.junit.Test;

public class JavafxcLogInfoTest {
    @Test
    public void javafxcOutputBecomesMessagesAtTheirLineAndColumn() {
        IdeLog log = new IdeLog(null);
        JFXTranslator.JavafxcLogInfo info = new JFXTranslator().new JavafxcLogInfo(
                "/out", new SimpleProcess(new String[0]), false, new HashMap(), log, new RedefineMap());
        // The first line yields no message. The caret at index 12 gives column 13, and one at
        // index 0 gives column 1. "symbol  : variable x" folds into "cannot find variable x".
        info.log("A.fx:1: the command line comes first\n"
                + "A.fx:3: cannot find symbol\nsymbol  : variable x\n    println(x);\n            ^\n"
                + "A.fx:4: warning: old style\nvar y;\n^\n");
        info.log("javafxc: no source files\n");
        info.writeToLogOnce();
        assertEquals(List.of("error: A.fx:3:13: cannot find variable x",
                             "warning: A.fx:4:1: old style",
                             "error: javafxc: no source files"), log.messages);
    }
}
