/*
 * Lays out and paints tool tip text line by line. getPreferredSize splits the tip text into lines,
 * measures the widest and keeps the lines in strs, and paint then draws exactly those lines.
 */
package weblogic.cmp.rdbms.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicToolTipUI;

class MultiLineToolTipUI 
    extends BasicToolTipUI {
    private String[] strs;
    private int maxWidth;

	public void paint(Graphics g, JComponent c) {
 
	    Font font = g.getFont();
	    int fontSize = 
		Toolkit.getDefaultToolkit().getFontMetrics(font).getHeight();

	    Dimension size = c.getSize();
	    g.setColor(c.getBackground());
	    g.fillRect(0, 0, size.width, size.height);

	    g.setColor(c.getForeground());
	    
	    // paint depends on getPreferredSize having run first; until then, or for empty text, strs
	    // is null and only the background is filled.
	    if (strs != null) {
		for ( int i = 0; i < strs.length; ++i ) {
		    // Line i's baseline sits (i+1) font heights down and 3 pixels in from the left.
		    g.drawString(strs[i], 3, (fontSize * (i + 1)));
		}
	    }
	}

	public Dimension getPreferredSize(JComponent c) {

	    // Compute height and width of the tip as a whole

	    Font font = c.getFont();
	    FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(font);
				
	    int width = 0;
	    int height;
	    String tipText = ((JToolTip)c).getTipText();
	    if (tipText == null) {
		tipText = "";
	    }
	    // readLine splits at "\n", "\r" or "\r\n", so any of them starts a new line.
	    BufferedReader br = new BufferedReader(new StringReader(tipText)); 	
	    String line;
	    int fontHeight = fm.getHeight();
	    int nbrLines = 0;
	    Vector lines = new Vector();

	    try {
		while ((line = br.readLine()) != null) {
		    int lineWidth = 
			SwingUtilities.computeStringWidth(fm,line);
		    width = (width < lineWidth) ? lineWidth : width;
		    lines.addElement(line);
		    nbrLines++;
		}
	    } catch (IOException ex) {
		ex.printStackTrace();
	    }

	    // Empty text still reserves one line of height, with nothing to draw.
	    if(nbrLines < 1) {
		strs = null;
		nbrLines = 1;
	    } else {
		strs = new String[nbrLines];
		lines.copyInto(strs);
	    }
	    
	    height = fontHeight * nbrLines;
	    maxWidth = width;
	    
	    // Adds 3 pixels of padding on each side: two lines of height 15 whose widest is 120 pixels
	    // give 126 by 36.
	    return new Dimension(width + 6, height + 6);
	}
}
