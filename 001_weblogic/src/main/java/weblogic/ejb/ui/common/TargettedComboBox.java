/*
 * Combo box that passes each user selection, as the selected MappedComboBox.MapEntry, to a public
 * method of a target looked up by name through reflection. Its ComboModel asks the target's
 * optional no-argument testCanModify before accepting a new selection. setMap and selectKeyedEntry
 * detach the forwarding listener for the length of the super call, so programmatic changes don't
 * reach the target. cleanup drops the target, the methods and the listener.
 */
package weblogic.ejb.ui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

public class TargettedComboBox extends MappedComboBox {

  /**
   * True only when run with the system property TargettedComboBox.debug set to true; it only turns
   * on the cleanup trace.
   */
  private static final boolean debug =
    Boolean.getBoolean("TargettedComboBox.debug");

  private Object target;
  private Method actionMethod;
  private Method testCanModifyMethod;
  private SelectionListener selectionListener;

  public TargettedComboBox(Object target, String methodName) {
    super();
    // The model is installed before the target and testCanModify method are assigned; until then
    // ComboModel's check sees a null method and accepts any selection.
    setModel(new ComboModel(this));
    this.target  = target;
    actionMethod = getNamedActionMethod(methodName);
    testCanModifyMethod = getNamedMethod("testCanModify");
    selectionListener = new SelectionListener();
    addActionListener(selectionListener);
  }

  public TargettedComboBox(Map map, Object target, String methodName) {
    this(target, methodName);
    setMap(map);
  }

  public TargettedComboBox(Map map, String selectedName,
                           Object target, String methodName) {
    this(map, target, methodName);
    selectKeyedEntry(selectedName);
  }

  public TargettedComboBox(Vector nameValuePairs,
                           Object target, String methodName) {
    this(target, methodName);
    setMap(new Map(nameValuePairs));
  }

  public TargettedComboBox(Vector nameValuePairs, String selectedName,
                           Object target, String methodName) {
    this(nameValuePairs, target, methodName);
    selectKeyedEntry(selectedName);
  }

  public void setMap(Map map) {
    // Removing and re-adding the listener means action events fired while the entries are replaced
    // are not forwarded to the target.
    removeActionListener(selectionListener);
    super.setMap(map);
    addActionListener(selectionListener);
  }

  public void selectKeyedEntry(String keyString) {
    removeActionListener(selectionListener);
    super.selectKeyedEntry(keyString);
    addActionListener(selectionListener);
  }

  class SelectionListener implements ActionListener {
    public void actionPerformed(ActionEvent ev) {
      if (target != null) {
        try {
          // The cast requires the selected item to be a MapEntry or null.
          actionMethod.invoke(target, new Object[]{ (MapEntry)getSelectedItem() });
        } catch (InvocationTargetException e) {
          e.printStackTrace();
        } catch (IllegalAccessException e) {
          e.printStackTrace();
        }
      }
    }
  }

  private Method getNamedActionMethod(String name) {
    // Only a public method taking exactly MapEntry matches, for example
    // select(MappedComboBox.MapEntry); the nested class is named in its binary form with $ because
    // Class.forName needs that form.
    Class mapEntry =
      (mapEntryClass != null) ? mapEntryClass :
      (mapEntryClass = classOf("weblogic.ejb.ui.common.MappedComboBox$MapEntry"));
    Class[] sig = {mapEntry};
    try {
      return target.getClass().getMethod(name, sig);
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
      return null;
    }
  }

  static Class mapEntryClass;

  static Class classOf(String n) {
    try {
      return Class.forName(n);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public boolean testCanModify() {
    Boolean can = null;
    if (testCanModifyMethod != null) {
      try {
        can = (Boolean)testCanModifyMethod.invoke(target, new Object[0]);
      } catch (InvocationTargetException e) {
        e.printStackTrace();
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      }
    }

    // A null result, whether from a missing method, a thrown exception or a method that returned
    // null, permits the change.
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

  static class ComboModel extends DefaultComboBoxModel {

    private TargettedComboBox owner;

    public ComboModel(TargettedComboBox owner) {
      super();
      this.owner = owner;
    }

    public void setSelectedItem(Object item) {
      // A refused change leaves the previous selection in place.
      if (owner.testCanModify()) {
        super.setSelectedItem(item);
      }
    }

  }

  public void cleanup() {
    if (debug) System.out.println("TargettedComboBox.cleanup");
    super.cleanup();
    removeActionListener(selectionListener);
    // After this the listener is no longer registered, and testCanModify returns true because its
    // method is null.
    target = null;
    actionMethod = null;
    testCanModifyMethod = null;
    selectionListener = null;
  }

}
