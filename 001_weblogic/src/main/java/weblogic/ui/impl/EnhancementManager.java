/*
 * Keeps, for each text line, a singly linked list of TextEnhancement runs sorted by start column,
 * with cached maximum font height and ascent per line, in three parallel arrays that
 * checkCacheLength grows together. Editing calls (insertChars, deleteChars, breakLine,
 * concatenate, insertLine, removeLine) shift, split, cut or move runs so they stay on the same
 * characters. setEnhancement and clearEnhancement split runs at the range edges, change one
 * attribute, then let collapseLine merge neighbours. getStringWidth and stringWidth measure text
 * by walking these runs with getClosestEnhancement, switching metrics per run and rounding at tab
 * stops. Runs without their own font take metrics from the owning component's Graphics, so those
 * paths need a component.
 */
package weblogic.ui.impl;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import weblogic.ui.TextEnhancement;

public class EnhancementManager {

    ///////////////////////////////////////////////////////////////////////////
    // Private Data
    ///////////////////////////////////////////////////////////////////////////

    private static final int DefaultTabWidth = 8;
    /**
     * Allocated length shared by all three arrays; 0 until the first checkCacheLength.
     */
    private int                _szVectors;
    private int                _maxLine;
    /**
     * Per-line maxima over the fonts of that line's runs; read only while the line has at least
     * one run.
     */
    private int               [] _maxFontHeight;
    private int               [] _maxFontAscent;
    /**
     * Head of each line's run list, kept in ascending start-column order.
     */
    private TextEnhancement [] _enhPtr;
    private Component        _cmp;
    private Color            _bgColor;
    private Color            _fgColor;
    /**
     * Tab stop spacing in columns; getStringWidth turns it into pixels using the width of "X".
     */
    private int                _tabWidth;

    // -----------------------------------------------------------------------

    public EnhancementManager(Component cmp) {
	_cmp = cmp;
	_szVectors = 0;
	_maxLine = -1;
	_enhPtr = null;
	_maxFontHeight = null;
	_maxFontAscent = null;
	_bgColor = null;
	_fgColor = null;
	_tabWidth = DefaultTabWidth;
    }

    public EnhancementManager() {
	this(null);
    }

    /**
     * Grows all arrays to a size that starts at 1024 and doubles until lineNo fits, copying old
     * entries. For example, lineNo 3000 on an empty cache gives 1024, 2048, then 4096.
     */
    private void checkCacheLength(int lineNo) {

	if(lineNo > _maxLine)
	    _maxLine = lineNo;

	if(lineNo >= _szVectors) {

	    int i;
	    int n = _szVectors;

	    if(n == 0)
		n = 1024;

	    while(lineNo >= n)
		n *= 2;

	    TextEnhancement [] t = new TextEnhancement[n];

	    for(i = 0; i < _szVectors; i++)
		t[i] = _enhPtr[i];

	    _enhPtr = null;
	    _enhPtr = t;

	    int [] t1 = new int[n];

	    for(i = 0; i < _szVectors; i++)
		t1[i] = _maxFontHeight[i];

	    _maxFontHeight = null;
	    _maxFontHeight = t1;

	    int [] t2 = new int[n];

	    for(i = 0; i < _szVectors; i++)
		t2[i] = _maxFontAscent[i];

	    _maxFontAscent = null;
	    _maxFontAscent = t2;
	    _szVectors = n;
	}
    }

    /**
     * Drops the whole run list of the line and zeroes its cached maxima.
     */
    public void removeEnhancement(int lineNo) {

	checkCacheLength(lineNo);
	_enhPtr[lineNo] = null;
	_maxFontHeight[lineNo] = 0;
	_maxFontAscent[lineNo] = 0;
    }

