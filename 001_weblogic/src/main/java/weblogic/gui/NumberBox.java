package weblogic.gui;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text field that takes only a whole number.
 */
public class NumberBox extends JTextField {

	public NumberBox() {
		this(0, 6);
	}

	public NumberBox(int value, int columns) {
		super(columns);
		setDocument(new PlainDocument() {
			public void insertString(int offs, String str, AttributeSet a)
				throws BadLocationException {
				for (int i = 0; str != null && i < str.length(); i++) {
					char c = str.charAt(i);
					if (!Character.isDigit(c) && !(c == '-' && offs == 0 && i == 0)) {
						return;
					}
				}
				super.insertString(offs, str, a);
			}
		});
		setValue(value);
	}

	public void setValue(int value) {
		setText(String.valueOf(value));
	}

	/**
	 * @return the number shown, or 0 when the field holds none
	 */
	public int getValue() {
		try {
			return Integer.parseInt(getText().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
