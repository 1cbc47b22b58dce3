package weblogic.beans.beanc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * beanc writes the T3 bean, its message class and its BeanInfo for Gauge
 * from the rules of t3main.j, t3msg.j and t3info.j, and compiles them.
 */
public class MainTest {

  @Test
  public void generatesAndCompilesTheT3Bean() throws Exception {
    File dir = Files.createTempDirectory("beanc").toFile();
    File out = new File(dir, "classes");
    out.mkdirs();
    String cp = System.getProperty("java.class.path");
    Process p = new ProcessBuilder(new String[] {
        new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", cp,
        "weblogic.beans.beanc.Main", "-keepgenerated", "-d", out.getPath(), "-classpath", out.getPath() + File.pathSeparator + cp,
        Gauge.class.getName()})
      .directory(dir).redirectErrorStream(true).inheritIO().start();
    assertEquals(0, p.waitFor());
    String bean = new String(Files.readAllBytes(new File(dir, "T3Gauge.java").toPath()));
    assertEquals(-1, bean.indexOf('@'));
    assertTrue(bean.indexOf("throw (java.io.IOException) thrown;") > 0);
    String pkg = "weblogic/beans/beanc/";
    assertTrue(new File(out, pkg + "T3Gauge.class").exists());
    assertTrue(new File(out, pkg + "T3Gauge$T3GaugeListener.class").exists());
    assertTrue(new File(out, pkg + "T3GaugeMsg.class").exists());
    assertTrue(new File(out, pkg + "T3GaugeBeanInfo.class").exists());
  }

  @Test
  public void compilesTwoBeansAndDeletesTheirSources() throws Exception {
    File dir = Files.createTempDirectory("beanc").toFile();
    File out = new File(dir, "classes");
    out.mkdirs();
    String cp = System.getProperty("java.class.path");
    Process p = new ProcessBuilder(new String[] {
        new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", cp,
        "weblogic.beans.beanc.Main", "-d", out.getPath(), "-classpath", out.getPath() + File.pathSeparator + cp,
        Gauge.class.getName(), Dial.class.getName()})
      .directory(dir).redirectErrorStream(true).inheritIO().start();
    assertEquals(0, p.waitFor());
    assertEquals(0, dir.list((d, name) -> name.endsWith(".java")).length);
    assertTrue(new File(out, "weblogic/beans/beanc/T3Gauge.class").exists());
    assertTrue(new File(out, "weblogic/beans/beanc/T3Dial.class").exists());
  }
}
