package weblogic.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A TextEnhancement is an object used to store information about
 * how text should be displayed. TextEnhancements are used in a
 * linked list, and may refer to the next TextEnhancement in the
 * list.
 */
public class TextEnhancement {
	/**
	 * Style flags occupy the low byte, one bit each. None and Plain are both 0, so ORing either
	 * into a style changes nothing.
	 */
	public final static int None = 0;
	public final static int Plain = 0;
	public final static int Bold = 1;
	public final static int Italic = 2;
	public final static int Underline = 4;
	public final static int StrikeThrough = 8;
	public final static int Overline = 16;
	public final static int ReverseVideo = 32;
	public final static int Subscript = 64;
	public final static int Superscript = 128;

	private static final int _styleBits = 0xFF;
 	private static final int _Lined = (Underline |
 	 	StrikeThrough | Overline);
	/**
	 * Bits 16 to 19 record which of font, background, foreground and tags have been set. setStyle
	 * keeps these bits while it replaces the style byte.
	 */
	private static final int _internalFlags = 0xFF0000;
	private static final int _fontFlag = 1<<16;
	private static final int _backgroundFlag = 1<<17;
	private static final int _foregroundFlag = 1<<18;
	private static final int _tagsFlag = 1<<19;
	/**
	 * This array runs parallel to _legalVal: the name at index i pairs with the value at the same
	 * index, so the two arrays must change together.
	 */
	private static final String[] _legalStr = {"None", "Plain", "Bold",
		"Italic", "Underline", "StrikeThrough", "Overline",
		"ReverseVideo", "Subscript", "Superscript"};
	private static final int[] _legalVal = {None, Plain, Bold, Italic,
		Underline, StrikeThrough, Overline, ReverseVideo, Subscript,
		Superscript};

	private Font _font;
	private FontMetrics _metrics;
	private Color _bgClr;
	private Color _fgClr;
	private int _line;
	private int _nChars;
	private int _startChar;
	private int _flags;
	private TextEnhancement _nxtPtr;
	private Hashtable _tags;	// set of tags or null for no tags

	/**
	 * Constructor for a TextEnhancement, initializing all fields
	 * (including the font and colors) with specified parameters
	 * @param family String representing which font to use
	 * @param size size for the font
	 * @param line an integer representing what line this enhancement starts on
	 * @param startChar an integer representing what character index the enhancement starts on
	 * @param nChars an integer representing how many characters it applies to
	 * @param foregroundClr a Color representing the foreground color for this TextEnhancement
	 * @param backgroundClr a Color representing the background color for this TextEnhancement
	 * @param style an integer representing what style the TextEnhancement is to have
	 */
	public TextEnhancement(String family, int size, int style,
		Color foregroundClr, Color backgroundClr, int line,
		int startChar, int nChars) {

		// init must run first because it zeroes _flags. The setters after it then add the style
		// bits and the set-flags for the colors and font.
		init(line, startChar, nChars);
		setStyle(style);
		// Passing a null color here still marks that color as set.
		setForeground(foregroundClr);
		setBackground(backgroundClr);
		// Bold maps to Font.BOLD and Italic adds Font.ITALIC. The two are distinct bits, so
		// Bold|Italic yields Font.BOLD|Font.ITALIC.
		int fontStyle = Font.PLAIN;
		if (isBold() || isItalic()) {
			if (isBold())
				fontStyle = Font.BOLD;
			if (isItalic())
				fontStyle += Font.ITALIC;
		}
		setFont(new Font(family, fontStyle, size));
	}

	/**
	 * Constructor for a TextEnhancement, initializing style and
	 * position fields with specified parameters
	 * @param style an integer representing what style is enabled for this TextEnhancement
	 * @param line an integer representing what line this enhancement starts on
	 * @param startChar an integer representing what character index the enhancement starts on
	 * @param nChars an integer representing how many characters it applies to
	 */
	public TextEnhancement(int style, int line, int startChar,
		int nChars) {

		init(line, startChar, nChars);
		setStyle(style);
	}

    /**
     * Constructor for a TextEnhancement, initializing position fields
     * (line, startChar, and nChars) with specified parameters.
	 * @param line an integer representing what line this enhancement starts on
	 * @param startChar an integer representing what character index the enhancement starts on
	 * @param nChars an integer representing how many characters it applies to
     */
	public TextEnhancement(int line, int startChar, int nChars) {
		init(line, startChar, nChars);
	}

	/**
	 * Constructor for a TextEnhancement. Sets the starting position to
	 * nonsensical values (-1,-1), so they can be set later using
	 * setLine() and setStartChar().
	 */
	public TextEnhancement() {
		// With no flags set, a node built this way counts as unused in isUnusedNode until a style
		// or attribute is set.
		init(-1, -1, 0);
	}

