package utils;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** serializec writes a class's serialization methods from the rules of utils/wlser.j. */
public class SerializecTest {

  public static class Sample {
    int count;
    String name;
    transient int cache;
  }

  @Test
  public void writesReadAndWriteOfEachKeptField() throws Exception {
    File out = new File("SerializecTest$Sample.j");
    try {
      new serializec().generate(new String[] { Sample.class.getName() });
      String code = new String(Files.readAllBytes(out.toPath()));
      assertEquals(1, code.split("wloo.writeInteger\\(count\\);").length - 1);
      assertEquals(1, code.split("name = wloi.readString\\(\\);").length - 1);
      assertEquals(-1, code.indexOf("wloo.writeInteger(cache)"));
      assertEquals(-1, code.indexOf('@'));
    } finally {
      out.delete();
    }
  }

  /** A class name that does not load makes main end with status 1. */
  @Test(timeout = 60000)
  public void mainFailsOnAClassItCannotLoad() throws Exception {
    Process p = weblogic.t3.srvr.StartBehindCheck.jvm("utils.serializec", new String[] { "no.such.Sample" });
    String said = new String(p.getInputStream().readAllBytes());
    assertEquals(said, 1, p.waitFor());
  }
}
