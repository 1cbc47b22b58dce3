package weblogic.html;

import java.awt.Color;

/**
 * A TableDataElement is an HtmlElement that resides inside a TableElement
 * container. It's specification is <code>&lt;TD&gt;</code>.
 *
 * <br>
 * <br>
 * To use TableDataElement:
 * <OL>
 *  <LI><b>Construction</b> - TableDataElement specifies several different constructors:</LI>
 *		<UL>
 * 			<LI>Uninitialized.</LI>
 * 			<LI>HtmlElement.</LI>
 * 			<LI>java String.</LI>
 * 		</UL>
 *  <LI><b>getContents</b> and <b>getHtmlElement</b> return the cell contents.</LI>
 *</OL>
 *
 * There are a lot of setting methods in this class. They exist to set the various
 * common attributes for table cells.
 */
public class TableDataElement extends SinglePartElement
{
	protected String getHtmlCode()
	{
		return "TD";
	}

    protected boolean printCR()
    {
        return false;
    }


	/**
	 * Filled only by the constructors. getContents and getHtmlElement return these, not whatever
	 * setElement is given later.
	 */
	protected StringElement	contents;
	protected HtmlElement	val;


	/**
	 * The String constructor already fills both fields. contents is then replaced with a fresh
	 * empty StringElement.
	 */
	public TableDataElement()
	{
		this( "" );
		contents = new StringElement();
	}


	public TableDataElement( HtmlElement val )
	{
		setElement( val );
		// Holds the element's text as it was at construction time.
		contents = new StringElement( val );
		this.val = val;
	}


	public TableDataElement( String val )
	{
		setElement( val );
		contents = new StringElement( val );
		// val gets its own StringElement, separate from the one stored in contents.
		this.val = new StringElement( val );
	}


	public StringElement getContents()
	{
		return contents;
	}


	public HtmlElement getHtmlElement()
	{
		return val;
	}


	public TableDataElement setWidth( 
		String width 
	)
	{
		setElementAttribute( "WIDTH", width );
		return this;
	}


	public TableDataElement setHeight( 
		int height 
	)
	{
		setElementAttribute( "HEIGHT", height );
		return this;
	}


	public TableDataElement setAlign( 
		AlignType align 
	)
	{
		setElementAttribute( "ALIGN", align );
		return this;
	}


	public TableDataElement setVAlign( 
		AlignType va 
	)
	{
		setElementAttribute( "VALIGN", va );
		return this;
	}


	public TableDataElement setNoWrap( 
		boolean on_off 
	)
	{
		setBooleanAttribute( "NOWRAP", on_off );
		return this;
	}


	public TableDataElement setColSpan( 
		int num_cols 
	)
	{
		setElementAttribute( "COLSPAN", num_cols );
		return this;
	}


	public TableDataElement setRowSpan( 
		int num_rows 
	)
	{
		setElementAttribute( "ROWSPAN", num_rows );
		return this;
	}


	public TableDataElement setBgColor( 
		String color 
	)
	{
		setElementAttribute( "BGCOLOR", color );
		return this;
	}


	public TableDataElement setBgColor(
		Color value
	)
	{
		// getRGB carries alpha in its top byte, which the mask removes before the value is
		// zero-padded to six hex digits. Color(0,0,255) gives "ff", then "#0000ff".
		String r = Integer.toString( value.getRGB() & 0x00FFFFFF, 16 );
		while ( r.length() < 6 ) r = "0"+r;

        setBgColor( "#"+r );
        return this;
    }


	public TableDataElement setBackground( 
		String url 
	)
	{
		setElementAttribute( "BACKGROUND", url );
		return this;
	}

}
