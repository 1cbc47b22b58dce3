package weblogic.ejb.deployment.dd;

import weblogic.deployment.descriptors.BaseDescriptor;

/**
 * A security-role-ref of a bean: a role name used in the bean's code, linked
 * to a role of the deployment.
 */
public class SecurityRoleReference extends BaseDescriptor {

  private String description;
  private String roleName;
  private RoleDescriptor referencedRole;

  public SecurityRoleReference(String description, String roleName, RoleDescriptor referencedRole) {
    super("weblogic.ejb.deployment.dd.DescriptorBundle");
    this.description = description;
    this.roleName = roleName;
    this.referencedRole = referencedRole;
  }

  public String getDescription() { return description; }
  public void setDescription(String description) { this.description = description; }
  public String getRoleName() { return roleName; }
  public RoleDescriptor getReferencedRole() { return referencedRole; }
  public void setReferencedRole(RoleDescriptor rd) { referencedRole = rd; }

  public void validateSelf() {
    if (roleName == null || roleName.length() == 0) addError("NO_SEC_ROLE_REF_NAME");
    if (referencedRole == null) addError("NO_SEC_ROLE_REF_ROLE");
  }

  public String toString() { return roleName; }
}
