/*
 * Draws a small fixed tick in the foreground color of the component it is painted on, using
 * one-pixel-high lines and reporting a size of nine by nine.
 */
package weblogic.ejb.ui.common;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * A paintable icon that displays a tick in the component's foreground color.
 *
 */

public class CheckIcon implements Icon {


	/**
	 * Paints the icon.
	 *
	 */

	public void paintIcon(Component comp, Graphics g, int x, int y) {
		g.setColor(comp.getForeground());
		// Moves the drawing origin up by half the icon height less two: 9 / 2 = 4 in integer
		// division, so y becomes y - 2.
		y = y - getIconHeight() / 2 + 2;
		g.drawLine(x + 9, y + 3, x + 9, y + 3);
		g.drawLine(x + 8, y + 4, x + 9, y + 4);
		g.drawLine(x + 7, y + 5, x + 9, y + 5);
		g.drawLine(x + 6, y + 6, x + 8, y + 6);
		g.drawLine(x + 3, y + 7, x + 7, y + 7);
		g.drawLine(x + 4, y + 8, x + 6, y + 8);
		g.drawLine(x + 5, y + 9, x + 5, y + 9);
		g.drawLine(x + 3, y + 5, x + 3, y + 5);
		g.drawLine(x + 3, y + 6, x + 4, y + 6);
	}

	public int getIconWidth() {
		return 8 + 1;
	}

	public int getIconHeight() {
		return 8 + 1;
	}
}
