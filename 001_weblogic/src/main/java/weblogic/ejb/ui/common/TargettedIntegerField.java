package weblogic.ejb.ui.common;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.JPanel;

/**
 * A labeled integer field that passes each accepted value, as text, to a
 * named one-String method of its target. The field sits in the center of a
 * panel that subclasses may add to.
 */
public class TargettedIntegerField extends LabeledPanel implements ActionListener {

	protected IntegerField content;
	private Object target;
	private Method actionMethod;

	public TargettedIntegerField(String label, String value, Object target, String methodName) {
		super(label);
		content = new IntegerField(label);
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(content, BorderLayout.CENTER);
		setComponent(panel);
		content.setLabel(this.label);
		if (value != null) content.setText(value);
		this.target = target;
		try {
			actionMethod = target.getClass().getMethod(methodName, new Class[] {String.class});
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		content.addActionListener(this);
	}

	public void actionPerformed(ActionEvent e) {
		if (actionMethod == null || !content.isContentValid()) return;
		try {
			actionMethod.invoke(target, new Object[] {content.getText()});
		} catch (InvocationTargetException ex) {
			ex.getTargetException().printStackTrace();
		} catch (IllegalAccessException ex) {
			ex.printStackTrace();
		}
	}

	public void setText(String text) {
		content.setText(text);
	}

	/**
	 * Shows v and passes it to the target.
	 */
	public void setIntValue(int v) {
		content.set(String.valueOf(v));
	}

	public String deformat() {
		return content.deformat();
	}

	public void addValidationListener(ValidationListener l) {
		content.addValidationListener(l);
	}

	public void removeValidationListener(ValidationListener l) {
		content.removeValidationListener(l);
	}
}