	/**
	 * Initializes the object - used by constructors.
	 * @param line an integer representing what line this enhancement starts on
	 * @param startChar an integer representing what character index the enhancement starts on
	 * @param nChars an integer representing how many characters it applies to
	 */
	private void init(int line, int startChar, int nChars) {
		_bgClr = null;
		_fgClr = null;
		_flags = 0;
		_font = null;
		_line = line;
		_metrics = null;
		_nChars = nChars;
		_nxtPtr = null;
		_startChar = startChar;
		_tags = null;
	}

	/**
	 * Returns the TextEnhancement's background Color, or null if it is not set.
	 * @see #setBackground
	 * @see #clearBackground
	 * @see #isBackgroundSet
	 **/
	public Color getBackground() {
		return _bgClr;
	}

	/**
	 * Returns the Font being used by this TextEnhancement. If the
	 * font attribute is not turned on, then the font comes out
	 * to null.
	 * @see #setFont
	 * @see #isFontSet
	 **/
	public Font getFont() {
		return _font;
	}

	/**
	 * Returns the TextEnhancement's foreground Color, or null if it is not set.
	 * @see #setForeground
	 * @see #clearForeground
	 * @see #isForegroundSet
	 **/
	public Color getForeground() {
		return _fgClr;
	}

	/**
	 * Returns the number of characters that this TextEnhancement
	 * applies to.
	 * @see #setLength
	 **/
	public int getLength() {
		return _nChars;
	}

	/**
	 * Returns the line index that this TextEnhancement applies to 
	 * (where 0 is the first line, 1 is the second, and so on).
	 * @see #setLine
	 **/
	public int getLine() {
		return _line;
	}

	/**
	 * Returns the metrics used by this TextEnhancement. If null,
	 * it may be necessary to pull the FontMetrics directly from the
	 * Graphics object, using the method getFontMetrics().
	 * This can be wrapped in a call to setMetrics(),
	 * after which calls to getMetrics() will return the non-null value,
	 * so it only has to be called once.
	 * @see #setMetrics(Graphics)
	 * @see #setMetrics(FontMetrics)
	 **/
	public FontMetrics getMetrics() {
		return _metrics;
	}

	/**
	 * Returns the index within the line at which this TextEnhancement
	 * begins.
	 * @see #setStartChar
	 **/
	public int getStartChar() {
		return _startChar;
	}

	/**
	 * Returns a bitmask representing the set style enhancements.
	 * These enhancements are specified as flags ORed together
	 * and defined in TextEnhancement.java.
	 **/
	public int getStyle() {
		// Only the style byte is returned, never the internal set-flags. 0xFF has the same value
		// as _styleBits.
		return _flags&0xFF;
	}

	/**
	 * Sets the Color of the background to be unused.
	 * @see #getBackground
	 * @see #setBackground 
	 * @see #isBackgroundSet
	 **/
	public void clearBackground() {
		// Only the flag is cleared. _bgClr keeps its value, so getBackground and equals still see
		// the old color.
		_flags &= ~_backgroundFlag;
	}

	/**
	 * Sets the Color of the foreground to be unused.
	 * @see #getForeground
	 * @see #setForeground 
	 * @see #isForegroundSet
	 **/
	public void clearForeground() {
		// As with the background, _fgClr keeps its value.
		_flags &= ~_foregroundFlag;
	}

	/**
	 * Sets the background of this TextEnhancement to be of color cl
	 * @see #getBackground
	 * @see #clearBackground 
	 * @see #isBackgroundSet
	 **/
	public void setBackground(Color cl) {
		_bgClr = cl;
		_flags |= _backgroundFlag;
	}

	/**
	 * Sets the font to use for this TextEnhancement to be f
	 * @see #getFont
	 * @see #isFontSet
	 **/
	public void setFont(Font f) {
		_font = f;
		_flags |= _fontFlag;
	}

	/**
	 * Sets the text color of this TextEnhancement to be cl
	 * @see #getForeground
	 * @see #clearForeground 
	 * @see #isForegroundSet
	 **/
	public void setForeground(Color cl) {
		_fgClr = cl;
		_flags |= _foregroundFlag;
	}

	/**
	 * Sets the length of this TextEnhancement to be nChars.
	 * @see #getLength
	 **/
	public void setLength(int nChars) {
		_nChars = nChars;
	}

	/**
	 * Sets the line on which this TextEnhancement begins to be ln.
	 * @see #getLine
	 **/
	public void setLine(int ln) {
		_line = ln;
	}

