package weblogic.ejb.ui.customizers;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.ui.common.BeanDescriptorAdapter;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.DeployerTreeNode;
import weblogic.ejb.ui.common.EntityDescriptorAdapter;
import weblogic.ejb.ui.common.Util;
import weblogic.ejb.ui.common.Validable;
import weblogic.ejb.ui.common.ValidationChangeSupport;
import weblogic.ejb.ui.common.ValidationColorScheme;
import weblogic.ejb.ui.common.ValidationEvent;
import weblogic.ejb.ui.common.ValidationListener;
import weblogic.ejb.ui.deployer.Deployer;
import weblogic.ejb.ui.deployer.Project;

/**
 * The BeanTreeRoot is the tree node for a single bean in the deployment tool.
 * <p>
 * The tree node for the BeanTreeRoot itself has the BaseBeanPanel as its
 * GUI component.
 * The children of the BeanTreeRoot are trees that contain nodes
 * for subsets of the deployment descriptor (e.g. environment entries).
 * <p>
 * The BeanTreeRoot is also a <code>Validable</code> component that keeps track of
 * the validity of the state of all its children (i.e. the components whose
 * trees are rooted in the BeanTreeRoot node).
 * <p>
 * The BeanTreeRoot also provides access to the <code>BeanDescriptor</code>
 * at the root of the deployment descriptor.
 * <p>
 * This class attaches itself to receive property change events from the
 * <code>BeanDescriptorAdapter</code>, as these events require updates to
 * the node's label and icon, or the insertion or removal of the
 * persistence node.
 * <p>
 *
 * @see BaseBeanPanel
 * @see BeanDescriptor
 * @see BeanDescriptorAdapter
 * @see EntityDescriptorAdapter
 */

