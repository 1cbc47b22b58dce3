/*
 * Stand-in for the InfoBus API (javax.infobus), which no registry serves: named buses on which
 * beans offer and request data items. Written from its callers; called members only.
 */
package javax.infobus;

import java.sql.SQLException;

/** An item that holds rows of columns, read through a cursor; columns count from 1. */
public interface RowsetAccess {
  public int getColumnCount();
  public String getColumnName(int column);
  public boolean hasMoreRows();
  public boolean next() throws SQLException, RowsetValidationException;
  public Object getColumnItem(int column) throws SQLException;
  public Object getColumnItem(String columnName)
    throws ColumnNotFoundException, DuplicateColumnException, SQLException;
}