	/**
	 * Uses the Graphics g to compute _metrics.
	 * @see #getMetrics
	 * @see #getMetrics(Graphics)
	 * @see #setMetrics(FontMetrics)
	 **/
	public void setMetrics(Graphics g) {
		// This overwrites any cached metrics and takes them for _font, whether or not isFontSet is
		// true.
		_metrics = g.getFontMetrics(_font);
	}

	/**
	 * Sets the metrics to be used in this TextEnhancement to be m.
	 * @see #getMetrics
	 * @see #getMetrics(Graphics)
	 * @see #setMetrics(Graphics)
	 **/
	public void setMetrics(FontMetrics m) {
		_metrics = m;
	}

	/**
	 * Sets the character index within the line at which this TextEnhancement
	 * applies to c.
	 * @see #getStartChar
	 **/
	public void setStartChar(int c) {
		_startChar = c;
	}

	/**
	 * Sets the style of this TextEnhancement to agree with the bitmask
	 * flags. The enhancements are represented by flags defined in
	 * TextEnhancement.java. For example, if mystyle is Bold|Underline,
	 * then isBold() and isUnderline() would be true, while all other calls to
	 * this TextEnhancement's is???() method would be false (except isLined()).
	 * @see #getStyle
	 **/
	public void setStyle(int flags) {
		// The argument is not masked, so any bit above the low byte that it carries is ORed into
		// the internal flags as well.
		_flags &= _internalFlags;
		_flags |= flags;
	}


	/**
	 * Returns true iff the bold style is enabled.
	 * @see #getStyle
	 * @see #setStyle
	 **/
	public boolean isBold() {
		if ((_flags&Bold)!=Bold)
			return false;
		return true;
	}

	/**
	 * Returns true iff the italic style is enabled.
	 * @see #getStyle
	 * @see #setStyle
	 **/
	public boolean isItalic() {
		if ((_flags&Italic)!=Italic)
			return false;
		return true;
	}

	/**
	 * Returns true iff the isUnderline or isOverLine or isStrikeThrough
	 * style is enabled.
	 * @see #getStyle
	 * @see #setStyle
	 **/
	public boolean isLined() {
		// True if any of Underline, StrikeThrough or Overline is on.
		if ((_flags&_Lined) == None)
			return false;
		return true;
	}

	/**
	 * Returns true iff the strikethrough style is enabled.
	 * @see #getStyle
	 * @see #setStyle
	 **/
	public boolean isStrikeThrough() {
		if ((_flags&StrikeThrough)!=StrikeThrough)
			return false;
		return true;
	}

	/**
	 * Returns true iff the overline style is enabled.
	 * @see #getStyle
	 * @see #setStyle
	 **/
	public boolean isOverline() {
		if ((_flags&Overline)!=Overline)
			return false;
		return true;
	}

	/**
	 * Returns true iff the reverse video style is enabled.
	 * @see #getStyle
	 * @see #setStyle
	 **/
	public boolean isReverseVideo() {
		if ((_flags&ReverseVideo)!=ReverseVideo)
			return false;
		return true;
	}

	/**
	 * Returns true iff the subscript style is enabled.
	 * @see #getStyle
	 * @see #setStyle
	 **/
	public boolean isSubscript() {
		if ((_flags&Subscript)!=Subscript)
			return false;
		return true;
	}

	/**
	 * Returns true iff the superscript style is enabled.
	 * @see #getStyle
	 * @see #setStyle
	 **/
	public boolean isSuperscript() {
		if ((_flags&Superscript)!=Superscript)
			return false;
		return true;
	}

	/**
	 * Returns true iff the underline style is enabled.
	 * @see #getStyle
	 * @see #setStyle
	 **/
	public boolean isUnderline() {
		if ((_flags&Underline)!=Underline)
			return false;
		return true;
	}

	/**
	 * True iff _bgClr is being used by this TextEnhancement.
	 * @see #getBackground
	 * @see #clearBackground 
	 * @see #setBackground 
	 **/
	public boolean isBackgroundSet() {
		if ((_flags&_backgroundFlag)!=_backgroundFlag)
			return false;
		return true;
	}

	/**
	 * True iff _fgClr is being used by this TextEnhancement.
	 * @see #getForeground
	 * @see #clearForeground
	 * @see #setForeground
	 **/
	public boolean isForegroundSet() {
		if ((_flags&_foregroundFlag)!=_foregroundFlag)
			return false;
		return true;
	}

	/**
	 * True iff _font is being used by this TextEnhancement.
	 * @see #getFont
	 * @see #setFont 
	 **/
	public boolean isFontSet() {
		if ((_flags & _fontFlag)!=_fontFlag)
			return false;
		return true;
	}

