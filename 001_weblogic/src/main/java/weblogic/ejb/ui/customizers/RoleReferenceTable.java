/*
 * Edits a bean's security role references as a two-column table: the reference name and the
 * application role it is linked to, picked in a combo box of the deployment unit's role descriptor
 * adapters. Each row is a RoleReferenceWrapper around a SecurityRoleReference; changes made in the
 * cell editor, addNewReference or removeReferenceAt are written to the BeanDescriptor and mark the
 * project modified. A row is valid only when its reference has a referenced role; the model's
 * validateRow colours the row and maintains the invalids vector, from which isContentValid and
 * getMessage are computed, and each change fires the result to validation listeners. Two listeners
 * keep state current: this table follows the colour scheme, and DUAChangeListener rebuilds the
 * combo when roles are added or removed; cleanup detaches both.
 */
package weblogic.ejb.ui.customizers;

import com.sun.java.util.collections.Iterator;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ListModel;
import javax.swing.event.TableModelEvent;

import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.deployment.dd.RoleDescriptor;
import weblogic.ejb.deployment.dd.SecurityRoleReference;
import weblogic.ejb.ui.common.BaseDescriptorAdapter;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.DeploymentUnitAdapter;
import weblogic.ejb.ui.common.DescriptionPanel;
import weblogic.ejb.ui.common.LeanTable;
import weblogic.ejb.ui.common.RoleDescriptorAdapter;
import weblogic.ejb.ui.common.TextPanel;
import weblogic.ejb.ui.common.TitledPanel;
import weblogic.ejb.ui.common.Validable;
import weblogic.ejb.ui.common.ValidationChangeSupport;
import weblogic.ejb.ui.common.ValidationColorScheme;
import weblogic.ejb.ui.common.ValidationListener;
import weblogic.ejb.ui.deployer.Deployer;
import weblogic.ejb.ui.deployer.Project;

public class RoleReferenceTable extends LeanTable implements PropertyChangeListener, Validable {

  private static final boolean debug = DebugManager.get("RoleReferenceTable.debug");

  private Deployer deployer;
  private Project project;
  private BeanDescriptor beanDescriptor;
  private JComboBox roleCombo;
  private JPanel newReferencePanel;
  private TextPanel newReferenceName;
  private DescriptionPanel newReferenceDescription;
  private DUAChangeListener duaChangeListener;

  private static final String ROLE_REFERENCE_LABEL    = "Reference name";
  private static final String APPLICATION_ROLE_LABEL = "Application role";

  private static final String[] columnNames = {
    ROLE_REFERENCE_LABEL, APPLICATION_ROLE_LABEL};
  private static final int ROLE_REFERENCE_COLUMN_INDEX = 0;
  private static final int APPLICATION_ROLE_COLUMN_INDEX = 1;

  private static final String NEW_ROLE_REFERENCE_TITLE = "New security role reference";

  private static final String NEW_REFERENCE_DIALOG_TITLE =
    "Input new security role reference";

  private static final String INVALID_ROLE_VALIDATION_MESSAGE = "The following role references are not linked to an application defined role:";

  private ValidationColorScheme scheme = ValidationColorScheme.getInstance();
  /**
   * These colours are static and so shared by every table; the constructor reloads them from
   * ValidationColorScheme and propertyChange updates them on scheme events.
   */
  private static Color modifiedColor = ValidationColorScheme.modifiedColor;
  private static Color invalidColor = ValidationColorScheme.invalidColor;
  private static Color validColor = ValidationColorScheme.validColor;

  private ValidationChangeSupport validationSupport = new ValidationChangeSupport(this);
  /**
   * Holds wrappers rather than row indices, so entries survive sorting; validateRow adds a wrapper
   * at most once.
   */
  private Vector invalids;


  public RoleReferenceTable(Deployer deployer, Project project, BeanDescriptor beanDescriptor) {
    super();
    invalids = new Vector();
    this.deployer = deployer;
    this.project = project;
    this.beanDescriptor = beanDescriptor;
    // The model keeps a back-reference to this table to reach invalids, project and the validation
    // listeners.
    setModel(new RoleReferenceTableModel(this, columnNames, columnNames.length));
    Iterator iter = roleDescriptorAdapters();
    Vector items = new Vector();
    while (iter.hasNext()) {
      items.addElement((RoleDescriptorAdapter)iter.next());
    }
    // The combo is filled once from a snapshot of the role adapters; DUAChangeListener swaps in a
    // new model later.
    roleCombo = new JComboBox(items);
    DefaultCellEditor ce = new DefaultCellEditor(roleCombo);
    // A double click is needed to start editing a role cell.
    ce.setClickCountToStart(2);
    getColumn(APPLICATION_ROLE_LABEL).setCellEditor(ce);
    scheme.addPropertyChangeListener(this);
    validColor = ValidationColorScheme.validColor;
    invalidColor = ValidationColorScheme.invalidColor;
    modifiedColor = ValidationColorScheme.modifiedColor;
    // Must run after roleCombo exists, because each wrapper looks up its role cell through
    // getRole, which reads the combo's model.
    setDescriptor(beanDescriptor);
    BaseDescriptorAdapter bda = project.getDeploymentUnitAdapter();
    duaChangeListener = new DUAChangeListener();
    // The listener is kept in a field so cleanup can remove the same instance.
    bda.addPropertyChangeListener(duaChangeListener);
  }


