package weblogic.html;

/**
 * An LI tag printed without a closing tag. Each item starts on a new line.
 */
public class ListItem 
extends SinglePartElement 
{
    
    public ListItem(){
	// An empty item still wraps a StringElement, so the body is never null.
	this("");
    }
    
    public ListItem( String li){
	this( new StringElement(li) );
    }
    
    /**
     * Sets the element of this list.
     */
    public ListItem( HtmlElement element)
    {
        setElement( element );
    }

    /**
     * Sets the style or list in which bullets appear. One of the following:
     * <ul>
     * <li><b>A</b> (uppercase letters)
     * <li><b>a</b> (lowercase letters)
     * <li><b>I</b> (uppercase Roman numerals)
     * <li><b>i</b> (lowercase Roman numerals) )
     * <li><b>1</b> (numeric digits) 
     * </ul>
     * 
     * @param	type	One of the above values
     */
    public ListItem setType( String type )
    {
       setQuotedAttribute( "TYPE", type );
       return this;
    }
    
    /**
     * Sets the number of this list item.
     * For each successive item in the list, the selected <b>TYPE</b>
     * continues to be applied.
     *
     * @see #setType(String)
     */
    public ListItem setValue( String value )
    {
       // Written unquoted, unlike TYPE, so the number appears bare, as in VALUE=3.
       setElementAttribute( "VALUE", value );
       return this;
    }

    /**
     * Sets the number of this list item.
     * For each successive item in the list, the selected <b>TYPE</b>
     * continues to be applied.
     *
     * @see #setType(String)
     */
    public ListItem setValue( int value )
    {
       setElementAttribute( "VALUE", value );
       return this;
    }

    protected boolean printEndingTag() { return false; }
    protected String getHtmlCode() { return "LI"; }
    protected boolean printCR() { return true; }
}
