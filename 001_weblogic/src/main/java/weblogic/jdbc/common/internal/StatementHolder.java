/*
 * Groups a JDBC Statement with its result-set holder and parameter values.
 */
package weblogic.jdbc.common.internal;

import java.sql.Statement;

public class StatementHolder {
	public Statement jstmt;
	public ResultSetHolder resultset;
	public Object[] getparams;
}
