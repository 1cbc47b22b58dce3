package weblogic.html;

/**
 * A THeadElement is a multi-part element that is a direct child of TableElement.
 * The output format of a THeadElement is as follows:
 *<br>
 *<pre>
 *&lt;THEAD&gt; TableRowElement (more TableRowElements) &lt;/THEAD&gt;		
 *</pre>
 *<br>
 * The THeadElement class supports grouping of the header
 * TableRowElements into their own object.
 * @see TableElement
 * @see TableRowElement
 * @see TBodyElement
 * @see TFootElement
 */
public class THeadElement extends MultiPartElement
{
	protected String getHtmlCode()
	{
		return "THEAD";
	}

	protected THeadElement setAlign(
		AlignType	align
	)
	{
		setElementAttribute( "align", align );
		return this;
	}


	/**
	 * Same attribute setters as TBodyElement, but without a trailing line break.
	 */
	public THeadElement setVAlign(
		AlignType	val
	)
	{
		setElementAttribute( "valign", val );
		return this;
	}


	/**
	 * Character alignment needs align set to char together with the char to align on.
	 */
	public THeadElement setCharAlign(
		String	chr
	)
	{
		setQuotedAttribute( "align", "char" );
		setQuotedAttribute( "char", chr );
		return this;
	}


	public THeadElement setCharOffset(
		int	chr
	)
	{
		setQuotedAttribute( "charoff", String.valueOf( chr ) );
		return this;
	}


	/**
	 * Sets char alignment and its offset in one call.
	 */
	public THeadElement setCharOffset(
		String	chr,
		int		off
	)
	{
		setCharAlign( chr );
		setCharOffset( off );
		return this;
	}


	/**
	 * Only rows are accepted into the header group.
	 */
	public THeadElement addElement(
		TableRowElement	val
	)
	{
		addMultiElement( val );
		return this;
	}
}
