/*
 * Media type names kept as MarkupElement text, so each one is written verbatim.
 */
package weblogic.html;

public class MediaType extends MarkupElement {

    public MediaType(String val) { super(val); }
	
    /**
     * Joins the five single types below into one comma-separated list.
     */
    public static MediaType all = new MediaType("print,screen,projection,speech,braille");
    public static MediaType braille = new MediaType("braille");
    public static MediaType print = new MediaType("print");
    public static MediaType projection = new MediaType("projection");
    public static MediaType screen = new MediaType("screen");
    public static MediaType speech = new MediaType("speech");
		
}
