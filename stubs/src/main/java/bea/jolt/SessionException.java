/*
 * Stand-in for the client library of a transaction monitor (no such server can be had here):
 * a plain stand-in that lets the session pool run. Called members only.
 */
package bea.jolt;

public class SessionException extends JoltException {
    public SessionException(String msg, Exception ex) {
        super(0, msg);
        initCause(ex);
    }

    public SessionException(int errno, int tuxErrno, Object data, String msg) {
        super(errno, msg);
    }
}
