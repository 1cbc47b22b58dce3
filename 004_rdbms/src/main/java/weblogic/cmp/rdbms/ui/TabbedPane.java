package weblogic.cmp.rdbms.ui;

import javax.swing.JTabbedPane;
import javax.swing.JToolTip;

/**
 * Custom Tabbed Pane to allow multi-line tool tips
 */
public class TabbedPane
 extends JTabbedPane
{

    public TabbedPane() { super(); }

    public TabbedPane(int tabPlacement) { super(tabPlacement); }

    /**
     * Tab tooltips use the multi-line tip, so line breaks in the tip text start new rows.
     */
    public JToolTip createToolTip() {
	JToolTip tip = new MultiLineToolTip();
	tip.setComponent(this);
	return tip;
    }
}
