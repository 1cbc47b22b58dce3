package weblogic.library.beans;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.Serializable;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A wrapper Bean for the JTextField Java Swing component
 * that adds support for infobus data binding.
 */
public class JfcTextField extends JPanel implements Serializable {

  private JLabel label;
  private JTextField text;

  private JfcTextFieldAdapter weblogicBeanAdapter;


  /**
   * Lays out one row: the label right-aligned in column 0, and the field in column 1 taking the
   * rest of the row and all extra width (weightx 1, horizontal fill). The outer insets are 20
   * pixels and the inner ones 3.
   */
  public JfcTextField () {
    GridBagLayout layout = new GridBagLayout();
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.gridy = 0;
    constraints.gridx = 0;
    constraints.fill = constraints.NONE;

    setLayout(layout);

    constraints.gridwidth = 1;
    constraints.anchor = constraints.EAST;

    label = new JLabel("Field");

    constraints.insets = new Insets(3, 20, 3, 3);
    label.setFont(new Font("Serif", Font.PLAIN, 12));
    layout.setConstraints(label, constraints);
    add(label);

    // The same constraints object is reused, so anything not reset below carries over from the
    // label, such as gridy 0.
    constraints.gridx = constraints.gridx + 1;

    constraints.weightx = 1;
    constraints.anchor = constraints.WEST;
    constraints.fill = constraints.HORIZONTAL;
    constraints.gridwidth = GridBagConstraints.REMAINDER;
    constraints.insets = new Insets(3, 3, 3, 20);

    text = new JTextField(10);
    add(text);
    // Setting constraints after add still takes effect, because GridBagLayout looks them up per
    // component when it lays out.
    layout.setConstraints(text, constraints);

    // The adapter leaves the field read-only until it is activated. The event properties below all
    // delegate to it.
    weblogicBeanAdapter = new JfcTextFieldAdapter();
    weblogicBeanAdapter.setJTextField(text);
  }

  /**
   * set the label
   */

  public void setLabel(String newValue) {
    this.label.setText(newValue);
  }


  /**
   * get the label
   */
  public String getLabel() {
    return label.getText();
  }

  /**
   * set the text
   */
  public void setText(String newValue) {
    this.text.setText(newValue);
  }


  /**
   * get the text
   */
  public String getText() {
    return text.getText();
  }

  /**
   * set to true if you want output events to be sent
   * as the value is changing (while the user is typing),
   * set to false if you want to wait for a newline
   */
  public boolean isTriggerOnEdit() {
    return weblogicBeanAdapter.isTriggerOnEdit();
  }
  public void setTriggerOnEdit(boolean triggerOnEdit) {
    weblogicBeanAdapter.setTriggerOnEdit(triggerOnEdit);
  }

  /**
   * Set the input event name for the WebLogicBean
   */
  public void setInputEvent(String inputEventName) {
    ((WebLogicBean)weblogicBeanAdapter).setInputEvent(inputEventName);
  }
  
  /**
   * get the input event name for the WebLogicBean
   */
  public String getInputEvent() {
    return ((WebLogicBean)weblogicBeanAdapter).getInputEvent();
  }
  
  /**
   * Set the output event  name for the WebLogicBean
   */
  public void setOutputEvent(String outputEventName) {
    ((WebLogicBean)weblogicBeanAdapter).setOutputEvent(outputEventName);
  }
  
  /**
   * get the output event name for the WebLogicBean
   */
  public String getOutputEvent() {
    return ((WebLogicBean)weblogicBeanAdapter).getOutputEvent();
  }

  /**
   * get the WebLogicBean
   */
  public WebLogicBean getWebLogicBean() {
    return (WebLogicBean)this.weblogicBeanAdapter;
  }

  /**
   * @see JComponent#getToolTipText
   */
  public String getToolTipText() {
    // Never returns null: with no tooltip set, this gives the empty string.
    String justSuperToolTip = super.getToolTipText();
    if (justSuperToolTip == null)
      return "";
    else
      return justSuperToolTip;
  }

}
