package weblogic.zac.internal;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.tools.ToolProvider;

import org.junit.Test;

public class ApplicationProgramTest {

  /** The program's main runs from a jar of its classpath, loaded by the ZAC class loader. */
  @Test
  public void runCallsMainFromTheClasspath() throws Exception {
    File dir = File.createTempFile("zacapp", "");
    dir.delete();
    dir.mkdirs();
    File src = new File(dir, "ZacHello.java");
    FileWriter w = new FileWriter(src);
    w.write("public class ZacHello { public static void main(String[] a) throws Exception {"
        + " java.io.FileWriter w = new java.io.FileWriter(a[0]);"
        + " w.write(a[1] + ' ' + ZacHello.class.getClassLoader().getClass().getName()); w.close(); } }");
    w.close();
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, src.getPath()));
    File jar = new File(dir, "app.jar");
    ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(jar));
    zos.putNextEntry(new ZipEntry("ZacHello.class"));
    FileInputStream in = new FileInputStream(new File(dir, "ZacHello.class"));
    byte[] b = new byte[(int) new File(dir, "ZacHello.class").length()];
    in.read(b);
    in.close();
    zos.write(b);
    zos.close();
    new File(dir, "ZacHello.class").delete();

    File out = new File(dir, "out.txt");
    ApplicationProgram p = new ApplicationProgram();
    p.setClasspath(jar.getPath());
    p.setClassName("ZacHello");
    p.setParameters(new Object[] {new String[] {out.getPath(), "hi"}});
    p.run();
    FileInputStream r = new FileInputStream(out);
    byte[] got = new byte[(int) out.length()];
    r.read(got);
    r.close();
    assertEquals("hi weblogic.zac.internal.ClasspathLoader", new String(got));
  }
}
