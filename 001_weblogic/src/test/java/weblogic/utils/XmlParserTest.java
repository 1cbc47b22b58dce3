package weblogic.utils;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class XmlParserTest {

  /** The tool prints one indented line per node of the file named, whitespace left out. */
  @Test
  public void mainPrintsTheElementTree() throws Exception {
    File f = File.createTempFile("xmlparser", ".xml");
    f.deleteOnExit();
    FileOutputStream fos = new FileOutputStream(f);
    fos.write("<!--c-->\n<a x=\"1 &amp; 2\">\n <b>hi</b>\n <c/>\n</a>\n".getBytes("UTF8"));
    fos.close();
    PrintStream out = System.out;
    ByteArrayOutputStream got = new ByteArrayOutputStream();
    try {
      System.setOut(new PrintStream(got, true));
      XmlParser.main(new String[] {f.getPath()});
    } finally {
      System.setOut(out);
    }
    assertEquals("Tag: <null> Type: DOCUMENT\n"
        + "  Tag: <null> Type: COMMENT'c'\n"
        + "  Tag: <a> Type: ELEMENT Attributes:  x='1 & 2'\n"
        + "    Tag: <b> Type: ELEMENT\n"
        + "      Tag: <null> Type: PCDATA'hi'\n"
        + "    Tag: <c> Type: ELEMENT\n", got.toString("UTF8").replace("\r\n", "\n"));
  }
}
