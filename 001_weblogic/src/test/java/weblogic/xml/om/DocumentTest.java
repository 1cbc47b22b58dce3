package weblogic.xml.om;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

import weblogic.xml.parser.ParseException;
import weblogic.xml.util.XMLOutputStream;

public class DocumentTest {

  private static Document load(String s) throws Exception {
    Document d = new Document();
    d.load(new ByteArrayInputStream(s.getBytes("UTF8")));
    return d;
  }

  /** A close tag that does not match is reported where it stands, with the open element. */
  @Test
  public void mismatchedCloseTagIsAParseError() throws Exception {
    try {
      load("<a>\n<b></a>");
      fail();
    } catch (ParseException e) {
      assertEquals(2, e.line);
      assertEquals("<b>", e.owner.toString());
    }
  }

  @Test
  public void unclosedElementIsAParseError() throws Exception {
    try {
      load("<a><b/>");
      fail();
    } catch (ParseException e) {
      assertEquals("<a>", e.owner.toString());
    }
  }

  /** Saving writes markup escaped, so the saved document loads back the same. */
  @Test
  public void saveEscapesAndLoadsBack() throws Exception {
    Document d = load("<?XML VERSION=\"1.0\"?><a n=\"&quot;x&lt;\">1 &amp; 2<b/></a>");
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    d.save(new XMLOutputStream(os));
    assertEquals("<?XML VERSION=\"1.0\"?><a n=\"&quot;x&lt;\">1 &amp; 2<b/></a>", os.toString("UTF8"));
    Element a = load(os.toString("UTF8")).getRoot();
    assertEquals("\"x<", a.getAttribute("n"));
    assertEquals("1 & 2", a.getText());
  }

  /** A character reference above U+FFFF gives its surrogate pair. */
  @Test
  public void referenceAboveFFFFGivesItsCharacter() throws Exception {
    assertEquals("\uD83D\uDE00", load("<a>&#x1F600;</a>").getRoot().getText());
  }

  /** A child is added after the element given, or last when that is no child. */
  @Test
  public void addChildAfter() throws Exception {
    Document d = load("<r><a/><c/></r>");
    Element r = d.getRoot();
    r.addChild(d.createElement(Element.ELEMENT, "b"), r.getChild(0));
    r.addChild(d.createElement(Element.ELEMENT, "d"), r);
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    r.save(new XMLOutputStream(os));
    assertEquals("<r><a/><b/><c/><d/></r>", os.toString("UTF8"));
  }
}
