package weblogic.ejb.ui.customizers;

import com.sun.java.util.collections.Comparator;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.Map;

import java.lang.reflect.Field;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.table.TableColumn;

import weblogic.ejb.deployment.dd.FieldDescriptor;
import weblogic.ejb.ui.common.EntityDescriptorAdapter;
import weblogic.ejb.ui.common.LeanTable;
import weblogic.ejb.ui.common.Util;
import weblogic.ejb.ui.deployer.Deployer;
import weblogic.ejb.ui.deployer.Project;

/**
 * A table based model for displaying fields of a Java class
 * and their secondary status (e.g. container-managed).
 */
public class FieldTable extends LeanTable 
{
    // ********************************************************************
    // inner class FieldWrapper
    // ********************************************************************

    /**
     * The Wrapper for one field shown in the table.
     */
    class FieldWrapper extends LeanTable.Wrapper 
    {
        /**
         * Cells are filled in the order name, type, container-managed, which must match
         * columnNames. size is the column count.
         */
        public FieldWrapper(Field field, int size) {
            super(field, size);
            int col = 0;
            setElementAt(field.getName(), col++);
            setElementAt(Util.getTypeName(field.getType()), col++);
            // This reads the enclosing table's cmFieldMap, so that map must be built before any
            // wrapper is created, as init does.
            setElementAt(new Boolean(isContainerManaged()), col++);
        }

        // **************************************************************

        /**
         * Indicates if the user has indicated this field is Container-managed.  Use
         * this method to determine if the field has been selected by the user
         * for persistent storage.
         */
        public boolean isContainerManaged() {
            // A field counts as container-managed exactly when cmFieldMap holds an entry for it.
            return (cmFieldMap.get(getField()) == null) ? false : true;
        }

        // **************************************************************

        /**
         * Set the container-managed property of the field.
         * Update the descriptorAdapter to recognize or not
         * recognize this field as a container-managed field.
         */
        public void setContainerManaged(boolean cm) {
            Field field = getField();
            // Fetched before the map changes: turning a field on stores its existing descriptor,
            // or a fresh one named after the field.
            FieldDescriptor fd = getDescriptor();
            // Keeps cmFieldMap and the descriptor adapter in step. Adding registers the
            // descriptor; removing goes by field name.
            if (cm) {
                cmFieldMap.put(field, fd);
                descriptorAdapter.addContainerManagedField(fd);
            } else {
                cmFieldMap.remove(field);
                descriptorAdapter.removeContainerManagedField(field.getName());
            }
        }

        // **************************************************************

        /**
         * Retrieve the FieldDescriptor corresponding to 
         * this fields meta data.
         */
        public FieldDescriptor getDescriptor() {
            Field field = getField();
            FieldDescriptor fd = (FieldDescriptor) cmFieldMap.get(field);
            // A field that is not container-managed gets a new descriptor on each call, and it is
            // stored only by setContainerManaged(true).
            if (fd == null)
                fd = new FieldDescriptor(field.getName());
            return fd;
        }

        // **************************************************************

        /**
         * A method to retrieve the field associated with this Wrapper.
         */
        public Field getField() {
            return (Field) getObject();
        }
    }

    // ********************************************************************
    // inner class FieldTableModel
    // ********************************************************************

    /**
     * A subclass of the LeanTable.Model class that handles editing
     * of the container-managed column and sorting of the fields.
     */
    static class FieldTableModel extends LeanTable.Model 
                                 implements Comparator
    {
        private FieldTable fieldTable;

        public FieldTableModel(FieldTable fieldTable, String names[], int columns) {
            super(names, columns);
            this.fieldTable = fieldTable;
        }

        /**
         * Only the container-managed column is editable, so obj is a Boolean here. The wrapper is
         * updated first, then the cell, then the project is marked modified.
         */
        public void setValueAt(Object obj, int row, int col) {
            FieldWrapper fw = (FieldWrapper) wrapperAt(row);
            Boolean cm = (Boolean) obj;
            fw.setContainerManaged(cm.booleanValue());
            super.setValueAt(obj, row, col);
            fieldTable.project.setModified(true);
        }

        /**
         * Returns the appropriate Class instance to display.
         * 
         * @param column the column index
         * @return the Class object for Boolean or String.
         */
        public Class getColumnClass(int column) { 
            // Only the container-managed column reports Boolean, so Swing shows it as a check box;
            // every other column is text.
            return (column == fieldTable.getColumnIndex(CONTAINER_MANAGED)) 
                ? booleanClass 
                : stringClass;
        }

        /**
         * Determines whether or not the table is editable.
         *
         * @param row A row number
         * @param column A column number
         *
         * @return true if editable, false otherwise.
         */
        public boolean isCellEditable(int row, int column) {
            // The whole table becomes read-only while the project refuses modification.
            if (fieldTable.project.testCanModify() == false)
                return false;

            if (column == fieldTable.getColumnIndex(CONTAINER_MANAGED))
                return true;

            return false;
        }

        // **************************************************************

        /**
         * Implementation of Comparator.
         */
        public int compare(Object a, Object b) {
            TableColumn column = fieldTable.getSortColumn();
            Field fieldA = ((FieldWrapper) a).getField();
            Field fieldB = ((FieldWrapper) b).getField();

            // Any sort column other than NAME, including the container-managed one, sorts by type
            // name.
            if (column == fieldTable.getColumn(FieldTable.NAME))
                return fieldTable.order(fieldA.getName(), fieldB.getName());
            else    // TYPE column
                return fieldTable.order(Util.getTypeName(fieldA.getType()), Util.getTypeName(fieldB.getType()));
        }

        /**
         * Returns this model as the Comparator used for sorting.
         */
        public Comparator getComparator() {
            return this; 
        }
    }

