/*
 * OCI driver that registers a new instance with DriverManager when the class loads and allocates
 * this package's Connection for each connection request. A registration failure is only printed
 * through DriverManager.println, so class loading goes on. urlBase supplies the URL prefix.
 */
package weblogic.jdbc.oci;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

public class Driver extends weblogic.jdbcbase.oci.Driver {

	private static final String ociurl = "jdbc:weblogic:oracle";

	static{
		try {
			DriverManager.registerDriver(new Driver());
		} catch (SQLException e) {
			java.sql.DriverManager.println(
			"Problem loading Driver: " + e.getClass().getName() + 
			" - " + e.getMessage());
		}
	};

	public Driver() {

	}

	protected weblogic.jdbcbase.oci.Connection allocateConnection(Properties p) throws SQLException { 
		return new Connection(p);
	} 

	public static void main(String argv[])
	{
	
		// Any argument suppresses the version string: each "-native_version" prints 36 and other
		// arguments print nothing, so running with just "-x" prints nothing.
		if ( argv.length > 0 ) {
			
			for( int i = 0; i < argv.length; i++ ) {
				if ( argv[i].equals("-native_version") )
					System.out.println(36);
			}

			return;
		}
			
		System.out.println(version.driver_version);
    }
	
	protected String urlBase() {
		return ociurl;
	}
}
