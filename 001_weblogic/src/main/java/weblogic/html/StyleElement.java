package weblogic.html;

/**
 * The StyleElement is a SinglePartElement that represents a style container for usage
 * in a document <code>HEAD</code>. It always prints its body, its ending tag and
 * a CR. The StyleElement has the following specification:
 *
 * <pre>
 *
 *<b>&lt;STYLE type=&quot;text/css&quot;&gt;</b> ... <b>&lt;/STYLE&gt;</b>
 *
 *</pre>
 *
 * The default constructor sets the type to text/css.
 */
public class StyleElement extends SinglePartElement
{
	protected String getHtmlCode()
	{
		return "STYLE";
	}

    protected boolean printEndingTag()
    {
        return true;
    }

    protected boolean printBody()
    {
        return true;
    }

    protected boolean printCR() 
    {
        return true;
    }

    /**
     * Only the type is set. The body stays empty until setContents is called.
     */
    public StyleElement()
	{
		setType( MimeType.textCss );
	}

    public StyleElement( 
		String type, 
		String contents 
	)
	{
		setType( type );
		// Plain text is wrapped in a StringElement and written into the style block as is.
		setContents( new StringElement( contents ) );
    }

    public StyleElement( 
		MimeType type, 
		HtmlElement contents 
	)
	{
		setType( type.toString() );
		setContents( contents );
    }	


	public StyleElement setType( 
		String value 
	)
	{
        setQuotedAttribute( "type", value );
        return this;
    }


	public StyleElement setContents( 
		String contents 
	)
    {
		setElement( new StringElement( contents ) );
		return this;
	}


	public StyleElement setContents( HtmlElement contents )
    {
		setElement( contents );
        return this;
    }


	/**
	 * MediaType.all always replaces the whole list. Other values replace it too unless append is
	 * set. Appending print to "screen" gives "screen, print", and an empty current value starts a
	 * new list.
	 */
	public StyleElement setMedia( 
		MediaType media,
		boolean	append
	)
    {
		String tmp = media.toString();

		if ( media == MediaType.all )
			setQuotedAttribute( "media", tmp );
		else
		{
			if ( append )
			{
				tmp = getQuotedAttribute( "media" );
				if ( tmp.equals( "" ) )
					tmp = media.toString();
				else
					tmp = tmp+", "+media.toString();
			}
			
			setQuotedAttribute( "media", tmp );
		}
        return this;
    }


	public StyleElement setTitle( 
		String value 
	)
	{
        setQuotedAttribute( "title", value );
        return this;
    }


	/**
	 * Same type attribute as the String overload, taking its text from the MimeType.
	 */
	public StyleElement setType( 
		MimeType type 
	)
	{
        setQuotedAttribute( "type", type.toString() );
        return this;
    }


    /**
     * Sets the NOTATION attribute for this HTML element, which specifies
     * the notation used by an element's contents.
     *
     * @param 	value 	The notation to be used by the element.
     * @return	<b>this</b> for chaining commands.
     */
    public StyleElement setNotation(
    	String	value
    )
    {
        setQuotedAttribute( "NOTATION", value );

        return this;
    }
}
