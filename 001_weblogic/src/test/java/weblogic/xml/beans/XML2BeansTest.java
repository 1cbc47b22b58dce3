package weblogic.xml.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import weblogic.utils.Getopt2;

/** XML2Beans writes the beans an XML description names, from its templates. */
public class XML2BeansTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void writesBeansInfosAndEventsOfNotifyProperties() throws Exception {
    File xml = tmp.newFile("staff.xml");
    Files.write(xml.toPath(), ("<beans package=\"staff\" class=\"Company\">"
        + "<bean name=\"employee\" class=\"Employee\">"
        + "<property name=\"name\" type=\"String\" notify=\"true\"/><property name=\"age\" type=\"int\"/>"
        + "</bean></beans>").getBytes());
    Getopt2 opts = new Getopt2();
    XML2Beans gen = new XML2Beans(opts);
    opts.grok(new String[] { "-d", tmp.getRoot().getPath(), xml.getPath() });
    Vector files = gen.generate(opts.args());
    assertEquals(6, files.size());
    String bean = new String(Files.readAllBytes(new File(tmp.getRoot(), "staff/Employee.java").toPath()));
    assertTrue(bean.indexOf("public void setName(String newName)") > 0);
    assertTrue(bean.indexOf("fireNameChanged(event);") > 0);
    assertTrue(bean.indexOf("public int getAge()") > 0);
    assertTrue(new File(tmp.getRoot(), "staff/NameChangeListener.java").exists());
    assertEquals(-1, bean.indexOf('@'));
  }
}
