/*
 * Builds an HR rule that prints no ending tag. The setters add SIZE, WIDTH, ALIGN and NOSHADE and
 * return this so calls can be chained.
 */
package weblogic.html;

public class HorizontalRuleElement extends SinglePartElement
{
  protected String getHtmlCode()
  {
    return "HR";
  }

  protected boolean printCR()
  {
    return true;
  }

  protected boolean printEndingTag()
  {
    return false;
  }

  public HorizontalRuleElement setSize(String size)
  {
    setQuotedAttribute("SIZE", size);
    return this;
  }

  public HorizontalRuleElement setSize(int size)
  {
    // An int size of 0 is written as "0", unlike FontElement.setFontSize(int), which skips 0.
    setQuotedAttribute("SIZE", String.valueOf(size));
    return this;
  }

  public HorizontalRuleElement setWidth(String width)
  {
    setQuotedAttribute("WIDTH", width);
    return this;
  }

  public HorizontalRuleElement setAlign(AlignType align)
  {
    setElementAttribute("ALIGN", align);
    return this;
  }

  public HorizontalRuleElement setNoshade()
  {
    // NOSHADE is set as a boolean attribute; no method here removes it.
    setBooleanAttribute("NOSHADE");
    return this;
  }
}
