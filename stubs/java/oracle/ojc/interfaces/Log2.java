// Stand-in for the IDE compiler's Log2, written for this project: where the compiler writes its messages.
package oracle.ojc.interfaces;

public interface Log2 {
    void redirect(String filename);

    void print(String word);

    void println(String line);

    void printError(Storage source, int position, ErrorInfo info);

    void printError(String message);

    void printWarning(Storage source, int position, ErrorInfo info);

    void printWarning(String message);

    int nerrors();

    int nwarnings();
}
