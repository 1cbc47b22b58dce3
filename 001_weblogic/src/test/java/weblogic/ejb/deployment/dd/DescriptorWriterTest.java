package weblogic.ejb.deployment.dd;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The Deployer's save (AbstractEJBJarProject): a unit read from its descriptors is written back
 * through DescriptorWriter, and the written files read again under their DTDs.
 */
public class DescriptorWriterTest {

  /** Reads ejb-jar and weblogic-ejb-jar text, writes the unit out as the Deployer does, and reads the written files back. */
  private static DeploymentUnit saved(String ejbJar, String wlJar) throws Exception {
    File dir = Files.createTempDirectory("dd").toFile();
    File in = new File(dir, "in.xml"), wlIn = new File(dir, "wl-in.xml"), out = new File(dir, "out.xml"), wlOut = new File(dir, "wl-out.xml");
    Files.write(in.toPath(), ("<!DOCTYPE ejb-jar PUBLIC \"-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 1.1//EN\" \"ejb-jar.dtd\">"
      + "<ejb-jar><enterprise-beans>" + ejbJar + "</enterprise-beans></ejb-jar>").getBytes());
    Files.write(wlIn.toPath(), ("<!DOCTYPE weblogic-ejb-jar PUBLIC \"-//BEA Systems, Inc.//DTD WebLogic 5.1.0 EJB//EN\" \"weblogic-ejb-jar.dtd\">"
      + "<weblogic-ejb-jar>" + wlJar + "</weblogic-ejb-jar>").getBytes());
    DescriptorWriter dw = new DescriptorWriter(new DescriptorLoader(in, wlIn).createDeploymentUnit());
    FileWriter w = new FileWriter(out);
    dw.ejbJarToXML(w);
    w.close();
    w = new FileWriter(wlOut);
    dw.wlEjbJarToXML(w);
    w.close();
    return new DescriptorLoader(out, wlOut).createDeploymentUnit();
  }

  /**
   * An entity bean with security-role-refs, resource-refs and a transaction timeout is written in
   * the order of the DTDs, and keeps its timeout in weblogic-ejb-jar.
   */
  @Test
  public void entityWrittenWithReferencesAndTransactionTimeout() throws Exception {
    DeploymentUnit du = saved("<entity><ejb-name>account</ejb-name><home>a.AccountHome</home><remote>a.Account</remote>"
      + "<ejb-class>a.AccountBean</ejb-class><persistence-type>Bean</persistence-type><prim-key-class>java.lang.String</prim-key-class>"
      + "<reentrant>False</reentrant><security-role-ref><role-name>clerk</role-name></security-role-ref>"
      + "<resource-ref><res-ref-name>jdbc/pool</res-ref-name><res-type>javax.sql.DataSource</res-type><res-auth>Container</res-auth></resource-ref>"
      + "</entity>", "<weblogic-enterprise-bean><ejb-name>account</ejb-name><transaction-descriptor>"
      + "<trans-timeout-seconds>45</trans-timeout-seconds></transaction-descriptor><jndi-name>account</jndi-name></weblogic-enterprise-bean>");
    BeanDescriptor bd = (BeanDescriptor) du.getAllBeanDescriptors().iterator().next();
    assertEquals(1, bd.getAllResourceReferences().size());
    assertEquals(1, bd.getAllSecurityRoleReferences().size());
    assertEquals("45", bd.getTransactionTimeoutSecondsString());
  }
}