    /**
     * Widens the line's cached height and ascent with the run's own metrics, or with the
     * component's current font if the run has none. It then links the run in by start column.
     */
    public void addEnhancement(int lineNo, TextEnhancement enhancement) {

	checkCacheLength(lineNo);

	Graphics g;
	FontMetrics fm = null;

	if(enhancement.isFontSet())
	    fm = enhancement.getMetrics();
	else {

	    g = _cmp.getGraphics();

	    if(g != null) {
		fm = g.getFontMetrics();
		g.dispose();
	    }
	}

	if(fm != null) {
	    int h = fm.getHeight();
	    if(h > _maxFontHeight[lineNo])
		_maxFontHeight[lineNo] = h;
	    h = fm.getAscent();
	    if(h > _maxFontAscent[lineNo])
		_maxFontAscent[lineNo] = h;
	}

	TextEnhancement prev = null, ptr;
	int n = enhancement.getStartChar();
	// prev ends on the last run starting at or before n, so a run with an equal start goes after
	// the existing ones.
	for(ptr = _enhPtr[lineNo]; ptr != null;
	    ptr = prev.getNext()) {
	    if(ptr.getStartChar() > n) break;
	    prev = ptr;
	}

	enhancement.setNext(ptr);

	if(prev != null)
	    prev.setNext(enhancement);
	else
	    _enhPtr[lineNo] = enhancement;
    }

    public TextEnhancement getTextEnhancement(int lineNo) {
	checkCacheLength(lineNo);
	return _enhPtr[lineNo];
    }

    /**
     * Adds up the pixel width of s[i,n) piece by piece: gaps and fontless runs use fontMetrics,
     * and font runs use their own metrics, fetched once from the component and stored with
     * setMetrics. For example, with one font run [2,5) and n=8, columns 0-2 use the base metrics,
     * 2-5 the run's, and 5-8 the base.
     */
    private int stringWidth(int lineNo, FontMetrics fontMetrics,
			    String s, int i, int n) {
	
	int j = 0;
	TextEnhancement e = null;

	while(i < n) {

	    // Passing the previous run resumes the search there instead of at the line head.
	    e = getClosestEnhancement(e, lineNo, i);

	    if(e == null) {
		j += fontMetrics.stringWidth(s.substring(i, n));
		i = n;
		break;
	    }

	    int startChar = e.getStartChar();
	    int m = startChar + e.getLength();

	    if(startChar > i) {

		if(startChar > n)
		    startChar = n;

		j += fontMetrics.stringWidth(s.substring(i, startChar));
		i = startChar;
	    }
	    
	    // If the gap reached n, or the run has no columns left past i, the loop re-tests i and
	    // looks up the next run.
	    if((i >= n) || (i >= m)) continue;

	    if(m > n) m = n;

	    String foo = s.substring(i, m);

	    if(e.isFontSet()) {

		FontMetrics fm = e.getMetrics();

		if(fm == null) {
		    Graphics g = _cmp.getGraphics();
		    if(g != null) {
			fm = g.getFontMetrics(e.getFont());
			g.dispose();
		    }
		    e.setMetrics(fm);
		}

		if(fm != null)
		    j += fm.stringWidth(foo);

	    } else {
		j += fontMetrics.stringWidth(foo);
	    }
	    
	    i = m;
	}

	return j;
    }
    
    /**
     * Cuts the text at each tab before n, adds each segment's width and rounds the total up to the
     * next multiple of w. Text after the last tab is added without rounding.
     */
    public int getStringWidth(int lineNo, FontMetrics fontMetrics,
			      String s, int i, int n) {

	int j = 0;

	int m = s.indexOf('\t');

	if(m < 0 || m >= n) {
	    j += stringWidth(lineNo, fontMetrics, s, 0, n);
	} else {

	    int w = fontMetrics.stringWidth("X") * getTabWidth();

	    m = 0;
	    int p = s.indexOf('\t');
	    do {
		// For example, with w=64 a 40-pixel segment gives (0+40+64)/64*64 = 64, and a segment of
		// exactly 64 pixels jumps to 128.
		j = (j + stringWidth(lineNo, fontMetrics, s, m, p) + w)
		    / w * w;
		m = p + 1;
		p = s.indexOf('\t', m);
	    } while(p > 0 && p < n);
	    
	    if(m < n)
		j += stringWidth(lineNo, fontMetrics, s, m, n);
	}

	return j;
    }
    
