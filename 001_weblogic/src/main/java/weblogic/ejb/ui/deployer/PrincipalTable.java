/*
 * Shows principal names in a two-column table with an In role checkbox column, and keeps checkbox
 * edits in step with the role descriptor chosen by setRole. The constructor fills rows from the
 * union of the running default server's principals and every principal named in any role of the
 * project's deployment unit, then sorts by name. Server change events can add rows later but never
 * remove them. cleanup unregisters the table from the DeployerFrame's server listeners.
 */
package weblogic.ejb.ui.deployer;

import com.sun.java.util.collections.Comparator;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

import weblogic.ejb.deployment.dd.DeploymentUnit;
import weblogic.ejb.deployment.dd.RoleDescriptor;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.LeanTable;
import weblogic.ejb.ui.common.RoleDescriptorAdapter;

public class PrincipalTable extends LeanTable implements ServerListener {

    //
    // Inner class wrapper of Principals in the table model
    //
    class PrincipalWrapper extends LeanTable.Wrapper {

	PrincipalWrapper(Principal principal) {
	    super(principal, columnNames.length);
	    update();
	}

	public void update() {
	    int column = 0;
	    String principalName = getPrincipal().getName();
	    boolean isInRole = false;
	    if (roleDescriptor != null) {
		isInRole = roleDescriptor.hasSecurityPrincipal(principalName);
	    }
	    setElementAt(principalName,  column++);
	    setElementAt(new Boolean(isInRole),  column++);
	}

	public Principal getPrincipal() {
	    return (Principal)getObject();
	}

	public String getName() {
	    return getPrincipal().getName();
	}

	/**
	 * Asks the role descriptor each time rather than reading the cached cell, so sorting by In
	 * role follows the current role.
	 */
	public boolean isInRole() {
	    if (roleDescriptor != null) {
		return roleDescriptor.hasSecurityPrincipal(getName());
	    }
	    return false;
	}

    }

    static class PrincipalTableModel extends LeanTable.Model
	implements Comparator {

	private PrincipalTable table = null;

	PrincipalTableModel(PrincipalTable table, String[] columnNames) {
	    super(columnNames);
	    this.table = table;
	}

	public Class getColumnClass(int col) {
	    if (col == table.getColumnIndex(NAME_COLUMN_LABEL)) {
		return stringClass;
	    } else {
		return booleanClass;
	    }
	}
	
	/**
	 * Only In role cells are editable, and only after setRole has given a non-null role; names are
	 * never edited in place.
	 */
	public boolean isCellEditable(int row, int column) {
	    if (table.roleDescriptor != null &&
		column == table.getColumnIndex(IN_ROLE_COLUMN_LABEL)) {
		return true;
	    }
	    return false;
	}

	/**
	 * Stores the cell, then mirrors it into the role: true adds the principal, false removes it if
	 * present, and the project is flagged modified. When testCanModify returns false, neither the
	 * cell nor the role changes.
	 */
	public void setValueAt(Object aValue, int row, int column) {
	    if (table.project.testCanModify()) {
		super.setValueAt(aValue, row, column);
		String principalName = 
		    ((PrincipalWrapper)wrapperAt(row)).getName();
		boolean isInRole = ((Boolean)aValue).booleanValue();
		if (isInRole) {
		    table.roleDescriptor.addSecurityPrincipal(principalName);
		} else {
		    if (table.roleDescriptor.hasSecurityPrincipal(principalName)) {
			table.roleDescriptor.removeSecurityPrincipal(principalName);
		    }
		}
		table.project.setModified(true);
	    }
	}
    
	/**
	 * Orders by the In role flag when that column is the sort column; for any other sort column,
	 * rows sort by name.
	 */
	public int compare(Object o1, Object o2) {
	    TableColumn column = table.getSortColumn();
	    PrincipalWrapper p1 = (PrincipalWrapper)o1;
	    PrincipalWrapper p2 = (PrincipalWrapper)o2;
	    String key1 = p1.getPrincipal().getName();
	    String key2 = p2.getPrincipal().getName();
	    if (column == table.getColumn(IN_ROLE_COLUMN_LABEL)) {
		return table.order(p1.isInRole(), 
				   p2.isInRole());
	    } else {
		return table.order(key1, key2);
	    }
	    
	}

	public Comparator getComparator() {
	    return this;
	}

    }
    
