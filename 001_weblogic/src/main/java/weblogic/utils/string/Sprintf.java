/*
 * Formats printf-style templates by splitting each template once into an array of segments, each
 * either literal text or one conversion spec, and caching that array by template string. The
 * Enumeration form of sprintf, which the other overloads reach, walks the segments in order: it
 * appends literals, and for each conversion it takes any star width, then any star precision, then
 * the value. Only d, i, f, s, x and X append output; the other accepted letters parse but take no
 * value.
 */
package weblogic.utils.string;

import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import weblogic.utils.enumerations.ArrayEnumerator;

public class Sprintf
{
  /**
   * Maps each template string to its parsed segment array, and the arrays are shared by every call
   * that uses the same template.
   */
  private static Hashtable cache = new Hashtable();

  public static
  String sprintf(String fmt, Object obj)
  {
    StringBuffer b = new StringBuffer();
    sprintf(fmt, new Object[] { obj }, b);
    return b.toString();
  }

  public static
  String sprintf(String fmt, Object ary[])
  {
    StringBuffer b = new StringBuffer();
    sprintf(fmt, ary, b);
    return b.toString();
  }

  public static
  String sprintf(String fmt, Enumeration enumeration)
  {
    StringBuffer b = new StringBuffer();
    sprintf(fmt, enumeration, b);
    return b.toString();
  }

  public static
  void sprintf(String fmt, Object obj, StringBuffer b)
  {
    sprintf(fmt, new Object[] { obj }, b);
  }

  public static
  void sprintf(String fmt, Object ary[], StringBuffer b)
  {
    sprintf(fmt, new ArrayEnumerator(ary), b);
  }

  public static
  void sprintf(String fmt, Enumeration enumeration, StringBuffer b)
  {
    Sprintf sprintf[];
    if ((sprintf = (Sprintf[]) cache.get(fmt)) == null)
    {
      sprintf = parseFormatString(fmt);
      cache.put(fmt, sprintf);
    }
    
    // Star specs write argument values into the cached segment's own width and precision fields,
    // so the lock keeps two threads on the same template from overwriting each other mid-format.
    synchronized (sprintf)
    {
    for (int x=0;x<sprintf.length;x++)
    {
      Sprintf s = sprintf[x];

      if (s.string_value != null)
      {
	b.append(s.string_value);
	continue;
      }

      Object o;
      // With one star, the argument goes to width if widthStar is set, else to precision; each
      // such argument must be an Integer.
      switch (s.numStars())
      {
      case 0:
	break;
	
      case 1:
	if (s.widthStar)
	  s.width = (Integer)enumeration.nextElement();
	else
	  s.precision = (Integer)enumeration.nextElement();
	break;

      case 2:
	s.width = (Integer)enumeration.nextElement();
	s.precision = (Integer)enumeration.nextElement();
	break;
      }

      switch (s.conversion)
      {
      case 'd':
      case 'i':
      {
	o = enumeration.nextElement();
	s.format_d(o, b);
	break;
      }
	
      case 'f':
      {
	o = enumeration.nextElement();
	s.format_f(o, b);
	break;
      }
	
      case 's':
      {
	o = enumeration.nextElement();
	s.format_s(o, b);
	break;
      }

      case 'x':
      {
	o = enumeration.nextElement();
	s.format_x(o, b, true);
	break;
      }

      case 'X':
      {
	o = enumeration.nextElement();
	s.format_x(o, b, false);
	break;
      }
      }
    }
    }
  }

  /**
   * Null when the spec gives no number; getValue then supplies the conversion's default, such as
   * precision 6 for f.
   */
  private Integer width;
  private boolean widthStar = false;
  private Integer precision;
  private boolean precisionStar = false;
  private char conversion;
  private String string_value;
  private boolean leftJustified;
  private boolean showSign;
  private boolean extraSpace;
  private boolean altForm;
  private boolean zeroPadding;

  private
  Sprintf(String str)
  {
    string_value = str;
  }    

  /**
   * flags holds the - + space # 0 characters seen after the percent sign, and w holds the raw
   * width[.precision] text, such as "5.2" or "*.3".
   */
  private
  Sprintf(String flags, String w, char conv)
  {
    conversion = conv;

    leftJustified = (flags.indexOf('-') != -1);
    showSign = (flags.indexOf('+') != -1);
    extraSpace = (!showSign && flags.indexOf(' ') != -1);
    altForm = (flags.indexOf('#') != -1);
    zeroPadding = (flags.indexOf('0') != -1);

    //
    // width[.precision]
    //
    if (w.length() > 0)
    {
      // Split at the dot: "5" gives width 5, ".3" precision 3, "5." width 5 and precision 0, "5.3"
      // both; a part that is not a star goes through new Integer, so "%ld" throws
      // NumberFormatException.
      int p = w.indexOf(".");
      String w1, w2;

      if (p == -1)
      {
	w1 = w;
	w2 = null;
      }
      else if (p == 0)
      {
	w1 = null;
	w2 = w.substring(1);
      }
      else if (p == w.length()-1)
      {
	w1 = w.substring(0, p);
	w2 = "0";
      }
      else
      {
	w1 = w.substring(0, p);
	w2 = w.substring(p+1);
      }

      if (w1 != null)
      {
	if (w1.equals("*"))
	  widthStar = true;
	else
	  width = new Integer(w1);
      }

      if (w2 != null)
      {
	if (w2.equals("*"))
	  precisionStar = true;
	else
	  precision = new Integer(w2);
      }
    }
  }    

