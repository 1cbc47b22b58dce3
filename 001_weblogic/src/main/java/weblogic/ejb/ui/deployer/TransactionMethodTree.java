package weblogic.ejb.ui.deployer;

import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.Iterator;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import weblogic.ejb.deployment.dd.BeanDescriptor;
import weblogic.ejb.deployment.dd.MethodDescriptor;
import weblogic.ejb.ui.common.BasicTree;
import weblogic.ejb.ui.common.BasicTreeNode;
import weblogic.ejb.ui.common.BeanDescriptorAdapter;
import weblogic.ejb.ui.common.ContainerTransactionAdapter;

/**
 * The methods of the beans of a project, by bean and interface (Home,
 * Remote), each marked when the container transaction covers it. Clicking a
 * method adds it to the transaction or takes it out; change listeners are
 * told.
 */
public class TransactionMethodTree extends BasicTree {

    private Project project;
    private ContainerTransactionAdapter ctxa;
    private Vector changeListeners = new Vector();

    /**
     * A method of an interface of a bean.
     */
    static class MethodNode extends BasicTreeNode {
        String ejbName;
        String intf;
        Method method;
        boolean checked;

        MethodNode(String ejbName, String intf, Method method) {
            super(new weblogic.ejb.internal.MethodInfo(method).getSignature());
            this.ejbName = ejbName;
            this.intf = intf;
            this.method = method;
        }

        public String toString() {
            return (checked ? "[x] " : "[ ] ") + getUserObject();
        }

        MethodDescriptor descriptor() {
            Class[] p = method.getParameterTypes();
            String[] params = new String[p.length];
            for (int i = 0; i < p.length; i++) params[i] = p[i].getName();
            return new MethodDescriptor(ejbName, intf, method.getName(), params);
        }
    }

    public TransactionMethodTree(Deployer deployer, Project project, ContainerTransactionAdapter ctxa) {
        this(project);
        this.ctxa = ctxa;
        build();
    }

    TransactionMethodTree(Project project) {
        super();
        this.project = project;
        setRootVisible(false);
        setShowsRootHandles(true);
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                TreePath path = getPathForLocation(e.getX(), e.getY());
                if (path != null && path.getLastPathComponent() instanceof MethodNode)
                    toggle((MethodNode) path.getLastPathComponent());
            }
        });
    }

    protected Collection descriptors() { return ctxa.getAllMethodDescriptors(); }
    protected void addDescriptor(MethodDescriptor md) { ctxa.addMethodDescriptor(md); }
    protected void removeDescriptor(MethodDescriptor md) { ctxa.removeMethodDescriptor(md); }

    private MethodDescriptor find(MethodNode node) {
        String sig = node.descriptor().getMethodSignature();
        for (Iterator i = descriptors().iterator(); i.hasNext(); ) {
            MethodDescriptor md = (MethodDescriptor) i.next();
            if (node.ejbName.equals(md.getEjbName()) && node.intf.equals(md.getMethodIntfString())
                && sig.equals(md.getMethodSignature())) return md;
        }
        return null;
    }

    /**
     * One node per bean, interface and method.
     */
    protected void build() {
        BasicTreeNode root = new BasicTreeNode();
        for (Iterator i = project.getDeploymentUnitAdapter().getAllBeanDescriptorAdapters().iterator(); i.hasNext(); ) {
            BeanDescriptor bd = ((BeanDescriptorAdapter) i.next()).getBeanDescriptor();
            BasicTreeNode bean = new BasicTreeNode(bd.getEJBName());
            try {
                bean.add(interfaceNode(bd.getEJBName(), "Home", bd.getHomeInterfaceClass()));
                bean.add(interfaceNode(bd.getEJBName(), "Remote", bd.getRemoteInterface()));
            } catch (ClassNotFoundException e) {
                bean.add(new BasicTreeNode(e.toString()));
            }
            root.add(bean);
        }
        setModel(new DefaultTreeModel(root));
        for (int r = 0; r < getRowCount(); r++) expandRow(r);
    }

    private BasicTreeNode interfaceNode(String ejbName, String intf, Class c) {
        BasicTreeNode node = new BasicTreeNode(intf);
        Method[] m = c.getMethods();
        for (int i = 0; i < m.length; i++) {
            if (m[i].getDeclaringClass() == javax.ejb.EJBHome.class
                || m[i].getDeclaringClass() == javax.ejb.EJBObject.class) continue;
            MethodNode mn = new MethodNode(ejbName, intf, m[i]);
            mark(mn);
            node.add(mn);
        }
        return node;
    }

    private void mark(MethodNode mn) {
        mn.checked = (find(mn) != null);
    }

    private void toggle(MethodNode mn) {
        if (!project.testCanModify()) return;
        MethodDescriptor md = find(mn);
        if (md != null) removeDescriptor(md);
        else addDescriptor(mn.descriptor());
        mark(mn);
        ((DefaultTreeModel) getModel()).nodeChanged(mn);
        project.setModified(true);
        ChangeEvent e = new ChangeEvent(this);
        for (int i = 0; i < changeListeners.size(); i++)
            ((ChangeListener) changeListeners.elementAt(i)).stateChanged(e);
    }

    public void addChangeListener(ChangeListener l) { changeListeners.addElement(l); }
    public void removeChangeListener(ChangeListener l) { changeListeners.removeElement(l); }
}
