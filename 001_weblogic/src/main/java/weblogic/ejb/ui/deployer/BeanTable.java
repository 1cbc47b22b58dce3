/*
 * Shows each bean of a project's deployment unit as one sortable row holding its display name,
 * type and a validity flag. The constructor installs a model that also acts as the row comparator,
 * attaches a renderer to each column, then fills the rows from the deployment unit adapter and
 * sorts them by name. Each row is a BeanDescriptorWrapper that listens to its adapter and rewrites
 * its cells whenever a property changes. The renderers look up the adapter of the row being
 * painted to draw the bean's small icon or a problems icon. Lookup helpers map rows or the
 * selection back to adapters and descriptors, returning null when nothing matches.
 */
package weblogic.ejb.ui.deployer;

import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.Comparator;
import com.sun.java.util.collections.Iterator;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableColumn;

import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.ui.common.BeanDescriptorAdapter;
import weblogic.ejb.ui.common.CheckIcon;
import weblogic.ejb.ui.common.LeanTable;
import weblogic.ejb.ui.common.Util;

/**
 * <p>List of beans with the project.
 */
public class BeanTable extends LeanTable {

  private Deployer deployer;
  /**
   * Supplies the deployment unit adapter whose beans fill the table in addDescriptors.
   */
  private AbstractProject project;

  /**
   * These titles are also the keys that getColumn and getColumnIndex use, so the renderers and the
   * comparator rely on these exact strings.
   */
  static final String NAME_COLUMN_TITLE        = "Name";
  static final String TYPE_COLUMN_TITLE        = "Type";
  static final String PROBLEMS_COLUMN_TITLE    = "Has problems";

  //
  // Renderers
  //

  /*
   * Displays the small icon associated with the kind of bean.
   */
  static class NameRenderer extends BasicCellRenderer {
    /**
     * The owning BeanTable; the JTable parameter of the render method shadows this name, which is
     * why the code below writes this.table.
     */
    private BeanTable table;

    NameRenderer(BeanTable table) {
      this.table = table;
    }

    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column) {
      // The icon comes from the adapter of the painted row, not from the cell value, which holds
      // only the display name.
      BeanDescriptorAdapter bda = this.table.getDescriptorAdapterAt(row);
      setIcon(bda.getSmallIcon());

      super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
                                          row, column);