    /**
     * Starting from e, or from the line head when e is null, returns the first run ending after
     * colNo, so either covering it or lying beyond it. Returns null when every run ends at or
     * before colNo. A negative colNo is treated as 0.
     */
    public TextEnhancement getClosestEnhancement(TextEnhancement e,
						 int lineNo, int colNo) {

	checkCacheLength(lineNo);
	if(e == null) e = _enhPtr[lineNo];
	if(colNo < 0) colNo = 0;

	while(e != null) {

	    if((colNo < e.getStartChar()) ||
	       (colNo < e.getStartChar() + e.getLength()))
		break;

	    e = e.getNext();
	}
	return e;
    }

    /**
     * Returns a run only if it covers colNo itself; a column inside a gap yields null.
     */
    public TextEnhancement getTabEnhancement(int lineNo, int colNo) {

	checkCacheLength(lineNo);
	TextEnhancement ptr = getClosestEnhancement(null, lineNo, colNo);

	if((ptr != null) && (ptr.getStartChar() > colNo))
	    ptr = null;

	return ptr;
    }

    /**
     * A line with no runs uses the height of g's current font; otherwise it uses the cached
     * maximum over the run fonts.
     */
    public int getMaxFontHeight(Graphics g, int lineNo) {

	int i = 0;
	checkCacheLength(lineNo);

	if(_enhPtr[lineNo] != null)
	    i = _maxFontHeight[lineNo];
	else
	    i = (g.getFontMetrics()).getHeight();

	return i;
    }

    public int getMaxFontAscent(Graphics g, int lineNo) {

	int i = 0;
	checkCacheLength(lineNo);

	if(_enhPtr[lineNo] != null)
	    i = _maxFontAscent[lineNo];
	else
	    i = (g.getFontMetrics(g.getFont())).getAscent();

	return i;
    }

    /**
     * Shifts every later line up one slot, overwriting lineNo's runs and maxima, and lowers
     * _maxLine.
     */
    public void removeLine(int lineNo) {

	if(lineNo >= 0) {

	    checkCacheLength(lineNo);

	    int i;
	    for(i = lineNo; i < (_szVectors - 1); i++) {
		_enhPtr[i] = _enhPtr[i + 1];
		_maxFontHeight[i] = _maxFontHeight[i + 1];
		_maxFontAscent[i] = _maxFontAscent[i + 1];
	    }

	    _maxLine--;
	}
    }

    /**
     * Makes room one past _maxLine, which also raises _maxLine. It then moves lines from lineNo
     * down one slot and empties lineNo.
     */
    public void insertLine(int lineNo) {

	checkCacheLength(_maxLine + 1);

	int i;
	for(i = (_szVectors - 1); i > lineNo; i--) {
	    _enhPtr[i] = _enhPtr[i - 1];
	    _maxFontHeight[i] = _maxFontHeight[i - 1];
	    _maxFontAscent[i] = _maxFontAscent[i - 1];
	}

	removeEnhancement(lineNo);
    }

    public void deleteChars(int lineNo, int colNo, int n) {

	if(lineNo >= 0) {

	    checkCacheLength(lineNo);

	    // Starts from the enhancement at the character before the deleted range. It is cut at
	    // colNo so the deleted columns fall into the following entries. When no enhancement
	    // covers that character, the gap before the next one is shortened first.
	    TextEnhancement e = 
		getClosestEnhancement(null, lineNo, colNo - 1);

	    if(e != null) {

		TextEnhancement q = e;

		// e starts at or after colNo, so the deletion begins in a gap of d columns. For example, e
		// at 10, colNo 4, n 3: d=6 covers the deletion, so every run just moves left 3.
		if(e.getStartChar() >= colNo) {
		    int d = e.getStartChar() - colNo;
		    if(d >= n) {
			repositionStarts(e, -n);
			return;
		    }
		    repositionStarts(e, -d);
		    n -= d;
		    // Finds e's predecessor; when e is the head the loop runs off the list and q ends
		    // null.
		    for(q = _enhPtr[lineNo]; (q != null) && (q.getNext() != e);
			q = q.getNext());
		} else if(e.getLength() != 1)
		    splitEnhancementAt(e, colNo);

		// Whole runs that fit in the remaining count are skipped. A run reaching past the deleted
		// end is split at colNo+n and only its front part is skipped.
		int foo = n;
		TextEnhancement p = (q == e) ? e.getNext() : e;

		while(p != null) {
		    int l = p.getLength();
		    if(l < foo) {
			foo -= l;
			p = p.getNext();
		    } else {
			if(l > foo)
			    splitEnhancementAt(p, colNo + n);
			p = p.getNext();
			break;
		    }
		}
		    
		// Unlinks the skipped runs, moves the survivors left by n, and tries to merge q with its
		// new neighbour.
		if(q != null)
		    q.setNext(p);
		else
		    _enhPtr[lineNo] = p;
		repositionStarts(p, -n);
		if(q != null)
		    q.attemptToCollapseNext();
	    }
	}
    }

