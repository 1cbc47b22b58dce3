/*
 * Builds an IMG element by storing attributes through the inherited set*Attribute helpers. The
 * three overridden hooks give IMG as the tag code and answer false for both ending tag and body.
 * Each setter returns this so that calls can be chained.
 */
package weblogic.html;

/**
 * This defines the IMG single-part HTML element.
 *
 */
public class ImageElement extends SinglePartElement {
  protected String  getHtmlCode()
    {return("IMG");}
    
  /**
   * Answers false, so the element has no ending tag.
   */
  protected boolean printEndingTag()
    {return(false);}
    
  protected boolean printBody()
    {return(false);}

    /**
     * Constructor.
     */
    public ImageElement() 
        { this(""); }
    
    /**
     * Constructs the image element with the specified source.
     */
    public ImageElement(String src) 
        { setSource(src);}
    
    /**
     * Sets SRC from another element rather than from a quoted string.
     */
    public ImageElement(HtmlElement src) 
        { setElementAttribute("SRC", src); }
    
    public ImageElement setAlign(AlignType align)
        { setElementAttribute("ALIGN", align); return(this);}
    
    /**
     * ALT is stored quoted, as are LOWSRC, SRC, USEMAP and the String form of WIDTH.
     */
    public ImageElement setAlt(String alt)
        { setQuotedAttribute("ALT", alt); return(this);}
    
    public ImageElement setBorder(int border)
        { setElementAttribute("BORDER", border); return(this);}

    public ImageElement setHeight(int height)
        { setElementAttribute("HEIGHT", height); return(this);}
    
    public ImageElement setHSpace(int hspace)
        { setElementAttribute("HSPACE", hspace); return(this);}
    
    public ImageElement setIsMap(boolean state)
        { setBooleanAttribute("ISMAP", state); return(this);}
    
    public ImageElement setLowSource(String lowsrc)
        { setQuotedAttribute("LOWSRC", lowsrc); return(this);}
    
    public ImageElement setSource(String src)
        { setQuotedAttribute("SRC", src); return(this);}
    
    /**
     * Besides USEMAP, this also sets ISMAP through the one-argument setBooleanAttribute.
     */
    public ImageElement setUseMap(String mapref, boolean mapisapp)
        { setQuotedAttribute("USEMAP", mapref); setBooleanAttribute("ISMAP"); 
          return(this);}
    
    public ImageElement setUseMap(HtmlElement mapref, boolean mapisapp)
        { setElementAttribute("USEMAP", mapref); setBooleanAttribute("ISMAP"); 
          return(this);}

    public ImageElement setVSpace(int vspace)
        { setElementAttribute("VSPACE", vspace); return(this);}
        
    public ImageElement setWidth(int width)
        { setElementAttribute("WIDTH", width); return(this);}
    
    /**
     * This form writes WIDTH as a quoted string, while the int form stores a number.
     */
    public ImageElement setWidth(String width)
        { setQuotedAttribute("WIDTH", width); return(this);}
}
