/*
 * Stand-in for the client library of a transaction monitor (no such server can be had here):
 * a plain stand-in that lets the session pool run. Called members only.
 */
package bea.jolt;

/**
 * A session with the server at "host:port". There is no server: the session opens for any
 * well-formed address and every service is reported unavailable.
 */
public class JoltSession {
    private String address;
    private boolean alive;
    private JoltRepository repository = new JoltRepository();
    JoltTransaction transaction;

    public JoltSession(String address, String user, String role, String pwd, String appPwd) {
        int i = address.lastIndexOf(':');
        try {
            Integer.parseInt(address.substring(i + 1));
        } catch (NumberFormatException e) {
            i = 0;
        }
        if (i < 1) throw new SessionException("Bad address: " + address, null);
        this.address = address;
        alive = true;
    }

    public boolean isAlive() { return alive; }

    public void endSession() { alive = false; }

    public JoltRepository getRepository() { return repository; }

    public boolean inTransaction() { return transaction != null; }

    public Object call(String service, Object input, JoltTransaction t) {
        if (!alive) throw new SessionException("Session ended", null);
        throw new JoltException(6, "Service " + service + " is not available at " + address);
    }
}
