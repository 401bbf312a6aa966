// Stand-in for the IDE's IdeLog, written for this project: prints each message with its file, line
// and column, keeps it until its file is cleared, and counts it.
package oracle.jdeveloper.compiler;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.Project;
import oracle.ojc.interfaces.Storage;

public class IdeLog implements Translator.Log {
    private final Project project;
    private int errors;
    private int warnings;
    /** Host: every message so far, as printed. */
    public final List<String> messages = new ArrayList<>();

    public IdeLog(Project project) {
        this.project = project;
    }

    public Project getProject() {
        return project;
    }

    public void error(Storage source, int line, int column, int code, String message) {
        errors++;
        print("error", source, line, column, message);
    }

    public void warning(Storage source, int line, int column, int code, String message) {
        warnings++;
        print("warning", source, line, column, message);
    }

    /** Drops the earlier messages for the source. */
    public void clear(Storage source) {
        messages.removeIf(text -> text.substring(text.indexOf(' ') + 1).startsWith(source.getPath() + ":"));
    }

    public int nerrors() {
        return errors;
    }

    public int nwarnings() {
        return warnings;
    }

    private void print(String kind, Storage source, int line, int column, String message) {
        String where = source == null ? " " : " " + source.getPath() + ":" + line + ":" + column + ":";
        String text = kind + ":" + where + message;
        messages.add(text);
        System.out.println(text);
    }
}
