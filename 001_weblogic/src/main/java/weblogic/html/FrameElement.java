package weblogic.html;

import java.awt.Color;

/**
 * FRAME tag, given a source on construction. The no-argument form uses an empty SRC.
 */
public class FrameElement extends SinglePartElement
{

  protected String getHtmlCode()
  {
    return "FRAME";
  }

  /**
   * An ending tag is printed while printBody suppresses any body content.
   */
  protected boolean printEndingTag()
  {
    return true;
  }

  protected boolean printBody()
  {
    return false;
  }

  protected boolean printCR()
  {
    return true;
  }

  public FrameElement()
  {
    this("");
  }

  public FrameElement(String s)
  {
    setSource(s);
  }

  public FrameElement setBorderColor(String s)
  {
    setElementAttribute("BORDERCOLOR", s);
    return this;
  }

  public FrameElement setBorderColor(Color color)
  {
    // Alpha is masked off and the hex is padded to six digits. For example 0x00ff00 gives
    // "#00ff00".
    String s = Integer.toString(color.getRGB() & 0xffffff, 16);
    for(; s.length() < 6; s = "0" + s);
    setElementAttribute("BORDERCOLOR", "#" + s);
    return this;
  }

  public FrameElement setFrameBorder(boolean flag)
  {
    // Written as YES or NO rather than as a boolean attribute.
    if(flag)
      setElementAttribute("FRAMEBORDER", "YES");
    else
      setElementAttribute("FRAMEBORDER", "NO");
    return this;
  }

  public FrameElement setMarginHeight(String s)
  {
    setQuotedAttribute("MARGINHEIGHT", s);
    return this;
  }

  public FrameElement setMarginHeight(int i)
  {
    setMarginHeight(String.valueOf(i));
    return this;
  }

  public FrameElement setMarginWidth(String s)
  {
    setQuotedAttribute("MARGINWIDTH", s);
    return this;
  }

  public FrameElement setMarginWidth(int i)
  {
    setMarginWidth(String.valueOf(i));
    return this;
  }

  public FrameElement setName(String s)
  {
    setQuotedAttribute("NAME", s);
    return this;
  }

  public FrameElement setName(WindowName windowname)
  {
    // Uses the name's toString in a quoted attribute, unlike FormElement.setTarget(WindowName).
    setQuotedAttribute("NAME", windowname.toString());
    return this;
  }

  /**
   * A flag attribute with no value.
   */
  public FrameElement setNoResize()
  {
    setBooleanAttribute("NORESIZE");
    return this;
  }

  public FrameElement setOnLoad(String s)
  {
    setQuotedAttribute("onLoad", s);
    return this;
  }

  public FrameElement setOnUnload(String s)
  {
    setQuotedAttribute("onUnload", s);
    return this;
  }

  public FrameElement setScrolling(ScrollType scrolltype)
  {
    setElementAttribute("SCROLLING", scrolltype);
    return this;
  }

  public FrameElement setSource(String s)
  {
    setQuotedAttribute("SRC", s);
    return this;
  }
}
