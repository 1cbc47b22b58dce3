/*
 * Empty panel whose size and minimum size are both one pixel, holding a tiny gap in a layout.
 */
package weblogic.ui.impl;

import java.awt.Dimension;

import weblogic.ui.jfc.JfcPanel;

public class Spacer extends JfcPanel {

    public Spacer() {
	setSize(1,1);
    }

    public Dimension getMinimumSize() {
	return new Dimension(1,1);
    }
}
