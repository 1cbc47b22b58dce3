package weblogic.com.comc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import javax.tools.ToolProvider;

import org.junit.Test;

/**
 * comc writes the remote bridge of the COM interfaces of a type library's
 * package (weblogic.com.gauge) from the rules of impl.j; the bridge compiles, a COM Variant
 * parameter taken as the serializable weblogic.com.Variant.
 */
public class MainTest {

  @Test
  public void writesACompilableRemoteBridge() throws Exception {
    File dir = Files.createTempDirectory("comc").toFile();
    File pkg = new File(dir, "weblogic/com/gauge");
    pkg.mkdirs();
    InputStream in = getClass().getResourceAsStream("/weblogic/com/gauge/IGauge.class");
    Files.copy(in, new File(pkg, "IGauge.class").toPath());
    in.close();
    String cp = System.getProperty("java.class.path");
    Process p = new ProcessBuilder(new String[] {
        new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", cp,
        "weblogic.com.comc.Main", "-nojactivex", "-nobuild", "-nostubs", "-d", dir.getPath(), "gauge.tlb"})
      .redirectErrorStream(true).inheritIO().start();
    assertEquals(0, p.waitFor());
    File remote = new File(dir, "weblogic/com/remote/gauge");
    String impl = new String(Files.readAllBytes(new File(remote, "IGaugeImpl.java").toPath()));
    assertTrue(impl.indexOf("return new weblogic.com.remote.gauge.IGaugeImpl(comReturnObject);") > 0);
    assertTrue(impl, impl.indexOf("public void mark(weblogic.com.Variant arg0)") > 0);
    String util = new String(Files.readAllBytes(new File(remote, "Utilities.java").toPath()));
    assertTrue(util.indexOf("if(o instanceof weblogic.com.gauge.IGauge)") > 0);
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, new String[] {
        "-d", dir.getPath(), "-cp", cp,
        new File(remote, "IGauge.java").getPath(), new File(remote, "IGaugeImpl.java").getPath(),
        new File(remote, "Utilities.java").getPath()}));
  }
}