    private static final boolean debug = 
    DebugManager.get("PrincipalTable.debug");
    private DeployerFrame deployerFrame;
    private Project project;
    private RoleDescriptorAdapter roleDescriptor;

    /**
     * These labels are both header text and the keys passed to getColumn and getColumnIndex, so
     * the lookups follow whatever text they hold.
     */
    private static String NAME_COLUMN_LABEL = "Principal";
    private static String IN_ROLE_COLUMN_LABEL = "In role";
    private static String columnNames[] = { NAME_COLUMN_LABEL,
					    IN_ROLE_COLUMN_LABEL };

    public PrincipalTable(DeployerFrame deployerFrame, Project project) {
	this.deployerFrame = deployerFrame;
	this.project = project;
	setModel(new PrincipalTableModel(this, columnNames));
	String principalName;
	// Names come from HashMap keys, so a principal both on the server and in a role yields one
	// row, in arbitrary order until sort runs.
	Iterator iterator = securityPrincipals();
	while (iterator.hasNext()) {
	    principalName = (String)iterator.next();
	    addWrapper(new PrincipalWrapper(new Principal(principalName, "")));
	}
	getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	setSortColumn(getColumn(NAME_COLUMN_LABEL));
	sort();
	deployerFrame.addServerListener(this);
    }

    public void serverAdded(Server server) {}

    public void serverRemoved(Server server) {}

    public void serverChanged(ServerChangeEvent event) { 
	String propertyName = event.getPropertyName();
	Server server = event.getServer();

	if (debug) {
	    System.out.println("serverChanged: " + 
			       propertyName + 
			       "(" + event.getNewValue() + ")");
	}

	// Fires when a running server becomes the default or the default server starts running, going
	// by the server's current state. Only names not yet shown are added; existing rows stay, then
	// all rows are re-sorted.
	if ((propertyName.equals(Server.DEFAULT) && server.isRunning()) ||
	    (propertyName.equals(Server.RUNNING) && server.isDefault())) {
	    HashMap map = serverPrincipals();
	    Iterator iterator = map.keySet().iterator();
	    while (iterator.hasNext()) {
		String principalName = (String)iterator.next();
		if (!hasPrincipal(principalName)) {
		    addWrapper(new PrincipalWrapper(new Principal(principalName, "")));
		}
	    }
	    sort();
	}
    }

    /**
     * Returns names mapped to themselves, and an empty map when there is no default server or it
     * is not running. If getPrincipals or the loop throws, the names gathered so far are returned.
     */
    private HashMap serverPrincipals() {
	HashMap map = new HashMap();
	Server server = deployerFrame.getDefaultServer();
	if (server != null && server.isRunning()) {
	    String[] principals;
	    try {
		principals = server.getPrincipals();

		for (int i = 0; i < principals.length; i++) {
		    if (debug) {
			System.out.println("adding server principal '" +
					   principals[i] + "'");
		    }
		    map.put(principals[i], principals[i]);
		}
	    } catch (Exception e) {
		return map;
	    }
	}
	return map;
    }

    private Iterator securityPrincipals() {
	HashMap map = serverPrincipals();
	Iterator iterator = roleDescriptors();
	while (iterator.hasNext()) {
	    Iterator iterator2 = 
		securityPrincipals((RoleDescriptor) iterator.next());
	    while (iterator2.hasNext()) {
		String principalName = (String)iterator2.next();
		if (debug) {
		    System.out.println("adding mapped principal '" +
				       principalName + "'");
		}
		map.put(principalName, principalName);
	    }
	}
	return map.keySet().iterator();
    }

    private Iterator roleDescriptors() {
	DeploymentUnit dd = project.getDeploymentUnit();
	return dd.getAllRoleDescriptors().iterator();
    }

