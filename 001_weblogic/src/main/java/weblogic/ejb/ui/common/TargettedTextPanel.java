/*
 * A labeled single-line text panel that reports its text to a target object only when the field
 * fires an action event. It does this by calling, through reflection, the target's named method
 * that takes one String. Each insert or remove in its TextModel is first checked against the
 * target's optional no-argument testCanModify. The shared setting flag lets a selection
 * replacement skip that per-edit check once DefaultTextField has already asked. With no target,
 * the field instead records its text as the last valid value and shows the valid label color.
 */
package weblogic.ejb.ui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class TargettedTextPanel extends TextPanel
implements ActionListener {

	private Object target;
	private Method actionMethod;
	private Method testCanModifyMethod;
	private boolean setting = false;


	// Constructors

	public TargettedTextPanel(String label, Object target, String actionName) {
		this(label,"",target,actionName);
	}

	public TargettedTextPanel(String label, String title,
							  Object target, String actionName) {
		super(label,title);
		this.target = target;
		this.actionMethod = getNamedActionMethod(actionName);
		this.testCanModifyMethod = getNamedMethod("testCanModify");
		// Only action events reach the target; typing alone changes the text without announcing
		// it.
		textField.addActionListener(this);
	}

	 public void actionPerformed(ActionEvent ea) {

		if (target != null) {

			Object[] o = { getText() };
			try {
				actionMethod.invoke(target,o);
			} catch (InvocationTargetException em) {
				// Prints the exception thrown inside the target method, not the reflective wrapper
				// around it.
				em.getTargetException().printStackTrace();
			} catch (IllegalAccessException ea2) {
				ea2.printStackTrace();
			}
		}
	}

    // Reflection support

	private Method getNamedActionMethod(String name) {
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
	

	/**
	 * Called from the TextPanel constructor before this class's fields are assigned. The initial
	 * text set there passes the TextModel because testCanModify finds no method yet and returns
	 * true.
	 */
	public SimpleTextField createField() {
		return new DefaultTextField(this);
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
		return (b != null ? b.booleanValue() : true );
	}


	// Class loader support

	static Class classForName(String n) {
		try {
			return Class.forName(n);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
    
	static class DefaultTextField extends SimpleTextField {

		private TargettedTextPanel owner;

		DefaultTextField(TargettedTextPanel owner) {
			super();
			this.owner = owner;
			setDocument(new TextModel(owner));
		}
	
		DefaultTextField(TargettedTextPanel owner,String title) {
			super(title);
			this.owner = owner;
			setDocument(new TextModel(owner));
		}	

		public void replaceSelection(String text) {
			if (owner.testCanModify()) {
				// testCanModify was just checked, so setting lets the remove and insert that make
				// up the replacement through without asking the target again.
				owner.setting = true;
				super.replaceSelection(text);
				owner.setting = false;
			}
		}

		public void actionPerformed(ActionEvent ea) {
			// Acts only when there is no target; otherwise the announcement is left to the panel's
			// own actionPerformed.
			if (owner.target == null) {
				lastValid = ((DefaultTextField)ea.getSource()).getText();
				setLabelForeground(ValidationColorScheme.validColor);
			}
		}
	}


	// TextModel definition (for internal use)

    static class TextModel extends PlainDocument {
		private TargettedTextPanel owner;
		TextModel(TargettedTextPanel owner) {
			super();
			this.owner = owner;
		}
        public void remove(int offset, int length)
			throws BadLocationException {
			if (owner.setting || owner.testCanModify()) {
				super.remove(offset,length);
			}
		}
        public void insertString(int offset, String str,
									AttributeSet attr)
			throws BadLocationException {
			if (owner.setting || owner.testCanModify()) {
				super.insertString(offset,str,attr);
			}
		}
	}
}
