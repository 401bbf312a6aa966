// Stand-in for the IDE compiler's ErrorInfo, written for this project: one compiler message.
package oracle.ojc.interfaces;

public interface ErrorInfo {
    int getNumber();

    String getMessage();
}
