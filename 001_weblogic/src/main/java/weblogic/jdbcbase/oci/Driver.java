/*
 * Base JDBC driver that turns a matching URL and its Properties into a logged-in native
 * connection. connect checks the prefix from the subclass's urlBase and folds the URL query into
 * the properties. Until the static loaded flag is set, it also runs a license check and loads the
 * native library. Under a class-wide lock it asks the subclass for a Connection through
 * allocateConnection, logs in, and primes the session with the server's date width and numeric
 * separators using getIntVal and getStringVal. The use_orlon flag and the license names are
 * static, so every connect made through this class shares them.
 */
package weblogic.jdbcbase.oci;

import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Properties;

import weblogic.common.LicenseException;
import weblogic.common.internal.Misc;
import weblogic.common.internal.ServerUtil;
import weblogic.jdbc.common.internal.WLDriverInfo;
import weblogic.utils.RfcUtils;

/**
* Oracle OCI driver. Subclasses supply the URL prefix and the connection object.
*
*/
public abstract class Driver implements java.sql.Driver, WLDriverInfo
{
    /**
     * Set only after the license check and the library load both succeed, so a failed attempt is
     * tried again on the next connect.
     */
    private static boolean loaded = false;
    private static final String ociurl = "jdbc:weblogic:oracle";
    /**
     * Serializes allocation, login and session setup for every thread calling connect on this
     * class; the library load runs before the lock is taken.
     */
    private static Object Driver_classlock = new Object();
    /**
     * License file key and log name handed to the license check before the library loads;
     * setProperties replaces both.
     */
    private static String ocifileprop = "jdbcKona/Oracle";
    private static String ocilogprop ="t3.log";
    /**
     * Static, so a useorlon property on one connect picks the login call for every later connect
     * until another connect that carries the property changes it.
     */
    private static boolean use_orlon = false;

    private static String product_name = "jdbcKona/Oracle Driver";

    // keep track of version
    private static final int majorVersion = 1;
    private static final int minorVersion = 22;

