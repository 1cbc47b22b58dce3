package weblogic.jdbcbase.oci;

import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.Hashtable;
import java.util.Properties;

import weblogic.db.oci.OciConnection;
import weblogic.jdbc.common.internal.WLConnectionInfo;

/**
* OCI connection: the login is ociconn; subclasses make the statements and the metadata.
*
*/
public abstract class Connection implements java.sql.Connection, WLConnectionInfo
{
    private static Hashtable allConnections = new Hashtable();

    public OciConnection ociconn = new OciConnection();
    protected java.sql.DatabaseMetaData meta = null;
    public boolean allowmixedmetadata = false;
    public String url;
    public String driver;
    protected Properties props;
    protected int datewid = 0;
    protected boolean autocommit = false;
    protected boolean closed = false;
    protected boolean waitonresources = false;
    protected int isolation = TRANSACTION_READ_COMMITTED;
    protected String lastsql;
    protected int statements = 0;

    public Connection(Properties p) throws SQLException
    {
        props = p;
        allConnections.put(this, p.getProperty("user", ""));
    }

    public static Hashtable getAllConnections()
    {
        return allConnections;
    }

    public void checkIfClosed() throws SQLException
    {
        if (closed) throw new SQLException("Connection has already been closed");
    }

    // width of dates as the server formats them
    public void datewidth(int w)
    {
        datewid = w;
    }

    public void waitOnResources(boolean yes)
    {
        waitonresources = yes;
    }

    // statements count themselves and their SQL for the connection's managed object
    public void private_sql(String sql)
    {
        lastsql = sql;
        statements++;
    }

    public String nativeSQL(String sql) throws SQLException
    {
        return sql;
    }

    public void setAutoCommit(boolean on) throws SQLException
    {
        checkIfClosed();
        synchronized(ociconn) {
            ociconn.setAutoCommit(on);
        }
        autocommit = on;
    }

    public boolean getAutoCommit() throws SQLException
    {
        return autocommit;
    }

    public void commit() throws SQLException
    {
        checkIfClosed();
        synchronized(ociconn) {
            ociconn.commit();
        }
    }

    public void rollback() throws SQLException
    {
        checkIfClosed();
        synchronized(ociconn) {
            ociconn.rollback();
        }
    }

    public void close() throws SQLException
    {
        if (closed) return;
        closed = true;
        allConnections.remove(this);
        synchronized(ociconn) {
            ociconn.logoff();
        }
    }

    public boolean isClosed() throws SQLException
    {
        return closed;
    }

    public void setReadOnly(boolean readOnly) throws SQLException {}

    public boolean isReadOnly() throws SQLException
    {
        return false;
    }

    public void setCatalog(String catalog) throws SQLException {}

    public String getCatalog() throws SQLException
    {
        return null;
    }

    public void setTransactionIsolation(int level) throws SQLException
    {
        checkIfClosed();
        if (level != TRANSACTION_READ_COMMITTED && level != TRANSACTION_SERIALIZABLE)
            throw new SQLException("Transaction isolation level " + level + " is not supported");
        java.sql.Statement stmt = createStatement();
        try {
            stmt.executeUpdate(level == TRANSACTION_SERIALIZABLE
                ? "alter session set isolation_level = serializable"
                : "alter session set isolation_level = read committed");
        } finally {
            stmt.close();
        }
        isolation = level;
    }

    public int getTransactionIsolation() throws SQLException
    {
        return isolation;
    }

    public SQLWarning getWarnings() throws SQLException
    {
        return null;
    }

    public void clearWarnings() throws SQLException {}

    public String connectionName() { return url; }
    public boolean connectionState() { return !closed; }
    public boolean autocommitState() { return autocommit; }
    public boolean supportsPrefetch() { return false; }
    public int prefetchSize() { return 0; }
    public String isolationLevel() { return isolation == TRANSACTION_SERIALIZABLE ? "SERIALIZABLE" : "READ COMMITTED"; }
    public String eventTopicRoot() { return props.getProperty("weblogic.event.topicRoot"); }
    public boolean eventState() { return props.getProperty("weblogic.event.serverUrl") != null; }
    public boolean resourcesQueuing() { return waitonresources; }
    public String weblogicVersion() { return weblogic.jdbc.oci.version.driver_version; }
    public int driverType() { return 2; }
    public int sharedLibVersion() { return 36; }
    public String lastSQL() { return lastsql; }
    public int statementCount() { return statements; }
}
