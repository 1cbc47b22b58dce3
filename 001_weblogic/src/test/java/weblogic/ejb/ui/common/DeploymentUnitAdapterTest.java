package weblogic.ejb.ui.common;

import static org.junit.Assert.assertSame;

import org.junit.Test;

import weblogic.ejb.deployment.dd.DeploymentUnit;
import weblogic.ejb.deployment.dd.SessionBeanDescriptor;

/** DeploymentUnitAdapter finds a bean of the unit it was built from under the bean's new name. */
public class DeploymentUnitAdapterTest {

  @Test
  public void aRenamedBeanIsRemovedByItsNewName() throws Exception {
    SessionBeanDescriptor bean = new SessionBeanDescriptor();
    bean.setEJBName("old");
    bean.setBeanClassName("java.lang.Object");
    DeploymentUnit unit = new DeploymentUnit();
    unit.addBeanDescriptor(bean);
    DeploymentUnitAdapter adapter = new DeploymentUnitAdapter(unit);
    BeanDescriptorAdapter beanAdapter = adapter.getBeanDescriptorAdapter("old");
    beanAdapter.setEJBName("new");
    assertSame(beanAdapter, adapter.removeBeanDescriptorAdapter("new"));
  }
}
