/*
 * A JCheckBox whose tool tip is a new MultiLineToolTip tied to this box on each createToolTip
 * call.
 */
package weblogic.cmp.rdbms.ui;

import javax.swing.JCheckBox;
import javax.swing.JToolTip;

/**
 * Check box that shows multi-line tool tips.
 */
public class CheckBox extends JCheckBox {
  public CheckBox(String text, boolean selected) {
    super(text, selected);
  }

  public JToolTip createToolTip() {
    JToolTip toolTip = new MultiLineToolTip();
    toolTip.setComponent(this);
    return toolTip;
  }
}
