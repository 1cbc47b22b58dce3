package weblogic.gui;

import java.awt.Dimension;

import javax.swing.JEditorPane;

/**
 * The instruction text of a wizard pane: an editor pane that wraps to the
 * width it is given instead of widening the pane.
 */
public class WizardTextPane extends JEditorPane {

	public Dimension getPreferredSize() {
		Dimension d = super.getPreferredSize();
		d.width = Math.min(d.width, 300);
		return d;
	}
}
