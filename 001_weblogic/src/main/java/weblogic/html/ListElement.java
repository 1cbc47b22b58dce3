package weblogic.html;

public abstract class ListElement extends MultiPartElement
{
    public ListElement()
    {
    }

    public ListElement addElement( String item )
    {
        return addElement( new ListItem(item) );
    }

    /**
     * The element is added as is, without being wrapped in a ListItem. getElementAt then throws
     * ClassCastException at that index.
     */
    public ListElement addElement( HtmlElement lei )
    {
        addMultiElement( lei );
        return this;
    }
    
    public ListElement addElement( ListItem li )
    {
        addMultiElement( li );
        return this;
    }
    
    public ListItem getElementAt(int index) {
	return (ListItem) getMultiElementAt(index);
    }

    /**
     * Creates a compact list which involves reducing the space between items
     * <i>(at the discretion of the Web browser</i>).
     *
     * @return this list
     */

    public ListElement setCompact()
    {
       setBooleanAttribute( "COMPACT" );
       return this;
    }
}
