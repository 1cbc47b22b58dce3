package weblogic.gui;

import java.io.OutputStream;

import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * An output stream that appends what is written to a text component, keeping
 * at most maxChars of the latest text.
 */
public class GuiPrintStream extends OutputStream {

	private JTextComponent area;
	private int maxChars = Integer.MAX_VALUE;

	public GuiPrintStream(JTextComponent area) {
		this.area = area;
	}

	public void setMaxChars(int max) {
		maxChars = max;
	}

	public void write(int b) {
		write(new byte[] {(byte) b}, 0, 1);
	}

	public void write(byte[] b, int off, int len) {
		final String s = new String(b, off, len);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				String text = area.getText() + s;
				if (text.length() > maxChars) {
					text = text.substring(text.length() - maxChars);
				}
				area.setText(text);
				area.setCaretPosition(text.length());
			}
		});
	}
}
