/*
 * Error for T3 servlet failures; the one-argument constructor wraps the message in brackets.
 */
package weblogic.remote.common;

public class T3ServletException extends Exception
{
  public T3ServletException (String t)
  {
    super('['+t+']');
  }
  public T3ServletException (String t, boolean b)
  {
    super(t);
  }
}
