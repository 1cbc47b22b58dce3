/*
 * Wraps a String so it can be ordered through the com.sun collections Comparable interface; each
 * constructor passes its arguments to the matching String constructor, and ordering, hashing and
 * equality all come from the wrapped text.
 */
package weblogic.utils.string;

import java.io.UnsupportedEncodingException;

public final class ComparableString implements com.sun.java.util.collections.Comparable
{
  /**
   * Set once by a constructor and never reassigned; toString hands out a new String built from it.
   */
  private String str;

  public ComparableString()
  {
    str = new String();
  }

  public ComparableString(String value)
  {
    str = new String(value);
  }

  public ComparableString(char value[])
  {
    str = new String(value);
  }

  public ComparableString(char value[], int offset, int count)
  {
    str = new String(value, offset, count);
  }

  public ComparableString(byte ascii[], int hibyte, int offset, int count)
  {
    str = new String(ascii, hibyte, offset, count);
  }

  public ComparableString(byte ascii[], int hibyte)
  {
    str = new String(ascii, hibyte);
  }

  public ComparableString(byte bytes[], int offset, int length, String enc) throws UnsupportedEncodingException
  {
    str = new String(bytes, offset, length, enc);
  }

  public ComparableString(byte bytes[], String enc) throws UnsupportedEncodingException
  {
    str = new String(bytes, enc);
  }

  public ComparableString(byte bytes[], int offset, int length)
  {
    str = new String(bytes, offset, length);
  }

  public ComparableString(byte bytes[])
  {
    str = new String(bytes);
  }

  public ComparableString(StringBuffer buffer)
  {
    str = new String(buffer);
  }

  /**
   * Tries the argument as a ComparableString first; if that cast fails it is cast to String, so
   * any other type ends in a ClassCastException from the second cast.
   */
  public int compareTo(Object o)
  {
    try
    {
      ComparableString cs = (ComparableString) o;
      return compareTo(cs);
    }
    catch (ClassCastException cce)
    {
      return compareTo((String) o);
    }
  }

  public int compareTo(String s)
  {
    return compareTo(new ComparableString(s));
  }

  /**
   * Compares char by char over the shorter length and returns the first difference, else the
   * length difference: "abc" against "abd" gives 'c'-'d' = -1, and "ab" against "abc" gives 2-3 =
   * -1.
   */
  public int compareTo(ComparableString s)
  {
    int len1 = str.length();
    int len2 = s.length();
    int lim = Math.min(len1, len2);
    int k = 0;
    int j = 0;

    char v1[] = str.toCharArray();
    char v2[] = s.toCharArray();

    while (lim-- != 0) 
    {
      char c1 = v1[k++];
      char c2 = v2[j++];
      if (c1 != c2) 
      {
	return c1 - c2;
      }
    }
    
    return len1 - len2;
  }

  public String toString()
  {
    return new String(str);
  }

  public int hashCode()
  {
    return str.hashCode();
  }

  /**
   * Also accepts a plain String, compared by content against the wrapped text.
   */
  public boolean equals(Object o)
  {
    if (o instanceof ComparableString)
    {
      return str.equals(((ComparableString) o).str);
    }
    return (str.equals(o));
  }

  public boolean equalsIgnoreCase(String s)
  {
    return (str.equalsIgnoreCase(s));
  }

  public int length()
  {
    return str.length();
  }

  public char[] toCharArray()
  {
    return str.toCharArray();
  }

}
