package weblogic.jdbc.oci;

import java.sql.SQLException;

public class Statement extends weblogic.jdbcbase.oci.Statement implements java.sql.Statement {

	/**
	 * Ensures that result sets from this statement are of this package's ResultSet type.
	 */
	protected java.sql.ResultSet makeNewResultSet() throws SQLException {
		return new ResultSet();
	}
	
	public void fetchSize( int size ) {
		super.fetchSize(size);
	}	
}
