/*
 * Thin holder for a RoleDescriptor that exposes its name and description, lets the description
 * change in place, and shows the name as its text.
 */
package weblogic.ejb.ui.deployer;

import weblogic.ejb.deployment.dd.RoleDescriptor;

/** 
 * Combines a role name and description.
 */
public class BasicRole {

  private RoleDescriptor roleDescriptor;

  public BasicRole(RoleDescriptor roleDescriptor) {
    this.roleDescriptor = roleDescriptor;
  }

  /**
   * Takes the description first and the name second, the reverse of the RoleDescriptor
   * constructor's order.
   */
  public BasicRole(String description, String name) {
    this(new RoleDescriptor(name, description));	
  }

  public String getName() {
    return roleDescriptor.getName();
  }

  public String getDescription() {
    return roleDescriptor.getDescription();
  }

  public void setDescription(String description) {
    roleDescriptor.setDescription(description);
  }

  public RoleDescriptor getRoleDescriptor() {
    return roleDescriptor;
  }

  public String toString() {
    return getName();
  }
}
