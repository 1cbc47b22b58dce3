/*
 * Wraps text or another HtmlElement in a KBD tag to mark keyboard input; the no-argument
 * constructor starts with empty text.
 */
package weblogic.html;

/**
 * Marks text as keyboard input.
 */
public class KeyboardElement
extends SinglePartElement {

    public KeyboardElement () {
	super("");
    }

    public KeyboardElement (String string) {
	super(string);
    }

    public KeyboardElement (HtmlElement element) {
	super(element);
    }

    protected String getHtmlCode() {
	return "KBD";
    }
    
}
