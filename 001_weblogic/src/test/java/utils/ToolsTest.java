package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The utils tools, each run through its main on input made here. */
public class ToolsTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private File jar(String name, String[][] entries) throws Exception {
    File f = tmp.newFile(name);
    ZipOutputStream out = new ZipOutputStream(new FileOutputStream(f));
    for (int i = 0; i < entries.length; i++) {
      out.putNextEntry(new ZipEntry(entries[i][0]));
      out.write(entries[i][1].getBytes());
      out.closeEntry();
    }
    out.close();
    return f;
  }

  /** Packing merges the jars' entries; the first copy of a name wins and input manifests are left out. */
  @Test
  public void jarPackagerPacksJarsIntoOne() throws Exception {
    File a = jar("a.jar", new String[][] { { "META-INF/MANIFEST.MF", "m" }, { "x/A.class", "a1" }, { "x/C.class", "c" } });
    File b = jar("b.jar", new String[][] { { "x/A.class", "a2" }, { "y/B.class", "b" } });
    File out = new File(tmp.getRoot(), "out.jar");
    JarPackager.main(new String[] { "-b", out.getPath(), a.getPath(), b.getPath() });
    List names = new ArrayList();
    String first = null;
    ZipInputStream in = new ZipInputStream(new FileInputStream(out));
    for (ZipEntry e; (e = in.getNextEntry()) != null;) {
      names.add(e.getName());
      if (e.getName().equals("x/A.class")) first = new String(in.readAllBytes());
    }
    in.close();
    assertEquals("[x/A.class, x/C.class, y/B.class]", names.toString());
    assertEquals("a1", first);
  }

  /** Told not to rebuild a manifest that exists in the working folder, -m stops with status 1 and leaves the file as it was. */
  @Test(timeout = 60000)
  public void jarPackagerKeepsAManifestTheUserWouldNotRebuild() throws Exception {
    File a = jar("a.jar", new String[][] { { "x/A.class", "a" } });
    File meta = tmp.newFolder("META-INF");
    Files.write(new File(meta, "MANIFEST.MF").toPath(), "mine\n".getBytes());
    Process p = weblogic.t3.srvr.StartBehindCheck.jvmIn(tmp.getRoot(), "utils.JarPackager", new String[] { "-m", "out.jar", a.getPath() });
    p.getOutputStream().write("n\n".getBytes());
    p.getOutputStream().close();
    String said = new String(p.getInputStream().readAllBytes());
    assertEquals(said, 1, p.waitFor());
    assertTrue(said, said.contains("Manifest exists. Build new one? (y/n)"));
    assertEquals("mine\n", new String(Files.readAllBytes(new File(meta, "MANIFEST.MF").toPath())));
  }

  /** With its input at an end, a question of JarPackager is answered no rather than asked again. */
  @Test(timeout = 10000)
  public void jarPackagerTakesTheEndOfInputAsNo() throws Exception {
    JarPackager.batch = false;
    JarPackager.in = new java.io.ByteArrayInputStream(new byte[0]);
    try {
      assertEquals(false, JarPackager.askYesNo("Delete?"));
    } finally {
      JarPackager.in = System.in;
    }
  }

  /** ejbclient writes the client jar of a jar in a folder into that folder, its name prefixed with client_. */
  @Test
  public void ejbclientWritesBesideAJarInAFolder() throws Exception {
    String p = "examples/ejb/basic/statelessSession/", q = p.replace('/', '.');
    File ejb = new File(tmp.newFolder("beans"), "a.jar");
    ZipOutputStream out = new ZipOutputStream(new FileOutputStream(ejb));
    out.putNextEntry(new ZipEntry("META-INF/ejb-jar.xml"));
    out.write(("<!DOCTYPE ejb-jar PUBLIC \"-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 1.1//EN\" \"ejb-jar.dtd\"><ejb-jar><enterprise-beans>"
      + "<session><ejb-name>t</ejb-name><home>" + q + "TraderHome</home><remote>" + q + "Trader</remote><ejb-class>" + q + "TraderBean</ejb-class>"
      + "<session-type>Stateless</session-type><transaction-type>Container</transaction-type></session></enterprise-beans></ejb-jar>").getBytes());
    for (String c : new String[] { "Trader", "TraderHome", "TradeResult" }) {
      out.putNextEntry(new ZipEntry(p + c + ".class"));
      out.write(getClass().getResourceAsStream("/" + p + c + ".class").readAllBytes());
    }
    out.close();
    ejbclient.main(new String[] { ejb.getPath() });
    java.util.zip.ZipFile client = new java.util.zip.ZipFile(new File(ejb.getParentFile(), "client_a.jar"));
    assertTrue(client.getEntry(p + "TraderHome.class") != null);
    client.close();
  }

  /** jar cf packs the named files, under the names given, after a manifest; jar xf unpacks them. */
  @Test
  public void jarPacksTheNamedFiles() throws Exception {
    // entries are named as given and read relative to the working directory
    File dir = new File("target/utils-jar-test");
    dir.mkdirs();
    Files.write(new File(dir, "a.txt").toPath(), "hello\n".getBytes());
    String out = "target/utils-jar-test/t.jar";
    jar.main(new String[] { "cf", out, "target/utils-jar-test/a.txt" });
    List names = new ArrayList();
    String content = null;
    ZipInputStream in = new ZipInputStream(new FileInputStream(out));
    for (ZipEntry e; (e = in.getNextEntry()) != null;) {
      names.add(e.getName());
      if (e.getName().endsWith("a.txt")) content = new String(in.readAllBytes());
    }
    in.close();
    assertEquals("[META-INF/MANIFEST.MF, target/utils-jar-test/a.txt]", names.toString());
    assertEquals("hello\n", content);
    // jar xf unpacks it into the working directory, making the folders its entries need
    File x = tmp.newFolder("x");
    Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
        "utils.jar", "xf", new File(out).getAbsolutePath()).directory(x).inheritIO().start();
    assertEquals(0, p.waitFor());
    assertEquals("hello\n", new String(Files.readAllBytes(new File(x, "target/utils-jar-test/a.txt").toPath())));
  }

  /** getProperty prints name=value for each name given, null for an unset one. */
  @Test
  public void getPropertyPrintsTheNamedProperties() {
    System.setProperty("utils.ToolsTest.p", "v1");
    PrintStream old = System.out;
    ByteArrayOutputStream got = new ByteArrayOutputStream();
    try {
      System.setOut(new PrintStream(got, true));
      getProperty.main(new String[] { "utils.ToolsTest.p", "utils.ToolsTest.unset" });
    } finally {
      System.setOut(old);
    }
    assertEquals("utils.ToolsTest.p=v1\nutils.ToolsTest.unset=null\n", got.toString());
  }

  /** msg copies a .msg file to .java, turning SERIALIZE lines into marshalling code per declared type. */
  @Test
  public void msgGeneratesMarshallingCode() throws Exception {
    File src = new File(tmp.getRoot(), "Note.msg");
    Files.write(src.toPath(), ("class Note {\n"
      + "SERIALIZE DECLARE private int count\n"
      + "SERIALIZE DECLARE transient String name\n"
      + "SERIALIZE GENERATE\n}\n").getBytes());
    msg.main(new String[] { new File(tmp.getRoot(), "Note").getPath() });
    String java = new String(Files.readAllBytes(new File(tmp.getRoot(), "Note.java").toPath()));
    assertTrue(java, java.startsWith("/* this file is generated by utils.msg */\nclass Note {\n"
      + "//PROCESSED: SERIALIZE DECLARE private int count\n"));
    assertTrue(java, java.contains("\t\tcount = (int) sis.readInt();"));
    assertTrue(java, java.contains("\t\tsos.writeInt(count);"));
    assertTrue(java, java.contains("\t\t// transient name not marshalled"));
    assertTrue(java, java.endsWith("//SERIALIZE END MARSHALLING\n}\n"));
  }

  /** msg's output compiles: a double is read with readDouble, a type it does not know is marshalled as Object. */
  @Test
  public void msgOutputCompiles() throws Exception {
    Files.write(new File(tmp.getRoot(), "Item.msg").toPath(), ("import java.io.IOException;\n"
      + "interface SerializedInputStream extends weblogic.common.WLObjectInput {}\n"
      + "interface SerializedOutputStream extends weblogic.common.WLObjectOutput {}\n"
      + "class Item {\n"
      + "SERIALIZE DECLARE public double price\n"
      + "SERIALIZE DECLARE public Widget w\n"
      + "SERIALIZE GENERATE\n}\n").getBytes());
    msg.main(new String[] { new File(tmp.getRoot(), "Item").getPath() });
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, new String[] {
        "-d", tmp.newFolder("classes").getPath(), "-cp", System.getProperty("java.class.path"),
        new File(tmp.getRoot(), "Item.java").getPath() }));
  }
}
