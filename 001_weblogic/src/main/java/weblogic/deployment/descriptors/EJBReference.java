package weblogic.deployment.descriptors;

/**
 * An ejb-ref of a deployment descriptor: a name under java:comp/env linked
 * to the JNDI name of another bean's home.
 */
public class EJBReference extends BaseDescriptor {

  public static final String ENTITY = "Entity";
  public static final String SESSION = "Session";

  private String description;
  private String name;
  private String refType;
  private String homeInterfaceName;
  private String remoteInterfaceName;
  private String jndiName;
  private String linkedEjbName;

  public EJBReference(String description, String name, String refType,
                      String homeInterfaceName, String remoteInterfaceName,
                      String jndiName) {
    super("weblogic.ejb.deployment.dd.DescriptorBundle");
    this.description = description;
    this.name = name;
    this.refType = refType;
    this.homeInterfaceName = homeInterfaceName;
    this.remoteInterfaceName = remoteInterfaceName;
    this.jndiName = jndiName;
  }

  public String getDescription() { return description; }
  public void setDescription(String description) { this.description = description; }
  public String getName() { return name; }
  public void setName(String name) { this.name = name; }
  public String getRefTypeString() { return refType; }
  public void setRefType(String refType) { this.refType = refType; }
  public String getHomeInterfaceName() { return homeInterfaceName; }
  public void setHomeInterfaceName(String s) { homeInterfaceName = s; }
  public String getRemoteInterfaceName() { return remoteInterfaceName; }
  public void setRemoteInterfaceName(String s) { remoteInterfaceName = s; }
  public String getJNDIName() { return jndiName; }
  public void setJNDIName(String jndiName) { this.jndiName = jndiName; }
  public String getLinkedEjbName() { return linkedEjbName; }
  public void setLinkedEjbName(String s) { linkedEjbName = s; }

  public void validateType() {
    if (refType == null || refType.length() == 0) addError("NO_EJB_REF_TYPE_SET");
    else if (!ENTITY.equalsIgnoreCase(refType) && !SESSION.equalsIgnoreCase(refType))
      addError("INVALID_EJB_REF_TYPE");
  }

  public void validateHomeInterfaceName() {
    if (homeInterfaceName == null || homeInterfaceName.length() == 0) addError("NO_EJB_REF_HOME_SET");
  }

  public void validateRemoteInterfaceName() {
    if (remoteInterfaceName == null || remoteInterfaceName.length() == 0) addError("NO_EJB_REF_REMOTE_SET");
  }

  public void validateJNDIName() {
    if (jndiName == null || jndiName.length() == 0) addError("NO_EJB_REF_JNDI_NAME_SET");
  }

  public void validateSelf() {
    if (name == null || name.length() == 0) addError("NO_EJB_REF_NAME_SET");
    validateType();
    validateHomeInterfaceName();
    validateRemoteInterfaceName();
    validateJNDIName();
  }

  public String toString() { return name; }
}
