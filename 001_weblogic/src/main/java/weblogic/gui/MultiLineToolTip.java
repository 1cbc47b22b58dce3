package weblogic.gui;

import javax.swing.JToolTip;

/**
 * A tool tip that shows each line of its text on a line of its own.
 */
public class MultiLineToolTip extends JToolTip {

	public void setTipText(String text) {
		if (text != null && text.indexOf('\n') >= 0 && !text.startsWith("<html>")) {
			StringBuffer sb = new StringBuffer("<html>");
			for (int i = 0; i < text.length(); i++) {
				char c = text.charAt(i);
				if (c == '\n') sb.append("<br>");
				else if (c == '<') sb.append("&lt;");
				else if (c == '&') sb.append("&amp;");
				else sb.append(c);
			}
			text = sb.toString();
		}
		super.setTipText(text);
	}
}
