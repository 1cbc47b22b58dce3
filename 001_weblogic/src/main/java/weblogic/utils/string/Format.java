/*
 * Declares parsing a format string into a Vector and formatting one object.
 */
package weblogic.utils.string;

import java.util.Vector;

public interface Format
{
  public Vector parseFormatString(String s);
  public String format(Object object);
}
