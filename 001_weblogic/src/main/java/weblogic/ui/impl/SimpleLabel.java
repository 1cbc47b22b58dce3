/*
 * Draws one line of text in a fixed default font, placed left, right or centered within the
 * component's width, and reports the text's measured extent as its minimum size. The measured size
 * is cached in mySize, where a width and height of zero mean it has not been measured yet. setText
 * clears that cache so the next computeMinimumSize call measures again, and it invalidates layout
 * only when the size actually changes.
 */
package weblogic.ui.impl;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import weblogic.ui.Alignment;
import weblogic.ui.awt.StdCanvas;
import weblogic.ui.def.StringCmpDef;
import weblogic.utils.model.I18nStringDef;

public class SimpleLabel extends StdCanvas implements StringCmpDef {
	private final static boolean debug = false;
	private final static boolean debugValidate = false;
	private final static boolean debugBkg = false;
	private final static String myDefFont = "Dialog";
	private final static int myDefFontSize = 12;
	
	private Alignment myAlign;
	/**
	 * Cached text extent; 0x0 marks it as stale, which makes computeMinimumSize measure it again.
	 */
	private Dimension mySize;
	private String myText;
	
	public SimpleLabel() {
		this((String)null);
	}
	
	public SimpleLabel(String s) {
		init();
		setText(s);
	}
	
	public SimpleLabel(I18nStringDef i18n) {
		init();
		setText(i18n);
	}
	
	private void init() {
		mySize = new Dimension(0, 0);
		setFont(new Font(myDefFont, Font.PLAIN, myDefFontSize));
		myAlign = Alignment.None;
	}
	
	public void setText(String str) {
		// Sizes before and after the change are compared so layout is invalidated only when the
		// text's extent differs; a repaint happens either way.
		Dimension d1 = getPreferredSize();
		myText = str;
		mySize.width = 0;
		mySize.height = 0;
		computeMinimumSize();
		Dimension d2 = getPreferredSize();
		if((d1.width != d2.width) || (d1.height != d2.height))
			invalidate();
		repaint();
	}
	
	public void setText(I18nStringDef i18n) {
		setText(i18n.getLocalizedString());
	}
	
	public void setAlignment(Alignment align) {
		if(myAlign == align)
			return;
		myAlign = align;
		if(isShowing())
			repaint();
	}
	
	public Alignment getAlignment() {
		return myAlign;
	}
	
	public void paint(Graphics g) {
		int x = 0;
		FontMetrics fm = g.getFontMetrics();
		if(myText != null && myText.length() > 0) {
			if(myAlign != Alignment.None) {
				// Any alignment other than None starts at the leftover width, which right-aligns,
				// and Center halves it: a width of 100 with text 40 wide gives x 60, or 30 when
				// centered.
				x = getSize().width - fm.stringWidth(myText);
				if(myAlign == Alignment.Center)
					x /= 2;
			}
			// The baseline sits one ascent below the top, so the text's upper edge meets the
			// component's top edge.
			g.drawString(myText, x, g.getFontMetrics().getAscent());
		}
	}
	
	public String toString() {
		return getText();
	}
	
	public String getText() {
		return myText;
	}
	
	public synchronized Dimension getMinimumSize() {
		computeMinimumSize();
		Dimension dim = new Dimension(mySize);
		return dim;
	}
	
	public void computeMinimumSize() {
		// Returns early when there is no text or a size is already cached, so repeated calls do no
		// work until setText clears mySize.
		if(myText == null || mySize.width != 0 || mySize.height != 0)
			return;
		Font f = getFont();
		if(f == null) {
			mySize.width = 0;
			mySize.height = 0;
			return;
		}
		FontMetrics fm = getFontMetrics(f);
		if(fm != null) {
			mySize.width = fm.stringWidth(myText);
			mySize.height = fm.getMaxAscent() + fm.getMaxDescent();
		}
		else {
			mySize.width = 0;
			mySize.height = 0;
		}
	}
	
	public void textChanged() {
		Dimension dim = new Dimension(mySize);
		getMinimumSize();
		if((dim.width != mySize.width) || (dim.height != mySize.height)) {
			invalidate();
			((Component)getMyParent()).validate();
		}
		if(isShowing())
			repaint();
	}
	
	
}
