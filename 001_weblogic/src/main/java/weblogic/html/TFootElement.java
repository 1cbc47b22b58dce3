package weblogic.html;

/**
 * A TFootElement is a multi-part element that is a direct child of TableElement.
 * The output format of a TFootElement is as follows:
 *<br>
 *<pre>
 *&lt;TFOOT&gt; TableRowElement (more TableRowElements) &lt;/TFOOT&gt;		
 *</pre>
 *<br>
 * The TFootElement class supports grouping the footer rows of a
 * TableElement.
 * @see TableElement
 * @see TableRowElement
 * @see THeadElement
 * @see TBodyElement
 */
public class TFootElement extends MultiPartElement
{
	protected String getHtmlCode()
	{
		return "TFOOT";
	}

	/**
	 * Same attribute setters as TBodyElement, but without a trailing line break.
	 */
	public TFootElement setAlign(
		AlignType	align
	)
	{
		setElementAttribute( "align", align );
		return this;
	}


	public TFootElement setVAlign(
		AlignType	val
	)
	{
		setElementAttribute( "valign", val );
		return this;
	}


	/**
	 * Character alignment needs align set to char together with the char to align on.
	 */
	public TFootElement setCharAlign(
		String	chr
	)
	{
		setQuotedAttribute( "align", "char" );
		setQuotedAttribute( "char", chr );
		return this;
	}


	public TFootElement setCharOffset(
		int	chr
	)
	{
		setQuotedAttribute( "charoff", String.valueOf( chr ) );
		return this;
	}


	/**
	 * Sets char alignment and its offset in one call.
	 */
	public TFootElement setCharOffset(
		String	chr,
		int		off
	)
	{
		setCharAlign( chr );
		setCharOffset( off );
		return this;
	}


	/**
	 * Only rows are accepted into the footer group.
	 */
	public TFootElement addElement(
		TableRowElement	val
	)
	{
		addMultiElement( val );
		return this;
	}
}
