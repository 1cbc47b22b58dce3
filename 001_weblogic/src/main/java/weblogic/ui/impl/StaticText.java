/*
 * Paints multi-row static text whose content lives in a text manager and whose per-row fonts,
 * colors and styles come from an EnhancementManager. setText hands the string to the text manager,
 * and this component is registered as that manager's listener through textChanged. paint and
 * getMinimumSize both walk the manager's rows, asking the enhancement manager for each row's width
 * and height. The text manager is created on first use unless one is supplied, and the listener is
 * removed when the manager is replaced or the component is finalized.
 */
package weblogic.ui.impl;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import weblogic.ui.Alignment;
import weblogic.ui.TextEnhancement;
import weblogic.ui.awt.StdCanvas;
import weblogic.ui.def.StaticTextDef;
import weblogic.ui.def.TextManagerDef;
import weblogic.ui.def.TextManagerListener;
import weblogic.utils.model.I18nStringDef;

public class StaticText extends StdCanvas implements StaticTextDef, TextManagerListener {

    private final static boolean _debug = false;
    private final static boolean _debugValidate = false;

    private final static String _defFont = "Dialog";
    private final static int    _defFontSize = 12;
    
    private EnhancementManager _enhMgr;
    private TextManagerDef _txtMgr;

    private Alignment _align;
    private Dimension _sz;

    public StaticText() {
	this((String)null);
    }
    
    public StaticText(String s) {
	init();
	setText(s);
    }

    public StaticText(I18nStringDef s) {
	init();
	setText(s);
    }

    private void init() {
	_sz = new Dimension(0,0);
	setFont(new Font(_defFont, Font.PLAIN, _defFontSize));
	_align = Alignment.None;
	_enhMgr = new EnhancementManager(this);
	_txtMgr = null;
    }

    /**
     * Unregisters this component from its text manager's listeners before finalization.
     */
    protected void finalize() throws Throwable {
	if (_txtMgr != null)
	    _txtMgr.removeTextManagerListener(this);
	super.finalize();
    }

    public void setText(String s) {
	Dimension d1 = getPreferredSize();

	getTextManager().setText(this, s);
	
	Dimension d2 = getPreferredSize(); 

	if  ( (d1.width  != d2.width) || 
	      (d1.height != d2.height) )
	    invalidate();

	repaint();
    }

    public void setText(I18nStringDef s) {
	setText(s.getLocalizedString());
    }

    public void setAlignment(Alignment a) {
	if (_align == a) return;
	_align = a;
	if (isShowing())
	    repaint();
    }

    public Alignment getAlignment() {
	return _align;
    }

    public void addNotify() {
	super.addNotify();
	EnhancementManager em = getEnhancementManager();
	// Runs after super.addNotify so that the enhancement manager starts from the component's
	// current colors once it is displayable.
	em.setBackground(getBackground());
	em.setForeground(getForeground());
    }

    public void paint(Graphics g) {
	
	TextManagerDef tm = getTextManager();
	EnhancementManager em = getEnhancementManager();
	
	int rows = tm.getRows();

	FontMetrics fm = g.getFontMetrics();
	
	int width = getSize().width;
	int x = 0;
	int y = 0;

	for (int i=0; i<rows; i++) {

	    x = 0;
	    
	    String str = tm.getText(i);
	    // Non-empty rows advance y by the height Painter returns for the drawn row; empty rows
	    // still advance by the row's tallest font height, so blank lines keep their space.
	    if (str.length() > 0) {
		if (_align != Alignment.None) {
		    x = width - em.getStringWidth(i, fm, str, 0, str.length());
		    if (_align == Alignment.Center)
			x /= 2;
		}
		y += Painter.paintText(g, em, str, x, y, i, 0);
	    }
	    else {
		y += em.getMaxFontHeight(g, i);
	    }

	}
    }

    public String toString() {
	return getText();
    }

    public String getText() {
	return getTextManager().getText();
    }

