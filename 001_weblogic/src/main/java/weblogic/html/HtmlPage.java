package weblogic.html;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

/**
 * This is an HTML page.
 */
public class HtmlPage extends WebPage {
  /**
   * A page is a head container plus either a body element or, when set, a frameset that replaces
   * the body in output.
   */
  private BodyElement       body;
  private FrameSetElement   frameset;
  private HtmlContainer     head;
  private String            background = "";
  private String            bgcolor = "";
  private Vector            scripts;
  private String            alinkcolor = "", vlinkcolor = "";
  private String            linkcolor = "", textcolor = "";
  private String            onload = "", onunload = "";

  /**
   * Returns the given buffer size unchanged.
   * @param buffersize The buffer size.
   */
  static public int setDefaultBufferSize(int buffersize) { return(buffersize); }

  private final static String docTypeTag = "!DOCTYPE HTML PUBLIC ";
  private final static String docType4 = "\"-//W3C//DTD HTML 4.0 Draft//EN\"";
  private final static String docType3 = "\"-//W3C/DTD HTML 3.2//EN\"";
  private final static String docType2 = "\"-//IETF/DTD HTML 2.0//EN\"";
  public static final int HTML_2 = 2;
  public static final int HTML_3 = 3; 
  public static final int HTML_4 = 4;

  /**
   * Pages default to the HTML 4.0 doctype until setHtmlLevel picks another.
   */
  protected String htmlLevel = docType4;

  /**
   * Any level other than 2, 3 or 4 leaves the current doctype unchanged.
   */
  public void setHtmlLevel(int level) {
    switch(level) {
      case HTML_2:
        htmlLevel = docType2;
        break;
      case HTML_3:
        htmlLevel = docType3;
        break;
      case HTML_4:
        htmlLevel = docType4;
        break;
      default:
        break;
    }
  }
  
  public String getHtmlLevel() {
    // For example `<!DOCTYPE HTML PUBLIC "-//W3C//DTD HTML 4.0 Draft//EN">` followed by a newline.
    return("<" + docTypeTag + htmlLevel + ">\n");
  }
  
  /**
   * Creates a new HTML page.
   */
  public HtmlPage() { 
    resetBody(); 
    resetHead();
  }


  /**
   * Creates a new HTML page with the indicated codeset.
   */
  public HtmlPage(Codeset c) {
    // The codeset is set before the resets, because they copy it into the new body and head.
    this.codeset = c.getCodeset();
    resetBody();
    resetHead();
  }
  
  /**
   * If several title elements exist, the last one wins. Its rendering must contain an uppercase
   * "</TITLE>", e.g. "<TITLE>Home</TITLE>" gives "Home".
   */
  public String getTitle(){
    String title = "";
    HtmlContainer head;
    head = getHead();
    for(int i = 0; i < head.size(); i++){
      if (head.getElementAt(i) instanceof TitleElement){
        title = head.getElementAt(i).toString();
      }
    }
    if (!title.equals("")){
      title = title.substring(title.indexOf(">")+1,title.lastIndexOf("</TITLE>"));
    }

    return title;
  }
  
  /**
   * A non-null frameset is written in place of the body. Null restores body output.
   */
  public HtmlPage setFrameSetElement(FrameSetElement frameset) {
    this.frameset = frameset;
    return(this);
  }

  /**
   * Returns the body container.
   * @return The body container.
   */
  public HtmlContainer getBody()
    { return(body.getContainer()); }

  public BodyElement getBodyElement()
    { return(body); }

  /**
   * Resets the body container to a fresh empty container.
   * @see HtmlContainer
   */
  public HtmlPage resetBody()
    { body = new BodyElement(); body.setCodeset(codeset); 
      // Both the body element and its inner container take the page codeset.
      getBody().setCodeset(codeset); return(this);}

  /**
   * Returns the head container.
   * @return The head container.
   */
  public HtmlContainer getHead()
    { return(head); }

  /**
   * Resets the head container to a fresh empty container.
   */
  public HtmlPage resetHead()
    { head = new HtmlContainer(); head.setCodeset(codeset); 
      getHead().setCodeset(codeset); return(this); }

  /**
   * These three write to standard output.
   */
  public void outputHeader() throws java.io.IOException {
    outputHeader(System.out);}
  public void outputBody() throws java.io.IOException {
    outputBody(System.out);}
  public void outputTrailer() throws java.io.IOException {
    outputTrailer(System.out);}

  /**
   * An existing DataOutputStream is reused, so no second wrapper is stacked on it.
   */
  public void outputHeader(OutputStream str) throws java.io.IOException {
    outputHeader(str, codeset);
  }

  private void outputHeader(OutputStream str, String codeset) throws java.io.IOException {
    String hstr;
    DataOutputStream dstr = null;
    if (str instanceof DataOutputStream)
      dstr = (DataOutputStream) str;
    else dstr = new DataOutputStream(str);
    
    // WebPage's own output comes first, ahead of the doctype.
    super.output(dstr, codeset);
      
    dstr.write(getHtmlLevel().getBytes(codeset));
    hstr = HtmlElement.getVersion();
    dstr.write((MarkupElement.BeginHtmlStr + "\n").getBytes(codeset));
    dstr.write((MarkupElement.BeginHeadStr + "\n").getBytes(codeset));
    // The head renders with its own codeset, not the argument.
    getHead().output(dstr);
    // writeBytes keeps only the low byte of each char, so this line is exact only for Latin-1
    // text.
    dstr.writeBytes("<META NAME=\"GENERATOR\" CONTENT=\"WebLogic htmlKona " + hstr + "\">" + "\n");
    dstr.writeBytes(MarkupElement.EndHeadStr + "\n"); 
  }
  
