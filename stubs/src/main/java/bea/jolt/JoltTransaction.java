/*
 * Stand-in for the client library of a transaction monitor (no such server can be had here):
 * a plain stand-in that lets the session pool run. Called members only.
 */
package bea.jolt;

/** A transaction on one session; the session takes one at a time. */
public class JoltTransaction {
    private JoltSession session;

    public JoltTransaction(int timeout, JoltSession session) {
        if (!session.isAlive() || session.transaction != null) {
            throw new TransactionException(1, null, "Cannot start a transaction on this session", null);
        }
        this.session = session;
        session.transaction = this;
    }

    public Object getSession() { return session; }

    public void commit() { end(); }

    public void rollback() { end(); }

    private void end() {
        if (session.transaction != this) throw new TransactionException(1, null, "No transaction", null);
        session.transaction = null;
    }
}
