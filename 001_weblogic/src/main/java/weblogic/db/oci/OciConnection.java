package weblogic.db.oci;

import java.sql.SQLException;

/**
 *  OciConnection is the Java side of an OCI login. The login data area
 *  is held on the native side and used through the native methods below.
 */

public final class OciConnection
{
    /**
     * Minimum size given to bind buffers of statements parsed on this
     * connection; OciColumn uses the same default.
     */
    public int min_bind_size = 2000;

    /**
     * Sets the minimum bind size and returns the one it replaces, so the
     * caller can put it back.
     */
    public int setMinBindSize(int size)
    {
        int prev = min_bind_size;
        min_bind_size = size;
        return prev;
    }

    /* log in; true means the login failed. The three-argument form is the
     * one used when the "useorlon" property is true.
     */
    public synchronized native boolean login(String user, String pswd, String server, boolean flag);
    public synchronized native boolean login(String user, String pswd, String server);

    /* the last error on the login data area, with info added to its text
     */
    public synchronized native SQLException getLDAException(String info);

    /* the decimal and group separators, in that order, as the server's
     * NLS_NUMERIC_CHARACTERS gives them
     */
    public synchronized native void setnumsep(String numsep);

    public synchronized native String getOciAPIVersion();

    /* the address of the login data area
     */
    public synchronized native long getLoginData();

    /* log off; a connection that never logged in is left as it is
     */
    public synchronized native void logoff();

    /* commit, roll back and the server's autocommit mode of this login
     */
    public synchronized native void commit() throws SQLException;
    public synchronized native void rollback() throws SQLException;
    public synchronized native void setAutoCommit(boolean on) throws SQLException;
}
