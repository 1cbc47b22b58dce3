package weblogic.ejb.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** LeanTable: numeric sort order, and removing a row of a model that came filled. */
public class LeanTableTest {

  @Test
  public void numbersSortSmallestFirstAscendingAndLargestFirstDescending() {
    LeanTable table = new LeanTable();
    table.setSortDirection(LeanTable.SORT_ASCENDING);
    assertTrue(table.order(1, 2) < 0 && table.order(1L, 2L) < 0 && table.order(1.0, 2.0) < 0);
    table.setSortDirection(LeanTable.SORT_DESCENDING);
    assertTrue(table.order(1, 2) > 0 && table.order(1L, 2L) > 0 && table.order(1.0, 2.0) > 0);
  }

  @Test
  public void removesARowOfAModelFilledBeforeItWasSet() {
    LeanTable.Model model = new LeanTable.Model(new String[] { "Name" });
    LeanTable.Wrapper a = new LeanTable.Wrapper("a", 1), b = new LeanTable.Wrapper("b", 1);
    a.setElementAt("a", 0);
    b.setElementAt("b", 0);
    model.addWrapper(a);
    model.addWrapper(b);
    LeanTable table = new LeanTable();
    table.setModel(model);
    table.removeWrapperAt(0);
    assertEquals(1, table.getRowCount());
    assertEquals("b", table.getValueAt(0, 0));
  }
}