    /**
     * If the run at colNo started earlier it is split there, and only the part from colNo onward
     * shifts right n, so the inserted columns get no enhancement.
     */
    public void insertChars(int lineNo, int colNo, int n) {

	if(lineNo >= 0) {

	    checkCacheLength(lineNo);

	    TextEnhancement e = 
		getClosestEnhancement(null, lineNo, colNo);

	    if(e != null) {

		if(e.getStartChar() < colNo) {
		    splitEnhancementAt(e, colNo);
		    e = e.getNext();
		}

		repositionStarts(e, n);
	    }
	}
    }

    /**
     * Moves runs at or after colNo to line lineNo+1 and rebases them so colNo becomes column 0.
     * The list already at lineNo+1 is replaced rather than merged.
     */
    public void breakLine(int lineNo, int colNo) {

	if(lineNo >= 0) {

	    checkCacheLength(lineNo);
	    TextEnhancement e = 
		getClosestEnhancement(null, lineNo, colNo - 1);

	    if(e != null) {

		// e covers colNo-1, so it is split at colNo and everything after it moves.
		if(e.getStartChar() < colNo) {

		    if(e.getLength() != 1)
			splitEnhancementAt(e, colNo);

		    _enhPtr[lineNo + 1] =  e.getNext();
		    recomputeFonts(lineNo + 1);
		    e.setNext(null);
		    repositionStarts(_enhPtr[lineNo + 1], -colNo);
		} else {
		    // e starts at or after colNo, so the list is cut just before e. If e is the head, the
		    // whole list moves along with its cached maxima and no recomputation is needed.
		    TextEnhancement q = _enhPtr[lineNo];
		    if(q != e) {
			while(q.getNext() != e)
			    q = q.getNext();
			q.setNext(null);
			_enhPtr[lineNo + 1] = e;
			recomputeFonts(lineNo + 1);
		    } else {
			_enhPtr[lineNo + 1] =  _enhPtr[lineNo];
			_maxFontHeight[lineNo + 1] =  _maxFontHeight[lineNo];
			_maxFontAscent[lineNo + 1] =  _maxFontAscent[lineNo];
			_enhPtr[lineNo] = null;
			_maxFontHeight[lineNo] =  0;
			_maxFontAscent[lineNo] =  0;
		    }
		    repositionStarts(_enhPtr[lineNo + 1], -colNo);
		}
	    }
	}
    }

    private void repositionStarts(TextEnhancement e, int n) {
	while(e != null) {
	    e.setStartChar(e.getStartChar() + n);
	    e = e.getNext();
	}
    }

    /**
     * The clone keeps every attribute. For example, a run at 3 with length 6 split at 5 becomes
     * [3,5) plus a clone [5,9) linked right after it.
     */
    private void splitEnhancementAt(TextEnhancement e, int colNo) {

	TextEnhancement c = (TextEnhancement) e.clone();
	c.setLength(c.getStartChar() + c.getLength() - colNo);
	c.setStartChar(colNo);
	e.setLength(colNo - e.getStartChar());
	c.setNext(e.getNext());
	e.setNext(c);
    }

