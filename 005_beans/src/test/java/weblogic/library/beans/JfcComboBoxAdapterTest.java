package weblogic.library.beans;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import javax.swing.JComboBox;

import org.junit.Test;

public class JfcComboBoxAdapterTest {

  /** Picking another option sends it once. */
  @Test
  public void selectionIsSentOnce() {
    JfcComboBoxAdapter adapter = new JfcComboBoxAdapter();
    JComboBox box = new JComboBox();
    adapter.setJComboBox(box);
    adapter.setOptions("Red,Green");
    adapter.activate();
    final Vector sent = new Vector();
    adapter.addWebLogicBeanListener(e -> sent.addElement(e.getValue()));
    box.setSelectedIndex(1);
    assertEquals(1, sent.size());
    assertEquals("Green", sent.elementAt(0));
  }
}
