package weblogic.gui;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JToolTip;

/**
 * A JButton with a label, icon, multi-line tool tip and mnemonic, each optional.
 */
public class Button extends JButton {

	public Button(String text, Icon icon, String toolTip, char mnemonic) {
		super(text, icon);
		if (toolTip != null) {
			setToolTipText(toolTip);
		}
		if (mnemonic != '\u0000') {
			setMnemonic(mnemonic);
		}
	}

	public Button(String text, Icon icon, String toolTip) {
		this(text, icon, toolTip, '\u0000');
	}

	public Button(String text, String toolTip, char mnemonic) {
		this(text, null, toolTip, mnemonic);
	}

	public JToolTip createToolTip() {
		JToolTip tip = new MultiLineToolTip();
		tip.setComponent(this);
		return tip;
	}
}
