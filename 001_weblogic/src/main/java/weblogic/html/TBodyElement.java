package weblogic.html;

/**
 * A TBodyElement is a multi-part element that is a direct child of TableElement.
 * The output format of a TBodyElement is as follows:
 *<br>
 *<pre>
 *&lt;TBODY&gt; TableRowElement (more TableRowElements) &lt;/TBODY&gt;		
 *</pre>
 *<br>
 * The TBodyElement class supports grouping of TableRowElements
 * into their own object.
 * @see TableElement
 * @see TableRowElement
 * @see THeadElement
 * @see TFootElement
 */
public class TBodyElement extends MultiPartElement
{
	protected String getHtmlCode()
	{
		return "TBODY";
	}


	/**
	 * Unlike TFootElement and THeadElement, this group ends with a line break.
	 */
	protected boolean printCR()
	{
		return true;
	}


	public TBodyElement setAlign(
		AlignType	align
	)
	{
		setElementAttribute( "align", align );
		return this;
	}


	public TBodyElement setVAlign(
		AlignType	val
	)
	{
		setElementAttribute( "valign", val );
		return this;
	}


	/**
	 * Character alignment needs align set to char together with the char to align on.
	 */
	public TBodyElement setCharAlign(
		String	chr
	)
	{
		setQuotedAttribute( "align", "char" );
		setQuotedAttribute( "char", chr );
		return this;
	}


	public TBodyElement setCharOffset(
		int	chr
	)
	{
		setQuotedAttribute( "charoff", String.valueOf( chr ) );
		return this;
	}
	
	/**
	 * Sets char alignment and its offset in one call, for example ('.', 2).
	 */
	public TBodyElement setCharOffset(
		String	chr,
		int		off
	)
	{
		setCharAlign( chr );
		setCharOffset( off );
		return this;
	}


	/**
	 * Only rows are accepted, matching the TBODY layout.
	 */
	public TBodyElement addElement(
		TableRowElement	val
	)
	{
		addMultiElement( val );
		return this;
	}

}