  public
  int numStars()
  {
    int n = 0;

    if (widthStar)
      n++;
    if (precisionStar)
      n++;
    return n;
  }

  /**
   * Collects literal characters in str and flushes them as a segment just before each conversion
   * segment, so segments keep template order.
   */
  static
  public Sprintf[] parseFormatString(String fmt)
  {
    Vector v = new Vector();
    int p = 0;
    char c;
    String str = "";

    while (p < fmt.length())
    {
      switch (c=fmt.charAt(p++))
      {
      case '%':
	//
	// We're currently at the start of a format string
	//
	String flags, ww;
      // Reads flags, then width and precision, until a conversion letter or a second percent ends
      // the spec; if the template ends first, the partial spec and its percent sign are dropped.
      scan:
	for (flags="", ww=""; p < fmt.length(); )
	{
	  switch (c=fmt.charAt(p++))
	  {
	  case '%':
	    //
	    // "%%"
	    // We're escaping the format character
	    //
	    str += ""+c;
	    break scan;

	  case 'E':
	  case 'G':
	  case 'X':
	  case 'c':
	  case 'd':
	  case 'e':
	  case 'f':
	  case 'g':
	  case 'i':
	  case 'o':
	  case 'x':
	  case 's':
	  case 'u':
	    //
	    // We've got a valid format character
	    if (!str.equals(""))
	    {
	      v.addElement(new Sprintf(str));
	      str = new String("");
	    }
	    v.addElement(new Sprintf(flags, ww, c));
	    break scan;

	  case '#':
	  case '-':
	  case '+':
	  case ' ':
	    flags += ""+c;
	    break;

	  // A zero before any width digit is the zero-pad flag, as in "%05d"; once digits have started
	  // it belongs to the number, as in "%10d".
	  case '0':
	    if (ww.equals(""))
	      flags += ""+c;
	    else
	      ww += ""+c;
	    break;

	  // Anything else, including the dot, the star and letters, goes into the width/precision
	  // text.
	  default:
	    //
	    // Assume we're in the width or precision portion
	    //
	    ww += ""+c;
	  }
	}
	break;
	
      default:
	//
	// Assume we're in a literal string
	//
	str += ""+c;
      }
    }
    if (!str.equals(""))
      v.addElement(new Sprintf(str));

    Sprintf sp[] = new Sprintf[v.size()];
    v.copyInto(sp);
    return sp;
  }

  private final
  void format_d(Object oo, StringBuffer b)
  {
    Number o = (Number) oo;
    int i = b.length();

    //
    // Format the basic string
    //
    b.append(o.toString());

    //
    // the width is the field width.  the precision is the number of digits
    //
    int w = getValue(width, 0);
    int p = getValue(precision, 1);

    //
    // Pad to the precision
    //
    int t = (p - (b.length() - i));
    if (t > 0)
      for (int x=0;x<t;x++)
	b.insert(i, ' ');

    //
    // Show the sign
    //
    if (showSign && o.intValue() >= 0)
      b.insert(i, '+');
    else if (extraSpace && o.intValue() >= 0)
      b.insert(i, ' ');

    //
    // Pad to the width
    //
    t = Math.max(w,p);
    // Example "%+5d" with 42: the sign makes "+42", then r = 5-3 = 2 spaces go in front, giving "
    // +42"; with "%+05d" the zeros go after the sign, giving "+0042".
    if (t > b.length()-i)
    {
      if (leftJustified)
      {
	for (int x=b.length()-i;x<t;x++)
	  b.append(' ');
      }
      else
      {
	int r = t-(b.length()-i);
	int z=0;
	// Zero padding applies only when no precision was given; otherwise spaces are used.
	if (zeroPadding && precision == null)
	{
	  if (showSign || extraSpace)
	    z = i+1;
	  else
	    z = i;

	  for (int x=0;x<r;x++)
	    b.insert(z, '0');
	}
	else
	{
	  for (int x=0;x<r;x++)
	    b.insert(i, ' ');
	}
      }
    }
  }

