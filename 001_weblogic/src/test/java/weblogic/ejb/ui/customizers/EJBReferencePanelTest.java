package weblogic.ejb.ui.customizers;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import org.junit.Test;

import weblogic.deployment.descriptors.EJBReference;
import weblogic.ejb.deployment.dd.DeploymentUnit;
import weblogic.ejb.deployment.dd.SessionBeanDescriptor;
import weblogic.ejb.ui.common.BeanDescriptorAdapter;
import weblogic.ejb.ui.common.DeploymentUnitAdapter;
import weblogic.ejb.ui.deployer.Project;

/** The Deployer's panel of an EJB reference linked to one bean of the unit, while other beans change. */
public class EJBReferencePanelTest {

  @Test
  public void anotherBeansIconOrNameLeavesTheLink() throws Exception {
    DeploymentUnit unit = new DeploymentUnit();
    for (String name : new String[] {"account", "teller"}) {
      SessionBeanDescriptor bean = new SessionBeanDescriptor();
      bean.setEJBName(name);
      bean.setHomeInterfaceName("a." + name + "Home");
      bean.setBeanClassName("java.lang.Object");
      unit.addBeanDescriptor(bean);
    }
    DeploymentUnitAdapter adapter = new DeploymentUnitAdapter(unit);
    Project project = (Project) Proxy.newProxyInstance(Project.class.getClassLoader(), new Class[] {Project.class},
      (p, m, a) -> m.getName().equals("getDeploymentUnitAdapter") ? adapter : m.getName().equals("testCanModify") ? Boolean.TRUE : null);
    EJBReference ref = new EJBReference(null, "ejb/account", "Session", "a.accountHome", null, null);
    ref.setLinkedEjbName("account");
    new EJBReferencePanel(null, project, adapter.getBeanDescriptorAdapter("teller").getBeanDescriptor(), ref);

    BeanDescriptorAdapter teller = adapter.getBeanDescriptorAdapter("teller");
    teller.setSmallIconFileName("teller.gif");
    teller.setEJBName("cashier");
    assertEquals("account", ref.getLinkedEjbName());
    assertEquals("a.accountHome", ref.getHomeInterfaceName());
  }
}
