package weblogic.ejb.ui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.JToggleButton;

/**
 * A CheckBox with announcements.
 *
 * Each click announces the selected state to a named method on the target.
 * A target method, testCanModify, is called before the check box is armed.
 * If the method returns false, then the check box is not armed.
 * If the method is not defined, modification continues unimpeeded as a default.
 *
 */

public class CheckBox extends weblogic.gui.CheckBox implements ActionListener, Cleanable {


	private static boolean debug = Boolean.getBoolean("CheckBox.debug");

	// Instance Data

	private Object target;
	private Method actionMethod; // Method to actionPerformed announcements to target.
	private Method testCanModifyMethod; // Method to test if can modify into this component.

	static Class booleanClass;

	/**
	 * target must be set before the method lookups, which call target.getClass(); a null target
	 * fails here.
	 */
	public CheckBox(String theName, boolean selected, Object newTarget, String newMethodName) {
		super(theName,selected);

		this.target = newTarget;
		this.actionMethod = getNamedActionMethod(newMethodName);
		this.testCanModifyMethod = getNamedMethod("testCanModify");

		// The model is swapped before the initial selection is applied, so that state lands on the
		// CheckBoxModel that gates arming.
		setModel(new CheckBoxModel(this));
		this.setSelected(selected);
	}

	public void setSelected(boolean selected) {
		removeActionListener(this);
		getModel().setSelected(selected);
		addActionListener(this);
	}

	// Internal Methods

	private Method getNamedActionMethod(String theName) {
		// The target method must be public and take java.lang.Boolean, not primitive boolean. If
		// it is not found, actionMethod stays null.
		Class[] types = { booleanClass != null ? booleanClass : ( booleanClass = classForName("java.lang.Boolean")) };
		Method result = null;

		try {

			Class targetClass = target.getClass ();

			result = targetClass.getMethod(theName, types);

		} catch (NoSuchMethodException e) {
			if (debug) e.printStackTrace();
		}

		return result;
	}

	/**
	 * Looks up a public no-argument method; returns null if the target has none.
	 */
	private Method getNamedMethod(String theName) {
		Class[] types = {};
		Method result = null;

		try {

			Class targetClass = target.getClass ();
			result = targetClass.getMethod(theName, types);

		} catch (NoSuchMethodException e) {
			if (debug) e.printStackTrace();
		}
		return result;
	}

	// ActionListener Interface


	/**
	 * Respond to a click on the check box.
	 *
	 */

	public void actionPerformed(ActionEvent evt) {
		fireAnnouncment();
	}

	/**
	 * Fire an announcement to the target.
	 *
	 */

	public void fireAnnouncment() {
		Object[] arglist = new Object[1];
		arglist[0] = new Boolean (getModel().isSelected());

		try {

			// Requires actionMethod to be non-null. Exceptions thrown by the target are swallowed
			// and printed only in debug mode.
			actionMethod.invoke(target, arglist);

		} catch (InvocationTargetException ex) {
			if (debug) ex.printStackTrace();
		} catch (IllegalAccessException e) {
			if (debug) e.printStackTrace();
		}
	}

	/**
	 * Test if can modify into this check box.
	 * The target has a chance to verify that modification may enter this check box.
	 * Verification may entail ensuring that prior panels are valid.
	 *
	 */

	public boolean testCanModify() {
		Object[] args = null;
		Boolean result = null;

		if (testCanModifyMethod != null) {
			try {

				args = new Object[0];
				// A boolean return value arrives here wrapped as a Boolean; a void method gives
				// null.
				result = (Boolean) testCanModifyMethod.invoke(target, args);

			} catch (InvocationTargetException ex) {
				if (debug) ex.printStackTrace();
			} catch (IllegalAccessException e) {
				if (debug) e.printStackTrace();
			}
		}

		// A missing method, a failed call, or a null result all allow modification.
		return (result != null) ? result.booleanValue() : true;
	}


	// Interface: Cleanable

	/**
	 * Cleanup on exiting this check box.
	 *
	 */

	public void cleanup() {
		// Dropping these references lets the target be released; the check box cannot announce
		// after this.
		if (debug) {
			System.out.println("CheckBox.cleanup");
		}
		// Remove the interactions.

		removeActionListener(this);

		// Remove references.

		target = null;
		actionMethod = null;
		testCanModifyMethod = null;
	}

	// Duplicate class var init

	static Class classForName(String className) {
		try {
			return (Class.forName(className));
		} catch (java.lang.ClassNotFoundException cnfe) {
			// A missing core class is reported as an Error instead of a checked exception.
			throw new java.lang.NoClassDefFoundError(cnfe.getMessage ());
		}
	}

	/**
	 * A press only becomes a click while the model is armed, so refusing to arm suppresses the
	 * action event.
	 */
	static class CheckBoxModel extends javax.swing.JToggleButton.ToggleButtonModel {

		private CheckBox checkBox;

		/**
		 * Create a new CheckBoxModel using the given CheckBox.
		 *
		 */

		CheckBoxModel(CheckBox cb) {
			checkBox = cb;
			this.checkBox = cb;
		}

		/**
		 * Set the model to an armed state.
		 * Only arm if the check box may be modified.
		 *
		 */

		public void setArmed(boolean b) {
			// Disarming is gated by the same test as arming.
			if (checkBox.testCanModify()) {
				super.setArmed(b);
			}
		}
	}
}