    /**
     * Rebuilds the line's maxima from scratch; without a Graphics the old values stay.
     */
    private void recomputeFonts(int lineNo) {

	Graphics g = _cmp.getGraphics();

	if(g != null) {

	    TextEnhancement e = _enhPtr[lineNo];
	    _maxFontHeight[lineNo] = 0;
	    _maxFontAscent[lineNo] = 0;

	    while(e != null) {

		int h = e.getMetrics(g).getHeight();

		if(h > _maxFontHeight[lineNo])
		    _maxFontHeight[lineNo] = h;

		h = e.getMetrics(g).getAscent();

		if(h > _maxFontAscent[lineNo])
		    _maxFontAscent[lineNo] = h;

		e = e.getNext();
	    }

	    g.dispose();
	}
    }

    /**
     * Appends lineNo2's runs to lineNo1, shifted right by colNo. Each cached maximum keeps the
     * larger value, and the two runs meeting at the join may merge.
     */
    public void concatenate(int lineNo1, int lineNo2, int colNo) {

	if(_enhPtr[lineNo2] != null) {

	    if(_enhPtr[lineNo1] == null) {
		_enhPtr[lineNo1] = _enhPtr[lineNo2];
		_maxFontHeight[lineNo1] = _maxFontHeight[lineNo2];
		_maxFontAscent[lineNo1] = _maxFontAscent[lineNo2];
		repositionStarts(_enhPtr[lineNo2], colNo);
	    } else {

		if(_maxFontHeight[lineNo1] < _maxFontHeight[lineNo2])
		    _maxFontHeight[lineNo1] = _maxFontHeight[lineNo2];
		if(_maxFontAscent[lineNo1] < _maxFontAscent[lineNo2])
		    _maxFontAscent[lineNo1] = _maxFontAscent[lineNo2];

		TextEnhancement e;
		for(e = _enhPtr[lineNo1]; e.getNext() != null;
		    e = e.getNext());
		e.setNext(_enhPtr[lineNo2]);
		repositionStarts(_enhPtr[lineNo2], colNo);
		e.attemptToCollapseNext();
	    }
	}
    }
    
    /**
     * Changes one attribute over [colNo, colNo+n): the first non-null of bg, fg, tags or font,
     * else it ORs in the style bits s. For example, with one run at [5,8) and colNo 2, n 8, the
     * loop adds a new run [2,5), modifies [5,8), then adds [8,10) and stops.
     */
    public void setEnhancement(int s, Font font,
			       Color bg, Color fg, Vector tags,
			       int lineNo, int colNo, int n) {

	if(lineNo >= 0) {

	    checkCacheLength(lineNo);

	    while(n > 0) {

		TextEnhancement e = 
		    getClosestEnhancement(null, lineNo, colNo);

		if(e != null) {

		    // A gap before the next run gets a new run sized to the gap, clipped to n.
		    if(e.getStartChar() > colNo) {

			TextEnhancement c;
			int len = e.getStartChar() - colNo;

			if(len > n)
			    len = n;

			if(bg != null) {
			    c = new TextEnhancement(lineNo, colNo, len);
			    c.setBackground(bg);
			} else if(fg != null) {
			    c = new TextEnhancement(lineNo, colNo, len);
			    c.setForeground(fg);
			} else if(tags != null) {
			    c = new TextEnhancement(lineNo, colNo, len);
			    c.setTags(tags);
			} else if(font != null) {
			    c = new TextEnhancement(lineNo, colNo, len);
			    c.setFont(font);
			} else {
			    c = new TextEnhancement(s, lineNo, colNo, len);
			}

			addEnhancement(lineNo, c);
			e = c;

		    } else {

			// A run covering part of the range is split so only the part inside it changes.
			if(e.getStartChar() < colNo) {
			    splitEnhancementAt(e, colNo);
			    e = e.getNext();
			}

			if(e.getLength() > n)
			    splitEnhancementAt(e, colNo + n);

			if(bg != null) {
			    e.setBackground(bg);
			} else if(fg != null) {
			    e.setForeground(fg);
			} else if(tags != null) {
			    e.setTags(tags);
			} else if(font != null) {
			    e.setFont(font);
			} else {
			    e.setStyle(e.getStyle() | s);
			}
		    }

		    colNo += e.getLength();
		    n -= e.getLength();

		} else {

		    TextEnhancement c;
		
		    if(bg != null) {
			c = new TextEnhancement(lineNo, colNo, n);
			c.setBackground(bg);
		    } else if(fg != null) {
			c = new TextEnhancement(lineNo, colNo, n);
			c.setForeground(fg);
		    } else if(tags != null) {
			c = new TextEnhancement(lineNo, colNo, n);
			c.setTags(tags);
		    } else if(font != null) {
			c = new TextEnhancement(lineNo, colNo, n);
			c.setFont(font);
		    } else {
			c = new TextEnhancement(s, lineNo, colNo, n);
		    }

		    addEnhancement(lineNo, c);
		    break;
		}
	    }

	    collapseLine(lineNo);
	}
    }

