package weblogic.ejb.ui.customizers;

import com.sun.java.util.collections.Iterator;

import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

import weblogic.deployment.descriptors.EnvironmentEntry;
import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.ui.common.LeanTable;
import weblogic.ejb.ui.common.Validable;
import weblogic.ejb.ui.common.ValidationChangeSupport;
import weblogic.ejb.ui.common.ValidationListener;
import weblogic.ejb.ui.deployer.Deployer;
import weblogic.ejb.ui.deployer.Project;
import weblogic.utils.validation.ValidationEvent;

/**
 * The environment entries of a bean: name, type and value, edited in place.
 * Each edit is written to the entry and marks the project modified; the
 * table is valid while every entry is.
 */
public class EnvironmentTable extends LeanTable implements Constants, Validable {

    private static final String TYPE_LABEL = "Type";
    private static final String[] columnNames = {
        ENVIRONMENT_PROPERTY_NAME_LABEL, TYPE_LABEL, ENVIRONMENT_PROPERTY_VALUE_LABEL};

    private Project project;
    private BeanDescriptor beanDescriptor;
    private Vector invalids = new Vector();
    private ValidationChangeSupport validationSupport = new ValidationChangeSupport(this);

    static class EntryWrapper extends LeanTable.Wrapper {
        EntryWrapper(EnvironmentEntry e) {
            super(e, 3);
            update();
        }

        public void update() {
            EnvironmentEntry e = (EnvironmentEntry) getObject();
            setElementAt(e.getName(), 0);
            setElementAt(e.getType(), 1);
            setElementAt(e.getValueString(), 2);
        }
    }

    class Model extends LeanTable.Model {
        Model() {
            super(columnNames, columnNames.length);
        }

        public Class getColumnClass(int column) {
            return String.class;
        }

        public boolean isCellEditable(int row, int column) {
            return project == null || project.testCanModify();
        }

        public void setValueAt(Object value, int row, int column) {
            EnvironmentEntry e = (EnvironmentEntry) wrapperAt(row).getObject();
            String s = (value == null) ? null : value.toString();
            if (column == 0) {
                beanDescriptor.removeEnvironmentEntry(e.getName());
                e.setName(s);
                beanDescriptor.addEnvironmentEntry(e);
            } else if (column == 1) {
                e.setType(s);
            } else {
                e.setValueString(s);
            }
            super.setValueAt(value, row, column);
            project.setModified(true);
            validateEntry(e);
        }
    }

    public EnvironmentTable(Deployer deployer, Project project, BeanDescriptor beanDescriptor) {
        super();
        this.project = project;
        this.beanDescriptor = beanDescriptor;
        setModel(new Model());
        getColumn(TYPE_LABEL).setCellEditor(new DefaultCellEditor(new JComboBox(EnvironmentEntry.VALID_TYPES)));
        for (Iterator i = beanDescriptor.getAllEnvironmentEntries().iterator(); i.hasNext(); ) {
            EnvironmentEntry e = (EnvironmentEntry) i.next();
            addWrapper(new EntryWrapper(e));
            validateEntry(e);
        }
    }

    private void validateEntry(EnvironmentEntry e) {
        e.validate();
        if (e.isValid()) invalids.removeElement(e);
        else if (!invalids.contains(e)) invalids.addElement(e);
        fireValidationPerformed(isContentValid());
    }

    public EnvironmentEntry getSelectedEnvironmentEntry() {
        LeanTable.Wrapper w = getSelectedWrapper();
        return (w == null) ? null : (EnvironmentEntry) w.getObject();
    }

    /**
     * Adds an entry with a new name, of type String, and selects it.
     */
    public void addNewEntry() {
        int n = 1;
        while (beanDescriptor.getEnvironmentEntry(DEFAULT_ENVIRONMENT_PROPERTY_NAME_PREFIX + n) != null) n++;
        EnvironmentEntry e = new EnvironmentEntry("", DEFAULT_ENVIRONMENT_PROPERTY_NAME_PREFIX + n,
                                                  "java.lang.String", "");
        beanDescriptor.addEnvironmentEntry(e);
        EntryWrapper w = new EntryWrapper(e);
        addWrapper(w);
        selectWrapper(w);
        project.setModified(true);
        validateEntry(e);
    }

    public void removeEntryAt(int row) {
        LeanTable.Wrapper w = wrapperAt(row);
        if (w == null) return;
        EnvironmentEntry e = (EnvironmentEntry) w.getObject();
        beanDescriptor.removeEnvironmentEntry(e.getName());
        invalids.removeElement(e);
        removeWrapperAt(row);
        project.setModified(true);
        fireValidationPerformed(isContentValid());
    }

    public boolean isContentValid() {
        return invalids.isEmpty();
    }

    public String getMessage() {
        StringBuffer sb = new StringBuffer();
        sb.append("<ul><li>The following environment entries are invalid:");
        sb.append("<TABLE cellspacing=0 cellpadding=0 border=0 bgcolor=#81ADFF>");
        for (int i = 0; i < invalids.size(); i++) {
            EnvironmentEntry e = (EnvironmentEntry) invalids.elementAt(i);
            sb.append("<TR><TD bgcolor=#ffff00>").append(e.getName()).append("</TD><TD>");
            for (Iterator errors = e.getErrors().iterator(); errors.hasNext(); )
                sb.append(((ValidationEvent) errors.next()).getErrorText()).append(' ');
            sb.append("</TD></TR>");
        }
        sb.append("</TABLE></li></ul>");
        return sb.toString();
    }

    public void addValidationListener(ValidationListener l) {
        validationSupport.addValidationListener(l);
        fireValidationPerformed(isContentValid());
    }

    public void removeValidationListener(ValidationListener l) {
        validationSupport.removeValidationListener(l);
    }

    public void fireValidationPerformed(boolean valid) {
        validationSupport.fireValidationPerformed(valid);
    }
}
