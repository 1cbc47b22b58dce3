/*
 * Stand-in for javax.ejb.deployment.DeploymentDescriptor of the EJB 1.0
 * API (no registry serves the EJB 1.0 deployment classes): the serialized
 * deployment descriptor of one bean, with the members its callers use.
 */
package javax.ejb.deployment;

import java.io.Serializable;
import java.util.Properties;

import javax.naming.Name;

public class DeploymentDescriptor implements Serializable {

  private AccessControlEntry[] accessControlEntries;
  private Name beanHomeName;
  private ControlDescriptor[] controlDescriptors;
  private String enterpriseBeanClassName;
  private Properties environmentProperties;
  private String homeInterfaceClassName;
  private String remoteInterfaceClassName;
  private boolean reentrant;

  public AccessControlEntry[] getAccessControlEntries() { return accessControlEntries; }
  public void setAccessControlEntries(AccessControlEntry[] v) { accessControlEntries = v; }
  public Name getBeanHomeName() { return beanHomeName; }
  public void setBeanHomeName(Name v) { beanHomeName = v; }
  public ControlDescriptor[] getControlDescriptors() { return controlDescriptors; }
  public void setControlDescriptors(ControlDescriptor[] v) { controlDescriptors = v; }
  public String getEnterpriseBeanClassName() { return enterpriseBeanClassName; }
  public void setEnterpriseBeanClassName(String v) { enterpriseBeanClassName = v; }
  public Properties getEnvironmentProperties() { return environmentProperties; }
  public void setEnvironmentProperties(Properties v) { environmentProperties = v; }
  public String getHomeInterfaceClassName() { return homeInterfaceClassName; }
  public void setHomeInterfaceClassName(String v) { homeInterfaceClassName = v; }
  public String getRemoteInterfaceClassName() { return remoteInterfaceClassName; }
  public void setRemoteInterfaceClassName(String v) { remoteInterfaceClassName = v; }
  public boolean getReentrant() { return reentrant; }
  public void setReentrant(boolean v) { reentrant = v; }
}
