package bea.jolt.pool;

import java.util.Enumeration;
import java.util.Hashtable;

import bea.jolt.JoltException;
import bea.jolt.JoltSession;

/**
 * One session of a session pool with the server, and the number of requests active on it.
 */
public class Connection {
    private JoltSession c_session;
    private Factory c_factory;
    private int c_busy;

    void setResultFactory(Factory f) {
        c_factory = f;
    }

    /**
     * Opens the session with the server at url ("host:port").
     * @return 0 when connected.
     */
    int init(String url, UserInfo usr) {
        c_session = usr == null ? new JoltSession(url, null, null, null, null)
            : new JoltSession(url, usr.u_username, usr.u_userrole, usr.u_userpwd, usr.u_appwd);
        c_busy = 0;
        return c_session.isAlive() ? 0 : -1;
    }

    public boolean isAlive() {
        return c_session != null && c_session.isAlive();
    }

    public JoltSession getSession() {
        return c_session;
    }

    boolean inTransaction() {
        return c_session != null && c_session.inTransaction();
    }

    synchronized int getBusyCount() {
        return c_busy;
    }

    synchronized void addBusyCount(int n) {
        c_busy += n;
    }

    Transaction startTransaction(int timeout) throws bea.jolt.TransactionException {
        return new Transaction(timeout, c_session, c_factory.useException());
    }

    /**
     * Calls the service with the fields of data (a DataSet, or name=value strings) in the
     * transaction t, if any.
     */
    Result call(String svc, Object data, Transaction t) {
        DataSet in = c_factory.newDataSet(0, false);
        if (data instanceof String[]) {
            String[] s = (String[]) data;
            for (int i = 0; i < s.length; i++) {
                int eq = s[i].indexOf('=');
                in.put(s[i].substring(0, eq), s[i].substring(eq + 1));
            }
        } else if (data != null) {
            in = (DataSet) data;
        }
        Object out;
        try {
            out = c_session.call(svc, in, t == null ? null : t.context);
        } catch (JoltException e) {
            if (c_factory.useException()) throw new ServiceException(e.getErrno(), e.getMessage());
            c_factory.log(e.toString());
            return null;
        }
        Hashtable h = (Hashtable) out;
        Result r = c_factory.newResult(h.size());
        for (Enumeration en = h.keys(); en.hasMoreElements(); ) {
            Object k = en.nextElement();
            r.put(k, h.get(k));
        }
        return r;
    }

    public void terminate() {
        if (c_session != null) c_session.endSession();
    }
}
