package weblogic.ejb.deployment.dd;

import com.sun.java.util.collections.HashSet;
import com.sun.java.util.collections.Collection;

import weblogic.deployment.descriptors.BaseDescriptor;

/**
 * A security-role of ejb-jar.xml with the security principals that
 * weblogic-ejb-jar.xml assigns to it.
 */
public class RoleDescriptor extends BaseDescriptor {

  private String name;
  private String description;
  private Collection principals = new HashSet();

  public RoleDescriptor(String name) {
    this(name, null);
  }

  public RoleDescriptor(String name, String description) {
    super("weblogic.ejb.deployment.dd.DescriptorBundle");
    this.name = name;
    this.description = description;
  }

  public String getName() { return name; }
  public void setName(String name) { this.name = name; }
  public String getDescription() { return description; }
  public void setDescription(String description) { this.description = description; }

  public void addSecurityPrincipal(String p) { if (!principals.contains(p)) principals.add(p); }
  public void removeSecurityPrincipal(String p) { principals.remove(p); }
  public boolean hasSecurityPrincipal(String p) { return principals.contains(p); }
  public Collection getAllSecurityPrincipals() { return principals; }

  public void validateSelf() {
    if (name == null || name.length() == 0) addError("NO_ROLE_NAME_SET");
  }

  public String toString() { return name; }
}