  private Iterator roleDescriptorAdapters() {
    return project.getDeploymentUnitAdapter().getAllRoleDescriptorAdapters().iterator();
  }


  public void propertyChange(PropertyChangeEvent e) {
    String name = e.getPropertyName();
    // Null and unrecognised property names are ignored; the new value is cast to Color.
    if (name != null) {
      if (name.equals("modifiedColor")) {
        modifiedColor = (Color) e.getNewValue();
      } else if (name.equals("invalidColor")) {
        invalidColor = (Color) e.getNewValue();
      } else if (name.equals("validColor")) {
        validColor = (Color) e.getNewValue();
      }
    }
  }


  public void setDescriptor(BeanDescriptor beanDescriptor) {
    // Clears existing rows first so that repeated calls replace the rows instead of appending; it
    // does not validate or touch invalids.
    if (getRowCount() > 0)
      empty();
    Iterator refs = beanDescriptor.getAllSecurityRoleReferences().iterator();
    while (refs.hasNext()) {
      SecurityRoleReference refr = (SecurityRoleReference)refs.next();
      addWrapper(new RoleReferenceWrapper(refr));
    }
  }


  private void validateAll() {
    RoleReferenceTableModel rtm = (RoleReferenceTableModel)getModel();
    // Validates every row, then fires a single event with the overall result.
    for (int i=0;i<getRowCount();i++) {
      rtm.validateRow(i);
    }
    fireValidationPerformed(isContentValid());
  }


  private void validateRow(int row) {
    RoleReferenceTableModel rtm = (RoleReferenceTableModel)getModel();
    rtm.validateRow(row);
  }


  public int getRoleReferenceCount() {
    return getRowCount();
  }


  public SecurityRoleReference getSelectedRoleReference() {
    SecurityRoleReference ref = null;
    RoleReferenceWrapper wrapper = (RoleReferenceWrapper)getSelectedWrapper();
    if (wrapper != null) {
      ref = (SecurityRoleReference)wrapper.getObject();
    }
    return ref;
  }


  /**
   * Finds the combo box entry whose name matches the given role.
   */
  private RoleDescriptorAdapter getRole(RoleDescriptor rd) {
    // Matches by name, not identity, and takes the first hit; returns null when rd or its name is
    // null, or no entry has that name.
    RoleDescriptorAdapter result = null;
    if (rd != null) {

      ListModel model = roleCombo.getModel();
      int cnt = model.getSize();

      String name = rd.getName();
      if (name != null) {
        for (int i=0; i<cnt; i++) {
          RoleDescriptorAdapter role = (RoleDescriptorAdapter)model.getElementAt(i);
          if (name.equals(role.getName())) {
            result = role;
            break;
          }
        }
      }
    }
    return result;
  }


  /**
   * Returns the panel for entering a new reference, with its fields cleared.
   */
  private JPanel getNewReferencePanel() {

    // Built once and reused; the combo inside is the same instance used by the cell editor, so the
    // dialog reads its current selection.
    if (newReferencePanel == null) {
      GridBagLayout gb = new GridBagLayout();
      GridBagConstraints gbc = new GridBagConstraints();

      JPanel panel = new JPanel(gb);
      gbc.gridy = 0;
      gbc.gridx = 0;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.insets = new Insets(1, 1, 1, 1);
      gbc.weightx = 1.0;
      gbc.gridwidth = GridBagConstraints.REMAINDER;

      newReferenceName = new TextPanel(ROLE_REFERENCE_LABEL);
      panel.add(newReferenceName, gbc);

      gbc.gridy++;
      panel.add(new TitledPanel(APPLICATION_ROLE_LABEL, roleCombo), gbc);

      gbc.gridy++;
      gbc.gridheight = GridBagConstraints.REMAINDER;
      gbc.fill = GridBagConstraints.BOTH;
      gbc.weighty = 1.0;
      newReferenceDescription = new DescriptionPanel();
      panel.add(newReferenceDescription, gbc);

      newReferencePanel = new TitledPanel(NEW_ROLE_REFERENCE_TITLE, panel);
    }

    // The text fields are cleared on every call, but the combo keeps its last selection.
    newReferenceName.setText(null);
    newReferenceDescription.setText(null);

    newReferenceName.requestFocus();
    return newReferencePanel;
  }


