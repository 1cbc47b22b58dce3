/*
 * Builds a LINK tag for a document head, with no body and no ending tag, from a relationship
 * attribute, an HREF and a TITLE. The four-argument constructor runs the three setters in turn,
 * and the three-argument one passes a null title on to it.
 */
package weblogic.html;

public class LinkHeadElement 
    extends SinglePartElement
{
    /**
     * Attribute names for the first argument of setAttribute; the string constants below are
     * values for its second argument.
     */
    public static final String relTag = "REL";
    public static final String revTag = "REV";
    
    /******** anchor rel relationships *********/
    public static final String relBanner = "banner";
    public static final String relBookmark = "bookmark";
    public static final String relCopyright = "copyright";
    public static final String relGlossary = "glossary";
    public static final String relHelp = "help";
    public static final String relHome = "home";
    public static final String relIndex = "index";
    public static final String revMade = "made";
    public static final String relNext = "next";
    public static final String relPrevious = "previous";
    public static final String relStylesheet = "stylesheet";
    public static final String relToc = "toc";
    public static final String relUp = "up";

    protected String getHtmlCode() { return "LINK"; }
    protected boolean printEndingTag() { return false; }
    protected boolean printBody() { return false; }
    protected boolean printCR() { return true; }

    public LinkHeadElement()
    {
    }
    
    /**
     * Leaves the title to the four-argument constructor as null.
     */
    public LinkHeadElement( String rel, String category, String uri )
    {
	this(rel, category, uri, null);
    }
    
    public LinkHeadElement( String rel, String category, String uri,
        String title)
    {
	setAttribute( rel, category );
	setHref( uri );
	setTitle( title );
    }
    
    /**
     * The first argument is the attribute name, not its value: setAttribute(relTag, relStylesheet)
     * sets attribute REL to stylesheet.
     */
    public LinkHeadElement setAttribute( String rel, String category )
    {
	setQuotedAttribute( rel, category );
	return this;
    }
    
    public LinkHeadElement setHref( String uri )
    {
	setQuotedAttribute( "HREF", uri );
	return this;
    }
    
    public LinkHeadElement setTitle( String title )
    {
	setQuotedAttribute( "TITLE", title );
	return this;
    }

}
