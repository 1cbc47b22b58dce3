/*
 * Builds a FRAMESET container whose children are kept in the order they are added and can be read
 * back by index through getElementAt. The addElement overloads accept only frames, nested
 * framesets and a NoFramesElement, and they return this so calls can be chained. Each event setter
 * takes either a raw script string or a ScriptElement, which is converted with toString.
 */
package weblogic.html;

import java.awt.Color;

public class FrameSetElement extends MultiPartElement
{

  protected String getHtmlCode()
  {
    return "FRAMESET";
  }

  protected boolean printCR()
  {
    return true;
  }

  protected boolean printEndingTag()
  {
    return true;
  }

  public FrameSetElement addElement(FrameElement frame)
  {
    addMultiElement(frame);
    return this;
  }

  public FrameSetElement addElement(FrameSetElement frameSet)
  {
    addMultiElement(frameSet);
    return this;
  }

  public FrameSetElement addElement(NoFramesElement noFrames)
  {
    addMultiElement(noFrames);
    return this;
  }

  public HtmlElement getElementAt(int index)
  {
    return getMultiElementAt(index);
  }

  public FrameSetElement setOnLoad(String script)
  {
    setQuotedAttribute("onLoad", script);
    return this;
  }

  public FrameSetElement setOnLoad(ScriptElement script)
  {
    // The ScriptElement is quoted as its toString text, so a null script throws here.
    setQuotedAttribute("onLoad", script.toString());
    return this;
  }

  public FrameSetElement setOnUnload(String script)
  {
    setQuotedAttribute("onUnload", script);
    return this;
  }

  public FrameSetElement setOnUnload(ScriptElement script)
  {
    setQuotedAttribute("onUnload", script.toString());
    return this;
  }

  public FrameSetElement setBorder(int border)
  {
    setElementAttribute("BORDER", border);
    return this;
  }

  public FrameSetElement setBorderColor(String color)
  {
    setElementAttribute("BORDERCOLOR", color);
    return this;
  }

  public FrameSetElement setBorderColor(Color color)
  {
    // Short values get leading zeros. For example, Color(0,128,0) masks to 0x8000, giving "8000",
    // which is padded to "008000".
    String hex = Integer.toString(color.getRGB() & 0xffffff, 16);
    for(; hex.length() < 6; hex = "0" + hex);
    setElementAttribute("BORDERCOLOR", "#" + hex);
    return this;
  }

  public FrameSetElement setCols(String cols)
  {
    setElementAttribute("COLS", cols);
    return this;
  }

  public FrameSetElement setFrameBorder(boolean frameBorder)
  {
    if(frameBorder)
      setElementAttribute("FRAMEBORDER", "YES");
    else
      setElementAttribute("FRAMEBORDER", "NO");
    return this;
  }

  public FrameSetElement setRows(String rows)
  {
    setElementAttribute("ROWS", rows);
    return this;
  }

  /**
   * setOnLoad and setOnUnload use their own literal names, not these fields, so reassigning the
   * fields does not change what those setters write.
   */
  public static String onLoadScript = "onLoad";
  public static String onUnloadScript = "onUnload";

}
