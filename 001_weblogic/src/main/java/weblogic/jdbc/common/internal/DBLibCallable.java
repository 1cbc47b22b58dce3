/*
 * Lets callers name a parameter by its index; may throw SQLException.
 */
package weblogic.jdbc.common.internal;

import java.sql.SQLException;

public
interface	DBLibCallable {

	public void setParamName(int paramIndex, String paramName)
                                      throws SQLException;
}
