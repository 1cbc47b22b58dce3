package weblogic.ejb.deployment.dd;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.Iterator;

import weblogic.deployment.descriptors.BaseDescriptor;

/**
 * A method-permission of ejb-jar.xml: the roles allowed to call a set of
 * methods.
 */
public class MethodPermission extends BaseDescriptor {

  private String description;
  private Collection roleNames = new ArrayList();
  private Collection methodDescriptors = new ArrayList();

  public MethodPermission() {
    super("weblogic.ejb.deployment.dd.DescriptorBundle");
  }

  public String getDescription() { return description; }
  public void setDescription(String description) { this.description = description; }

  public void addRoleName(String roleName) { if (!roleNames.contains(roleName)) roleNames.add(roleName); }
  public void removeRoleName(String roleName) { roleNames.remove(roleName); }
  public boolean hasRole(String roleName) { return roleNames.contains(roleName); }
  public Collection getAllRoleNames() { return roleNames; }

  public void addMethodDescriptor(MethodDescriptor md) { methodDescriptors.add(md); }
  public void removeMethodDescriptor(MethodDescriptor md) { methodDescriptors.remove(md); }
  public Collection getAllMethodDescriptors() { return methodDescriptors; }

  public void validateSelf() {
    if (methodDescriptors.isEmpty()) addError("NO_METHODS_SET");
    if (roleNames.isEmpty()) addError("NO_ROLES_SET");
  }

  public Iterator getSubObjectsIterator() {
    return methodDescriptors.iterator();
  }
}
