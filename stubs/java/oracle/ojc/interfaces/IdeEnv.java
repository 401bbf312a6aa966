// Stand-in for the IDE compiler's IdeEnv, written for this project: what the compiler asks the IDE.
package oracle.ojc.interfaces;

public interface IdeEnv {
    boolean authorizeParsing(Storage source, String reason);

    boolean authorizeChecking(Storage source, String reason);

    boolean authorizeWriting(Storage source, String qualifiedClassName, byte[] buffer, int offset, int len);
}
