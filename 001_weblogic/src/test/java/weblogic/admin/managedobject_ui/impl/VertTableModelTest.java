package weblogic.admin.managedobject_ui.impl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The rows of a column of a table panel, as its Add and Delete row commands change them. */
public class VertTableModelTest {

  /** After Delete row leaves fewer rows than the panel's row count, Add row inserts one. */
  @Test
  public void addRowAfterDeleteRow() {
    ManagedPropertyVertJfcTable table = new ManagedPropertyVertJfcTable();
    table.setOrigNumRows(3);
    ArrayTableModel model = new ArrayTableModel(table, new Object[] { "a", "b", "c" }, true);
    model.tableRowsDeleted(1, 1);
    model.tableRowsInserted(0, 0);
    assertEquals("[a, a, c]", java.util.Arrays.toString((Object[]) model.reconstituteRows(-1)));
  }
}