    // **************************************************************
    // Class FieldTable
    // **************************************************************

    private Deployer deployer;
    private Project project;
    private EntityDescriptorAdapter descriptorAdapter;

    /**
     * Collects every container-managed descriptor from the adapter, including those whose name
     * matches no field of the class.
     */
    private Vector fieldDescriptors = new Vector();
    /**
     * fieldMap is keyed by field name, while cmFieldMap is keyed by the Field object.
     */
    private Map fieldMap;               // fields of the class, by name
    private Hashtable cmFieldMap;       // fields in the class which are declared container-managed


    // Column names for the FieldTable
    private final static String NAME = Constants.FIELD_NAME_LABEL;
    private final static String TYPE = Constants.FIELD_TYPE_LABEL;
    private final static String CONTAINER_MANAGED = Constants.CONTAINER_MANAGED_LABEL;
    /**
     * This order must match the order in which FieldWrapper fills its cells.
     */
    private final String columnNames[] = { NAME, TYPE, CONTAINER_MANAGED };

    // Column classes for the FieldTable
    static Class stringClass;
    static Class booleanClass;

    static {
        try {
            stringClass = Class.forName("java.lang.String");
            booleanClass = Class.forName("java.lang.Boolean");
        } catch (Exception e) {}
    }

    public FieldTable(Deployer deployer, Project project, EntityDescriptorAdapter descriptorAdapter) {
        super();
        this.deployer = deployer; 
        this.project = project;
        this.descriptorAdapter = descriptorAdapter;
        // getColumn(NAME) below looks up a column created from this model, so the model is set
        // first.
        setModel(new FieldTableModel(this, columnNames, columnNames.length));

        BasicCellRenderer basicRenderer = new BasicCellRenderer();
        getColumn(NAME).setCellRenderer(basicRenderer); 
        getColumn(TYPE).setCellRenderer(basicRenderer); 

        // init reads descriptorAdapter and fieldMap, so it runs after the fields above are
        // assigned.
        init();
    }

    // ************************************************************
    // Initialization
    // ************************************************************

    /**
     * Initialize our hashtable with fields marked as container-managed
     * in our bean descriptor.
     */
    private void initContainerManagedFields() {
        Iterator iter = descriptorAdapter.getAllContainerManagedFields().iterator();
        // cmFieldMap is rebuilt on each call. A descriptor whose name has no field in fieldMap is
        // skipped: if the adapter lists "a" and "b" but the class has only "a", the count is 1.
        cmFieldMap = new Hashtable();
        while (iter.hasNext()) {
            FieldDescriptor fd = (FieldDescriptor) iter.next();
            Field field;
            if ((field = (Field) fieldMap.get(fd.getName())) != null)
                cmFieldMap.put(field, fd);
            fieldDescriptors.addElement(fd);
        }
    }

    // **************************************************************

    protected void init() {
        // The field map is taken from the adapter on every init, and old rows are emptied before
        // rebuilding.
        fieldMap = descriptorAdapter.getFieldMap();

        // Empty the table, if it already has elements
        if (getRowCount() > 0) {
            empty();
        }

        // initialize our list of container-managed fields
        initContainerManagedFields();

        // One row per field of the class, whether or not it is container-managed.
        Iterator iter = fieldMap.values().iterator();
        while (iter.hasNext()) {
            Field field = (Field) iter.next();
            FieldWrapper fw = new FieldWrapper(field, columnNames.length);
            addWrapper(fw);
        }
        // Rows start sorted by field name.
        setSortColumn(getColumn(NAME));
        sort();
    }

    // ************************************************************
    // Accessor methods
    // ************************************************************

    /**
     * Retrieve the selected field from the table
     */
    public Field getSelectedField() {
        FieldWrapper fw = (FieldWrapper) getSelectedWrapper();
        return (fw != null) ? fw.getField() : null;
    }

    /**
     * Retrieve the selected field's container-managed descriptor (or null) from the table
     */
    public FieldDescriptor getSelectedFieldDescriptor() {
        Field field = getSelectedField();
        // Null both when nothing is selected and when the selected field is not container-managed.
        return (field != null) ? (FieldDescriptor) cmFieldMap.get(field) : null;
    }

    /**
     * Retrieve the number of container-managed fields
     */
    public int getContainerManagedFieldCount() {
        return cmFieldMap.size();
    }

}
