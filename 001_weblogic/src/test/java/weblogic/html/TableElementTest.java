package weblogic.html;

import static org.junit.Assert.assertTrue;

import java.util.Hashtable;

import org.junit.Test;

/**
 * A table built from a dictionary shows one row per key and value.
 */
public class TableElementTest {

  @Test
  public void dictionaryWithNumberKeysGivesItsRows() {
    Hashtable d = new Hashtable();
    d.put(Integer.valueOf(7), "seven");
    String html = new TableElement(d, false).toString();
    assertTrue(html, html.contains("7") && html.contains("seven"));
  }
}
