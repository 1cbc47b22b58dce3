package weblogic.html;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Vector;

/**
 * A MultiPartElement is a tag that derives its body from its embedded
 * HTML elements.
 *
 * A MultiPartElement is a tag that allows one or many HtmlElements
 * as its contents.
 *
 *
 * @see MultiPartElement#addMultiElement
 */
public abstract class MultiPartElement extends ElementWithAttributes{

    /**
     * embedded items stored here
     */
    private Vector items = new Vector();

    public MultiPartElement() {

    }

    /**
     * Construct the element's tag body.
     *
     * The body of the element is a print out of all the embedded HtmlElements
     *
     * @param out - stream to write element to
     * @exception IOException thrown during a write
     */
    protected void printBody(OutputStream out) throws IOException {
        // With no charset given, the element's own codeset field supplies the encoding.
        printBody(out, codeset);
    }

    /**
     * Construct the element's tag body.
     *
     * The body of the element is a print out of all the embedded HtmlElements
     *
     * @param out stream to write element to
     * @param charsetname encoding to use
     * @exception IOException thrown during a write
     */
    protected void printBody(OutputStream out, String charsetname)
    throws IOException
    {
        // Children are written in list order. An empty list writes nothing between the tags.
        for (int i = 0; i < getNumElements(); i++)
            getMultiElementAt(i).output(out, charsetname);
    }

    /**
     * Construct the element's tag body.
     *
     * The body of the element is a print out of all the embedded HtmlElements
     *
     * @param pw stream to write element to
     * @exception IOException thrown during a write
     */
    protected void printBody(PrintWriter pw) throws IOException {
        for (int i = 0; i < getNumElements(); i++)
            getMultiElementAt(i).output(pw);
    }

    /**
     * Add a new HtmlElement to the contents of the tag
     * @param e HtmlElement to be added
     */
    protected void addMultiElement(HtmlElement e) {
        items.addElement(e);
    }

    /**
     * Retrieve a previously entered HtmlElement
     * @param i the index of the element you want.
     */
    protected HtmlElement getMultiElementAt(int i) {
        // An index outside 0..size-1 makes Vector throw ArrayIndexOutOfBoundsException.
        return (HtmlElement)items.elementAt(i);
    }

    /**
     * Replace the HtmlElement at a specific index.
     * @param e HtmlElement you want to store
     * @param i index to store at
     */
    protected HtmlElement replaceMultiElementAt(HtmlElement e, int i) {
        // Unlike replaceElementAt, this stores e even when e is null.
        items.setElementAt(e,i);

        return e;
    }

    /**
     * adds an HtmlElement to the beginning of the the inner elements
     * @param e HtmlElement to add
     */
    protected HtmlElement addHeadMultiElement(HtmlElement e) {
        // Every existing child moves up one index, so repeated calls leave items in reverse order
        // of addition. Returns this container, not e.
        items.insertElementAt(e, 0);

        return this;
    }

    /**
     * replace an previously existing element
     * @param e HtmlElement to replace in
     * @param i index to store e in
     */
    public MultiPartElement replaceElementAt(HtmlElement e, int i) {
        // A null e or a null slot leaves the list unchanged. An out-of-range i still throws.
        if (e != null && items.elementAt(i) != null)
            items.setElementAt(e,i);

        return this;
    }

    public MultiPartElement removeElementAt(int i) {
        items.removeElementAt(i);

        return this;
    }

    public MultiPartElement removeElement(HtmlElement e) {
        // Removes only the first entry equal to e. An absent e is ignored.
        items.removeElement(e);

        return this;
    }

    /**
     * @return the number of inner HtmlElements
     */
    public int getNumElements() {
        return items.size();
    }

    /**
     * @see HtmlElement#widthAsLiteral
     */
    public int widthAsLiteral() {
        // Sum of the children's literal widths: children of width 3 and 5 give 8, and an empty
        // list gives 0.
        int width = 0;
        int i;

        for (i=0; i<getNumElements(); i++)
            width += getMultiElementAt(i).widthAsLiteral();

        return width;
    }
}
