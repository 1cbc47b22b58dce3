/*
 * Holds a shared set of FrameType constants, each wrapping a keyword passed to MarkupElement, so
 * callers can use a named value instead of a raw string.
 */
package weblogic.html;

public class FrameType extends MarkupElement
{

  public FrameType(String s)
  {
    super(s);
  }

  /**
   * The constant named none carries the keyword "void", not "none".
   */
  public static FrameType none = new FrameType("void");
  public static FrameType above = new FrameType("above");
  public static FrameType below = new FrameType("below");
  public static FrameType hsides = new FrameType("hsides");
  public static FrameType lhs = new FrameType("lhs");
  public static FrameType rhs = new FrameType("rhs");
  public static FrameType vsides = new FrameType("vsides");
  public static FrameType box = new FrameType("box");
  public static FrameType border = new FrameType("border");

}
