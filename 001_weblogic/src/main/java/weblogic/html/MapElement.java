/*
 * Builds a named MAP tag whose body holds AreaElement children and is closed with an ending tag.
 */
package weblogic.html;

public class MapElement
    extends MultiPartElement
{

    protected String getHtmlCode() {
	return "MAP";
    }

    protected boolean printBody() { return true; }

    protected boolean printCR() { return true; }

    protected boolean printEndingTag() { return true; }

    public MapElement (String name) {
	setName(name);
    }

    public MapElement setName (String name) {
	setQuotedAttribute( "NAME", name );
	return this;
    }

    /**
     * Only AreaElement is accepted here, which lets getElement and getElementAt cast children
     * back; both return the same child for an index.
     */
    public MapElement addElement (AreaElement elem) {
	addMultiElement(elem);
	return this;
    }

    public AreaElement getElement(int i) {
	return (AreaElement) getMultiElementAt(i);
    }

    public AreaElement getElementAt(int i) {
	return (AreaElement) getMultiElementAt(i);
    }

}