	/**
	 * True iff this is a tag enhancement.
	 * @see #setTags
	 * @see #getTags
	 * @see #clearTags
	 * @see #containsTag 
	 **/
	public boolean isTags() {
		if ((_flags & _tagsFlag)!=_tagsFlag)
			return false;
		return true;
	}

	/**
	 * Returns the FontMetrics associated with this TextEnhancement. If the
	 * metrics are null, this function will assign values based on the
	 * Graphics provided
	 * @param g The Graphics which will be used to determine font if TE doesn't have
	 * font information.
	 * @see #getMetrics
	 * @see #setMetrics(Graphics)
	 * @see #setMetrics(FontMetrics)
	 **/
	public FontMetrics getMetrics(Graphics g) {
		FontMetrics rv = _metrics;
		// Metrics are cached only when a font is set. Otherwise the Graphics' current metrics are
		// returned on each call and never stored.
		if (_metrics==null) {
			if (isFontSet()) {
				setMetrics(g.getFontMetrics(_font));
				rv=_metrics;
			} else
				rv = g.getFontMetrics();
		}
		return rv;
	}

	/**
	 * Returns true iff the given tag has been set.
	 * @see #isTags
	 * @see #setTags
	 * @see #getTags
	 * @see #clearTags
	 **/
	public boolean containsTag(String tag) {
		boolean rv = false;
		// A null tag throws NullPointerException, but only when tags exist.
		if (_tags != null)
			if (_tags.containsKey(tag.intern()))
				rv=true;
		return rv;
	}

	/**
	 * Adds the tags saved in the parameter v to _tags, or erases them
	 * if null is passed in.
	 * @see #isTags
	 * @see #getTags
	 * @see #clearTags
	 * @see #containsTag 
	 **/
	public void setTags(Vector v) {
		if (v == null) {
			_tags = null;
			_flags &= ~_tagsFlag;
		} else {
			if (_tags == null)
				_tags = new Hashtable();
			// The table serves as a set: each tag maps to the table itself, and only the keys are
			// ever read. New tags are added to the existing ones and duplicates are skipped. An
			// empty vector still sets the tags flag, leaving an empty table.
			Hashtable h = _tags;
			for (int i = 0, n = v.size(); i < n; i++) {
				// Every element must be a String, or the cast fails.
				String s = (String) v.elementAt(i);
				if (!_tags.containsKey(s))
					_tags.put(s.intern(), h);
			}
			_flags |= _tagsFlag;
		}
	}

	/**
	 * Returns a new array of Strings containing tags for this tag
	 * enhancement. The last entry in the array is null.
	 * @see #isTags
	 * @see #setTags
	 * @see #clearTags
	 * @see #containsTag 
	 **/
	public String[] getTags() {
		// Tags must be set first; if _tags is null this throws NullPointerException. Example: two
		// tags give an array of length 3 whose last entry is null. The order follows the
		// Hashtable's enumeration.
		Enumeration e = _tags.keys();
		int s = _tags.size() + 1;
		String[] rv = new String[s];
		for (int i = 0; i < s - 1; i++) {
			rv[i] = (String) e.nextElement();
		}
		rv[s - 1] = null;
		return rv;
	}

	/**
	 * Clears from _tags the Strings inside the Vector v.
	 * @see #isTags
	 * @see #setTags
	 * @see #getTags
	 * @see #containsTag 
	 **/
	public void clearTags(Vector v) {
		if (_tags==null)
			return;

		// v must not be null when tags exist. Tags that are not present are ignored.
		for (int i = 0, n = v.size(); i < n; i++) {
			String s = (String) v.elementAt(i);
			if (_tags.containsKey(s))
				_tags.remove(s.intern());
		}
		// Once the last tag is gone, the table is dropped and the tags flag cleared, so isTags
		// becomes false.
		if (_tags.size() <= 0) {
			_tags = null;
			_flags &= ~_tagsFlag;
		}
	}

	/**
	 * Returns true iff any style other than bold or italic
	 * is enabled.
	 * @see #isBold
	 * @see #isItalic
	 * @see #isLined
	 * @see #isStrikeThrough
	 * @see #isOverline
	 * @see #isReverseVideo
	 * @see #isSubscript
	 * @see #isSuperscript
	 * @see #isUnderline
	 **/
	public boolean isGraphicalEnhancement() {
		// Bold and Italic are masked out because the Font carries them. Example: Bold|Underline
		// (5) leaves 4 and gives true; Bold|Italic (3) leaves 0 and gives false.
		if ((_flags&_styleBits&(~Bold)&(~Italic))==None) 
			return false;
		return true;
	}

