/*
 * XA variant of the OCI driver. It registers an instance with DriverManager on class load,
 * printing rather than throwing a failure, and allocates the same oci Connection as Driver, though
 * it does not override urlBase. Its main prints 36 for each "-native_version" argument, or the
 * version string when run without arguments.
 */
package weblogic.jdbc.oci;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

public class XADriver extends weblogic.jdbcbase.oci.XADriver {

	static{
		try {
			DriverManager.registerDriver(new XADriver());
		} catch (SQLException e) {
			java.sql.DriverManager.println(
			"Problem loading Driver: " + e.getClass().getName() + 
			" - " + e.getMessage());
		}
	};

	public XADriver() {

	}

	protected weblogic.jdbcbase.oci.Connection allocateConnection(Properties p) throws SQLException { 
		return new Connection(p);
	} 
		
	public static void main(String argv[])
	{
	
		if ( argv.length > 0 ) {
			
			for( int i = 0; i < argv.length; i++ ) {
				if ( argv[i].equals("-native_version") )
					System.out.println(36);
			}

			return;
		}
		
		System.out.println(version.driver_version);
    }
	
}