    /**
    * {@inheritDoc}
    */
    public boolean acceptsURL(String url) throws SQLException
    {
        if(url == null) {
            return false;
        } else {
            // Case-insensitive prefix match against the subclass's base. Clipping to the URL
            // length keeps substring in range, so a URL shorter than the base is compared whole
            // and fails. With a base of jdbc:weblogic:oracle, JDBC:WEBLOGIC:ORACLE?server=x is
            // accepted.
            int sl = urlBase().length();
            if (url.substring(0,Math.min(sl,url.length())).equalsIgnoreCase(urlBase())) {
                return true;
            } else
                return false;
        }
    }
    /**
     * allocates new connection object that corresponds to the JDBC driver. Override
     * to allocate appropriate connection.
     * @param    props    properties used to allocate connection
     * @return the new connection
     * @throws SQLException if a database-access error occurs.
     */
    protected abstract Connection allocateConnection(Properties props) throws SQLException;
    /**
    * {@inheritDoc}
    */
    public java.sql.Connection connect(String url, Properties props)
        throws SQLException
    {
        // When this ends up empty, the masked log string below carries no @ part.
        String server = ""; //user may not want to connect locally specify ?server=(description=(address=...)...)
        DriverManager.println("weblogic.jdbcbase.oci.Driver checking: "+url);
        // Returning null for a URL this driver does not accept lets DriverManager go on to other
        // registered drivers.
        if(acceptsURL(url)){
            //query part of the url is merged into the properties
            int index = url.indexOf('?');
            if(index!=-1) {
                // The query is parsed into the same Properties object the caller passed in, and
                // the URL without its query is what the connection later records.
                RfcUtils.parseQueryString(url.substring(index+1), props);
                url = url.substring(0,index);
            }
            // Both checks run after the query merge, so user and password may come from either the
            // Properties or the URL query.
            if(props.getProperty("user")==null) throw new SQLException("\"user\" value unspecified in Properties");
            if(props.getProperty("password")==null) throw new SQLException("\"password\" value unspecified in Properties");
            if(props.getProperty("server")!=null) { //explicit server property wins
                server = props.getProperty("server");
            } else { //if url specifies host we will use it
                server = Misc.getOracleServer(urlBase(), url);
            }
            // Any value other than exactly true, including TRUE, turns the flag off.
            if(props.getProperty("useorlon")!=null) use_orlon = props.getProperty("useorlon").equals("true");
            long timer = System.currentTimeMillis();
            if(!loaded) { //load library once per vm
                try {
                    // The license check runs before the library is loaded, and a license failure
                    // is reported as an SQLException.
                    ServerUtil.findFile(ocifileprop).checkAccess(0,ocilogprop);
                } catch (LicenseException e) {
                    throw new SQLException("No License: "+e.toString());
                }
                String libname = "weblogicoci36";
                // The library name depends only on a lowercase substring test of the os.name
                // system property.
                String tmp = System.getProperty("os.name").toLowerCase();
                try {
                    if(tmp.indexOf("netware")!=-1) libname="wloci36";
                } catch (Exception e) {}
                DriverManager.println("Loading library:"+libname);
                try {
                    System.loadLibrary(libname);
                } catch (UnsatisfiedLinkError e) {
                    String message = e.getMessage();
                    String err = "System.loadLibrary threw java.lang.UnsatisfiedLinkError\n with the message '"+message+"'.";
                    //check to see if this is the "no libname in shared library path" error
                    if(message.startsWith("no "+libname+" in shared library path")) {
                        err += "\n This indicates that the WebLogic native layer has not been";
                        err += "\n installed properly on your system. Refer to the WebLogic";
                        err += "\n installation documentation for more information at";
                        err += "\n http://docs.example";
                    }
                    throw new SQLException(err);
                }
                DriverManager.println("Finished loading library at:" + (System.currentTimeMillis() - timer));
                loaded = true;
            }
            Connection conn = null;
            synchronized(Driver_classlock) {
                // The subclass decides the concrete Connection, and the code below relies on its
                // allocmixedmetadata, url, driver and ociconn members being usable right after
                // allocation.
                conn = allocateConnection(props); //to allow override by Drivers for specialized connections
                // When the property is absent, the connection keeps its own default; any present
                // value other than exactly true sets it false.
                if(props.getProperty("allowMixedCaseMetaData") != null) {
                    if(props.getProperty("allowMixedCaseMetaData").equals("true")) conn.allowmixedmetadata = true;
                    else conn.allowmixedmetadata = false;
                }
                conn.url = url;
                conn.driver = "Weblogic, Inc. Java-OCI JDBC Driver (weblogicoci36)";
                String tmps = props.getProperty("user")
                    + "/" + "********"
                    + ((server.length()>0)?("@"+server):"");
                DriverManager.println("Connecting to database using: "+tmps+" at "+(System.currentTimeMillis() - timer));
                if(!use_orlon) {
                    // login returning true means failure. The connection is closed before the
                    // login error is thrown, and any close error is dropped so that it cannot hide
                    // the login error.
                    if(conn.ociconn.login(props.getProperty("user"), props.getProperty("password"), server,true)) {
                        SQLException sqle = conn.ociconn.getLDAException("("+tmps+")");
                        try {
                            conn.close();
                        } catch (Exception e) {
						    // Consume this exception
						}
                        throw sqle;
                    }
                } else {
                    // Same failure handling, but login is called without the trailing flag, and
                    // the error context is wrapped in angle brackets instead of parentheses.
                    if(conn.ociconn.login(props.getProperty("user"), props.getProperty("password"), server)) {
                        SQLException sqle = conn.ociconn.getLDAException("<"+tmps+">");
                        try {
                            conn.close();
                        } catch (Exception e) {
						    // Consume this exception
						}
                        throw sqle;
                    }
                }
                DriverManager.println("Connected to database at: "+(System.currentTimeMillis() - timer));
                // Auto-commit is switched on before the two setup queries and stays on for the
                // returned connection.
                conn.setAutoCommit(true);
                //width of dates as formatted by the server
                int lendate = 0;
                // getIntVal yields 0 on any failure, so a failed query leaves a date width of 0.
                lendate = getIntVal(conn, "select length(SYSDATE) from dual");
                conn.datewidth(lendate);
                tmps = getStringVal(conn, "select VALUE from V$NLS_PARAMETERS where PARAMETER='NLS_NUMERIC_CHARACTERS'");
                // getStringVal yields null on any failure, in which case period and comma are used
                // as the separators.
                if(tmps==null) tmps = ".,"; //default
                conn.ociconn.setnumsep(tmps);
            } //endsync
            DriverManager.println("Done logging in at: "+(System.currentTimeMillis() - timer));
            DriverManager.println("Connection: using OCI API: "+conn.ociconn.getOciAPIVersion());
            return conn;
        }
        return null;
    }
    /**
    * {@inheritDoc}
    */
    //product name
    public String driverName() {
        return product_name;
    }
    /**
    * {@inheritDoc}
    */
    public int driverType() {
        return 2;
    }
    /**
     * enumerate the open connections.
     * @return table of open connections
     */
    public Hashtable getAllConnections()
    {
        // Delegates to the static method on Connection; this driver instance keeps no table of its
        // own.
        return weblogic.jdbcbase.oci.Connection.getAllConnections();
    }
    //wrapper around polling select statement returning single value of type int, 0 on failure
    protected int getIntVal(Connection con, String qry)
    {
        // Any exception, from creating the statement to reading column 1, yields 0, so a caller
        // cannot tell a failed query from a real 0.
        java.sql.Statement stmt = null;
        java.sql.ResultSet rs = null;
        try {
            stmt = con.createStatement();
            ((Statement) stmt).fetchSize(1);
            // Only the first column of the first row is read, which matches the one-row fetch size
            // set just above.
            stmt.executeQuery(qry);
            rs = stmt.getResultSet();
            rs.next();
            return rs.getInt(1);
        } catch (Exception e) {
            return 0;
        } finally {
            // Each close is tried on its own and its errors are ignored, so the statement still
            // gets closed when an early failure left rs null.
            try {
                rs.close();
            } catch (Exception ee) {}
            try {
                stmt.close();
            } catch (Exception ee) {}
        }
    }
    /**
    * {@inheritDoc}
    */
    public int getMajorVersion()
    {
        return majorVersion;
    }
    /**
    * {@inheritDoc}
    */
    public int getMinorVersion()
    {
        return minorVersion;
    }
    /**
    * {@inheritDoc}
    */
    public DriverPropertyInfo[] getPropertyInfo(String url,
              Properties props) throws SQLException
    {
        // The list is fixed: neither url nor props is consulted, and only user and password are
        // marked required.
        DriverPropertyInfo[] pinfo = new DriverPropertyInfo[5];
        pinfo[0] = new DriverPropertyInfo("user",null);
        pinfo[0].required = true;
        pinfo[0].description = "username";
        pinfo[1] = new DriverPropertyInfo("password",null);
        pinfo[1].required = true;
        pinfo[1].description = "password";
        pinfo[2] = new DriverPropertyInfo("server",null);
        pinfo[2].required = false;
        pinfo[2].description = "server connect string";
        pinfo[3] = new DriverPropertyInfo("weblogic.event.serverUrl",null);
        pinfo[3].required = false;
        pinfo[3].description = "URL of event server receiving connection events";
        pinfo[4] = new DriverPropertyInfo("weblogic.event.topicRoot",null);
        pinfo[4].required = false;
        pinfo[4].description = "Topic root for connection events";
        return pinfo;
    }
    //wrapper around polling select statement returning single value of type String, null on failure
    protected String getStringVal(Connection con, String qry)
    {
        // Same pattern as getIntVal, returning null instead of 0 on any failure, which connect
        // treats as no value.
        java.sql.Statement stmt = null;
        java.sql.ResultSet rs = null;
        try {
            stmt = con.createStatement();
            ((Statement) stmt).fetchSize(1);
            stmt.executeQuery(qry);
            rs = stmt.getResultSet();
            rs.next();
            return rs.getString(1);
        } catch (Exception e) {
            return null;
        } finally {
            try {
                rs.close();
            } catch (Exception ee) {}
            try {
                stmt.close();
            } catch (Exception ee) {}
        }
    }
    /**
    * {@inheritDoc}
    */
    public boolean jdbcCompliant()
    {
        return true;
    }
    /**
     * sets the license file and log properties used when loading the library.
     * @param props properties holding "ocifileprop" and "ocilogprop"
     */
    protected static void setProperties(java.util.Properties props)
    {
        // A missing key sets the field to null, and that null then goes to the license check on
        // any later connect that still has to load the library.
        ocifileprop = (String) props.get("ocifileprop");
        ocilogprop = (String) props.get("ocilogprop");
    }
    /**
     * what this returns corresponds to the prefix for JDBC string.
     * @return url prefix
     */
    abstract protected String urlBase();
    /**
    * {@inheritDoc}
    */
    public boolean useOrlon() {
        // Reports the static flag as last set by any connect on this class.
        return use_orlon;
    }

    public java.util.logging.Logger getParentLogger()
        throws java.sql.SQLFeatureNotSupportedException {
        // Always throws; this driver logs only through DriverManager.println.
        throw new java.sql.SQLFeatureNotSupportedException("The driver logs to the DriverManager log");
    }
}
