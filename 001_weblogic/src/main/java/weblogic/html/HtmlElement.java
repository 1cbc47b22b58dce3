package weblogic.html;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

/**
 * This is the parent class for all htmlKona elements.  It includes methods to wrap
 * this element in typical tags.
 *
 * @see HtmlContainer
 */
public abstract class HtmlElement
{
  /**
   * Static, so one setting applies to every element in the JVM.
   */
  private static boolean anchorMode = false;
  
  /**
   * This string is written into the generator META tag of each page header.
   */
  protected static String getVersion()
    {return("5.1.0 04/03/2000 17:13:23 #66825");}

  public boolean   useObsolete = false;
  /**
   * Java's name for ISO-8859-1. It is used by toString() and by output calls that take no codeset.
   */
  protected String codeset = "8859_1";

  /**
   * Affects only later output. Children already created keep their own codeset.
   */
  public void setCodeset(String codeset)
    {this.codeset = codeset;}
  
  /**
   * Places the type on this element within HTML tags which correspond
   * to the purpose of this class.
   * @see BigElement
   */
  public BigElement asBigElement()
    {return new BigElement(this);}
  
  /**
   * Places the type on this element within HTML tags which correspond
   * to the purpose of this class.
   * @see BlockquoteElement
   */
  public BlockquoteElement asBlockquoteElement()
    {return new BlockquoteElement(this);}
  
  /**
   * Places the type on this element within HTML tags which correspond
   * to the purpose of this class.
   * @see BoldElement
   */
  public BoldElement asBoldElement()
    {return new BoldElement(this);}
  
  /**
   * Places the type on this element within HTML tags which correspond
   * to the purpose of this class.
   * @see CodeElement
   */
  public CodeElement asCodeElement()
    {return new CodeElement(this);}
  
  /**
   * Places the type on this element within HTML tags which correspond
   * to the purpose of this class.
   * @see ItalicElement
   */
  public ItalicElement asItalicElement()
    {return new ItalicElement(this);}
  
  /**
   * Places the type on this element within HTML tags which correspond
   * to the purpose of this class.
   * @see ParagraphElement
   */
  public ParagraphElement asParagraphElement()
    {return new ParagraphElement(this);}
  
  /**
   * Places the type on this element within HTML tags which correspond
   * to the purpose of this class.
   * @see SmallElement
   */
  public SmallElement asSmallElement()
    {return new SmallElement(this);}
  
  /**
   * Places the type on this element within HTML tags which correspond
   * to the purpose of this class.
   * @see StrikeElement
   */
  public StrikeElement asStrikeElement()
    {return new StrikeElement(this);}
  
  /**
   * Places the type on this element within HTML tags which correspond
   * to the purpose of this class.
   * @see SubscriptElement
   */
  public SubscriptElement asSubscriptElement()
    {return new SubscriptElement(this);}
  
  /**
   * Places the type on this element within HTML tags which correspond
   * to the purpose of this class.
   * @see SuperscriptElement
   */
  public SuperscriptElement asSuperscriptElement()
    {return new SuperscriptElement(this);}
  
  /**
   * Places the type on this element within HTML tags which correspond
   * to the purpose of this class.
   * @see TeletypeElement
   */
  public TeletypeElement asTeletypeElement()
    {return new TeletypeElement(this);}
  
  /**
   * Places the type on this element within HTML tags which correspond
   * to the purpose of this class.
   * @see UnderlineElement
   */
  public UnderlineElement asUnderlineElement()
    {return new UnderlineElement(this);}
  
  /**
   * Places the type on this element within HTML tags which correspond
   * to the purpose of this class.
   * @see CiteElement
   */
  public CiteElement asCiteElement()
    {return new CiteElement(this);}
  
  /**
   * Places the type on this element within HTML tags which correspond
   * to the purpose of this class.
   * @see DefineTermElement
   */
  public DefineTermElement asDefineTermElement()
    {return new DefineTermElement(this);}
  
