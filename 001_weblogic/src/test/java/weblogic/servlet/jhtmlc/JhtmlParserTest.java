package weblogic.servlet.jhtmlc;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;

import org.junit.Test;

import weblogic.utils.ParsingException;

public class JhtmlParserTest {

  private static JhtmlParser parse(String page) throws Exception {
    JhtmlParser p = new JhtmlParser();
    p.parse(new StringReader(page));
    return p;
  }

  /** A page splits into its HTML and its Java sections, in page order. */
  @Test
  public void pageSplitsIntoHtmlAndJava() throws Exception {
    JhtmlParser p = parse("<html>\n<java type=import>java.util.*</java>\n<b>Hi</b>\n"
        + "<java>out.print(1);</java>\n<script>var x=1;</script>\n</html>\n");
    assertEquals("java.util.*", p.getImportSections()[0].getCode());
    Section[] s = p.getServiceSections();
    StringBuffer kinds = new StringBuffer();
    for (int i = 0; i < s.length; i++) kinds.append(s[i] instanceof JavaSection ? 'J' : 'H');
    assertEquals("HHJHHH", kinds.toString());
    assertEquals("out.print(1);", s[2].getCode());
    assertEquals("<script>var x=1;</script>", s[4].getCode());
  }

  /** A close tag inside a string literal or a comment of the code does not end the code. */
  @Test
  public void closeTagInStringsAndCommentsIsCode() throws Exception {
    String code = "\n// not \"</java>\" yet\n/* nor </java> */\nString s = \"a</java>b\";\n";
    Section[] s = parse("<java>" + code + "</java>").getServiceSections();
    assertEquals(1, s.length);
    assertEquals(code, s[0].getCode());
  }

  /** A second extends section is refused. */
  @Test(expected = ParsingException.class)
  public void secondExtendsSectionIsRefused() throws Exception {
    parse("<java type=extends>A</java><java type=extends>B</java>");
  }

  /** A script block that the page never closes is refused, not scanned for ever. */
  @Test(timeout = 10000, expected = ParsingException.class)
  public void unclosedScriptBlockIsRefused() throws Exception {
    parse("<script>var x=1;");
  }

  /** In a script block, a java tag that does not match stays script text. */
  @Test(timeout = 10000)
  public void unmatchedJavaTagInScriptIsText() throws Exception {
    Section[] s = parse("<script>a<java foo>b</script>").getServiceSections();
    assertEquals(2, s.length);
    assertEquals("<script>a", s[0].getCode());
    assertEquals("<java foo>b</script>", s[1].getCode());
  }

  /** Code that ends in a line comment at the end of the page is refused, not scanned for ever. */
  @Test(timeout = 10000, expected = ParsingException.class)
  public void lineCommentAtEndOfUnclosedCodeIsRefused() throws Exception {
    parse("<java>// note");
  }
}
