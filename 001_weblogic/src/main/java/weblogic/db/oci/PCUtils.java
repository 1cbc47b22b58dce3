/*
 * Loads a native library and hands a connection's login credentials to a native login routine,
 * sending user name, password and connect string as bytes encoded in the platform default charset
 * or, when set, in the charset named by jdk_codeset.
 */
package weblogic.db.oci;

import java.io.UnsupportedEncodingException;
import java.sql.SQLException;

import weblogic.utils.Debug;

public final class PCUtils {
    static private boolean loaded = false;

    public PCUtils() {
	if (!loaded) {
	    System.loadLibrary("weblogicopc34");
	    loaded = true;
	}
    }

    public PCUtils(OciConnection conn, boolean debug) {
	// Delegating first makes sure the native library is loaded before native_init runs.
	this();

	ociconn = conn;
	this.debug=debug;
	native_init(conn, debug);
    }

    public boolean sqlld2(String username, String password, String connString) 
	throws SQLException
    {
	if (jdk_codeset == null) { // no charset support
	    if (debug) {
		Debug.say("user: " + username);
		// The password is never printed, only a mask.
		Debug.say("pswd: ********");
		Debug.say("cnam: " + connString);
		Debug.say("lda:  " + ociconn.getLoginData());
	    }
	    return native_sqlld2(username.getBytes(), 
		    password.getBytes(), connString.getBytes(), ociconn,
		    ociconn.getLoginData());

	} else {
	    // An unknown charset name surfaces as an SQLException rather than an encoding error.
	    try {
		return native_sqlld2(username.getBytes(jdk_codeset), 
		    password.getBytes(jdk_codeset), 
		    connString.getBytes(jdk_codeset), ociconn,
		    ociconn.getLoginData());
	    } catch (UnsupportedEncodingException ee) {
		throw new SQLException("Invalid Codeset");
	    }
	}
    }

    private int ldaerrorcode;
    private int oserrorcode;
    private boolean debug = false;
    private OciConnection ociconn;
    public String jdk_codeset;

    public synchronized native boolean
	native_sqlld2(byte[] user, byte[] pswd, byte[] cnam,
		     OciConnection conn, long lda);

    public synchronized native void
	native_init(OciConnection conn, boolean debug);

}
