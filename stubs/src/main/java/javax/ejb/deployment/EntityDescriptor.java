/*
 * Stand-in for javax.ejb.deployment.EntityDescriptor of the EJB 1.0 API:
 * the deployment descriptor of an entity bean.
 */
package javax.ejb.deployment;

import java.lang.reflect.Field;

public class EntityDescriptor extends DeploymentDescriptor {

  private Field[] containerManagedFields;
  private String primaryKeyClassName;

  public Field[] getContainerManagedFields() { return containerManagedFields; }
  public void setContainerManagedFields(Field[] v) { containerManagedFields = v; }
  public String getPrimaryKeyClassName() { return primaryKeyClassName; }
  public void setPrimaryKeyClassName(String v) { primaryKeyClassName = v; }
}
