package weblogic.xml.beans.generated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.StringReader;

import org.junit.Test;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;

public class BeansParserTest {

  private static Beans parse(String doc) throws Exception {
    return BeansParser.makeBeans(new InputSource(new StringReader(doc)), null, true);
  }

  /** Each element becomes an object of its class, added to its parent, with its text. */
  @Test
  public void makeBeansBuildsTheTree() throws Exception {
    Beans b = parse("<?xml version=\"1.0\"?>\n<!-- beans -->\n<beans package=\"p\" version=\"4.1\">\n"
        + " <query name=\"q\">a &lt; b</query>\n"
        + " <bean name=\"B\" class=\"C\"><property name=\"x\" type=\"int\"/></bean>\n</beans>");
    assertEquals("p", b.getPackageAttribute());
    Query q = (Query) b.getQueryElements().get(0);
    assertEquals("q", q.getNameAttribute());
    assertEquals("a < b", join(q.getSubElements()));
    Bean bean = (Bean) b.getBeanElements().get(0);
    assertEquals("x", ((Property) bean.getPropertyElements().get(0)).getNameAttribute());
  }

  /** A character reference above U+FFFF, in text and in an attribute, gives its surrogate pair. */
  @Test
  public void referenceAboveFFFFGivesItsCharacter() throws Exception {
    Beans b = parse("<beans package=\"p&#x1F600;\"><query name=\"q\">&#128512;</query></beans>");
    assertEquals("p\uD83D\uDE00", b.getPackageAttribute());
    assertEquals("\uD83D\uDE00", join(((Query) b.getQueryElements().get(0)).getSubElements()));
  }

  @Test
  public void badAttributeValueIsReportedWithItsLine() throws Exception {
    try {
      parse("<beans\n version=\"4.0\"></beans>");
      fail();
    } catch (SAXParseException e) {
      assertEquals(2, e.getLineNumber());
    }
  }

  @Test
  public void duplicateIdIsRejected() throws Exception {
    try {
      parse("<beans><query name=\"a\"></query><query name=\"a\"></query></beans>");
      fail();
    } catch (SAXParseException e) {
      assertEquals("Duplicate ID found: a", e.getMessage());
    }
  }

  private static String join(com.sun.java.util.collections.List l) {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < l.size(); i++) sb.append(l.get(i));
    return sb.toString();
  }
}
