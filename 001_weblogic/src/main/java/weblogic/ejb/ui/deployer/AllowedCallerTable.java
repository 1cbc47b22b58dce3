package weblogic.ejb.ui.deployer;

import com.sun.java.util.collections.Comparator;
import com.sun.java.util.collections.Iterator;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;
import javax.swing.table.TableColumn;

import weblogic.ejb.ui.common.BaseDescriptorAdapter;
import weblogic.ejb.ui.common.Cleanable;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.DeploymentUnitAdapter;
import weblogic.ejb.ui.common.LeanTable;
import weblogic.ejb.ui.common.MethodPermissionAdapter;
import weblogic.ejb.ui.common.RoleDescriptorAdapter;

/**
 * Allows for the customization of method permissions.
 * For a given method permission assigned to a role, we
 * need to be able to turn the ability to invoke a method
 * on or off. This table allows that.
 */
public final class AllowedCallerTable extends LeanTable implements Cleanable {
  
  /**
   * Read once when the class loads, so changing the setting later has no effect on this class.
   */
  private static final boolean debug = DebugManager.get("AllowedCallerTable.debug");

  private Deployer deployer;
  private Project project;
  private MethodPermissionAdapter mpa;
  protected PropertyChangeListener duaChangeListener;

  private static final String NAME_COLUMN_LABEL = "Application role";
  private static final String CAN_INVOKE_LABEL = "Can invoke";
  private static String[] columnNames = { 
    NAME_COLUMN_LABEL, 
    CAN_INVOKE_LABEL
  };

  private static Class booleanClass;
  private static Class stringClass;

  static {
    try {
      // Looked up by name; if the lookup failed the exception is swallowed and both fields stay
      // null, which getColumnClass would then return.
      booleanClass = Class.forName("java.lang.Boolean");
      stringClass = Class.forName("java.lang.String");
    } catch (ClassNotFoundException cnfe) {}
  }

  /**
   * The listeners
   */
  private EventListenerList listenerList = new EventListenerList();

  /**
   * The Change event for broadcast
   */
  private ChangeEvent changeEvent;

  /**
   * Constructs an AllowedCallerTable
   * @param deployer a <code>Deployer</code> object used by this table
   * @param project a <code>Project</code> object used by this table
   * @param mpa a <code>MethodPermissionAdapter</code> descriptor whose
   *        roles determine the "can invoke" values
   */
  public AllowedCallerTable(Deployer deployer,
                            Project project, 
                            MethodPermissionAdapter mpa) {
    this.deployer = deployer;
    this.project = project;
    this.mpa = mpa;
    // The model must be in place before setDescriptor, which counts and adds rows through it.
    setModel(new AllowedCallerTableModel(this, columnNames));
    setDescriptor(project.getDeploymentUnitAdapter());

    // listen for role adapters being added and removed
    BaseDescriptorAdapter dua = project.getDeploymentUnitAdapter();
    // Registered only after the initial rows exist. cleanup() removes it; until then the adapter
    // holds a reference to this table.
    duaChangeListener = new DUAChangeListener();
    dua.addPropertyChangeListener(duaChangeListener);
  }

  /**
   * Called internally when the DeploymentUnitAdapter
   * that the table is relying on is changed.
   * @param dua 
   */
  private void setDescriptor(DeploymentUnitAdapter dua) {
    // Clears any existing rows so that repopulating does not duplicate roles. A null adapter
    // leaves the table empty and unsorted.
    if (getRowCount() > 0) empty();
    if (dua != null) {
      Iterator roleIterator = dua.getAllRoleDescriptorAdapters().iterator();
      while (roleIterator.hasNext()) {
        RoleDescriptorAdapter rda = (RoleDescriptorAdapter)roleIterator.next();
        RoleWrapper rw = new RoleWrapper(rda);
        addWrapper(rw);
      }
      // Rows are sorted by role name whenever an adapter is given.
      setSortColumn(getColumn(NAME_COLUMN_LABEL));
      sort();
    }
  }


  // RoleDescriptors in J2EEDescriptor
    
  // TODO - this should happen in the DeploymentUnitAdapter
  public void addRole(RoleDescriptorAdapter rda) {
    // The new row is sorted into place before it is selected, so the selection lands on its final
    // position.
    RoleWrapper rw = new RoleWrapper(rda);
    addWrapper(rw);
    sort();
    selectWrapper(rw);
  }
    