public class BeanTreeRoot extends DeployerTreeNode
    implements Validable, ValidationListener, PropertyChangeListener
{
    private static final boolean debug =
        DebugManager.get("BeanTreeRoot.debug");
    private Deployer deployer;
    private Project project;
    private BeanDescriptorAdapter descriptor;

    private BaseBeanPanel          basePanel;
    private RoleReferencesNode     roleRefsNode;
    private EnvironmentNode        envNode;
    private EJBReferencesNode      ejbRefsNode;
    private ResourceFactoryReferencesNode resRefNode;
    private DeployerTreeNode       clusteringNode;
    private PersistenceNode        persistenceNode;
    private int                    persistenceNodeIndex;
    private OptimizationsNode      optimizationsNode;

    /**
     * Creates a new BeanTreeRoot.
     */
    public BeanTreeRoot(Deployer deployer,
                        Project project,
                        BeanDescriptorAdapter bean,
                        JTree tree) {

        // The node's label starts as the bean name. propertyChange replaces it when displayName or
        // ejb-name changes.
        super(Util.getBeanName(bean), deployer, tree);
        basePanel = new BaseBeanPanel(deployer, project, bean);
        setComponent(basePanel);
        this.deployer = deployer;
        this.project = project;
        this.descriptor = bean;

        BeanDescriptor beanDescriptor = getBeanDescriptor();

        // Set up the children of the bean node in the tree
        roleRefsNode = new RoleReferencesNode(deployer,
                                              project,
                                              beanDescriptor,
                                              tree);
        add(roleRefsNode);
        // Each child that reports validity feeds the invalids list through this node. The
        // clustering node is never registered, so it cannot make this node invalid.
        roleRefsNode.addValidationListener(this);

        envNode = new EnvironmentNode(deployer,
                                      project,
                                      beanDescriptor,
                                      tree);
        add(envNode);
        envNode.addValidationListener(this);

        ejbRefsNode = new EJBReferencesNode(deployer,
                                            project,
                                            beanDescriptor,
                                            tree);
        add(ejbRefsNode);
        ejbRefsNode.addValidationListener(this);

        resRefNode = new ResourceFactoryReferencesNode(deployer,
            project,
            beanDescriptor,
            tree);
        add(resRefNode);
        resRefNode.addValidationListener(this);

        clusteringNode   = new DeployerTreeNode("Clustering",
                                                deployer,
                                                tree,
                                                new ClusteringPanel(deployer,
                                                                    project,
                                                                    bean));
        add(clusteringNode);

        // For entity beans, the persistence node's slot is fixed here, right after Clustering and
        // before the optimizations node is added. The index is recorded even when the bean uses
        // bean-managed persistence and the node is left out, so a later switch to
        // container-managed persistence reinserts it in the same place. For session beans the
        // index stays 0.
        if (bean instanceof EntityDescriptorAdapter) {
            // Position at which the persistence node sits in the tree
            persistenceNodeIndex = getChildCount();

            // Entity-bean children
            if (!((EntityDescriptorAdapter)bean).isBeanManagedPersistence()) {
                add(getPersistenceNode());
            }
        }

        optimizationsNode = new OptimizationsNode(deployer,
                                                  project,
                                                  bean,
                                                  tree);
        add(optimizationsNode);
        optimizationsNode.addValidationListener(this);

        setImageIcon(bean.getSmallIcon());
        setTip(Util.getBeanName(beanDescriptor));

        // This listener is registered last, after every child exists and the persistence slot is
        // known, so a change event never reaches a partly built node.
        bean.addPropertyChangeListener(this);
    }

    /**
     * The persistence node is built on first use and then reused. Its validation listener is
     * therefore registered once, however often the node is removed and reinserted. The cast
     * requires the descriptor to be an EntityDescriptorAdapter.
     */
    private PersistenceNode getPersistenceNode() {
        if (persistenceNode == null) {
            EntityDescriptorAdapter bean =
                (EntityDescriptorAdapter)descriptor;
            persistenceNode = new PersistenceNode(
                deployer, project, bean, tree);
            persistenceNode.addValidationListener(this);
        }

        return persistenceNode;
    }

    /**
     * Changes deployment descriptor info that affects BeanTreeRoot labels and
     * icon.
     *
     * @param evt - Describes the change.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        // The cast means events must come from a BeanDescriptorAdapter. Property names are matched
        // exactly.
        BeanDescriptorAdapter bean = (BeanDescriptorAdapter) evt.getSource();
        String propertyName = evt.getPropertyName();

        if (propertyName.equals(BeanDescriptorAdapter.DISPLAY_NAME) ||
            propertyName.equals(BeanDescriptorAdapter.EJB_NAME)) {
            //
            // Update tip text and root node in tree view.
            //
            String newName = Util.getBeanName(bean.getBeanDescriptor());
            setUserObject(newName);

            setTip(newName);

            update();
        } else if (propertyName.equals(BeanDescriptorAdapter.SMALL_ICON_FILE_NAME)) {
            //
            // Update node icon.
            //
            setImageIcon(bean.getSmallIcon());
            update();
        } else if (propertyName.equals(EntityDescriptorAdapter.BEAN_MANAGED_PERSISTENCE)) {
            //
            // update tree to remove/insert PersistenceNode
            //
            DefaultTreeModel tm = (DefaultTreeModel)tree.getModel();
            // The new value must be a non-null Boolean. Changes go through the tree model rather
            // than add/remove so that the JTree receives the insert or remove notification and
            // redraws.
            boolean beanManaged = ((Boolean)evt.getNewValue()).booleanValue();

            if (beanManaged) {
                // Removal needs the node to be attached and insertion needs it detached, so each
                // event is expected to flip the flag from its current value.
                tm.removeNodeFromParent(getPersistenceNode());
            } else {
                tm.insertNodeInto(getPersistenceNode(), this, persistenceNodeIndex);
            }
        }
    }

    public BeanDescriptor getBeanDescriptor() {
        return descriptor.getBeanDescriptor();
    }

    public BeanDescriptorAdapter getBeanDescriptorAdapter() {
        return descriptor;
    }

    //////// Validable implementation ////////

    public boolean isContentValid() {
        // The node is valid exactly when no child currently reports itself invalid.
        if (invalids.size() == 0)
            return true;
        else
            return false;
    }

    public String getMessage() {
        StringBuffer sb = new StringBuffer();

        // Messages are joined in the order the children became invalid, with no separator. The
        // result is empty when everything is valid.
        for (int i = 0; i < invalids.size(); i++) {
            sb.append( ((Validable)invalids.elementAt(i)).getMessage() );
        }

        return sb.toString();
    }

    public void addValidationListener(ValidationListener l) {
        validationSupport.addValidationListener(l);
        // This fires the current state to all listeners, including the one just added, so a parent
        // learns this node's state immediately rather than at the next child change.
        fireValidationPerformed(isContentValid());
    }

    public void removeValidationListener(ValidationListener l) {
        validationSupport.removeValidationListener(l);
    }

    public void fireValidationPerformed(boolean state) {
        validationSupport.fireValidationPerformed(state);
    }

    //////// ValidationListener implementation ////////

    private ValidationChangeSupport validationSupport =
        new ValidationChangeSupport(this);

    /**
     * Field initializers run as soon as super() returns, before the constructor body. Both objects
     * therefore exist when children report back while they are being registered.
     */
    private Vector invalids = new Vector();

    public void validationPerformed(ValidationEvent evt) {
        Validable c = evt.getValidable();

        // A child is listed at most once, and reporting valid removes it. For example, with the
        // environment and EJB references nodes both invalid there are two entries; when the
        // environment node turns valid, one remains and this node stays invalid.
        if (evt.getState() == true) {
            invalids.removeElement(c);
        } else {
            if (!invalids.contains(c)) {
                invalids.addElement(c);
            }
        }

        boolean isValid = isContentValid();
        // This fires on every child event, even when the overall state does not change.
        fireValidationPerformed(isValid);

        // Just update foreground of this node
        if (isValid)
            setForeground(ValidationColorScheme.validColor);
        else
            setForeground(ValidationColorScheme.invalidColor);

        update();
    }

    public void cleanup() {
        if (BeanTreeRoot.debug)
            System.out.println("BeanTreeRoot.cleanup");

        // Superclass cleanup runs first, while the fields are still set. Afterwards descriptor and
        // persistenceNode are null, so propertyChange and getPersistenceNode can no longer be used
        // on this node.
        super.cleanup();

        if (descriptor != null)
            descriptor.removePropertyChangeListener(this);

        deployer = null;
        project = null;
        descriptor = null;
        basePanel = null;
        roleRefsNode = null;
        envNode = null;
        ejbRefsNode = null;
        resRefNode = null;
        clusteringNode = null;
        persistenceNode = null;
        optimizationsNode = null;
    }
}