  /**
   * Example "%-6.3s" with "abcdef": p = min(3, 6) = 3 cuts the text to "abc", and t = 6-3 = 3
   * spaces follow, giving "abc   "; when width is at most p, no padding is added.
   */
  private final
  void format_s(Object o, StringBuffer b)
  {
    int i = b.length();

    b.append(o.toString());

    //
    // Precision is the maximum string length
    //
    int p = Math.min(getValue(precision, b.length()-i), b.length()-i);
    //
    // Width is the minimum field width
    //
    int w = getValue(width, 0);

    int t = w-p;
    
    b.setLength(p+i);
    if (leftJustified)
      for (int x=0;x<t;x++)
	b.append(' ');
    else
      for (int x=0;x<t;x++)
	b.insert(i, ' ');
  }

  static
  private
  int getValue(Integer x, int def)
  {
    if (x == null)
      return def;
    else
      return x.intValue();
  }

  /**
   * Splits the number's toString form into integer and fraction text; a whole value such as 5 gets
   * fraction "0", so p=6 yields "5.000000".
   */
  static
  private
  StringBuffer adjDoublePrecision(Number o, int p)
  {
    String s = o.toString();
    if (s.indexOf('E') != -1)
      s = new BigDecimal(s).toPlainString();
    
    int k = s.indexOf('.');
    
    String i, r;

    if (k == -1)
    {
      i = s;
      r = "0";
    }
    else
    {
      i = s.substring(0, k);
      r = s.substring(k+1);
    }

    //
    // if (precision is bigger) pad with 0's
    // if (precision is smaller) round
    //
    int x=r.length();

    if (x < p)
    {
      //
      // pad with 0's
      //
      StringBuffer t = new StringBuffer(i+"."+r);

      for (x=r.length();x<p;x++)
	t.append('0');

      return t;
    }
    else if (x > p)
    {
      //
      // adjust
      //
      double d = Math.rint(Double.valueOf(i+"."+r).doubleValue() * Math.pow(10,p))/Math.pow(10,p);
      // A longer fraction is scaled by 10^p, rounded with Math.rint (ties go to the even
      // neighbour), scaled back and run again: 3.14159 with p=2 becomes 314.159, then 314, then
      // "3.14".
      return adjDoublePrecision(new Double(d), p);
    }
    else
      return new StringBuffer(s);
  }

  /**
   * The sign test uses doubleValue, and zero padding applies even when a precision is given:
   * "%08.2f" with 3.14159 gives "3.14" with four zeros in front, "00003.14".
   */
  private final
  void format_f(Object oo, StringBuffer b)
  {
    int i = b.length();
    Number o = (Number) oo;

    //
    // the precision is the number of digits after the decimal point
    // the width is the minimum field width
    //
    int p = getValue(precision, 6);
    int w = getValue(width, 0);

    //
    // insert the number
    //
    b.append(adjDoublePrecision(o, p));
    int t = b.length()-i;

    //
    // Show the sign
    //
    if (showSign && o.doubleValue() >= 0.0)
      b.insert(i, '+');
    else if (extraSpace && o.doubleValue() >= 0.0)
      b.insert(i, ' ');

    //
    // Pad to the width
    //
    t = w;
    if (t > b.length()-i)
    {
      if (leftJustified)
      {
	for (int x=b.length()-i;x<t;x++)
	  b.append(' ');
      }
      else
      {
	int r = t-(b.length()-i);
	int z=0;

	if (zeroPadding)
	{
	  if (showSign || extraSpace)
	    z = i+1;
	  else
	    z = i;

	  for (int x=0;x<r;x++)
	    b.insert(z, '0');
	}
	else
	{
	  for (int x=0;x<r;x++)
	    b.insert(i, ' ');
	}
      }
    }
  }

  /**
   * The argument must be an Integer; negatives print as 32-bit two's complement through
   * Integer.toHexString, so -1 gives "ffffffff".
   */
  private final
  void format_x(Object oo, StringBuffer b, boolean lower)
  {
    int i = b.length();
    Integer o = (Integer) oo;

    if (lower)
      b.append(Integer.toHexString(o.intValue()));
    else
      b.append(Integer.toHexString(o.intValue()).toUpperCase());

    int w = getValue(width, 0);
    int p = getValue(precision, 1);

    //
    // Pad to the precision
    //
    int t = (p - (b.length() - i));
    // Precision pads with zeros here: "%.4x" with 255 turns "ff" into "00ff", and "%6.4x" then
    // adds two spaces, giving "  00ff".
    if (t > 0)
      for (int x=0;x<t;x++)
	b.insert(i, '0');

    //
    // Pad to the width
    //
    t = Math.max(w,p);
    if (t > b.length()-i)
    {
      if (leftJustified)
      {
	for (int x=b.length()-i;x<t;x++)
	  b.append(' ');
      }
      else
      {
	int r = t-(b.length()-i);
	int z=i;
	if (zeroPadding && precision == null)
	{
	  if (showSign || extraSpace)
	    z++;

	  for (int x=0;x<r;x++)
	    b.insert(z, '0');
	}
	else
	{
	  for (int x=0;x<r;x++)
	    b.insert(i, ' ');
	}
      }
    }
  }
}
