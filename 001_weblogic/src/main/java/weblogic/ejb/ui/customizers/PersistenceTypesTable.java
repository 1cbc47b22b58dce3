package weblogic.ejb.ui.customizers;

import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.Map;

import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import weblogic.ejb.deployment.dd.PersistenceDescriptor;
import weblogic.ejb.persistence.InstalledPersistence;
import weblogic.ejb.persistence.PersistenceLoadingException;
import weblogic.ejb.persistence.PersistenceType;
import weblogic.ejb.persistence.spi.CMPDeployer;
import weblogic.ejb.ui.common.DeployerTreeNode;
import weblogic.ejb.ui.common.EntityDescriptorAdapter;
import weblogic.ejb.ui.common.LeanTable;
import weblogic.ejb.ui.common.Validable;
import weblogic.ejb.ui.common.ValidationChangeSupport;
import weblogic.ejb.ui.common.ValidationListener;
import weblogic.ejb.ui.deployer.Deployer;
import weblogic.ejb.ui.deployer.Project;

/**
 * The container-managed persistence types installed for the deployer, one
 * row each, with the one the entity bean uses checked. Each type's
 * deployment display is a child node of the bean's persistence node, and the
 * bean's adapter is given each type's display and CMP deployer. A CMP bean
 * must use one type.
 */
public class PersistenceTypesTable extends LeanTable implements Constants, Validable {

    private static final String USE_LABEL = "Use";
    private static final String[] columnNames = {BACKING_STORE_NAME_LABEL, USE_LABEL};

    private Project project;
    private EntityDescriptorAdapter descriptorAdapter;
    private ValidationChangeSupport validationSupport = new ValidationChangeSupport(this);

    class Model extends LeanTable.Model {
        Model() {
            super(columnNames, columnNames.length);
        }

        public boolean isCellEditable(int row, int column) {
            return column == 1 && (project == null || project.testCanModify());
        }

        public void setValueAt(Object value, int row, int column) {
            PersistenceType type = (PersistenceType) wrapperAt(row).getObject();
            PersistenceDescriptor pd = descriptorAdapter.getPersistenceDescriptor();
            if (Boolean.TRUE.equals(value)) {
                pd.setPersistenceUse(new PersistenceDescriptor.PersistenceTypeUse(
                    type.getIdentifier(), type.getVersionNumber()));
                if (pd.getPersistenceTypeAnnotation(type.getIdentifier(), type.getVersionNumber()) == null)
                    pd.addPersistenceTypeAnnotation(new PersistenceDescriptor.PersistenceTypeInfo(
                        type.getIdentifier(), type.getVersionNumber(), null));
            } else {
                pd.setPersistenceUse(null);
            }
            for (int r = 0; r < getRowCount(); r++) wrapperAt(r).setElementAt(Boolean.valueOf(isUsed(
                (PersistenceType) wrapperAt(r).getObject())), 1);
            fireTableDataChanged();
            project.setModified(true);
            fireValidationPerformed(isContentValid());
        }
    }

    public PersistenceTypesTable(Deployer deployer, Project project, EntityDescriptorAdapter ed,
                                 JTree tree, DefaultMutableTreeNode node) {
        super();
        this.project = project;
        this.descriptorAdapter = ed;
        setModel(new Model());
        Map typeMap = new HashMap();
        Map deployerMap = new HashMap();
        try {
            InstalledPersistence installed = new InstalledPersistence();
            for (Iterator i = installed.getInstalledTypes(); i.hasNext(); ) {
                PersistenceType type = (PersistenceType) i.next();
                JComponent display = type.getClassFactory().getDeploymentDisplayInstance();
                CMPDeployer cmpDeployer = type.getClassFactory().getDeployerInstance();
                typeMap.put(type, display);
                if (cmpDeployer != null) deployerMap.put(type, cmpDeployer);
                if (display != null) node.add(new DeployerTreeNode(type.getDisplayName(), deployer, tree, display));
                LeanTable.Wrapper w = new LeanTable.Wrapper(type, 2);
                w.setElementAt(type.getDisplayName(), 0);
                w.setElementAt(Boolean.valueOf(isUsed(type)), 1);
                addWrapper(w);
            }
        } catch (PersistenceLoadingException e) {
            deployer.reportError(e);
        }
        ed.setCMPTypeMap(typeMap);
        ed.setCMPDeployerMap(deployerMap);
    }

    private boolean isUsed(PersistenceType type) {
        PersistenceDescriptor.PersistenceTypeUse use = descriptorAdapter.getPersistenceDescriptor().getPersistenceUse();
        return use != null && type.getIdentifier().equals(use.getIdentifier())
            && type.getVersionNumber().equals(use.getVersion());
    }

    public boolean isContentValid() {
        return descriptorAdapter.isBeanManagedPersistence()
            || descriptorAdapter.getPersistenceDescriptor().getPersistenceUse() != null;
    }

    public String getMessage() {
        return isContentValid() ? "" : "<ul><li>No persistence type is chosen for this container-managed bean</li></ul>";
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
