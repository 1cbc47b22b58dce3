package weblogic.gui;

import javax.swing.JTabbedPane;
import javax.swing.JToolTip;

/**
 * A JTabbedPane that returns a JToolTip supporting newlines by using a MultiLineToolTip.
 */
public class TabbedPane extends JTabbedPane {
	public TabbedPane() {
		super();
	}
	public TabbedPane(int v) {
		super(v);
	}
			
    /**
     * Every tab tooltip is a MultiLineToolTip attached to this pane.
     */
    public JToolTip createToolTip() {
        JToolTip tip = new MultiLineToolTip();
        tip.setComponent(this);
        return tip;
    }
}
