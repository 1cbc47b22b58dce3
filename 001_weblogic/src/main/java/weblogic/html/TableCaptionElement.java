package weblogic.html;

/**
 * A TableCaptionElement is an HtmlElement that resides inside a TableElement
 * container. It's specification is <code>&lt;CAPTION&gt;</code>.
 *
 * <br>
 * <br>
 * To use TableCaptionElement:
 * <OL>
 * 	<LI>There exists a static default alignment for a TableCaptionElement. It is not 
 *			set by default and is only applied by the String constructor.</LI>
 *  <LI><b>Construction</b> - TableCaptionElement specifies several different constructors:</LI>
 *		<UL>
 * 			<LI>Uninitialized.</LI>
 * 			<LI>HtmlElement.</LI>
 * 			<LI>java String.</LI>
 * 		</UL>
 *  <LI>There exists a method to set the alignment of a caption.</LI>
 *</OL>
 */
public class TableCaptionElement extends SinglePartElement
{
	protected String getHtmlCode()
	{
		return "CAPTION";
	}

    protected boolean printCR()
    {
        return true;
    }


	/**
	 * Static, so it is shared by every caption. Only the String constructor applies it.
	 * TableElement.setCaption(String) picks it up, while setCaption(HtmlElement) does not.
	 */
	public static AlignType			default_align			= null;


	public TableCaptionElement()
	{

	}


	/**
	 * Leaves the alignment unset even when default_align is set.
	 */
	public TableCaptionElement(
		HtmlElement	contents
	)
	{
		setElement( contents );
	}


	public TableCaptionElement(
		String	contents
	)
	{
		// Contents are set first, and the shared default alignment is then added if one is set.
		this( new StringElement( contents ) );
		if ( default_align != null )
			setAlign( default_align );
	}


	public TableCaptionElement setAlign(
		AlignType value
	)
	{
		setElementAttribute( "ALIGN", value );
		return this;
	}
}
