/*
 * Callable-statement class for the t3 JDBC driver; it adds only a constructor and inherits all
 * statement behaviour from the prepared-statement class.
 */
package weblogic.jdbc.t3;

import weblogic.jdbc.common.DbLibStatement;
import weblogic.jdbc.common.OracleCallableStatement;
import weblogic.jdbc.common.internal.Msg;

public class CallableStatement extends weblogic.jdbc.t3.PreparedStatement implements java.sql.CallableStatement, Msg, OracleCallableStatement, DbLibStatement {

  public CallableStatement (String sqlstring) {
	super(sqlstring);
  }

}
