package weblogic.beans.beanc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * beanc writes the T3 bean, its message class and its BeanInfo for Gauge
 * from the rules of t3main.j, t3msg.j and t3info.j, and compiles them.
 */
public class MainTest {

  /** Runs beanc in dir with the given flags, writing the classes of the beans to out; returns its exit status. */
  private static int beanc(File dir, File out, String[] flags, String... beans) throws Exception {
    out.mkdirs();
    String cp = System.getProperty("java.class.path");
    List<String> cmd = new ArrayList<>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", cp,
        "weblogic.beans.beanc.Main"));
    cmd.addAll(Arrays.asList(flags));
    cmd.addAll(Arrays.asList("-d", out.getPath(), "-classpath", out.getPath() + File.pathSeparator + cp));
    cmd.addAll(Arrays.asList(beans));
    return new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).inheritIO().start().waitFor();
  }

  @Test
  public void generatesAndCompilesTheT3Bean() throws Exception {
    File dir = Files.createTempDirectory("beanc").toFile();
    File out = new File(dir, "classes");
    assertEquals(0, beanc(dir, out, new String[] {"-keepgenerated"}, Gauge.class.getName()));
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
    assertEquals(0, beanc(dir, out, new String[0], Gauge.class.getName(), Dial.class.getName()));
    assertEquals(0, dir.list((d, name) -> name.endsWith(".java")).length);
    assertTrue(new File(out, "weblogic/beans/beanc/T3Gauge.class").exists());
    assertTrue(new File(out, "weblogic/beans/beanc/T3Dial.class").exists());
  }
}