  // TODO - this should happen in the DeploymentUnitAdapter
  public void removeRole(String name) {
    // Unknown names are ignored.
    RoleWrapper rw = getNamedWrapper(name);
    if (rw != null)
      removeWrapper(rw);
  }

  /**
   * Linear scan that returns the first row whose role name matches, or null. A null roleName
   * throws NullPointerException if any rows exist.
   */
  public RoleWrapper getNamedWrapper(String roleName) {
    RoleWrapper returnValue = null;
    int numOfRows = getRowCount();
    for (int i=0; i < numOfRows; i++) {
      RoleWrapper rw = (RoleWrapper)wrapperAt(i);
      String compareName = rw.getDescriptor().getName();
      if (roleName.equals(compareName)) {
        returnValue = rw;
        break;
      }
    }
          
    return returnValue;
  }

  /**
   * Adds the specified <code>ChangeListener</code> to the
   * component.
   * @param listener a <code>ChangeListener</code>
   * @see #removeChangeListener
   */
  public void addChangeListener( ChangeListener listener ) {
    // The ChangeListener Class object is looked up on first use and cached in a static field.
    // Adding, removing or firing after cleanup() throws, because cleanup() nulls listenerList.
    listenerList.add(changeListenerClass != null ? changeListenerClass : (changeListenerClass = loadClass("javax.swing.event.ChangeListener")), listener );
  }
   
  /**
   * Removes the specified <code>ChangeListener</code> from the
   * component.
   * @param listener a <code>ChangeListener</code>
   * @see #addChangeListener
   */
  public void removeChangeListener( ChangeListener listener ) {
    listenerList.remove(changeListenerClass != null ? changeListenerClass : (changeListenerClass = loadClass("javax.swing.event.ChangeListener")), listener );
   }
   
  /**
   * Notifies all Listeners when that the value of the
   * component has changed
   */
  protected void fireChangeEvent() {
    // EventListenerList stores alternating (class, listener) pairs. Walking backwards in steps of
    // two notifies the most recently added listener first.
    Object[] listeners = listenerList.getListenerList();
    for ( int ix = listeners.length - 2; ix >= 0; ix -= 2 ) {
      if ( listeners[ix] == (changeListenerClass != null ? changeListenerClass : (changeListenerClass = loadClass("javax.swing.event.ChangeListener"))) ) {
        // One event object is created lazily and then reused for every notification.
        if ( changeEvent == null )
          changeEvent = new ChangeEvent(this);
        ((ChangeListener)listeners[ix+1]).stateChanged(changeEvent);
      }
    }
  }

  /**
   * Free up resources
   */
  public void cleanup() {
    if (debug) System.out.println("AllowedCallerTable.cleanup");
    super.cleanup();
    // The adapter is read through project before project is nulled below. Because cleanup depends
    // on project, it can run only once.
    Project p = project;
    DeploymentUnitAdapter dua = p.getDeploymentUnitAdapter();
    dua.removePropertyChangeListener(duaChangeListener);
    deployer = null;
    project = null;
    mpa = null;
    duaChangeListener = null;
    listenerList = null;
    changeEvent = null;
  }

 
  //
  // Table data structures used in this class and subclasses
  //

  class RoleWrapper extends LeanTable.Wrapper {
    /**
     * Cell order must match columnNames: the name goes in column 0 and the Boolean in column 1.
     * The Boolean is a snapshot of mpa taken at construction.
     */
    RoleWrapper(RoleDescriptorAdapter role) {
      super(role, columnNames.length);
      int index = 0;
      String name = role.getName();
      Boolean hasRole = new Boolean(mpa.hasRole(name));
      setElementAt(name, index++);
      setElementAt(hasRole, index++);
    }

    public RoleDescriptorAdapter getDescriptor() {
      return (RoleDescriptorAdapter)getObject();
    }

    public String getName() {
      return getDescriptor().getName();
    }
    
    /**
     * Asks mpa directly each time rather than reading the stored cell. Sorting by "Can invoke"
     * uses this value.
     */
    public Boolean canInvokeMethod() {
      String name = getName();
      Boolean hasRole = new Boolean(mpa.hasRole(name));
      return hasRole;
    }
  }

