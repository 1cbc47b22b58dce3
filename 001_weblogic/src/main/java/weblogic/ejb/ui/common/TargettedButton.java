package weblogic.ejb.ui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import weblogic.gui.ButtonSet;

/**
 * A TargettedButton always sends an action message to a target object.
 * The target object's method to be invoked must be public and take an
 * ActionEvent parameter; it is looked up by name when the button is built.
 *
 * All button presses of this type will call the action method.
 *
 * Usage:
 *
 * 1. define the button's method in the parent target, e.g.:
 *
 *    public void doMyActionMethod(ActionEvent ev) { }
 *
 * 2. when setting up the button, pass the parent in as the target:
 *
 *    new TargettedButton("Press me?", this, "doMyActionMethod");
 **/

public class TargettedButton extends ButtonSet.Button implements ActionListener {

  private Object target;
  private Method method;

  public TargettedButton(String label, Object target, String methodName) {
    this(label, (char)0, target, methodName);
  }

  public TargettedButton(String label, char mnemonic, Object target, String methodName) {
    super(label, mnemonic);
    this.target = target;
    // Looked up once, here, through Class.getMethod. Only a public method, possibly inherited,
    // taking exactly one ActionEvent matches; a missing one is logged and method stays null.
    method = getNamedActionMethod(methodName);
    addActionListener(this);
  }

  /**
   * Does nothing when target is null.
   */
  public void actionPerformed(ActionEvent ev) {
    if (target != null) {
      try {
        method.invoke(target, new Object[]{ev});
      } catch (InvocationTargetException e) {
        // Prints the exception thrown by the target method, or the wrapper if it carries none.
        Throwable cause = e.getTargetException();
        if (cause == null) cause = e;
        cause.printStackTrace();
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      }
    }
  }

  private Method getNamedActionMethod(String name) {
    // The ActionEvent class is resolved once and cached in the static field.
    Class actionEvent = (actionEventClass != null) ?
                         actionEventClass :
                         (actionEventClass = classOf("java.awt.event.ActionEvent"));
    Class[] sig = {actionEvent};
    try {
      return target.getClass().getMethod(name, sig);
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
      return null;
    }
  }

  static Class actionEventClass;

  static Class classOf(String n) {
    try {
      return Class.forName(n);
    } catch (ClassNotFoundException e) {
      // Rethrown unchecked so callers need no handler.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
