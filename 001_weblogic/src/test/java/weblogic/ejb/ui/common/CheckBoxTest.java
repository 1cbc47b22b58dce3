package weblogic.ejb.ui.common;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** CheckBox announces each click to its target once. */
public class CheckBoxTest {

  public static class Target {
    public final List<Boolean> told = new ArrayList<Boolean>();

    public void selectedChanged(Boolean selected) {
      told.add(selected);
    }
  }

  @Test
  public void aClickIsAnnouncedOnce() {
    Target target = new Target();
    CheckBox box = new CheckBox("Clusterable", false, target, "selectedChanged");
    box.doClick(0);
    assertEquals("[true]", target.told.toString());
  }
}
