package weblogic.ejb.ui.common;

import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

public class Action extends AbstractAction
{
  private static final boolean debug = DebugManager.get("Action.debug");

  /** Target object and the method to invoke on it when the action occurs. */
  private Object target;
  private Method method;

  /**
    * Creates an Action. If the optional icon path is given, the icon is
    * attached to the action. The tip becomes the short description of
    * the action. The <b>isEnabled</b> argument sets whether the action
    * starts enabled.
    */
  public Action(String name, String tip, String iconPath, Object target, String methodName, boolean isEnabled)
  {
    if (debug)
    {
      System.err.println("Action");
      System.err.println("  name=" + name);
      System.err.println("  description=" + tip);
      System.err.println("  iconPath=" + iconPath);
      System.err.println("  target.class=" + target.getClass().getName());
      System.err.println("  methodName=" + methodName);
    }

    this.target = target;
    // target must be assigned first, since the lookup reflects on target's class.
    method = getNamedActionMethod(methodName);
    putValue(NAME, name);
    putValue(SHORT_DESCRIPTION, tip);

    // The icon is optional; without a path no SMALL_ICON is set.
    if (iconPath != null)
    {
      URL iconURL = Util.getResourceURL(iconPath);
      ImageIcon icon = new ImageIcon(iconURL);
      putValue(SMALL_ICON, icon);
    }

    this.setEnabled(isEnabled);
  }

  /**
    * Called by the constructor, this method returns the method to
    * invoke on the target when an action event occurs.
    */
  private Method getNamedActionMethod(String methodName)
  {
    // The ActionEvent class is looked up once and cached in a static field. getMethod only finds
    // public methods taking exactly one ActionEvent.
    Class[] argTypes = new Class[] { actionEventClass != null
      ? actionEventClass : (actionEventClass = classForName("java.awt.event.ActionEvent")) };
    try
    {
        return target.getClass().getMethod(methodName, argTypes);
    }
    catch (NoSuchMethodException e)
    {
      // Details of the missing method are printed only in debug mode.
      if (debug)
      {
        e.printStackTrace();
        System.err.println("  methodName=" + methodName);
        System.err.println("  target.class=" + target.getClass().getName());
      }
    }
    // Reached only when no matching method exists.
    throw new IllegalArgumentException("No public method " + methodName
      + "(ActionEvent) on " + target.getClass().getName());
  }

  /**
   * Invokes the named method on the target with the event, printing
   * any exception it throws.
   */
  public void actionPerformed(ActionEvent e)
  {
    Object[] argValues = new Object[] { e };
    try
    {
      method.invoke(target, argValues);
    }
    catch (InvocationTargetException ex)
    {
      // Prints the exception thrown by the invoked method rather than its reflective wrapper.
      Throwable cause = ex.getTargetException();
      if (cause != null)
      {
        cause.printStackTrace();
      }
      else
      {
        ex.printStackTrace();
      }
    }
    catch (IllegalAccessException ex)
    {
      ex.printStackTrace();
    }
  }

  /** Loads a class by name, replaces "Class'.class" idiom. */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException exc)
    {
      // Turns the checked exception into an error so the lookup can be used inside an expression.
      throw new NoClassDefFoundError(exc.getMessage());
    }
  }

  /**
   * Filled lazily by getNamedActionMethod.
   */
  static Class actionEventClass;
}