  //
  // Table model
  //

  static class AllowedCallerTableModel extends LeanTable.Model 
    implements Comparator {

    private AllowedCallerTable table;

    public AllowedCallerTableModel(AllowedCallerTable table,
                                   String[] columnNamesIn) {
      super(columnNamesIn);
      this.table = table;
    }

    public Class getColumnClass(int columnIndex) {
      // The column is found by its label, not a fixed index. A Boolean column class is what lets
      // JTable show a checkbox.
      if (columnIndex == table.getColumnIndex(CAN_INVOKE_LABEL)) {
        return booleanClass;
      } else {
        return stringClass;
      }
    }

    /**
     * Only the "Can invoke" column can be edited; role names are read-only.
     */
    public boolean isCellEditable(int row, int column) {
      if (column != table.getColumnIndex(CAN_INVOKE_LABEL)) {
        return false;
      } else {
        return true;
      }
    }

    /**
     * value must be a Boolean. mpa is updated first, then the cell, and listeners are notified
     * last.
     */
    public void setValueAt(Object value, int row, int column) {
      // what about an inconsistent state between the table
      // values and the security role  
      Boolean canInvoke = (Boolean)value;
      RoleWrapper rw = (RoleWrapper)wrapperAt(row);
      String name = rw.getName();
      if (canInvoke.booleanValue()) {
        if (!table.mpa.hasRole(name)) {
          // only need to do it if the situation is changing
          table.mpa.addRoleName(name);
        }
      } else {
        // TODO - fix removeRoleName so that
        // it will just not do anything if the named role isn't present
        table.mpa.removeRoleName(name);
      }
      super.setValueAt(value, row, column);
      table.fireChangeEvent();
    }
      
    /**
     * If the sort column is neither known column, every pair compares equal and the row order is
     * left as is.
     */
    public int compare(Object o1, Object o2) { // Comparator
      int returnValue = 0;
      TableColumn sortColumn = table.getSortColumn();
      RoleWrapper rdw1 = (RoleWrapper)o1;
      RoleWrapper rdw2 = (RoleWrapper)o2;
      if (sortColumn == table.getColumn(NAME_COLUMN_LABEL)) {
        returnValue = table.order(rdw1.getName(), rdw2.getName());
      } else if (sortColumn == table.getColumn(CAN_INVOKE_LABEL)) {
        returnValue = table.order(rdw1.canInvokeMethod(), 
                                  rdw2.canInvokeMethod());
      }
      return returnValue;
    }

    public Comparator getComparator() { return this; }

  } // end of AllowedCallerTableModel

  // Listener for changes in the deploymentUnitAdapter
  class DUAChangeListener implements PropertyChangeListener {
    /**
     * Property names other than the two role events are ignored. An added role arrives as the new
     * value; a removed role arrives as the old value and is removed by name.
     */
    public void propertyChange(PropertyChangeEvent pce) {
      DeploymentUnitAdapter dua = (DeploymentUnitAdapter)pce.getSource();
      String propertyName = pce.getPropertyName();
      // Role descriptor added
      if (propertyName.equals(DeploymentUnitAdapter.ROLE_DESCRIPTOR_ADAPTER_ADDED)) {
        RoleDescriptorAdapter rda = (RoleDescriptorAdapter)pce.getNewValue();
        addRole(rda);
      } else if (propertyName.equals(DeploymentUnitAdapter.ROLE_DESCRIPTOR_ADAPTER_REMOVED)) {
        RoleDescriptorAdapter rda = (RoleDescriptorAdapter)pce.getOldValue();
        removeRole(rda.getName());
      }
    }
  } // end of DUAChangeListener


  /**
   * Turns the checked exception into NoClassDefFoundError so callers need no try/catch.
   */
  static Class loadClass(String cname) {
    try {
      return Class.forName(cname);
    } catch (ClassNotFoundException fnfe) {
      // this should never happen - so if it does, we
      // need to clearly indicate that
      throw new NoClassDefFoundError(fnfe.getMessage());
    }
  }

  /**
   * Shared by all instances and filled on first use by the listener methods.
   */
  static Class changeListenerClass;

}
