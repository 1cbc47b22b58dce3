/*
 * Builds a titled row of radio buttons, one per choice object, and reports each user click by
 * reflectively calling a named one-argument public method on a target with the clicked button's
 * choice. Selection changes pass through a custom button model that first asks the target's
 * optional no-argument testCanModify method. setSelected picks a button by choice without asking
 * or notifying the target, which it does by holding the shared setting flag true.
 */
package weblogic.ejb.ui.common;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;

public class TargettedButtonGroup extends LabeledPanel
{

  private Object target;
  private Method actionMethod;
  private Method testCanModifyMethod;
  private ButtonGroup buttonGroup;
  private ButtonListener buttonListener;
  /**
   * True only while setSelected runs; it lets the button models skip testCanModify and makes
   * ButtonListener ignore events.
   */
  private boolean setting = false;

  public TargettedButtonGroup(String header, Object[] choices, Object selected,
                        Object target, String methodName)
  {
    super(header);
    this.target   = target;
    actionMethod  = getNamedActionMethod(methodName);
    // Null when the target has no public no-argument testCanModify, in which case testCanModify
    // permits every change.
    testCanModifyMethod = getNamedMethod("testCanModify");
    buttonGroup   = new ButtonGroup();
    buttonListener = this.new ButtonListener();

    GridBagLayout gbLayout = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    JPanel p = new JPanel(gbLayout);

    c.fill = GridBagConstraints.NONE;
    c.insets = new Insets(0, 0, 0, 0);
    c.gridy = 0;
    c.gridx = 0;
    c.weighty = 0.0;
    c.weightx = 0.0;
    c.anchor = GridBagConstraints.NORTH; // Align to North

    AbstractButton b;
    // Each choice gets its own column in row 0, so three choices land at gridx 0, 1 and 2; equals
    // decides which one starts selected. setting is still false here, so the initial selection
    // also goes through the target's testCanModify.
    for (int i = 0; i < choices.length; i++) {
      b = new RadioButton(this, choices[i]);
      p.add(b, c);
      c.gridx++;
      buttonGroup.add(b);
      if (choices[i].equals(selected))
        buttonGroup.setSelected(b.getModel(), true);

      b.addActionListener(buttonListener);
    }

    setComponent(p);
  }

  public void setSelected(Object selected) {
    setting = true;
    RadioButton b;
    Enumeration e = buttonGroup.getElements();
    while (e.hasMoreElements()) {
      b = (RadioButton)e.nextElement();
      // Matches by equals on the button's data; the first match wins, and no match leaves the
      // selection unchanged.
      if (selected.equals(b.getData())) {
        buttonGroup.setSelected(b.getModel(), true);
        break;
      }
    }
    setting = false;
  }

  class ButtonListener implements ActionListener {

    public void actionPerformed(ActionEvent ev) {
      if (setting) return;

      RadioButton b = (RadioButton)ev.getSource();
      Object data = b.getData();
      if (target != null) {
        try {
          // The target receives the choice object itself, not the button or the event.
          actionMethod.invoke(target, new Object[]{data});
        } catch (InvocationTargetException e) {
          Throwable cause = e.getTargetException();
          if (cause == null) cause = e;
          cause.printStackTrace();
        } catch (IllegalAccessException e) {
          e.printStackTrace();
        }
      }
    }

  }

  private Method getNamedActionMethod(String name) {
    // Only a public method whose single parameter is declared exactly as Object matches, for
    // example choose(Object); the Class is cached in the static field after the first lookup.
    Class object = (objectClass != null) ? objectClass :
                    (objectClass = classOf("java.lang.Object"));
    Class[] sig = {object};
    try {
      return target.getClass().getMethod(name, sig);
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
      return null;
    }
  }

  static Class objectClass;

  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need not catch
   * anything.
   */
  static Class classOf(String n) {
    try {
      return Class.forName(n);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static class RadioButton extends JRadioButton {

    static class RadioButtonModel extends JToggleButton.ToggleButtonModel {
      private RadioButton button;

      RadioButtonModel(RadioButton button) { this.button = button; }

      /**
       * Set a radio button's selected state. Unless the group is being set
       * programmatically, the group's testCanModify must approve the change.
       */
      public void setSelected(boolean b) {
        // Setting a button to the state it already has does nothing, so the target is only asked
        // about real changes.
        if (b != isSelected()) {
          if (button.owner.setting || button.owner.testCanModify()) {
            super.setSelected(b);
          }
        }
      }
    }

    private TargettedButtonGroup owner;
    private Object data;

    RadioButton(TargettedButtonGroup owner, Object data) {
      super(data.toString());
      this.owner = owner;
      this.data = data;
      setModel(new RadioButtonModel(this));
    }

    public Object getData() {
      return data;
    }

  }

  public boolean testCanModify() {
    Boolean can = null;
    if (testCanModifyMethod != null) {
      try {
        // If the call throws or returns null, can stays null and the change is allowed.
        can = (Boolean)testCanModifyMethod.invoke(target, new Object[0]);
      } catch (InvocationTargetException e) {
        e.printStackTrace();
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      }
    }

    if (can != null) {
      return can.booleanValue();
    } else {
      // permit unless target implements testCanModify
      return true;
    }
  }

  private Method getNamedMethod(String name) {
    Class[] sig = {};
    try {
      return target.getClass().getMethod(name, sig);
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
      return null;
    }
  }

}
