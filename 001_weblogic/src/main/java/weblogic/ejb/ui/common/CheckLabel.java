package weblogic.ejb.ui.common;

import javax.swing.JLabel;

/**
 * A label that shows the tick icon and no text.
 */
public class CheckLabel extends JLabel {
	/**
	 * Constructs a CheckLabel whose icon is the Icon CheckIcon.
	 *
	 */

	public CheckLabel() {
		super();
		this.setIcon(new CheckIcon());
	}
}
