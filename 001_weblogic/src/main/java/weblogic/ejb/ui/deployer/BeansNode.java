package weblogic.ejb.ui.deployer;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.Iterator;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultTreeModel;

import weblogic.ejb.ui.common.BeanDescriptorAdapter;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.DeployerTreeNode;
import weblogic.ejb.ui.common.Util;
import weblogic.ejb.ui.common.Validable;
import weblogic.ejb.ui.common.ValidationChangeSupport;
import weblogic.ejb.ui.common.ValidationColorScheme;
import weblogic.ejb.ui.common.ValidationEvent;
import weblogic.ejb.ui.common.ValidationListener;
import weblogic.ejb.ui.customizers.BeanTreeRoot;

/** Tree node listing the beans of a project, one child per bean.
 */
public class BeansNode extends DeployerTreeNode
    implements Validable, ValidationListener, PropertyChangeListener {

    /**
     * Only the DebugManager setting decides this flag; the leading true has no effect.
     */
    private static final boolean debug = true &&
        DebugManager.get("BeansNode.debug");

//----------------------------------------------------------------------------
//  fields:

    private DeployerFrame deployerFrame;
    private AbstractProject project;
    private DeployerTree deployerTree;

//----------------------------------------------------------------------------
//  constructors:

    public BeansNode(DeployerFrame df, AbstractProject p, DeployerTree dt) {
        // The superclass is given the frame and tree here, and the same objects are also kept in
        // the fields below.
        super("Beans", df, dt);

        deployerFrame = df;
        project = p;
        deployerTree = dt;

        // The panel is built before the children so it can be registered as a listener on each
        // bean node in the loop below.
        BeansPanel beansPanel = new BeansPanel(deployer, project);

        setComponent(beansPanel);

        // Children are created in the order the deployment unit returns its bean adapters.
        Iterator k = p.getDeploymentUnitAdapter().
            getAllBeanDescriptorAdapters().iterator();

        while (k.hasNext()) {
            BeanDescriptorAdapter beanAdapter =
                (BeanDescriptorAdapter)k.next();

            // one child per bean

            BeanTreeRoot b =
                new BeanTreeRoot(deployerFrame, project, beanAdapter,
                                 deployerTree);
            add(b);

            // listen to each bean's validation state

                b.addValidationListener(this);
                // Both this node and the panel listen to each bean: this node tracks the invalid
                // set, and the panel updates the table row.
                b.addValidationListener(beansPanel);
        }

        URL iconURL =
            Util.getResourceURL("/weblogic/graphics/ejbgui/ejbbundle.gif");

        setImageIcon(new ImageIcon(iconURL));
        setTip("The beans in this DeploymentUnit");

        // listen for changed beans

        p.addPropertyChangeListener(this);
    }

//----------------------------------------------------------------------------
//  instance methods:

    /** Action performed when this node is selected.
     */
    public void setSelected(boolean yeah) {
        // An empty string clears the error view, both when this node is deselected and when every
        // bean is valid.
        String s = "";
	
        super.setSelected(yeah);

        if (yeah) {
            if (!isContentValid())
                s = getMessage();
        }

        deployer.setErrors(s);
    }

//----------------------------------------------------------------------------
//  method: isContentValid
//
//  Valid when none of the beans is invalid.

    public boolean isContentValid() {
        // No recorded invalid bean means valid, so a node with no beans at all counts as valid.
        if (invalids.size() != 0)
            return false;
        else
            return true;
    }

//----------------------------------------------------------------------------
//  method: getMessage
//
//  Give a lowdown on the invalid beans we own.

    public String getMessage() {
        StringBuffer message = new StringBuffer();

        // The result is HTML with one table row per invalid bean, in the order the beans became
        // invalid.
        message.append("<ul><li>The following beans are invalid:");

            message.append("<TABLE BORDER>");
            for (int i = 0; i < invalids.size(); i++) {
                BeanTreeRoot b = (BeanTreeRoot)invalids.elementAt(i);

                message.append("<TR><TD>" + b.toString() + "</TD><TD>" +
                    b.getMessage() + "</TD></TR>");
            }
            message.append("</TABLE>");

        message.append("</li></ul>");

        return message.toString();
    }

//----------------------------------------------------------------------------
//  method: addValidationListener
//  method: removeValidationListener
//  method: fireValidationPerformed
//
//  Methods to add, remove and fire ValidationEvent's to listeners.

    public void addValidationListener(ValidationListener vl) {
        // The current state is fired through validationSupport right after registration, so a new
        // listener does not have to wait for the next bean change.
        validationSupport.addValidationListener(vl);

        // fire the news of current state

        fireValidationPerformed(isContentValid());
    }

    public void removeValidationListener(ValidationListener vl) {
        validationSupport.removeValidationListener(vl);
    }

    public void fireValidationPerformed(boolean yeah) {
        validationSupport.fireValidationPerformed(yeah);
    }

//----------------------------------------------------------------------------
//  fields:

    private ValidationChangeSupport validationSupport =
        new ValidationChangeSupport(this);

    // remember who fails the validation test

    private Vector invalids = new Vector();

//----------------------------------------------------------------------------
//  method: validationPerformed
//
//  Respond to a bean becoming valid or invalid.

    public void validationPerformed(ValidationEvent ve) {
        Validable v = ve.getValidable();


        // removeElement does nothing if the bean was never recorded, so a repeated "valid" event
        // is harmless.
        if(ve.getState()) {

            // someone is now valid...
            invalids.removeElement(v);

        } else {

            // this bean is invalid; remember it once
            if (!invalids.contains(v))
                invalids.addElement(v);
        }

        // This runs after every event, so the parent and the colour always reflect the whole set,
        // not just the bean that changed.
        boolean beansInvalid = !isContentValid();

        fireValidationPerformed(!beansInvalid);
        setForeground(beansInvalid ? ValidationColorScheme.invalidColor :
            ValidationColorScheme.validColor);
        update();
    }

//----------------------------------------------------------------------------
//  method: propertyChange
//
//  NOTE: Only the "beans" property is handled; others are ignored.

    public void propertyChange(PropertyChangeEvent pe) {
        if(debug)
            System.err.println("BeansNode.propertyChange");

        AbstractProject project = (AbstractProject)pe.getSource();
        String propName = pe.getPropertyName();

        if(debug) {
            System.err.println("  propName=" + propName);
            System.err.println("  oldValue=" + pe.getOldValue());
            System.err.println("  newValue=" + pe.getNewValue());
        }

        // added or removed bean(s), lookup, refresh

        if(propName.equals(AbstractProject.BEANS))
            refresh();
    }

//----------------------------------------------------------------------------
//  method: refresh
//
//  refresh beans list from project...

    private void refresh() {

        if(debug) System.err.println("BeansNode.refresh");

        Collection addBeans = new ArrayList();
        Collection removeBeans = new ArrayList();

        // get list of projects beans

        Collection beanAdapters = project.getDeploymentUnitAdapter().
            getAllBeanDescriptorAdapters();

        if(debug)
            System.err.println("  beanAdapters.size=" + beanAdapters.size());

        // Get list of BeanTreeRoot's

        Vector kidList = new Vector();
        Enumeration kids0 = children();

        while(kids0.hasMoreElements())
            kidList.addElement(kids0.nextElement());

        Enumeration kids = kidList.elements();

        // The current child count is an upper bound on removals; only the first y slots get
        // filled.
        int[] removeIndices = new int[getChildCount()];
        int x = 0;
        int y = 0;

        // remove missing ones...

        while(kids.hasMoreElements()) {
            BeanTreeRoot btr = (BeanTreeRoot)kids.nextElement();

            // A child is kept only while its adapter is still in the project's list, matched by
            // the collection's contains.
            if (!beanAdapters.contains(btr.getBeanDescriptorAdapter())) {
                removeBean(btr); removeBeans.add(btr);
                // This records the child's index before removal, which nodesWereRemoved expects.
                removeIndices[y++] = x;
            }

            x++;
        }

        // add new ones...

        Iterator i = beanAdapters.iterator();

        while(i.hasNext()) {
            BeanDescriptorAdapter beanAdapter = (BeanDescriptorAdapter)i.next();

            // New beans are found by EJB name, not by adapter, so a bean with a known name is
            // never added twice.
            if (!isKnownBean(beanAdapter))
                addBeans.add(addBean(beanAdapter));
        }

        // Report changes indeces to listeners...

        if(addBeans.size() > 0 || y > 0) {
            // Trims the indices to one per removed node. For example, with 5 children and removals
            // at 1 and 3, y is 2 and the array becomes {1, 3}. With no removals it becomes null.
            if (removeIndices.length > y) {
                if (y > 0) {
                    // copy only first y elements...

                    int[] ri = new int[y];

                    System.arraycopy(removeIndices, 0, ri, 0, y);

                    removeIndices = ri;
                } else
                    removeIndices = null;
            }

            update(addBeans, removeBeans, removeIndices);
        }

        if(debug) {
            System.err.println("  BeansNode kids:");

            Enumeration kids1 = children();

            while(kids1.hasMoreElements()) {
                System.err.println("    " + kids1.nextElement());
            }
        }
    }

//----------------------------------------------------------------------------
//  method: update
//
//  tell the model to update

    /** @param addBeans are the nodes appended
     *  @param removeBeans are the elements removed
     *  @param removeIndices are the former indices of the removed elements
     */
    public void update(Collection addBeans, Collection removeBeans,
        int[] removeIndices) {

        if(debug) {
            System.err.println("BeansNode.update");
            System.err.println("  newKids.size=" + addBeans.size());
            System.err.println("  deadKids.size=" + removeBeans.size());
        }

        int addBeans0 = addBeans.size();
        int removeBeans0 = removeBeans.size();

        // The new nodes were already appended by addBean, so getIndexOfChild returns their current
        // positions.
        if(addBeans0 > 0 && removeBeans0 == 0) {
            // some children were only added...

            Iterator i = addBeans.iterator();
            int[] addIndices = new int[addBeans0];
            int x = 0;

            while(i.hasNext()) {
                BeanTreeRoot b = (BeanTreeRoot)i.next();

                int index = ((DefaultTreeModel)tree.getModel()).
                    getIndexOfChild(this, b);

                addIndices[x++] = index;
            }

            ((DefaultTreeModel)tree.getModel()).
                nodesWereInserted(this, addIndices);

        } else if(removeBeans0 > 0 && addBeans0 == 0) {
            // some children were only removed...

            Object[] dieNodes = removeBeans.toArray();

            ((DefaultTreeModel)tree.getModel()).
                nodesWereRemoved(this, removeIndices,
                    dieNodes);

        } else {

            // both added and removed: report a structure change

            ((DefaultTreeModel)tree.getModel()).nodeStructureChanged(this);
        }

        // This also repaints the node itself after the model has been told.
        update();   // update super...
    }

//----------------------------------------------------------------------------
//  method: isKnownBean
//
//  see if that given BeanDescriptorAdapter is known

    private boolean isKnownBean(BeanDescriptorAdapter beanAdapter) {

        if(debug) {
            System.err.println("JarNode.isKnownBean");
            System.err.println("  beanAdapter=" + beanAdapter);
        }

        boolean isKnown = false;

        // my known ejbName's

        String ejbName = beanAdapter.getEJBName();

        Enumeration e = children();

        while(e.hasMoreElements()) {
            BeanTreeRoot b = (BeanTreeRoot)e.nextElement();

            // ejbName must not be null here, or equals throws.
            if(ejbName.equals(b.getBeanDescriptor().getEJBName())) {
                isKnown = true;
                break;
            }
        }

        if(debug) System.err.println("  isKnown=" + isKnown);

        return isKnown;
    }

//----------------------------------------------------------------------------
//  method: addBean
//
//  add bean and return BeanTreeRoot.

    /** Adds a child node for the given beanAdapter and returns
     *  the BeanTreeRoot of it.
     */
    public BeanTreeRoot addBean(BeanDescriptorAdapter beanAdapter) {
        if(debug) {
            System.err.println("BeansNode.addBean");
            System.err.println("  beanAdapter=" + beanAdapter);
        }

        // The node is appended before listeners attach, so any state it reports finds it already
        // in the tree.
        BeanTreeRoot b =
            new BeanTreeRoot(deployer, project, beanAdapter, tree);

        add(b);

        // Listen to BeanTreeRoot events...

        b.addValidationListener(this);
        // The component must be the BeansPanel set in the constructor for these casts to hold.
        b.addValidationListener((BeansPanel)getComponent());

        // tell panel about it too...

        ((BeansPanel)getComponent()).addBean(beanAdapter);

        // return new tree node...

        return b;
    }

//----------------------------------------------------------------------------
//  method: removeBean
//
//  remove missing bean...

    public void removeBean(BeanTreeRoot b) {
        // The adapter is read first because the panel removal below is keyed by it.
        BeanDescriptorAdapter beanAdapter = b.getBeanDescriptorAdapter();

        if(debug) {
            System.err.println("BeansNode.removeBean");
            System.err.println("  beanAdapter=" + beanAdapter);
        }

        // tell panel that Bean is gone

        ((BeansPanel)getComponent()).removeBean(beanAdapter);

        // stop listening to BeanTreeRoot

        b.removeValidationListener(this);
        // This detaches both listeners, so a removed bean no longer changes the invalid set or the
        // table.
        b.removeValidationListener((BeansPanel)getComponent());

        if (invalids.removeElement(b)) {
            boolean beansInvalid = !isContentValid();

            fireValidationPerformed(!beansInvalid);
            setForeground(beansInvalid ? ValidationColorScheme.invalidColor :
                ValidationColorScheme.validColor);
        }

        // now nuke it...

        remove(b);
    }

}
