package weblogic.ejb.ui.jarbuilder;

import static org.junit.Assert.assertEquals;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import org.junit.Test;

/** A clickable LLabel whose action listener is replaced: one click, one action. */
public class LLabelTest {

  @Test
  public void aListenerAddedAgainFiresOncePerClick() {
    LLabel label = new LLabel("Add");
    int[] clicks = {0};
    ActionListener first = e -> { }, second = e -> clicks[0]++;
    label.addActionListener(first);
    label.removeActionListener(first);
    label.addActionListener(second);
    label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
    assertEquals(1, clicks[0]);
  }
}
