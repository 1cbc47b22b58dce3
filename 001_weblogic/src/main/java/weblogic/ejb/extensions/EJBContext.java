package weblogic.ejb.extensions;

import javax.ejb.EnterpriseBean;

/**
 * The container's view of a bean context: the bean instance and its primary
 * key.
 */
public interface EJBContext extends javax.ejb.EJBContext {
  EnterpriseBean getBean();
  Object getPrimaryKey();
}
