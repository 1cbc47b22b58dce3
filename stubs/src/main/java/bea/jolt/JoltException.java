/*
 * Stand-in for the client library of a transaction monitor (no such server can be had here):
 * a plain stand-in that lets the session pool run. Called members only.
 */
package bea.jolt;

public class JoltException extends RuntimeException {
    protected int errno;

    public JoltException(int errno, String msg) {
        super(msg);
        this.errno = errno;
    }

    public int getErrno() { return errno; }
}
