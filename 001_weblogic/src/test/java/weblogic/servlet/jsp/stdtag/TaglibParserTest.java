package weblogic.servlet.jsp.stdtag;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

public class TaglibParserTest {

  /** main checks a descriptor with a tag and its attribute; the same file builds the element tree. */
  @Test
  public void readsTagWithAttribute() throws Exception {
    File f = File.createTempFile("taglib", ".tld");
    f.deleteOnExit();
    FileWriter w = new FileWriter(f);
    w.write("<?xml version=\"1.0\"?>\n<taglib>\n<tlibversion>1.0</tlibversion>\n"
        + "<shortname>t</shortname>\n<tag>\n<name>hello</name>\n<tagclass>a.Hello</tagclass>\n"
        + "<bodycontent>empty</bodycontent>\n<attribute>\n<name>who</name>\n<required>true</required>\n"
        + "<rtexprvalue>false</rtexprvalue>\n</attribute>\n</tag>\n</taglib>\n");
    w.close();
    TaglibParser.main(new String[] { f.getPath() });

    Taglib lib = TaglibParser.makeTaglib(f.getPath(), null, true);
    Tag tag = (Tag) lib.getTagElements().get(0);
    assertEquals("hello", ((Name) tag.getNameElements().get(0)).getSubElements().get(0));
    assertEquals("a.Hello", ((Tagclass) tag.getTagclassElements().get(0)).getSubElements().get(0));
    Attribute a = (Attribute) tag.getAttributeElements().get(0);
    assertEquals("who", ((Name) a.getNameElements().get(0)).getSubElements().get(0));
    assertEquals("true", ((Required) a.getRequiredElements().get(0)).getSubElements().get(0));
  }
}
