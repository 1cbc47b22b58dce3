/*
 * Builds a META tag, with no body and no ending tag, from two attributes: a naming attribute
 * chosen by the caller, such as NAME or HTTP-EQUIV, and CONTENT. Every constructor and convenience
 * setter goes through setMetaname and setContent. The static strings supply the attribute names
 * and common values.
 */
package weblogic.html;

import java.util.Date;

public class MetaElement 
    extends SinglePartElement 
{
    /**
     * Attribute names: the first two are passed as setMetaname's type, and CONTENT is the one
     * setContent writes.
     */
    public static final String nameType = "NAME";
    public static final String equivType = "HTTP-EQUIV";
    public static final String contentType = "CONTENT";
    public static final String schemeType = "SCHEME";

    public static final String httpEquivContentType = "Content-type";
    public static final String httpEquivContentName = "Content-name";
    public static final String httpEquivContentStyleType = "Content-Style-Type";
    public static final String httpEquivExpires = "expires";
    public static final String httpEquivPicsLabel = "PICS-label";
    public static final String httpEquivRefresh = "refresh";
    public static final String httpEquivReplyTo = "Reply-to";

    public static final String nameAuthor = "author";
    public static final String nameDescription = "description";
    public static final String nameGenerator = "generator";
    public static final String nameKeywords = "keywords";
    public static final String nameRating = "rating";
    public static final String nameRevisitAfter = "Revisit-after";
    public static final String nameRobots = "robots";

    public static final String indexAll = "ALL";
    public static final String indexNoFollow = "INDEX, NOFOLLOW";
    public static final String noIndexButFollow = "FOLLOW, NOINDEX";
    public static final String robotsNone = "NONE";

    protected String getHtmlCode() { return "META"; }
    protected boolean printEndingTag() { return false; }
    protected boolean printBody() { return false; }
    protected boolean printCR() { return true; }

    public MetaElement() {}


    /**
     * type picks the attribute, value fills it, and content becomes CONTENT.
     */
    public MetaElement( String type, String value, String content )
    {
	setMetaname( type, value );
	setContent( content );
    }
    
    /**
     * Same as the String form, but the content is formatted by setContent(Date).
     */
    public MetaElement( String type, String value, Date content )
    {
	setMetaname( type, value );
	setContent( content );
    }

    /**
     * Builds a refresh: time 5 with url next.html gives HTTP-EQUIV refresh and CONTENT 5;
     * URL=next.html.
     */
    public MetaElement( int time, String url )
    {
	setMetaname( MetaElement.equivType, MetaElement.httpEquivRefresh );
	setContent( (new StringBuffer( String.valueOf(time) )).append( "; URL=" ).append( url ).toString() );
    }

    /**
     * Sets NAME to author and CONTENT to the given text in one call.
     */
    public MetaElement setAuthor( String newAuthor )
    {
       setMetaname( MetaElement.nameType, MetaElement.nameAuthor );
       setContent( newAuthor );
       return this;
    }

    public MetaElement setDescription( String newDescription )
    {
       setMetaname( MetaElement.nameType, MetaElement.nameDescription );
       setContent( newDescription );
       return this;
    }

    public MetaElement setKeywords( String keywords )
    {
       setMetaname( MetaElement.nameType, MetaElement.nameKeywords );
       setContent( keywords );
       return this;
    }

    public MetaElement setRobots( String newRobots )
    {
       setMetaname( MetaElement.nameType, MetaElement.nameRobots );
       setContent( newRobots );
       return this;
    }

    /**
     * Uses HTTP-EQUIV expires, with the date formatted as in setContent(Date).
     */
    public MetaElement setExpDate( Date date )
    {
       setMetaname( MetaElement.equivType, MetaElement.httpEquivExpires );	
       setContent( date );
       return this;
    }

    /**
     * type names the attribute and value fills it, so setMetaname(nameType, nameAuthor) sets NAME
     * to author.
     */
    public MetaElement setMetaname( String type, String value )
    {
	setQuotedAttribute( type, value );
	return this;
    }

    public MetaElement setContent( String value )
    {
	setQuotedAttribute( MetaElement.contentType, value );
	return this;
    }

    /**
     * Formats the date with Date.toGMTString; a null date throws NullPointerException.
     */
    public MetaElement setContent( Date date )
    {
	setQuotedAttribute( MetaElement.contentType, date.toGMTString() );
	return this;
    }
}
