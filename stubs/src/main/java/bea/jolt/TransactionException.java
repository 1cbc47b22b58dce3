/*
 * Stand-in for the client library of a transaction monitor (no such server can be had here):
 * a plain stand-in that lets the session pool run. Called members only.
 */
package bea.jolt;

public class TransactionException extends JoltException {
    public TransactionException(String msg, Exception ex) {
        this(0, null, msg, ex);
    }

    public TransactionException(int errno, Object data, String msg, Exception ex) {
        super(errno, msg);
        initCause(ex);
    }
}
