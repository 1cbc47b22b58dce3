/*
 * Variant of the base driver for XA connections that accepts only the jdbc:weblogic:oraclexa
 * prefix. connect follows the base flow: URL check, query merge into the Properties, one-time
 * license check and library load, then locked allocation, login and session priming. The login,
 * however, goes through PCUtils.sqlld2 with an optional cname property rather than a server
 * string. Its private statics are its own, so its loaded flag, lock and license names are kept
 * apart from those in Driver. Subclasses still supply allocateConnection.
 */
package weblogic.jdbcbase.oci;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import weblogic.common.LicenseException;
import weblogic.common.internal.ServerUtil;
import weblogic.db.oci.PCUtils;
import weblogic.utils.RfcUtils;

/** base driver for XAConnections.
 *
 *
 */
public abstract class XADriver extends weblogic.jdbcbase.oci.Driver
{
    /**
     * Separate from Driver's flag, so a load done through the base driver does not count here, and
     * the license check and load run again on the first XA connect.
     */
    private static boolean loaded = false;
    /**
     * Distinct from Driver's lock, so XA connects and base connects are not serialized against
     * each other.
     */
    private static Object Driver_classlock = new Object();
    /**
     * setProperties in Driver writes Driver's copies of these names, not these.
     */
    private static String ocifileprop = "jdbcKona/Oracle";
    private static String ocilogprop ="t3.log";
    private static boolean use_orlon = false;

    private static String product_name = "jdbcKona/Oracle Driver";

    private static final String ocixaurl = "jdbc:weblogic:oraclexa";

    /**
    * {@inheritDoc}
    */
    public boolean acceptsURL(String url) throws SQLException
    {
        if (url == null) {
            return false;
        } else {
            // Same clipped, case-insensitive prefix test as Driver. With this base,
            // jdbc:weblogic:oraclexa?cname=a matches, while jdbc:weblogic:oracle is compared as a
            // shorter string and fails.
            if (url.substring(0,Math.min(urlBase().length(), url.length())).equalsIgnoreCase(urlBase())) {
                return true;
            } else
                return false;
        }
    }
    /**
    * {@inheritDoc}
    */
    public java.sql.Connection connect(String url, Properties props)
        throws SQLException
    {
        // Stays null when no cname property is given, and it is passed as-is to sqlld2.
        String cname = null;
        DriverManager.println("weblogic.jdbcbase.oci.Driver checking: "+url);
        if(acceptsURL(url)) {
            int index = url.indexOf('?');
            if (index!=-1) {
                RfcUtils.parseQueryString(url.substring(index+1), props);
                url = url.substring(0,index);
            }
            if (props.getProperty("user")==null) throw new SQLException("\"user\" value unspecified in Properties");
            if (props.getProperty("password")==null) throw new SQLException("\"password\" value unspecified in Properties");
            if (props.getProperty("cname")!=null)
                cname = props.getProperty("cname");
            long timer = System.currentTimeMillis();
            if  (!loaded) { //load library once per vm
                try {
                    ServerUtil.findFile(ocifileprop).checkAccess(0,ocilogprop);
                } catch (LicenseException e) {
                    throw new SQLException("No License: "+e.toString());
                }
                String libname = "weblogicoci36";
                String tmp = System.getProperty("os.name").toLowerCase();
                try {
                    if(tmp.indexOf("netware")!=-1) libname="wloci36";
                } catch (Exception e) {}
                try {
                    // Because this check runs second, a java.vendor match overrides the name
                    // chosen by the os.name test.
                    if(System.getProperty("java.vendor").toLowerCase().indexOf("microsoft")!=-1) libname="weblogicmsoci36";
                } catch (Exception e) {}
                DriverManager.println("Loading library:"+libname);
                try {
                    System.loadLibrary(libname);
                } catch (UnsatisfiedLinkError e) {
                    String message = e.getMessage();
                    String err = "System.loadLibrary threw java.lang.UnsatisfiedLinkError\n with the message '"+message+"'.";
                    //check to see if this is the "no libname in shared library path." error
                    if(message.equals("no "+libname+" in shared library path.")) {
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
            String tmps = null;
            synchronized(Driver_classlock) {
                conn = allocateConnection(props);
                if(props.getProperty("allowMixedCaseMetaData")!=null) {
                    if(props.getProperty("allowMixedCaseMetaData").equals("true")) conn.allowmixedmetadata = true;
                    else conn.allowmixedmetadata = false;
                }
                conn.url = url;
                conn.driver = "Weblogic, Inc. Java-OCI JDBC Driver (weblogicoci36)";
                // No server part is added here; only the user and the masked password go to the
                // log.
                tmps = props.getProperty("user")+"/"+"********";
                DriverManager.println("Connecting to database using: "+tmps+" at "+(System.currentTimeMillis() - timer));
                boolean pcDebug = false;

                // Any case of true turns debugging on; a missing property leaves it off.
                String tmpStr = props.getProperty("pcDebug");
                if (tmpStr != null) {
                if(tmpStr.equalsIgnoreCase("true")) pcDebug = true;

                }
                // sqlld2 returning true marks failure. The connection is closed, any close errors
                // are dropped, and the login error is thrown with cname as its context, which
                // prints as null when cname was not given.
                if(new PCUtils(conn.ociconn,pcDebug).sqlld2(props.getProperty("user"), props.getProperty("password"), cname)) {
                    SQLException sqle = conn.ociconn.getLDAException("("+cname+")");
                    try {
                        conn.close();
                    } catch(Exception e) {}
                    throw sqle;
                }
                DriverManager.println("Connected to database at: "+(System.currentTimeMillis() - timer));
                // Same priming as in Driver: auto-commit is switched on, the date width comes from
                // a single-value query that yields 0 on failure, and the separators default to
                // period and comma.
                conn.setAutoCommit(true);
                //width of dates as formatted by the server
                int lendate = 0;
                lendate = getIntVal(conn, "select length(SYSDATE) from dual");
                conn.datewidth(lendate);
                // tmps is reused here, since the masked login string is no longer needed.
                tmps = super.getStringVal(conn, "select VALUE from V$NLS_PARAMETERS where PARAMETER='NLS_NUMERIC_CHARACTERS'");
                if(tmps==null) tmps = ".,"; //default
                conn.ociconn.setnumsep(tmps);
            }
            DriverManager.println("Done logging in at: "+(System.currentTimeMillis() - timer));
            return conn;
        } else
            return null;
    }
    /**
    * {@inheritDoc}
    */
    protected String urlBase() {
        // This prefix is the only thing acceptsURL matches against.
        return ocixaurl;
    }
}