	/**
	 * Sets the next TextEnhancement after this one in the list.
	 * This function can also be used to remove a TE from the list
	 * by skipping it: te1.setNext(te1.getNext().getNext()).
	 * @see #getNext
	 **/
	public void setNext(TextEnhancement nxt) {
		_nxtPtr = nxt;
	}

	/**
	 * Returns the TextEnhancement following after this one in the list.
	 * @see #setNext(TextEnhancement)
	 **/
	public TextEnhancement getNext() {
		return _nxtPtr;
	}

	/**
	 * Returns a new TextEnhancement that is a clone of this one.
	 **/
	public Object clone() {
		// The copy starts unlinked, and tags are not copied. Metrics and font are shared by
		// reference with this enhancement.
		TextEnhancement nwte = new TextEnhancement();
		nwte.setLength(getLength());
		nwte.setLine(getLine());
		nwte.setMetrics(getMetrics());
		nwte.setStartChar(getStartChar());
		nwte.setStyle(getStyle());
		
		if (isBackgroundSet())
			nwte.setBackground(getBackground());
		if (isFontSet())
			nwte.setFont(getFont());
		if (isForegroundSet())
			nwte.setForeground(getForeground());
		return (nwte);
	}

	public synchronized String toString() {
		String rv = " line="+_line;
		rv+=" ["+_startChar+","+_nChars+"]";
		rv+=" bg="+_bgClr+" fg="+_fgClr;
		rv+=" font="+_font+" metrics="+_metrics;
		rv+=" flags="+_flags;
		return rv;
	}

	/**
	 * Returns true iff this TextEnhancement is equal to the parameter
	 * about.
	 **/
	public boolean equals(Object about) {
		// Only style, font and the two colors are compared; line, start, length and the set-flags
		// are ignored. An enhancement that has tags is never equal to any other, nor to itself.
		boolean retval = true;
		if (about instanceof TextEnhancement) {
			TextEnhancement te = (TextEnhancement) about;

			if (getStyle() == te.getStyle()) {

				Font rvf = getFont();
				Font af = te.getFont();
				if (rvf!=null) {
					if (af==null) {		// the RV font isn't null
						retval = false;		// but the about one is
					} else if (!rvf.equals(af)) {
						retval = false;
					}
				} else if (af!=null) {
					retval = false;
				}

				Color rvc = getBackground();
				Color ac = te.getBackground();
				if (rvc!=null) {
					if (ac==null) {		// the RV color isn't null
						retval = false;		// but the about one is
					} else if (!rvc.equals(ac)) {
						retval = false;
					}
				} else if (ac!=null) {
					retval = false;
				}

				rvc = getForeground();
				ac = te.getForeground();
				if (rvc!=null) {
					if (ac==null) {		// the RV color isn't null
						retval = false;		// but the about one is
					} else if (!rvc.equals(ac)) {
						retval = false;
					}
				} else if (ac!=null) {
					retval = false;
				}
			} else {
				retval = false;
			}
			if (this.isTags() || te.isTags()) {
				retval = false;
			}
		} else {
			retval = false;
		}
		return retval;
	}

	/**
	 * Zero flags means no style bits, and none of font, colors or tags marked as set, whatever the
	 * fields still hold.
	 */
	public boolean isUnusedNode() {
		if (_flags != 0) {
			return false;
		}
		return true;
	}

	/***
	 *  Attempts to collapse nxt into this te;
	 *  @return true if able to do so
	 */
	public boolean attemptToCollapseNext() {
		// At most one merge happens per call; callers repeat the call to collapse a longer run.
		boolean caused = false;

		if (_nxtPtr != null) {
			// An unused next node is unlinked wherever it lies.
			if (_nxtPtr.isUnusedNode()) {
				setNext(_nxtPtr.getNext());
				caused = true;
			} else if (equals(_nxtPtr)) {
				// The merge happens only when the next run starts exactly where this one ends; the
				// line is not compared. Example: start 3, length 4, followed by a node at 7 of
				// length 2, becomes start 3, length 6.
				if (_nxtPtr.getStartChar() ==
				    getStartChar() + getLength()) {
					setLength(getLength()
						+ _nxtPtr.getLength());
					setNext(_nxtPtr.getNext());
					caused = true;
				}
			}
		}
		return caused;
	}

	/**
	 * Removes the foreground color and background color
	 * from the tag enhancement.
	 **/
	public void clearTagEnhancement() {
		// Only the color flags are cleared; the tags and the tags flag remain.
		clearBackground();
		clearForeground();
	}
}
