/*
 * Adapts an EntityBeanDescriptor for the UI on top of BeanDescriptorAdapter. Getters read straight
 * from the descriptor; setters write to it and then fire a property change named by one of the
 * constants here. Single container-managed field changes fire ADDED or REMOVED events carrying the
 * FieldDescriptor, while the bulk add fires none. A DeploymentUnitAdapter that registered this
 * adapter also receives these events.
 */
package weblogic.ejb.ui.common;

import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.List;
import com.sun.java.util.collections.Set;

import weblogic.ejb.deployment.dd.EntityBeanDescriptor;
import weblogic.ejb.deployment.dd.FieldDescriptor;

public class EntityDescriptorAdapter extends BeanDescriptorAdapter {

  private EntityBeanDescriptor entityDescriptor;

  public static final String PRIMARY_KEY_FIELD_NAME = "primaryKeyFieldName";
  public static final String PRIMARY_KEY_CLASS_NAME = "primaryKeyClassName";
  public static final String REENTRANT = "reentrant";
  public static final String BEAN_MANAGED_PERSISTENCE = "beanManagedPersistence";
  public static final String CONTAINER_MANAGED_FIELD_ADDED = "containerManagedFieldAdded";
  public static final String CONTAINER_MANAGED_FIELD_REMOVED = "containerManagedFieldRemoved";

  public EntityDescriptorAdapter(EntityBeanDescriptor entityDescriptor) {
    super(entityDescriptor);
    this.entityDescriptor = entityDescriptor;
  }

  public EntityBeanDescriptor getEntityDescriptor() {
    return entityDescriptor;
  }

  //// primaryKeyFieldName

  public String getCMPrimaryKeyFieldName() {
    return entityDescriptor.getCMPrimaryKeyFieldName();
  }

  public void setCMPrimaryKeyFieldName(String primaryKeyFieldName) {
    // The old value is read before the write so the event carries both values.
    String tmp = getCMPrimaryKeyFieldName();
    entityDescriptor.setCMPrimaryKeyFieldName(primaryKeyFieldName);
    firePropertyChange(PRIMARY_KEY_FIELD_NAME, tmp, primaryKeyFieldName);
  }

  //// primaryKeyClassName

  public String getPrimaryKeyClassName() {
    return entityDescriptor.getPrimaryKeyClassName();
  }

  public void setPrimaryKeyClassName(String primaryKeyClassName) {
    String tmp = getPrimaryKeyClassName();
    entityDescriptor.setPrimaryKeyClassName(primaryKeyClassName);
    firePropertyChange(PRIMARY_KEY_CLASS_NAME, tmp, primaryKeyClassName);
  }

  /**
   * Class resolution is delegated to the descriptor, which may throw ClassNotFoundException.
   */
  public Class getPrimaryKeyClass() throws ClassNotFoundException {
    return entityDescriptor.getPrimaryKeyClass();
  }

  /**
   * Sets whether the bean uses container-managed persistence or bean-managed persistence.
   * Bean-managed persistence if true; container-managed persistence otherwise.
   */
  public void setBeanManagedPersistence(boolean beanManagedPersistence) {
    // Booleans are boxed so the event can carry old and new values as objects; the old value is
    // taken before the write.
    Boolean oldValue = new Boolean(isBeanManagedPersistence());
    entityDescriptor.setBeanManagedPersistence( beanManagedPersistence);
    firePropertyChange( BEAN_MANAGED_PERSISTENCE, oldValue, new Boolean( beanManagedPersistence ));
  }

  public boolean isBeanManagedPersistence() {
    return entityDescriptor.isBeanManagedPersistence();
  }

  //// reentrant

  public void setReentrant(boolean reentrant) {
    // The old value is captured before the write, so the event reports both states.
    Boolean oldValue = new Boolean( isReentrant());
    entityDescriptor.setReentrant(reentrant);
    firePropertyChange( REENTRANT, oldValue, new Boolean( reentrant ));
  }

  public boolean isReentrant() {
    return entityDescriptor.isReentrant();
  }


  //// container-managed fields


  public void addContainerManagedFields(Collection fields) {
    // Fires no event, unlike addContainerManagedField, so listeners are not told about fields
    // added here.
    entityDescriptor.addContainerManagedFields(fields);
  }


  public void addContainerManagedField(FieldDescriptor fd) {
    entityDescriptor.addContainerManagedField(fd);
    firePropertyChange(CONTAINER_MANAGED_FIELD_ADDED, null, fd);
  }


  public FieldDescriptor removeContainerManagedField(String name) {
    FieldDescriptor fd = entityDescriptor.removeContainerManagedField(name);
    // An event fires only when the descriptor returned a removed field; for an unknown name the
    // null is passed back silently.
    if (fd!=null)
      firePropertyChange(CONTAINER_MANAGED_FIELD_REMOVED, fd, null);
    return fd;
  }


  public Collection getAllContainerManagedFields() {
    return entityDescriptor.getAllContainerManagedFields();
  }


  public Set getAllContainerManagedFieldNames() {
    return entityDescriptor.getAllContainerManagedFieldNames();
  }


  public FieldDescriptor getContainerManagedField(String fieldName) {
    return entityDescriptor.getContainerManagedField(fieldName);
  }


  public boolean hasContainerManagedFields() {
    return entityDescriptor.hasContainerManagedFields();
  }


  //// getPrimaryKeyFields

  public List getPrimaryKeyFields() {
    return entityDescriptor.getPrimaryKeyFields();
  }

}
