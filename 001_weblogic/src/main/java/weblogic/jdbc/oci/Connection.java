package weblogic.jdbc.oci;

import java.sql.SQLException;
import java.util.Properties;

public class Connection extends weblogic.jdbcbase.oci.Connection {


	public Connection( Properties p ) throws SQLException {
		super( p );
	}

	/**
	 * Every statement is bound to this connection and to its native ociconn before use.
	 */
	public java.sql.Statement createStatement() throws SQLException {

		Statement dbstmt = new Statement();
		dbstmt.private_connection( this, ociconn );
			
		return dbstmt;
	}

	public java.sql.PreparedStatement prepareStatement ( String s ) throws SQLException {
			
		PreparedStatement pstmt = new PreparedStatement();
		pstmt.private_connection( this, ociconn );
		// The SQL is converted to native form and parsed right away, so parse errors surface here.
		pstmt.private_parse( nativeSQL(s) );

		return pstmt;
	}

	public java.sql.CallableStatement prepareCall(String sql) throws SQLException {
			
		CallableStatement call = new CallableStatement();
		call.private_connection( this, ociconn );
		String s = nativeSQL(sql);
			
		// The minimum bind size is raised only while the call is parsed, then put back. Holding
		// the ociconn lock keeps other threads from parsing with the raised size.
		synchronized(ociconn) {
			int prevsz = ociconn.setMinBindSize( 33000 );
			call.private_parse( s );
			ociconn.setMinBindSize( prevsz );
		}

		return call;
	}

	public java.sql.DatabaseMetaData getMetaData() throws SQLException {
			
		// The metadata object is cached, but private_setup runs on every call.
		if ( meta == null )
			meta = new DatabaseMetaData();
			
		((weblogic.jdbcbase.oci.DatabaseMetaData)meta).private_setup(this);

		return meta;
	}

	public void waitOnResources( boolean yes ) { 
		super.waitOnResources(yes);
	}
}
