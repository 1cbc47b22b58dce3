/*
 * Tool tip whose UI paints each line of its text separately.
 */
package weblogic.cmp.rdbms.ui;

import javax.swing.JToolTip;

public class MultiLineToolTip extends JToolTip {
    public MultiLineToolTip() {
	setUI(new MultiLineToolTipUI());
    }
}