      return this;
    }
  }


  /*
   * Displays the problems icon associated with the bean.
   */
  static class ProblemsRenderer extends BasicCellRenderer {
    private BeanTable table;
    /**
     * One CheckIcon instance, reused for every invalid row this renderer paints.
     */
    CheckIcon icon = null;

    ProblemsRenderer(BeanTable table) {
      this.table = table;
      icon = new CheckIcon();
      setHorizontalAlignment(SwingConstants.CENTER);
    }

    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column) {
      BeanDescriptorAdapter bda = this.table.getDescriptorAdapterAt(row);
      // The superclass runs first so that the icon and null text set afterwards take precedence in
      // the cell.
      super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
                                          row, column);

      // A valid bean shows no icon; for example, getIsValid returning false shows the check icon.
      setIcon(bda.getIsValid() ? null : icon);
      setText(null);

      return this;
    }
  }

  /*
   * This keeps track of changes in the bean adapter and refreshes
   * the table.
   */
  class BeanDescriptorWrapper extends LeanTable.Wrapper
                                 implements PropertyChangeListener {

    /**
     * Cells are filled before the listener is registered, so the row holds current values as soon
     * as it exists.
     */
    BeanDescriptorWrapper(BeanDescriptorAdapter bda, int columns) {
      super(bda, columns);
      update();
      bda.addPropertyChangeListener(this);
    }

    /**
     * Writes the cells in the order name, type, validity, so the index steps must match the order
     * of the columns array.
     */
    public void update() {
      BeanDescriptorAdapter bda = getDescriptorAdapter();

      int index = 0;

      setElementAt(getDisplayName(bda), index++);
      setElementAt(bda.getType(), index++);
      setElementAt(new Boolean(bda.getIsValid()), index++);
    }

    public BeanDescriptorAdapter getDescriptorAdapter() {
      return (BeanDescriptorAdapter)getObject();
    }

    /** A row leaving the table stops listening to its adapter. */
    public void cleanup() {
      getDescriptorAdapter().removePropertyChangeListener(this);
      super.cleanup();
    }

    /**
     * Any property change, whatever its name, rewrites all three cells and then asks the table to
     * refresh this row.
     */
    public void propertyChange(PropertyChangeEvent pce) {
      update();
      updateWrapper(this);
    }

  }

  //
  // Table model
  //
  static class BeanTableModel extends LeanTable.Model implements Comparator {

    private BeanTable table;

    public BeanTableModel(BeanTable table, String[] columnNames, int columns) {
      super(columnNames, columns);
      this.table = table;
    }

    /**
     * The problems column reports the Boolean class and every other column reports String.
     */
    public Class getColumnClass(int columnIndex) {
      if (columnIndex == table.getColumnIndex(PROBLEMS_COLUMN_TITLE)) {
        return booleanClass;
      } else {
        return stringClass;
      }
    }

    /**
     * Reads the current sort column on each call, so calling sort after setSortColumn changes the
     * order without a new comparator.
     */
    public int compare(Object obj0, Object obj1) { // Comparator
      int result = 0;
      TableColumn sortColumn = table.getSortColumn();

      BeanDescriptorAdapter bda0 =
        ((BeanDescriptorWrapper)obj0).getDescriptorAdapter();
      BeanDescriptorAdapter bda1 =
        ((BeanDescriptorWrapper)obj1).getDescriptorAdapter();

      if (sortColumn == table.getColumn(PROBLEMS_COLUMN_TITLE)) {
        // The validity flags are ordered through the table's order method, the same method used
        // for the name and type columns.
        result = table.order(bda0.getIsValid(), bda1.getIsValid());
      } else if (sortColumn == table.getColumn(NAME_COLUMN_TITLE)) {
        // Orders by the same display name the cell shows, not by a raw descriptor field.
        result = 
          table.order(table.getDisplayName(bda0), table.getDisplayName(bda1));
      } else {
        // The type column, and any column other than problems or name, falls through to ordering
        // by bean type.
        result = table.order(bda0.getType(), bda1.getType());
      }
      return result;
    }

    public Comparator getComparator() { return this; }
  }

  //
  // BeanTable class methods
  //

  final static String[] columns = {
    NAME_COLUMN_TITLE,
    TYPE_COLUMN_TITLE,
    PROBLEMS_COLUMN_TITLE
  };

  /**
   * Passed to the LeanTable constructor as the number of rows it should show.
   */
  private static final int DEFAULT_VISIBLE_ROWS = 4;

  /**
   * Constructs a new BeanTable filled with the project's beans
   * @param deployer the <code>Deployer</code> object
   * @param project the <code>Project</code> object represented by this
   *        table
   */
  public BeanTable(Deployer deployer, AbstractProject project) {
    super(DEFAULT_VISIBLE_ROWS);
    this.deployer = deployer;
    this.project = project;

    // model
    setModel(new BeanTableModel(this, columns, columns.length));

    // col renderers
    getColumn(NAME_COLUMN_TITLE).setCellRenderer(new NameRenderer(this));
    // The type column needs no icon, so it uses the plain renderer.
    getColumn(TYPE_COLUMN_TITLE).setCellRenderer(new BasicCellRenderer());
    getColumn(PROBLEMS_COLUMN_TITLE)
      .setCellRenderer(new ProblemsRenderer(this));

    // populate
    addDescriptors();
  }

  /*
   * Adds all of the beans to the table.
   */
  private void addDescriptors() {
    Collection descriptorAdapters =
      project.getDeploymentUnitAdapter().getAllBeanDescriptorAdapters();

    // A null collection leaves the table empty and skips the initial sort.
    if (descriptorAdapters != null) {
      for (Iterator iter = descriptorAdapters.iterator(); iter.hasNext();) {
        BeanDescriptorAdapter bda = (BeanDescriptorAdapter)iter.next();
        addWrapper(
          new BeanDescriptorWrapper(bda, columns.length));
      }
      // Once all rows are in place, the initial order is by display name.
      setSortColumn(getColumn(NAME_COLUMN_TITLE));
      sort();
    }
  }

  BeanDescriptorAdapter getSelectedDescriptorAdapter() {
    // Returns null when no row is selected.
    BeanDescriptorWrapper bdw=(BeanDescriptorWrapper)getSelectedWrapper();
    return (bdw == null) ? null : bdw.getDescriptorAdapter();
  }

  BeanDescriptor getSelectedDescriptor() {
    BeanDescriptorAdapter bda = getSelectedDescriptorAdapter();
    return (bda == null) ? null : bda.getBeanDescriptor();
  }

  public BeanDescriptorAdapter getAdapterForDescriptor(BeanDescriptor bd) {
    // Matches descriptors by reference, so an equal but distinct descriptor is not found; after
    // checking every row without a match, the result is null.
    for (int i = 0; i < getRowCount(); i++) {
      BeanDescriptorAdapter bda = getDescriptorAdapterAt(i);
      if (bda.getBeanDescriptor() == bd) {
        return bda;
      }
    }
    return null;
  }

  BeanDescriptorAdapter getDescriptorAdapterAt(int row) {
    BeanDescriptorWrapper bdw = (BeanDescriptorWrapper)wrapperAt(row);
    // The null check lets an empty row lookup give null instead of failing.
    return (bdw == null) ? null : bdw.getDescriptorAdapter();
  }

  BeanDescriptor getDescriptorAt(int row) {
    BeanDescriptorAdapter bda = getDescriptorAdapterAt(row);
    return (bda == null) ? null : bda.getBeanDescriptor();
  }

  private String getDisplayName(BeanDescriptorAdapter bda) {
    // The Name column and the name sort both get their text here, so the two always agree.
    return Util.getBeanName(bda.getBeanDescriptor());
  }

  /**
   * Unlike addDescriptors, this does not call sort after adding the row.
   */
  public void add(BeanDescriptorAdapter bda) {
    addWrapper(
      new BeanDescriptorWrapper(bda, columns.length));
  }

  public void remove(BeanDescriptorAdapter bda) {
    // Finds the row whose wrapped object is this adapter, so the matching wrapper can be removed.
    LeanTable.Wrapper wrapper = getObjectWrapper(bda);
    removeWrapper((BeanDescriptorWrapper)wrapper);
  }

}
