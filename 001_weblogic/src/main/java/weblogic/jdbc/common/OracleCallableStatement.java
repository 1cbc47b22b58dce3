package weblogic.jdbc.common;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A callable statement that can return a cursor output parameter as a result set.
 */
public interface OracleCallableStatement
{
  public ResultSet getResultSet(int parameterIndex) throws SQLException;
}