  private SecurityRoleReference getNewRoleReference() {

    SecurityRoleReference result = null;
    int value = JOptionPane.showConfirmDialog(null,
      getNewReferencePanel(), NEW_REFERENCE_DIALOG_TITLE,
      JOptionPane.OK_CANCEL_OPTION
      );

    // Cancel or closing the dialog yields null, and the caller then adds nothing.
    if (value == JOptionPane.OK_OPTION) {
      String description =    newReferenceDescription.getText();
      String refName =  newReferenceName.getText();
      RoleDescriptorAdapter selectedRole = (RoleDescriptorAdapter)roleCombo.getSelectedItem();
      // With no role selected the reference gets a null role, which makes its row invalid.
      RoleDescriptor refRole = (selectedRole != null) ? selectedRole.getRoleDescriptor() : null;
      result = new SecurityRoleReference(description, refName, refRole);
    }

    return result;
  }


  public void addNewReference() {

    testRevokeEditor();
    int index = getSelectedRow();
    int count = getRowCount();
    SecurityRoleReference newRef = getNewRoleReference();
    if (newRef != null) {
      RoleReferenceWrapper w = new RoleReferenceWrapper(newRef);
      addWrapper(w);
      // Sorting can move the new row, so it is selected by its wrapper object, and getSelectedRow
      // then gives its sorted position for validateRow.
      sort();
      selectWrapper(w);
      beanDescriptor.addSecurityRoleReference(newRef);
      project.setModified(true);
      validateRow(getSelectedRow());
      fireValidationPerformed(isContentValid());
    }
  }


  public void removeReferenceAt(int index) {
    testRevokeEditor();
    RoleReferenceWrapper wrapper = (RoleReferenceWrapper)wrapperAt(index);
    // The descriptor entry is removed by the reference's role name.
    String roleName = wrapper.getRoleReference().getRoleName();
    beanDescriptor.removeSecurityRoleReference(roleName);
    removeWrapperAt(index);
    // Dropping the wrapper from invalids keeps a removed row from counting against validity.
    invalids.removeElement(wrapper);
    int count = getRowCount();
    if (count > 0) {
      // Example: with five rows, removing row 4 leaves count 4 and selects row 3; removing row 1
      // selects the new row 1.
      selectRow((index < count) ? index : count - 1);
    }
    project.setModified(true);
    // Revalidates the remaining rows and fires the result.
    validateAll();
  }


  // Validation -------------------------------------------------
  /**
   * A Security role reference is valid only if it is linked to a role descriptor.
   */

  public boolean isContentValid() {
    // Valid exactly when no wrapper is recorded as invalid.
    if (invalids.size() != 0)
      return false;
    return true;
  }


  public String getMessage() {
    // Builds an HTML list naming each invalid reference in its own row; with no invalid wrappers
    // the heading and an empty table are still produced.
    StringBuffer sb = new StringBuffer();
    sb.append("<ul><li>");
    sb.append(INVALID_ROLE_VALIDATION_MESSAGE);
    sb.append("<TABLE cellspacing=0 cellpadding=0 border=0 bgcolor=#81ADFF>");
    for (int i=0; i<invalids.size(); i++) {
      RoleReferenceWrapper refW = (RoleReferenceWrapper)invalids.elementAt(i);
      sb.append("<TR><TD bgcolor=#ffff00>");
      sb.append(refW.getRoleName());
      sb.append("</TD></TR>");
    }
    sb.append("</TABLE></li></ul>");
    return sb.toString();
  }


  public void addValidationListener(ValidationListener l) {
    validationSupport.addValidationListener(l);
    // Adding a listener revalidates every row and fires the result to all listeners.
    validateAll();
  }

  public void removeValidationListener(ValidationListener l) {
    validationSupport.removeValidationListener(l);
  }

  public void fireValidationPerformed(boolean isValid) {
    validationSupport.fireValidationPerformed(isValid);
  }


  /**
   * Static, so it reaches the table's invalids, project and listeners only through the table
   * field.
   */
  static class RoleReferenceTableModel extends LeanTable.Model {

    private RoleReferenceTable table;

    public RoleReferenceTableModel(RoleReferenceTable table, String[] columnNames, int length) {
      super(columnNames, length);
      this.table = table;
      this.table = table;
    }

    
    /**
     * Every column reports String; the class is loaded on first use and cached in the shared
     * stringClass.
     */
    public Class getColumnClass(int column) {
      return (stringClass != null)
        ? stringClass
        : (stringClass = classForName("java.lang.String"));
    }

    
    public boolean isCellEditable(int row, int col) {
      // Only the role column can be edited; reference names are fixed once a row exists.
      if (col != APPLICATION_ROLE_COLUMN_INDEX)
        return false;
      return true;
    }


