/*
 * A component with a zero minimum size, so layouts may shrink it away.
 */
package weblogic.drp.admin;

import java.awt.Dimension;

import javax.swing.JComponent;

class Spacer extends JComponent {
    private static Dimension zero = new Dimension(0, 0);	    
    public Dimension getMinimumSize() {
	return zero;
    }
}
