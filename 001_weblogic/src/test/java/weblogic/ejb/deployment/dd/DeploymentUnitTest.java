package weblogic.ejb.deployment.dd;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.sun.java.util.collections.Arrays;

import org.junit.Test;

public class DeploymentUnitTest {

  private static BeanDescriptor bean(String name) {
    BeanDescriptor bd = new SessionBeanDescriptor();
    bd.setEJBName(name);
    return bd;
  }

  /** A list with a name already in the unit adds none of its beans, and says so. */
  @Test
  public void listWithATakenNameAddsNoneAndThrows() throws Exception {
    DeploymentUnit du = new DeploymentUnit();
    du.addBeanDescriptor(bean("b"));
    try {
      du.addBeanDescriptors(Arrays.asList(new Object[] {bean("a"), bean("b")}));
      fail("b added twice");
    } catch (DuplicateDescriptorException e) {
    }
    assertNull(du.getBeanDescriptor("a"));
  }
}
