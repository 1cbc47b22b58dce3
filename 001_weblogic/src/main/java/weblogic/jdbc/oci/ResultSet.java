package weblogic.jdbc.oci;

import java.sql.SQLException;

public class ResultSet extends weblogic.jdbcbase.oci.ResultSet {

	public java.sql.ResultSetMetaData getMetaData() throws SQLException {
			
		checkIfClosed();
        
		// The metadata is built from the cursor while holding the connection lock.
		synchronized(ociconn) {
			weblogic.jdbcbase.oci.ResultSetMetaData rs = new ResultSetMetaData();
			rs.private_setup( ocicursor, datewid );
			return (ResultSetMetaData) rs;
		}
    }

}