    public void validateRow(int row) {
      RoleReferenceWrapper w = (RoleReferenceWrapper)wrapperAt(row);
      boolean isValid = w.isValid();
      // The colour is taken from the shared fields at validation time, so a scheme change
      // recolours a row only when it is next validated.
      w.color = (isValid) ? validColor : invalidColor;
      // Signals a change for this one row so it repaints in its new colour.
      table.tableChanged(new TableModelEvent(table.getModel(), row));
      if (isValid)
        table.invalids.removeElement(w);
      else {
        if (!table.invalids.contains(w))
          table.invalids.addElement(w);
      }
    }


    public void setValueAt(Object value, int row, int col) {
      // Re-selecting the current value returns early, so it neither marks the project modified nor
      // fires validation.
      if (!value.equals(getValueAt(row, col))) {
        super.setValueAt(value, row, col);
        RoleReferenceWrapper w = (RoleReferenceWrapper)wrapperAt(row);
        // Writes the chosen adapter's descriptor into the wrapped reference, which is the object
        // also held by the BeanDescriptor.
        w.setReferencedRole(((RoleDescriptorAdapter)value).getRoleDescriptor());
        validateRow(row);
        table.project.setModified(true);
        table.fireValidationPerformed(table.isContentValid());
      }
    }
  }


  /**
   * Table row wrapping a security role reference.
   */
  class RoleReferenceWrapper extends LeanTable.Wrapper {

    Color color;

    public RoleReferenceWrapper(SecurityRoleReference refr) {
      // Column 0 holds the reference's role name and column 1 the matching combo entry, which is
      // null when getRole finds none.
      super(refr, columnNames.length);
      int count=0;
      setElementAt(refr.getRoleName(), count++);
      setElementAt(getRole(refr.getReferencedRole()), count++);
    }


    public SecurityRoleReference getRoleReference() {
      return (SecurityRoleReference)getObject();
    }


    public String getRoleName() {
      return getRoleReference().getRoleName();
    }


    public RoleDescriptor getReferencedRole() {
      return getRoleReference().getReferencedRole();
    }


    public void setReferencedRole(RoleDescriptor source) {
      getRoleReference().setReferencedRole(source);
    }


    public String getReferencedRoleName() {
      RoleDescriptor refr;
      if ((refr = getReferencedRole()) != null) {
        return refr.getName();
      }
      return null;
    }


    public boolean isValid() {
      // A reference counts as valid only when it points to a role descriptor.
      if (getReferencedRole() != null) {
        return true;
      }
      return false;
    }
  }


  /**
   * Rebuilds the role combo box when roles are added to or removed from the deployment unit.
   */
  class DUAChangeListener implements PropertyChangeListener {
    public void propertyChange(PropertyChangeEvent pe) {
      String pn = pe.getPropertyName();
      // Other property names are ignored; on a match the combo gets a fresh model, while cells
      // already holding adapters are left as they are.
      if (pn.equals(DeploymentUnitAdapter.ROLE_DESCRIPTOR_ADAPTER_ADDED) || pn.equals(DeploymentUnitAdapter.ROLE_DESCRIPTOR_ADAPTER_REMOVED)) {
        Iterator iter = roleDescriptorAdapters();
        Vector items = new Vector();
        while (iter.hasNext()) {
          items.addElement((RoleDescriptorAdapter)iter.next());
        }
        roleCombo.setModel(new DefaultComboBoxModel(items));
      }
    }
  }

  /**
   * Cache for getColumnClass, shared by every model.
   */
  static Class stringClass;

  static Class classForName(String className) {
    try {
      // A missing class is rethrown as NoClassDefFoundError, which callers need not declare.
      return Class.forName(className);
    } catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  // Cleanup ------------------------------------------------------------------------
  
  
  public void cleanup() {

    if (debug) System.out.println("RoleReferenceTable.cleanup");

    // Uses project, so it must run before project is set to null below.
    BaseDescriptorAdapter da = project.getDeploymentUnitAdapter();
    da.removePropertyChangeListener(duaChangeListener);
    scheme.removePropertyChangeListener(this);
    super.cleanup();
    // The panel exists only if the new-reference dialog was ever opened.
    if (newReferencePanel != null) {
      newReferencePanel.removeAll();
      newReferencePanel.setLayout(null);
    }
    deployer = null;
    project = null;
    beanDescriptor = null;
    roleCombo=null;
    duaChangeListener=null;
    newReferencePanel=null;
    newReferenceName=null;
    newReferenceDescription=null;
  }
}