    public synchronized Dimension getMinimumSize() {
	
	// The cached size is reset on every call, so without a Graphics, as before the component is
	// displayable, the result is 0x0. Otherwise the width is the widest row and the height is the
	// sum of all row heights.
	_sz.width = _sz.height = 0;
	int height = 0;

	Graphics g = getGraphics();
	if (g != null) {
	    TextManagerDef tm = getTextManager();
	    EnhancementManager em = getEnhancementManager();
	    
	    FontMetrics fm = g.getFontMetrics();

	    int rows = tm.getRows();
	    for (int r=0; r<rows; r++) {
		String txt = tm.getText(r);
		int width = em.getStringWidth(r, fm, txt, 0, txt.length());
		if (_sz.width < width)
		    _sz.width = width;
		height += em.getMaxFontHeight(g, r);
	    }
	    // getGraphics returns a new context on each call, so it is released here.
	    g.dispose();
	}

	if (_sz.height < height)
	    _sz.height = height;

	Dimension dim = new Dimension(_sz);
	
	return dim;
    }

    public EnhancementManager getEnhancementManager() {
	return _enhMgr;
    }
    
    private void clearEnhancement(int spot,
				  java.awt.Font       fnt,
				  java.awt.Color      fg,
				  java.awt.Color      bg,
				  java.util.Vector    objs,
				  int                 start,
				  int row,
				  int rowEnd)
    {
	getEnhancementManager().clearEnhancement(spot, fnt, fg, bg, objs, 
						 start, row, rowEnd);
	if (isShowing())
	    repaint();
    }

    private void setEnhancement(int spot,
				java.awt.Font       fnt,
				java.awt.Color      fg,
				java.awt.Color      bg,
				java.util.Vector    objs,
				int                 start,
				int row,
				int rowEnd)
    {
	getEnhancementManager().setEnhancement(spot, fnt, fg, bg, objs, start, 
					       row, rowEnd);
	if (isShowing())
	    repaint();
    }

    public void setTextEnhancement(TextEnhancement te, int rowEnd) {
	if (te.isFontSet()) {
	    Graphics g = getGraphics();
	    if (g != null) {
		// Font metrics for the enhancement are measured only when a Graphics is available;
		// otherwise the enhancement is added without new metrics.
		te.setMetrics(g.getFontMetrics(te.getFont()));
		g.dispose();
	    }
	}
	getEnhancementManager().addEnhancement(rowEnd, te);
	if (isShowing())
	    repaint();
    }

    public void setForeground(boolean state, Color col, int start, int end) {
	if (state)
	    setEnhancement(0, null, null, col, null, 0, start, end);
	else
	    clearEnhancement(0, null, null, col, null, 0, start, end);
    }
    
    public void setBackground(boolean state, Color col, int start, int end) {
	if (state)
	    setEnhancement(0, null, col, null, null, 0, start, end);
	else
	    clearEnhancement(0, null, col, null, null, 0, start, end);
    }

    public void setStyle(boolean state, int style, int start, int end) {
	// The style value travels in the first argument, where the color methods pass 0.
	if (state)
	    setEnhancement(style, null, null, null, null, 0, start, end);
	else
	    clearEnhancement(style, null, null, null, null, 0, start, end);
    }

    //
    // TextManager related methods
    //
    public void setTextManager(TextManagerDef tm) {
	// The previous manager stops notifying this component before the new one, which must be
	// non-null, is registered.
	if (_txtMgr != null)
	    _txtMgr.removeTextManagerListener(this);
	_txtMgr = tm;
	_txtMgr.setTextManagerListener(this);
    }

    public TextManagerDef getTextManager() {
	// Created lazily with this component as its owner, so text access goes through this getter
	// rather than the field.
	if (_txtMgr == null)
	    _txtMgr = new TextManager(this);
	return _txtMgr;
    }

    public void textChanged() {
	Dimension d = new Dimension(_sz);
	// getMinimumSize recomputes _sz in place, so comparing it against the copy detects a size
	// change; only then is layout invalidated and the parent revalidated.
	getMinimumSize();
	if ( (d.width != _sz.width) ||
	     (d.height != _sz.height) ) {
	    invalidate();
	    ((Component)getMyParent()).validate();
	}
	if (isShowing())
	    repaint();
    }

}
