/*
 * Loading the class creates one Driver instance, stores it as the shared JTS driver, registers it
 * with DriverManager and also constructs the pool Driver. Load failures are written to the
 * DriverManager log instead of being thrown. The instance accepts URLs beginning with the jdbc20
 * JTS prefix and builds this package's Connection and TxConnection objects.
 */
package weblogic.jdbc20.jts;

import java.sql.DriverManager;
import java.sql.SQLException;

import weblogic.jdbc.common.internal.JTSDriver;
import weblogic.security.acl.User;

public class Driver extends weblogic.jdbcbase.jts.Driver
implements java.sql.Driver, JTSDriver {
    private static final String poolurl20 = "jdbc20:weblogic:jts";

    /**
     * load the driver
     */
    static {
        try {
            Driver jd = new Driver();
            theJTSJDBCDriver= jd;
            // A SQLException from registration or the pool driver is only logged, so class loading
            // itself does not fail.
            DriverManager.registerDriver(jd); 
            new weblogic.jdbc20.pool.Driver();
        } catch (SQLException se) {
            //error trying to load one of the drivers
            DriverManager.println("Problem loading Driver: "+se.getClass().getName()+" - "+se.getMessage());
        }
    }

    public boolean acceptsURL(String url) {
        // Prefix match only: a URL that extends the prefix with more text is accepted, while a
        // plain jdbc prefix is rejected; a null url throws.
        if (url.startsWith(poolurl20))
            return true;
        return false;
    }

    public java.sql.Driver getJTSDriver() {
        return theJTSJDBCDriver;
    }
    public weblogic.jdbcbase.jts.Connection
    newConnection(java.sql.Connection jdbcConn, String id)
    throws SQLException{
        return new Connection(jdbcConn, id);
    }
    public weblogic.jdbcbase.jts.TxConnection
    newTxConnection(weblogic.jdbcbase.jts.Connection connection)
    throws SQLException {
        return new TxConnection(connection);
    }
    public weblogic.jdbcbase.jts.Connection
    newConnection(User user, String poolid,
		  int login_delay_secs, String id)
	throws SQLException{
        return new Connection(user, poolid, login_delay_secs, id);
    }
}
