/*
 * A checked exception that carries an SQL state string, a vendor code and a link to a next
 * exception. Constructors that take no code set it to 0, and those that take no state leave it
 * null.
 */
package weblogic.common.internal;

public class WLSQLException extends Exception  {
  protected String SQLState;
  protected int    vendorCode;
  /**
   * Holds a single link; setNextException replaces any earlier link instead of adding to the end
   * of the chain.
   */
  protected WLSQLException next;

  public WLSQLException(final String msg, final String sqlState, final int vCode) {
    super(msg);
    SQLState = sqlState;
    vendorCode = vCode;
  }
  
  public WLSQLException(final String msg, final String sqlState) {
    super(msg);
    SQLState = sqlState;
    vendorCode = 0;
  }

  public WLSQLException(final String msg) {
    super(msg);
    SQLState = null;
    vendorCode = 0;
  }

  public WLSQLException() {
    SQLState = null;
    vendorCode = 0;
  }

  public String getSQLState() {
    return SQLState;
  }

  public int getErrorCode() {
    return vendorCode;
  }

  public void setNextException(final WLSQLException ex) {
    next = ex;
  }

  public WLSQLException getNextException() {
    return next;
  }

}
