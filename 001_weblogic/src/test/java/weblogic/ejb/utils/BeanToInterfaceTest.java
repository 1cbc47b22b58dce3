package weblogic.ejb.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.tools.ToolProvider;

import org.junit.Test;

/**
 * BeanToInterface writes the home and remote interfaces of a bean class from
 * its public methods; they compile.
 */
public class BeanToInterfaceTest {

  @Test
  public void writesCompilableHomeAndRemoteInterfaces() throws Exception {
    File dir = Files.createTempDirectory("bti").toFile();
    BeanToInterface.main(new String[] {"examples.ejb.basic.containerManaged.AccountBean", dir.getPath(),
                                       "examples.ejb.basic.containerManaged", "GenAccount", "GenAccountHome"});
    File remote = new File(dir, "GenAccount.java");
    File home = new File(dir, "GenAccountHome.java");
    String text = new String(Files.readAllBytes(remote.toPath()));
    assertTrue(text.indexOf("public double withdraw(double p0)") > 0);
    assertTrue(text.indexOf("throws examples.ejb.basic.containerManaged.ProcessingErrorException") > 0);
    assertTrue(new String(Files.readAllBytes(home.toPath())).indexOf("create(java.lang.String p0 , double p1 , java.lang.String p2)") > 0);
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, new String[] {
        "-d", dir.getPath(), "-cp", System.getProperty("java.class.path"), remote.getPath(), home.getPath()}));
  }

  /** Without names given, the interfaces are named after the bean class (Remote, Home), in the target package. */
  @Test
  public void defaultNamesAreTheBeansSimpleName() throws Exception {
    File dir = Files.createTempDirectory("bti").toFile();
    BeanToInterface.main(new String[] {"examples.ejb.basic.containerManaged.AccountBean", dir.getPath(),
                                       "examples.ejb.basic.containerManaged"});
    File remote = new File(dir, "AccountBeanRemote.java");
    File home = new File(dir, "AccountBeanHome.java");
    assertTrue(new String(Files.readAllBytes(remote.toPath())).indexOf("public interface AccountBeanRemote") >= 0);
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, new String[] {
        "-d", dir.getPath(), "-cp", System.getProperty("java.class.path"), remote.getPath(), home.getPath()}));
  }
}
