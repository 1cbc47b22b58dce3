package weblogic.rmi.rmic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Vector;

import javax.tools.ToolProvider;

import org.junit.Test;

import weblogic.rmi.server.UnicastRemoteObject;
import weblogic.t3.srvr.StartBehindCheck;
import weblogic.utils.Getopt2;

/** A remote class's stub and skeleton from Remote2Java, compiled and called through the RMI runtime. */
public class Remote2JavaTest {

  public interface Calc extends java.rmi.Remote {
    short add(short a, long b, char c) throws java.rmi.RemoteException;
    String[] swap(String[] s, boolean flip) throws java.rmi.RemoteException;
    void fail(int code) throws java.io.IOException;
  }

  private static final String IMPL = "package weblogic.rmi.rmic; public class CalcImpl implements Remote2JavaTest.Calc {"
    + " public short add(short a, long b, char c) { return (short) (a + b + c); }"
    + " public String[] swap(String[] s, boolean f) { return f ? new String[] {s[1], s[0]} : s; }"
    + " public void fail(int code) throws java.io.IOException { throw new java.io.FileNotFoundException(\"\" + code); } }";

  private static void compile(File dir, Vector files) {
    files.add(0, "-d");
    files.add(1, dir.getPath());
    files.add(2, "-cp");
    files.add(3, System.getProperty("java.class.path") + File.pathSeparator + dir);
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, (String[]) files.toArray(new String[0])));
  }

  @Test
  public void generatedStubAndSkeletonCarryCalls() throws Throwable {
    StartBehindCheck.kernel();
    File dir = Files.createTempDirectory("rmic").toFile(), impl = new File(dir, "weblogic/rmi/rmic/CalcImpl.java");
    impl.getParentFile().mkdirs();
    Files.write(impl.toPath(), IMPL.getBytes());
    compile(dir, new Vector(java.util.Arrays.asList(impl.getPath())));
    Class c = new URLClassLoader(new URL[] {dir.toURI().toURL()}, getClass().getClassLoader()).loadClass("weblogic.rmi.rmic.CalcImpl");
    Getopt2 opts = new Getopt2();
    Remote2Java gen = new Remote2Java(opts);
    opts.grok(new String[] {"-d", dir.getPath()});
    compile(dir, gen.generate(new Object[] {c}));

    Calc calc = (Calc) UnicastRemoteObject.exportObject((java.rmi.Remote) c.newInstance());
    assertEquals("weblogic.rmi.rmic.CalcImpl_WLStub", calc.getClass().getName());
    assertEquals((short) 10, StartBehindCheck.onExecuteThread(() -> calc.add((short) 2, 5, (char) 3)));
    assertArrayEquals(new String[] {"b", "a"}, (Object[]) StartBehindCheck.onExecuteThread(() -> calc.swap(new String[] {"a", "b"}, true)));
    try {
      StartBehindCheck.onExecuteThread(() -> { calc.fail(7); return null; });
      fail();
    } catch (FileNotFoundException e) {
      assertEquals("7", e.getMessage());
    }
  }
}
