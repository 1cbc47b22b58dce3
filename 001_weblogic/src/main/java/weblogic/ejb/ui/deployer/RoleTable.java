/*
 * Shows the application roles of one project's deployment unit as a one-column table sorted by
 * role name, with one RoleWrapper row per role descriptor. Each wrapper listens to its role and,
 * when a security principal is added or removed, refreshes its row and fires a validation event
 * through the shared ValidationChangeSupport. isContentValid returns true for the table and for
 * every row. getMessage returns an HTML list naming the roles that have no security principal. The
 * nested model sorts rows by name using the table's current sort column.
 */
package weblogic.ejb.ui.deployer;

import com.sun.java.util.collections.Comparator;
import com.sun.java.util.collections.Iterator;

import java.awt.Color;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.DeploymentUnitAdapter;
import weblogic.ejb.ui.common.LeanTable;
import weblogic.ejb.ui.common.RoleDescriptorAdapter;
import weblogic.ejb.ui.common.Validable;
import weblogic.ejb.ui.common.ValidationChangeSupport;
import weblogic.ejb.ui.common.ValidationColorScheme;
import weblogic.ejb.ui.common.ValidationListener;

public final
class
RoleTable
extends LeanTable
implements DeployerConstants, Validable {

  /**
   * Read once when the class loads; it only turns on the trace printed in cleanup.
   */
  private static final boolean debug
    = DebugManager.get("RoleTable.debug");


  private Deployer deployer;
  private Project project;
  private static String NAME_COLUMN_LABEL = APPLICATION_ROLE_LABEL;
  /**
   * There is one column, so RoleWrapper sizes its cells from columnNames.length and puts the role
   * name in cell 0.
   */
  private static String[] columnNames = { NAME_COLUMN_LABEL };

  private static final String NO_ROLES_MESSAGE
    = "No application roles are defined.";

  private static final String UNMAPPED_ROLES_MESSAGE_INTRO
    = "The following application roles are not linked to a server principal:";

  /** Tracks the listeners of the Validable implementation
   */
  private ValidationChangeSupport validationSupport
    = new ValidationChangeSupport(this);


  public RoleTable(Deployer deployer, Project project) {
    super();
    this.deployer = deployer;
    this.project = project;
    // The model has to be set before setDescriptor adds rows, and the renderer is attached after
    // the column exists.
    setModel(new RoleTableModel(this, columnNames));
    setDescriptor(project.getDeploymentUnitAdapter());
    getColumn(NAME_COLUMN_LABEL).setCellRenderer(new RoleRenderer(this));
  }

  /**
   * Clears any existing rows, then wraps each role descriptor and sorts by name. A null model
   * leaves the table empty and unsorted.
   */
  private void setDescriptor(DeploymentUnitAdapter model) {
    if (getRowCount() > 0) {
      empty();
    }
    if (model != null) {
      Iterator i = model.getAllRoleDescriptorAdapters().iterator();
      while (i.hasNext()) {
	RoleDescriptorAdapter rd = (RoleDescriptorAdapter) i.next();
	RoleWrapper rw = new RoleWrapper(rd);
	addWrapper(rw);
      }
      setSortColumn(getColumn(NAME_COLUMN_LABEL));
      sort();
    }
  }

  ////////////////////////////////////////////////////////////////////////
  // Role Management
  ////////////////////////////////////////////////////////////////////////

  public int getRoleCount() {
    return getRowCount();
  }

  /**
   * Returns null when the table has no rows or no row is selected.
   */
  public RoleDescriptorAdapter getSelectedRole() {
    RoleDescriptorAdapter rda = null;
    if (getRoleCount() > 0) {
      RoleWrapper rw = (RoleWrapper) getSelectedWrapper();
      if (rw != null) {
        rda = rw.getDescriptor();
      }
    }
    return rda;
  }

  public RoleDescriptorAdapter getRoleAt(int row) {
    RoleWrapper rw = (RoleWrapper) wrapperAt(row);
    return rw.getDescriptor();
  }

  /**
   * Re-sorts before selecting, so the selection follows the new row to its sorted position.
   * Listeners are then told the current validity.
   */
  public void addRole(RoleDescriptorAdapter role) {
    RoleWrapper rw = new RoleWrapper(role);
    addWrapper(rw);
    sort();
    selectWrapper(rw);

    // notify listeners of the validity after the change
    fireValidationPerformed(isContentValid());
  }

  /**
   * Finds the row by name, so an unknown role is ignored and no validation event is fired.
   */
  public void removeRole(RoleDescriptorAdapter role) {
    RoleWrapper rw = getNamedWrapper(role.getName());
    if (rw != null) {
      removeWrapper(rw);
      fireValidationPerformed(isContentValid());
    }
  }

  public void selectRoleAt(int row) {
    selectRow(row);
  }

  public boolean isRoleSelectedAt(int row) {
    return isRowSelected(row);
  }

  /** Get the wrapper representing a particular role.
   */
  public RoleWrapper getNamedWrapper(String roleName) {
    // Linear scan that returns the first match, so with duplicate names the earlier row wins.
    // roleName must not be null because equals is called on it.
    int size = getRowCount();
    RoleWrapper wrapper;
    String name;
    for (int i = 0; i < size; i++) {
      wrapper = (RoleWrapper) wrapperAt(i);
      name = wrapper.getDescriptor().getName();
      if (roleName.equals(name)) {
        return wrapper;
      }
    }
    return null;
  }

  public void selectNamedRole(String roleName) {
    RoleWrapper rw = getNamedWrapper(roleName);
    if (rw != null) {
      selectWrapper(rw);
    }
  }

  ////////////////////////////////////////////////////////////////////////
  // Validable Interface
  ///////////////////////////////////////////////////////////////////////

  /** The table content is always valid.
   */
  public boolean isContentValid() {
    return true;
  }

  /**
   * For example, role A with no principals and role B with one principal give the intro text plus
   * a table row for A only. If every role is mapped, the intro is followed by an empty table.
   */
  public String getMessage() {
    StringBuffer buf = new StringBuffer();
    buf.append("<ul><li>");
    int roleCount = getRoleCount();
    if (roleCount != 0) {
      buf.append(UNMAPPED_ROLES_MESSAGE_INTRO);
      buf.append("<TABLE BORDER>");
      RoleDescriptorAdapter role;
      for (int i = 0; i < roleCount; i++) {
        role = getRoleAt(i);
        if (role.getAllSecurityPrincipals().size() == 0) {
          buf.append("<TR><TD>").append(role.getName()).append("</TD></TR>");
        }
      }
      buf.append("</TABLE>");
    } else {
      buf.append(NO_ROLES_MESSAGE);
    }
    buf.append("</li></ul>");
    return buf.toString();
  }

  public void addValidationListener(ValidationListener listener) {
    validationSupport.addValidationListener(listener);
    // A newly added listener gets the current validity at once, without waiting for the next
    // change.
    fireValidationPerformed(isContentValid());
  }

  public void removeValidationListener(ValidationListener listener) {
    validationSupport.removeValidationListener(listener);
  }

  public void fireValidationPerformed(boolean validState) {
    validationSupport.fireValidationPerformed(validState);
  }

  public void cleanup() {
    if (debug) {
      System.out.println("RoleTable.cleanup");
    }
    // The superclass cleanup runs first, then the references to the deployer and project are
    // released.
    super.cleanup();
    deployer = null;
    project = null;
  }

  // Loads a class by name; used to cache the String column class.
  static Class classForName(String className) {
    Class classObject;
    try {
      // A checked ClassNotFoundException is turned into a NoClassDefFoundError that carries the
      // same message.
      classObject = Class.forName(className);
    } catch (ClassNotFoundException cnfe) {
      String cnfmessage = cnfe.getMessage();
      throw new NoClassDefFoundError(cnfmessage);
    }
    return classObject;
  }

  ///////////////////////////////////////////////////////////////////////////
  ///////////////////////////////////////////////////////////////////////////

  static class RoleRenderer extends LeanTable.BasicCellRenderer {

    private RoleTable roleTable;

    RoleRenderer(RoleTable table) {
      super();
      this.roleTable = table;
      roleTable = table;
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
				boolean isSelected, boolean hasFocus,
				int row, int column) {
      // The row index is used straight into the wrapper list, so this assumes view rows match
      // wrapper order.
      RoleWrapper wrapper = (RoleWrapper) roleTable.wrapperAt(row);

      Color fgColor;
      if (wrapper.isContentValid()) {
        fgColor = null;
      } else {
        fgColor = ValidationColorScheme.invalidColor;
      }
      // The foreground is set both before and after the superclass call, so an invalid color
      // survives whatever the base renderer applies. Null keeps the base renderer's default.
      setForeground(fgColor);

      super.getTableCellRendererComponent(table, value, isSelected,
                                          hasFocus, row, column);

      if (fgColor != null) {
        setForeground(fgColor);
      }

      return this;
    }

  }

  ///////////////////////////////////////////////////////////////////////////

  class RoleWrapper
    extends LeanTable.Wrapper
    implements PropertyChangeListener {

    RoleWrapper(RoleDescriptorAdapter role) {
      // The wrapper registers itself on the role. Its cleanup removes the registration, so a role
      // no longer holds rows that have left the table.
      super(role, columnNames.length);
      setElementAt(role.getName(), 0);

      // Add ourself as a PropertyChangeListener on the Role
      // for the purpose of being notified on changes that
      // affect its validity.

      role.addPropertyChangeListener(this);
    }

    public RoleDescriptorAdapter getDescriptor() {
      return (RoleDescriptorAdapter) getObject();
    }

    /** A row leaving the table stops listening to its role. */
    public void cleanup() {
      getDescriptor().removePropertyChangeListener(this);
      super.cleanup();
    }

    public String getName() {
      return getDescriptor().getName();
    }

    /** The content of this role is always valid.
     */
    boolean isContentValid() {
      return true;
    }

    /** listener when the role changes due to mappings.
     */
    public void propertyChange(PropertyChangeEvent evt) {
      // Only principal add and remove events update the row and fire validation; all other
      // property changes are ignored.
      String propName = evt.getPropertyName();
      if (propName.equals(RoleDescriptorAdapter.PRINCIPAL_ADDED) ||
          propName.equals(RoleDescriptorAdapter.PRINCIPAL_REMOVED)) {
        RoleTable.this.updateWrapper(this);
        RoleTable.this.fireValidationPerformed(isContentValid());
      }
    }

  }

  ///////////////////////////////////////////////////////////////////////////

  static class RoleTableModel
  extends LeanTable.Model
  implements Comparator {

    private RoleTable roleTable;

    public RoleTableModel(RoleTable table, String[] columnNames) {
      super(columnNames);
      roleTable = table;
      this.roleTable = table;
    }

    public Class getColumnClass(int column) {
      // The String class is found once and cached in the static stringClass, and every column
      // reports that class.
      return (RoleTable.stringClass != null) ? RoleTable.stringClass :
	  (RoleTable.stringClass = RoleTable.classForName("java.lang.String"));
    }

    /**
     * When sorting by any column other than the name, this returns 0, which treats all rows as
     * equal. Name order comes from the table's order method.
     */
    public int compare(Object o1, Object o2) {
      TableColumn sortColumn = roleTable.getSortColumn();
      RoleWrapper w1 = (RoleWrapper) o1;
      RoleWrapper w2 = (RoleWrapper) o2;
      int order = 0;
      if (sortColumn == roleTable.getColumn(NAME_COLUMN_LABEL)) {
        order = roleTable.order(w1.getName(), w2.getName());
      }
      return order;
    }

    public Comparator getComparator() {
      return this;
    }

  }

  ////////////////////////////////////////////////////////////////////////

  static Class stringClass;

};
