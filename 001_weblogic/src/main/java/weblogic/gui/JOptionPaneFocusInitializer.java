package weblogic.gui;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Gives a component of a JOptionPane's message the focus when the dialog
 * shows, instead of the pane's first button.
 */
public class JOptionPaneFocusInitializer implements AncestorListener {

	public static void setDefaultFocus(JComponent c) {
		c.addAncestorListener(new JOptionPaneFocusInitializer());
	}

	public void ancestorAdded(final AncestorEvent e) {
		final JComponent c = e.getComponent();
		c.removeAncestorListener(this);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				c.requestFocusInWindow();
			}
		});
	}

	public void ancestorRemoved(AncestorEvent e) {
	}

	public void ancestorMoved(AncestorEvent e) {
	}
}
