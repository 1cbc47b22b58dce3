package weblogic.ejb.persistence.spi;

import com.sun.java.util.collections.List;
import com.sun.java.util.collections.Map;
import com.sun.java.util.collections.Set;

import java.io.InputStream;
import java.io.OutputStream;

import weblogic.ejb.extensions.EJBStore;

/**
 * The deployer of a container-managed persistence type, named by the
 * cmp-deployer-class of the type's descriptor. The container hands it what
 * the bean's descriptors say (parameters, bean classes, finders, fields and
 * primary key fields) and the type-specific data kept in the bean's jar,
 * then lets it set up the store it generated for the bean.
 */
public interface CMPDeployer {
  void setup() throws Exception;
  void setParameters(Map parameters) throws Exception;
  void setBeanClasses(Class beanClass, Class homeInterface, Class remoteInterface,
                      Class localInterface, Class primaryKeyClass) throws Exception;
  void setFinderMethods(Set finderMethods) throws Exception;
  void setFieldSet(Set fields) throws Exception;
  void setPrimaryKeyFields(List fields, boolean compoundKey) throws Exception;
  void readTypeSpecificData(InputStream in) throws Exception;
  void saveTypeSpecificData(OutputStream out) throws Exception;
  void setupEJBStore(EJBStore store) throws Exception;
}
