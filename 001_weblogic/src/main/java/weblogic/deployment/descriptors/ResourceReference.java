package weblogic.deployment.descriptors;

import com.sun.java.util.collections.Arrays;
import com.sun.java.util.collections.HashSet;
import com.sun.java.util.collections.Set;

import javax.naming.CompositeName;
import javax.naming.InvalidNameException;

/**
 * A resource-ref of a deployment descriptor: a name under java:comp/env
 * linked to the JNDI name of a resource factory.
 */
public class ResourceReference extends BaseDescriptor {

  public static final Set VALID_RESOURCE_TYPES = new HashSet(Arrays.asList(new String[] {
    "javax.sql.DataSource", "javax.jms.QueueConnectionFactory",
    "javax.jms.TopicConnectionFactory"}));
  public static final Set VALID_AUTH_MODES = new HashSet(Arrays.asList(new String[] {
    "Container", "Application"}));

  private String description;
  private String name;
  private String resourceType;
  private String authMode;
  private String jndiName;

  public ResourceReference(String description, String name, String resourceType, String authMode) {
    super("weblogic.ejb.deployment.dd.DescriptorBundle");
    this.description = description;
    this.name = name;
    this.resourceType = resourceType;
    this.authMode = authMode;
  }

  public String getDescription() { return description; }
  public void setDescription(String description) { this.description = description; }
  public String getName() { return name; }
  public void setName(String name) { this.name = name; }
  public String getResourceTypeString() { return resourceType; }
  public void setResourceType(String resourceType) { this.resourceType = resourceType; }
  public String getResourceAuthModeString() { return authMode; }
  public void setResourceAuthMode(String authMode) { this.authMode = authMode; }
  public String getJNDINameString() { return jndiName; }
  public void setJNDIName(String jndiName) { this.jndiName = jndiName; }

  public void validateType() {
    if (resourceType == null || resourceType.length() == 0) addError("NO_RES_REF_TYPE_SET");
    else if (!VALID_RESOURCE_TYPES.contains(resourceType)) addError("INVALID_RES_TYPE");
  }

  public void validateAuthMode() {
    if (authMode == null || authMode.length() == 0) addError("NO_RES_AUTH_SET");
    else if (!VALID_AUTH_MODES.contains(authMode)) addError("INVALID_RES_AUTH");
  }

  public void validateJNDIName() {
    if (jndiName == null || jndiName.length() == 0) {
      addError("NO_RES_JNDI_NAME");
      return;
    }
    try {
      new CompositeName(jndiName);
    } catch (InvalidNameException e) {
      addError("INVALID_RES_JNDI_NAME");
    }
  }

  public void validateSelf() {
    if (name == null || name.length() == 0) addError("NO_RES_REF_NAME_SET");
    validateType();
    validateAuthMode();
    validateJNDIName();
  }

  public String toString() { return name; }
}