  /**
   * Places the type on this element within HTML tags which correspond
   * to the purpose of this class.
   * @see EmphasisElement
   */
  public EmphasisElement asEmphasisElement()
    {return new EmphasisElement(this);}
  
  /**
   * Places the type on this element within HTML tags which correspond
   * to the purpose of this class.
   * @see KeyboardElement
   */
  public KeyboardElement asKeyboardElement()
    {return new KeyboardElement(this);}
  
  /**
   * Places the type on this element within HTML tags which correspond
   * to the purpose of this class.
   * @see LiteralElement
   */
  public LiteralElement asLiteralElement()
    {return new LiteralElement(this);}
  
  /**
   * Places the type on this element within HTML tags which correspond
   * to the purpose of this class.
   * @see SampleElement
   */
  public SampleElement asSampleElement()
    {return new SampleElement(this);}
  
  /**
   * Places the type on this element within HTML tags which correspond
   * to the purpose of this class.
   * @see StrongElement
   */
  public StrongElement asStrongElement()
    {return new StrongElement(this);}
  
  /**
   * Places the type on this element within HTML tags which correspond
   * to the purpose of this class.
   * @see VariableElement
   */
  public VariableElement asVariableElement()
    {return new VariableElement(this);}
  
  /**
   * Places the type on this element within HTML tags which correspond
   * to the purpose of this class.
   * @see AnchorElement
   */
  public AnchorElement asAnchorElement(String href)
    {return new AnchorElement(AnchorType.href, href, this);}
  
  /**
   * Places the type on this element within HTML tags which correspond
   * to the purpose of this class.
   * @see CenteredElement
   */
  public CenteredElement asCenteredElement()
    {return new CenteredElement(this);}
  
  /**
   * Places the type on this element within HTML tags which correspond
   * to the purpose of this class.
   * @see CommentElement
   */
  public CommentElement asCommentElement()
    {return new CommentElement(this);}
  
  /**
   * Places the type on this element within HTML tags which correspond
   * to the purpose of this class.
   * @see FontElement
   */
  public FontElement asFontElement(int newsize)
    {return new FontElement(newsize, null, this);}
  
  /**
   * Places the type on this element within HTML tags which correspond
   * to the purpose of this class.
   * @see FontElement
   */
  public FontElement asFontElement(String color)
    {return new FontElement(color, null, this);}
  
  /**
   * Places the type on this element within HTML tags which correspond
   * to the purpose of this class.
   * @see FontElement
   */
  public FontElement asFontElement(String newsize, String color)
    {return new FontElement(newsize, color, this);}
  
  /**
   * Places the type on this element within HTML tags which correspond
   * to the purpose of this class.
   * @see HtmlContainer
   */
  public HtmlContainer asHtmlContainer() throws HtmlException
    {return new HtmlContainer().addElement(this);}
  
  /**
   * Returns the width in characters of the element when kept literal;
   * zero by default.
   */
  public int widthAsLiteral()
    {return(0);}
  
  /**
   * Renders into memory and decodes with the same codeset, so bytes and characters agree. Any
   * IOException, including an unsupported codeset name, yields "".
   */
  public final String toString(String codeset) {
    String result = "";
    try {
      ByteArrayOutputStream bstr = new ByteArrayOutputStream();
      output(new DataOutputStream(bstr), codeset);
      result = new String(bstr.toByteArray(), codeset);
    }
    catch (IOException e)
    { }
    return(result);
  }

  /**
   * Uses the element's current codeset.
   */
  public final String toString()
    {return(toString(codeset));}
    
  /**
   * Every subclass writes itself in all three forms. Containers forward each call to their
   * children.
   */
  public abstract void output(OutputStream str) throws IOException;
  public abstract void output(PrintWriter out) throws IOException;
  public abstract void output(OutputStream str, String codeset) throws IOException;
  
  /**
   * Once set, the flag stays on. No call here turns it off.
   */
  public static void setAnchorMode(int mode) {
    // only this mode value switches anchor mode on
    if (mode==26160)
      anchorMode = true;
    return;
  }
}
