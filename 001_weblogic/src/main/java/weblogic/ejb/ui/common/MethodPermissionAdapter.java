/*
 * Wraps a MethodPermission and forwards description, role-name and method-descriptor changes to
 * it. After each change it fires a property-change event whose name says what changed; getters
 * read straight through.
 */
package weblogic.ejb.ui.common;

import com.sun.java.util.collections.Collection;

import weblogic.ejb.deployment.dd.MethodDescriptor;
import weblogic.ejb.deployment.dd.MethodPermission;

public class MethodPermissionAdapter 
  extends BaseDescriptorAdapter 
{  

private MethodPermission methodPermission;

/* PropertyChange events for the adapter */
private static final String DESCRIPTION_CHANGED = "descriptionChanged";

private static final String ROLE_ADDED = "roleAdded";
private static final String ROLE_REMOVED = "roleRemoved";

private static final String METHOD_DESCRIPTOR_ADDED = "methodDescriptorAdded";
private static final String METHOD_DESCRIPTOR_REMOVED = "methodDescriptorRemoved";

/**
 * The given permission is passed to the base adapter and also kept here for the typed calls below.
 */
public MethodPermissionAdapter(MethodPermission methodPermission) 
{
  super(methodPermission);
  this.methodPermission = methodPermission;
}

public MethodPermissionAdapter() 
{
  // Starts from a new, empty MethodPermission.
  this(new MethodPermission());
}

public MethodPermission getMethodPermission() 
{
  return methodPermission;
}

/* Description */
public void setDescription(String description)
{
  String oldVal = methodPermission.getDescription();
  methodPermission.setDescription(description);
  // The old value is read before the set, so listeners receive both the previous and the new
  // description.
  firePropertyChange(DESCRIPTION_CHANGED, oldVal, description);
}

public String getDescription()
{
  return methodPermission.getDescription();
}

/* Role Names */

public boolean hasRole(String roleName) 
{
 return methodPermission.hasRole(roleName);
}

public void addRoleName(String roleName) 
{
  methodPermission.addRoleName(roleName);
  // Adds send a null old value and the added item; removes send the removed item and a null new
  // value. The event name tells listeners which kind of change happened.
  firePropertyChange(ROLE_ADDED,null,roleName);
}

public void removeRoleName(String roleName) 
{
  methodPermission.removeRoleName(roleName);
  firePropertyChange(ROLE_REMOVED,roleName,null);
}

/* Method Descriptors */

public void addMethodDescriptor(MethodDescriptor methDesc) 
{
  methodPermission.addMethodDescriptor(methDesc);
  firePropertyChange(METHOD_DESCRIPTOR_ADDED,null,methDesc);
}

public void removeMethodDescriptor(MethodDescriptor methDesc) 
{
  methodPermission.removeMethodDescriptor(methDesc);
  // The event is fired after the descriptor is removed from the permission, so listeners that
  // query it see the updated set.
  firePropertyChange(METHOD_DESCRIPTOR_REMOVED,methDesc,null);
}

public Collection getAllMethodDescriptors() 
{
  return methodPermission.getAllMethodDescriptors();
}



}
