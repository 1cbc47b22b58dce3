/*
 * A non-editable text field whose background color is set to null.
 */
package weblogic.ejb.ui.common;

import javax.swing.JTextField;

public class StatusLine extends JTextField {

  public StatusLine() {
    setEditable(false);
    setBackground(null);
  }

}
