/*
 * Keeps a styled description pane in step with a target object, using two public methods found on
 * it by reflection at construction. Before an edit, the pane asks the target's optional
 * no-argument testCanModify method. After the edit, it sends the whole current text to the named
 * method that takes one String. The setting flag is shared by the panel, its TextArea and its
 * TextModel. It marks changes that skip the check and the announcement: setText from code, and the
 * inner edits of a selection replacement, which TextArea reports once at the end.
 */
package weblogic.ejb.ui.common;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;

public class TargettedDescriptionPanel extends DescriptionPanel {

	// Internal state

	private Object target;
	private Method actionMethod;
	private Method testCanModifyMethod;
	private boolean setting = false;


	// Constructors

	public TargettedDescriptionPanel(Object target,String actionName) {
		this(null,target,actionName);
	}

	public TargettedDescriptionPanel(String text,
					 Object target,String actionName) {
		this.target = target;
		this.actionMethod = getNamedActionMethod(actionName);
		this.testCanModifyMethod = getNamedMethod("testCanModify");
		if (text != null) {
			setText(text);
		}
	}


	// Support methods: invoked by TextArea and TextModel

	public void fireAnnouncement() {
		if (target != null) {
			Object[] args = { getText() };
			try {
				// The target receives the full text after the change, not just the edited
				// fragment.
				actionMethod.invoke(target,args);
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}


	// Set the text without announcing the change to the target

	public void setText(String text) {
		this.setting = true;
		super.setText(text);
		this.setting = false;
	}


	// Reflection support

	private Method getNamedActionMethod(String name) {
		// getMethod matches parameter types exactly, so the target method must be declared with a
		// String parameter; the class is looked up once and kept in the static stringClass.
		Class[] cs = { 
			(stringClass != null
			 ? stringClass
			 : (stringClass = classForName("java.lang.String")))
		};
		try {
			return target.getClass().getMethod(name,cs);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			return null;
		} 
	}
	private static Class stringClass;


	private Method getNamedMethod(String name) {
		Class[] cs = { };
		try {
			return target.getClass().getMethod(name,cs);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			return null;
		} 
	}

	public boolean testCanModify() {
		Boolean b = null;
		if (testCanModifyMethod != null) {
			try {
				Object[] os = { };
				b = (Boolean)testCanModifyMethod.invoke(target,os);
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		// A missing method, a failed call or a null result all count as permission, so a target
		// without testCanModify allows every edit.
		return (b != null ? b.booleanValue() : true );
	}


	// Default text pane factory

	public TextPane createTextPane() {
		return new TextArea(this);
	}


	// TextArea definition (for internal use)

    static class TextArea extends TextPane {
		private TargettedDescriptionPanel owner;
		TextArea(TargettedDescriptionPanel owner) {
			super();
			this.owner = owner;
			// TextModel is an inner class, so it reads this panel's setting flag directly.
			setDocument(owner.new TextModel());
		}

		public void replaceSelection(String text) {
			if (owner.testCanModify()) {
				// Replacing a selection removes the old text and then inserts the new text. For
				// example, typing "xy" over "abc" would otherwise reach the target twice: once
				// without "abc" and once with "xy" added. Setting holds both inner edits back, and
				// a single announcement with the final text follows.
				owner.setting = true;
				super.replaceSelection(text);
				owner.fireAnnouncement();
				owner.setting = false;
			}
    	}
	}


	// TextModel definition (for internal use)

    class TextModel extends DefaultStyledDocument {
        public void remove(int offset, int length)
			throws BadLocationException {
			if (setting || testCanModify()) {
				super.remove(offset,length);
				if (!setting) {
					fireAnnouncement();
				}
			}
		}
        public void insertString(int offset, String str,
									AttributeSet attr)
			throws BadLocationException {
			if (setting || testCanModify()) {
				super.insertString(offset,str,attr);
				if (!setting) {
					fireAnnouncement();
				}
			}
		}
	}


	// Class loader support

	static Class classForName(String n) {
		try {
			return Class.forName(n);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