  public void outputBody(OutputStream str) throws java.io.IOException {
    DataOutputStream dstr = null;
    if (str instanceof DataOutputStream)
      dstr = (DataOutputStream) str;
    else dstr = new DataOutputStream(str);
    body.setContents().output(dstr);
  }

  public void outputTrailer(OutputStream str) throws java.io.IOException {
    outputTrailer(str, codeset);
  }

  private void outputTrailer(OutputStream str, String codeset) throws java.io.IOException {
    DataOutputStream dstr = null;
    if (str instanceof DataOutputStream)
      dstr = (DataOutputStream) str;
    else dstr = new DataOutputStream(str);
    // With a frameset, a newline separates it from the closing HTML tag.
    if (frameset != null)
      dstr.writeBytes("\n");
    dstr.write((MarkupElement.EndHtmlStr + "\n").getBytes(codeset));
  }

  /**
   * This will stream this page to the given stream.
   * @param instr The stream to send this page to.
   */
  public void output(OutputStream instr, String codeset) throws java.io.IOException
    {output(instr, -1, codeset);}

  /**
   * This will stream this page to the given stream.
   * @param instr The stream to send this page to.
   */
  public void output(OutputStream instr) throws java.io.IOException
    {output(instr, codeset);}

  /**
   * This will stream this page to the given stream.
   * @param instr The stream to send this page to.
   */
  public void output(OutputStream instr, int buffersize) throws java.io.IOException
    {output(instr, buffersize, codeset);}

  /**
   * This will stream this page to the given stream.
   * @param instr The stream to send this page to.
   */
  public void output(OutputStream instr, int buffersize, String codeset) 
          throws java.io.IOException {
    DataOutputStream dstr = null;
    if (instr instanceof DataOutputStream)
      dstr = (DataOutputStream) instr;
    else if (buffersize == -1)
      dstr = new DataOutputStream(instr);
    else dstr = new DataOutputStream(instr);
    
    // The order matters: doctype and head, then body or frameset, then the closing tag.
    outputHeader(dstr, codeset);
    if (frameset == null)
      outputBody(dstr);
    else 
      frameset.output(dstr);
    outputTrailer(dstr, codeset);
  }

  /**
   * This will get the string representation of this page.  If there is an
   * exception in the makeup of the string, it will return an empty string.
   * @return The string representation of this page.
   */
  public String toString() {
    String result = "";
    try {
      ByteArrayOutputStream bstr = new ByteArrayOutputStream();
      // Decodes with the page codeset. On IOException the result is "".
      output(new DataOutputStream(bstr));
      result = new String(bstr.toByteArray(), codeset);
    }
    catch (IOException e)
      { }
    return(result);
  }

  /**
   * This creates a default webpage with a given title.
   * @param pagetitle The title of the web page.
   */
  public HtmlPage(String pagetitle) {
    // The head and body must exist before the title is added to the head.
    this();
    setTitle(pagetitle);      
  }
  
  /**
   * This method sets the title of the web page.
   * @param pagetitle The title of the web page.
   */
   
  public HtmlPage setTitle(String pagetitle) {
    // Stored under the fixed key "title" in the head.
    getHead().addElement("title", new TitleElement(pagetitle));
    return(this);
  }
  
  public HtmlPage addScript(String type){
    // Generated keys keep each script as a separate head entry, in the order added.
    getHead().addElement(new ScriptElement(type));
    return(this);
  }
    
  public HtmlPage setOnLoad(String script){
    // Body attributes live on the body element. resetBody() replaces it and drops them.
    getBodyElement().setAttribute(BodyElement.onLoadScript,script);
    return(this);
  }
    /* calls this script function when the page is loaded */
  public HtmlPage setOnUnload(String script){
    getBodyElement().setAttribute(BodyElement.onUnloadScript,script);
    return(this);
  }
    /* calls this script function when the page is unloaded */
  public HtmlPage setBackground(String newimg){
    getBodyElement().setAttribute(BodyElement.backgroundImg,newimg);
    return(this);
  }
  public HtmlPage setLinkColor(String inputString){
    getBodyElement().setAttribute(BodyElement.linkColor,inputString);
    return(this);
  }
    /* sets the LINK color */
  public HtmlPage setALinkColor(String inputString){
    getBodyElement().setAttribute(BodyElement.aLinkColor,inputString);
    return(this);
  }
    /* sets the ALINK color */
  public HtmlPage setVLinkColor(String inputString){
    getBodyElement().setAttribute(BodyElement.vLinkColor,inputString);
    return(this);
  }
    /* sets the VLINK color */
  public HtmlPage setBackgroundColor(String inputString){
    getBodyElement().setAttribute(BodyElement.bgColor,inputString);
    return(this);
  }
    /* sets the Background color */
  
}
