package weblogic.ejb.ui.common;

import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * A text field for a whole number. Its content is valid when it reads as
 * an integer (grouping separators allowed); the label turns to the invalid
 * color otherwise, and validation listeners are told either way.
 */
public class IntegerField extends SimpleTextField {

	private String title;

	public IntegerField(String title) {
		super();
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * The content as plain digits, without grouping separators or blanks.
	 */
	public String deformat() {
		String text = getText().trim();
		ParsePosition pos = new ParsePosition(0);
		Number number = NumberFormat.getIntegerInstance().parse(text, pos);
		if (number == null || pos.getIndex() != text.length()) {
			return text;
		}
		return String.valueOf(number.longValue());
	}

	public boolean isContentValid() {
		try {
			Integer.parseInt(deformat());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public String getMessage() {
		return isContentValid() ? "" : "\"" + getText() + "\" is not a whole number";
	}

	public void validateContent() {
		boolean valid = isContentValid();
		if (valid) lastValid = getText();
		setLabelForeground(valid ? ValidationColorScheme.validColor : ValidationColorScheme.invalidColor);
		fireValidationPerformed(valid);
	}
}
