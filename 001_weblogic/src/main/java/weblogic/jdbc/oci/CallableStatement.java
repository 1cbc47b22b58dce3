package weblogic.jdbc.oci;

import java.sql.SQLException;

import weblogic.jdbc.common.OracleCallableStatement;

/**
 * Delegates to the base class. It is declared here so that the class satisfies
 * OracleCallableStatement.
 */
public class CallableStatement extends PreparedStatement implements java.sql.CallableStatement, OracleCallableStatement {

	public java.sql.ResultSet getResultSet(int index) throws SQLException {
		return super.getResultSet( index );
	}
}