    private Iterator securityPrincipals(RoleDescriptor roleDescriptor) {
	return roleDescriptor.getAllSecurityPrincipals().iterator();
    }

    /**
     * Switches the role the In role column shows; with null, update yields false for every row and
     * no cell is editable. Selection is cleared and each row is handed to updateWrapper to refresh
     * it.
     */
    public void setRole(RoleDescriptorAdapter roleDescriptor) {
	this.roleDescriptor = roleDescriptor;
	clearSelection();
	for(int row=0; row < getRowCount(); row++) {
	    this.updateWrapper(wrapperAt(row));
	}
    }

    public RoleDescriptorAdapter getRole() {
	return roleDescriptor;
    }

    public void addPrincipal(String principalName) {
	Principal principal = new Principal(principalName, "");
	addWrapper(new PrincipalWrapper(principal));
    }

    /**
     * Acts on getSelectedRow only, even under multi-interval selection. The principal is removed
     * from the current role as well as the table, and the same index is reselected, or the last
     * row if the removed one was last: with 5 rows, removing row 4 leaves 4 and selects row 3.
     */
    public void removeSelectedPrincipal() {
	int selectedRow = getSelectedRow();
	if (selectedRow != -1) {
	    PrincipalWrapper wrapper = (PrincipalWrapper)wrapperAt(selectedRow);
	    String principalName = wrapper.getName();
	    if (roleDescriptor != null) {
		if (roleDescriptor.hasSecurityPrincipal(principalName)) {
		    roleDescriptor.removeSecurityPrincipal(principalName);
		}
	    }
	    removeWrapper(wrapper);
	    int rowCount = getRowCount();
	    if (rowCount > 0) {
		selectedRow = selectedRow < rowCount ? selectedRow : rowCount - 1;
		selectRow(selectedRow);
	    }
	}
    }

    public void removePrincipal(String principalName) {
	PrincipalWrapper wrapper = getNamedWrapper(principalName);
	if (wrapper != null) {
	    removeWrapper(wrapper);
	}
    }

    public int getPrincipalCount() {
	return getRowCount();
    }

    public Principal getPrincipalAt(int selectedRow) {
	PrincipalWrapper wrapper = (PrincipalWrapper)wrapperAt(selectedRow);
	if (wrapper != null) {
	    return wrapper.getPrincipal();
	} else {
	    return(null);
	}
    }

    public void selectPrincipalAt(int index) {
	selectRow(index);
    }

    public boolean isPrincipalSelectedAt(int index) {
	return isRowSelected(index);
    }

    public boolean hasPrincipal(String principalName) {
	if (getNamedWrapper(principalName) == null) {
	    return false;
	} else {
	    return true;
	}
    }

    /**
     * Linear scan with case-sensitive equals; principalName must be non-null. Returns null when no
     * row matches.
     */
    public PrincipalWrapper getNamedWrapper(String principalName) {
	PrincipalWrapper wrapper;
	String currentName = null;
	int count = getRowCount();
	for (int i = 0; i < count; i++) {
	    wrapper = (PrincipalWrapper)wrapperAt(i);
	    currentName = wrapper.getPrincipal().getName();
	    if (principalName.equals(currentName)) {
		return wrapper;
	    }
	}
	return null;
    }

    /**
     * Selects the first matching row only; with no match the selection is left alone.
     */
    public void selectNamedPrincipal(String principalName) {
	Principal principal;
	for (int i = 0; i < getPrincipalCount(); i++) {
	    principal = getPrincipalAt(i);
	    if (principalName.equals(principal.getName())) {
		selectPrincipalAt(i);
		break;
	    }
	}
    }

    /**
     * Unregisters the listener before deployerFrame is nulled, because the call goes through that
     * field.
     */
    public void cleanup() {
	if (debug) System.out.println("PrincipalTable.cleanup");
	deployerFrame.removeServerListener(this);
	super.cleanup();
	deployerFrame = null;
	project = null;
	roleDescriptor = null;
    }

}
