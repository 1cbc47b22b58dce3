package weblogic.security.net;

/**
 * A connection filter: a subclass named in weblogic.security.net.connectionFilter is installed
 * at start (SecurityConfig) and sees each new connection before anything is read from it.
 */
public abstract class ConnectionFilterImpl {
    private static ConnectionFilterImpl filter;

    /**
     * Returns normally to let the connection in; throws FilterException to refuse it.
     */
    public abstract void accept(ConnectionEvent evt) throws FilterException;

    public static boolean filterEnabled() {
        return filter != null;
    }

    public static ConnectionFilterImpl getFilter() {
        return filter;
    }

    public static void setFilter(ConnectionFilterImpl f) {
        filter = f;
    }
}
