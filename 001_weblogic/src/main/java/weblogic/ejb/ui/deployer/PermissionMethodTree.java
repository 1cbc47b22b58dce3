package weblogic.ejb.ui.deployer;

import com.sun.java.util.collections.Collection;

import weblogic.ejb.deployment.dd.MethodDescriptor;
import weblogic.ejb.ui.common.MethodPermissionAdapter;

/**
 * The methods of the beans of a project, each marked when the method
 * permission covers it; clicking a method adds or removes it.
 */
public class PermissionMethodTree extends TransactionMethodTree {

    private MethodPermissionAdapter mpa;

    public PermissionMethodTree(Deployer deployer, Project project, MethodPermissionAdapter mpa) {
        super(project);
        this.mpa = mpa;
        build();
    }

    protected Collection descriptors() { return mpa.getAllMethodDescriptors(); }
    protected void addDescriptor(MethodDescriptor md) { mpa.addMethodDescriptor(md); }
    protected void removeDescriptor(MethodDescriptor md) { mpa.removeMethodDescriptor(md); }
}
