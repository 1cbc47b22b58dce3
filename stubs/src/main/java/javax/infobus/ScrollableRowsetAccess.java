/*
 * Stand-in for the InfoBus API (javax.infobus), which no registry serves: named buses on which
 * beans offer and request data items. Written from its callers; called members only.
 */
package javax.infobus;

import java.sql.SQLException;

/** A rowset whose cursor can be placed on any row. */
public interface ScrollableRowsetAccess extends RowsetAccess {
  public ScrollableRowsetAccess newCursor();
  public boolean absolute(int row) throws SQLException, RowsetValidationException;
}
