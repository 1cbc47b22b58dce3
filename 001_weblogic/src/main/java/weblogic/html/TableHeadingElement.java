package weblogic.html;

/**
 * A TableHeadingElement is an HtmlElement that resides inside a TableElement
 * container. It is a direct descendant of TableDataElement, and is used to 
 * call attention to table rows. Its HTML specification is &lt;TH&gt;. 
 * @see TableDataElement
 * @see TableElement
 */

public class TableHeadingElement extends TableDataElement
{
	/**
	 * Uses TableDataElement's no-arg constructor, so the cell starts with empty contents.
	 */
	public TableHeadingElement()
	{
	}


	public TableHeadingElement( HtmlElement val )
	{
		super( val );
	}


	public TableHeadingElement( String val )
	{
		super( val );
	}


    protected boolean printCR()
    {
        return false;
    }
	

	/**
	 * Same cell API as TableDataElement, written as TH.
	 */
	protected String getHtmlCode()
	{
		return "TH";
	}
}
