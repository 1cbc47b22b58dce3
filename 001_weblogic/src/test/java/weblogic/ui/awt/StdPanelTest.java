package weblogic.ui.awt;

import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** A plain click on a panel with an action listener fires its action command. */
public class StdPanelTest {

  @Test
  public void clickFiresTheActionCommand() {
    StdPanel panel = new StdPanel();
    List<String> commands = new ArrayList<>();
    panel.setActionCommand("open");
    panel.addActionListener(e -> commands.add(e.getActionCommand()));
    panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
    assertEquals(List.of("open"), commands);
  }
}