    public void clearEnhancement(int s, Font font,
				 Color bg, Color fg, Vector tags,
				 int lineNo, int colNo, int n) {

	if(lineNo >= 0) {

	    checkCacheLength(lineNo);
	    TextEnhancement e =
		getClosestEnhancement(null, lineNo, colNo);

	    // Clears in the same priority as setEnhancement except that font is not handled. Style
	    // bits in s are masked off. The loop stops at a gap covering all that remains.
	    while(n > 0) {

		e = getClosestEnhancement(null, lineNo, colNo);

		if(e != null) {

		    if(e.getStartChar() > colNo) {

			int len = e.getStartChar() - colNo;

			if(len >= n)
			    break;

			colNo += len;
			n -= len;
		    }

		    if(e.getStartChar() < colNo) {
			splitEnhancementAt(e, colNo);
			e = e.getNext();
		    }

		    if(e.getLength() > n)
			splitEnhancementAt(e, colNo + n);

		    if(bg != null) {
			e.clearBackground();
		    } else if(fg != null) {
			e.clearForeground();
		    } else if(tags != null) {
			e.clearTags(tags);
		    } else {
			e.setStyle(e.getStyle() & (~s));
		    }

		    colNo += e.getLength();
		    n -= e.getLength();
		} else break;
	    }

	    collapseLine(lineNo);
	}
    }

    /**
     * Unlinks every run of line n so none still points at the next, then empties the line; its
     * cached maxima are left as they were.
     */
    public void clearEnhancement(int n) {

	TextEnhancement p, e = _enhPtr[n];

	while(e != null) {
	    p = e.getNext();
	    e.setNext(null);
	    e = p;
	}

	_enhPtr[n] = null;
    }

    /**
     * Stays on the same run while attemptToCollapseNext returns true, so repeated merges go on
     * until it returns false.
     */
    private void collapseLine(int lineNo) {
	TextEnhancement e = _enhPtr[lineNo];
	while(e != null)
	    if(!e.attemptToCollapseNext())
		e = e.getNext();
    }
    
    public String [] getTags() {
	
	int i, n;
	Hashtable h = new Hashtable();
	String s [];
	Hashtable bar = h;

	for(i = 0; i <= _maxLine; i++) {

	    TextEnhancement e = _enhPtr[i];

	    while(e != null) {
		if(e.isTags()) {
		    s = e.getTags();
		    for(n = 0; s[n] != null; n++)
			if(!h.containsKey(s[n]))
			    h.put(s[n], bar);
		}
		e = e.getNext();
	    }
	}

	Enumeration keys = h.keys();
	n = h.size() + 1;
	s = new String[n];

	for(i = 0; i < n - 1; i++)
	    s[i] = (String) keys.nextElement();
	
	s[n - 1] = null;

	return s;
    }

    /**
     * Clears tags on every tagged run without merging runs afterwards.
     */
    public void clearTagEnhancement() {

	int i;

	for(i = 0; i <= _maxLine; i++) {

	    TextEnhancement e = _enhPtr[i];

	    while(e != null) {
		if(e.isTags())
		    e.clearTagEnhancement();
		e = e.getNext();
	    }
	}
    }

    public Color getBackground() {
	return _bgColor;
    }

    public Color getForeground() {
	return _fgColor;
    }

    public int getTabWidth() {
	return _tabWidth;
    }

    public void setBackground(Color c) {
	_bgColor = c;
    }

    public void setForeground(Color c) {
	_fgColor = c;
    }

    public void setTabWidth(int n) {
	_tabWidth = n;
    }
}
