/*
 * A warning form of WLSQLException that keeps its chain in the inherited next field.
 * getNextWarning expects every link in that field to be a warning.
 */
package weblogic.common.internal;

public class WLSQLWarning extends WLSQLException {
  public WLSQLWarning(final String msg, final String sqlState, final int vCode) {
    super(msg, sqlState, vCode);
  }
  
  public WLSQLWarning(final String msg, final String sqlState) {
    super(msg, sqlState);
  }

  public WLSQLWarning(final String msg) {
    super(msg);
  }

  public WLSQLWarning() {
  }

  public void setNextWarning(final WLSQLWarning ex) {
    setNextException(ex);
  }

  public WLSQLWarning getNextWarning() {
    try {
      // Returns null at the end of the chain. A link that is not a warning is reported as an
      // Error, not an exception.
      return (WLSQLWarning) next;
    } catch (ClassCastException ex) {
      throw new Error("WLSQLWarning chain holds value that is not a WLSQLWarning");
    }
  }
}
