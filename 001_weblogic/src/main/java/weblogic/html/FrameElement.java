/*
 * Builds a FRAME tag whose attributes are set by chained setters. It overrides the rendering hooks
 * to print no body, to print an ending tag, and to return true for printCR. Colors given as
 * java.awt.Color objects are turned into six-digit hex strings.
 */
package weblogic.html;

import java.awt.Color;

public class FrameElement extends SinglePartElement
{

  protected String getHtmlCode()
  {
    return "FRAME";
  }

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
    // The default constructor sets SRC to the empty string.
    this("");
  }

  public FrameElement(String source)
  {
    setSource(source);
  }

  public FrameElement setBorderColor(String color)
  {
    // A String color goes through setElementAttribute, while SRC, NAME and the margins use
    // setQuotedAttribute.
    setElementAttribute("BORDERCOLOR", color);
    return this;
  }

  public FrameElement setBorderColor(Color color)
  {
    // A value that already has six digits needs no padding. For example, Color(255,0,0) gives
    // "ff0000".
    String hex = Integer.toString(color.getRGB() & 0xffffff, 16);
    for(; hex.length() < 6; hex = "0" + hex);
    setElementAttribute("BORDERCOLOR", "#" + hex);
    return this;
  }

  public FrameElement setFrameBorder(boolean frameBorder)
  {
    // The boolean is written as the keyword YES or NO.
    if(frameBorder)
      setElementAttribute("FRAMEBORDER", "YES");
    else
      setElementAttribute("FRAMEBORDER", "NO");
    return this;
  }

  public FrameElement setMarginHeight(String height)
  {
    setQuotedAttribute("MARGINHEIGHT", height);
    return this;
  }

  public FrameElement setMarginHeight(int height)
  {
    // The int is converted with String.valueOf, so 0 is written as "0";
    // FontElement.setFontSize(int) skips 0 instead.
    setMarginHeight(String.valueOf(height));
    return this;
  }

  public FrameElement setMarginWidth(String width)
  {
    setQuotedAttribute("MARGINWIDTH", width);
    return this;
  }

  public FrameElement setMarginWidth(int width)
  {
    setMarginWidth(String.valueOf(width));
    return this;
  }

  public FrameElement setName(String name)
  {
    setQuotedAttribute("NAME", name);
    return this;
  }

  public FrameElement setName(WindowName name)
  {
    // The WindowName is stored as the quoted result of its toString.
    setQuotedAttribute("NAME", name.toString());
    return this;
  }

  public FrameElement setNoResize()
  {
    setBooleanAttribute("NORESIZE");
    return this;
  }

  public FrameElement setOnLoad(String script)
  {
    setQuotedAttribute("onLoad", script);
    return this;
  }

  public FrameElement setOnUnload(String script)
  {
    setQuotedAttribute("onUnload", script);
    return this;
  }

  public FrameElement setScrolling(ScrollType scrolling)
  {
    setElementAttribute("SCROLLING", scrolling);
    return this;
  }

  public FrameElement setSource(String source)
  {
    setQuotedAttribute("SRC", source);
    return this;
  }
}
