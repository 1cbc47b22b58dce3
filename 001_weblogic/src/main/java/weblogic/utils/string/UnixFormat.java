package weblogic.utils.string;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Vector;

/**
 * Same parser as Sprintf, but the caller feeds one value per piece through format(). Instances
 * come only from parseFormatString.
 */
public
class UnixFormat
{
  protected Integer width;
  protected boolean widthStar = false;
  protected Integer precision;
  protected boolean precisionStar = false;
  protected char conversion;
  protected String string_value;
  protected boolean leftJustified;
  protected boolean showSign;
  protected boolean extraSpace;
  protected boolean altForm;
  protected boolean zeroPadding;

  private
  UnixFormat(String str)
  {
    string_value = str;
  }    

  private
  UnixFormat(String flags, String w, char conv)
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

  static
  public UnixFormat[] parseFormatString(String fmt)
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
	      v.addElement(new UnixFormat(str));
	      str = new String("");
	    }
	    v.addElement(new UnixFormat(flags, ww, c));
	    break scan;

	  case '#':
	  case '-':
	  case '+':
	  case ' ':
	    flags += ""+c;
	    break;

	  case '0':
	    if (ww.equals(""))
	      flags += ""+c;
	    else
	      ww += ""+c;
	    break;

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
      v.addElement(new UnixFormat(str));

    UnixFormat sp[] = new UnixFormat[v.size()];
    v.copyInto(sp);
    return sp;
  }

  public
  void format(Object oo, StringBuffer b)
  {
    switch (conversion)
    {
    case 'd':
    case 'i':
      format_d(oo, b);
      break;
      
    case 'f':
      format_f(oo, b);
      break;
      
    case 's':
      format_s(oo, b);
      break;
      
    case 'x':
      format_x(oo, b, true);
      break;
      
    case 'X':
      format_x(oo, b, false);
      break;
    }
  }
  
  /**
   * Requires an Integer; any other Number throws ClassCastException. Padding rules match Sprintf:
   * precision pads with spaces, and zeros follow the sign only when no precision was given.
   */
  private
  void format_d(Object oo, StringBuffer b)
  {
    Integer o = (Integer) oo;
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
   * Precision is the maximum length and width pads the kept length. "%-6.2s" of "hello" gives "he"
   * followed by four spaces.
   */
  private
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
   * Fractions no longer than p are padded, so 2.5 with p=3 gives "2.500". Longer ones are rounded
   * half-even to p digits, so 3.14159 with p=2 gives "3.14".
   */
  static
  protected
  StringBuffer adjDoublePrecision(Double o, int p)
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
    if (r.length() <= p)
    {
      //
      // pad with 0's
      //
      StringBuffer t = new StringBuffer(i+"."+r);
      for (int x=0;x<p-r.length();x++)
      {
	t.append('0');
      }
        
      return t;
    }
    else
    {
      //
      // adjust
      //
      BigDecimal d = new BigDecimal(i+"."+r).setScale(p, RoundingMode.HALF_EVEN);
      StringBuffer sb = new StringBuffer();
      sb.append(d.toPlainString());
      return sb;
    }
  }

  /**
   * Requires a Double. Default precision is 6, and width alone sets the field size.
   */
  private
  void format_f(Object oo, StringBuffer b)
  {
    int i = b.length();
    Double o = (Double) oo;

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
    if (showSign && b.charAt(i) != '-')
      b.insert(i, '+');
    else if (extraSpace && b.charAt(i) != '-')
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

  private
  void format_x(Object oo, StringBuffer b, boolean lower)
  {
    int i = b.length();
    Integer o = (Integer) oo;

    String hexChars = (lower ?
                       "0123456789abcdef" :
                       "0123456789ABCDEF" );
      
    // emit nibbles from the most significant, skipping leading zeros
    boolean started = false;
    // Walks all eight nibbles from the top. Leading zero nibbles are dropped, so 0x1A gives "1a",
    // and a negative value, whose top nibble is nonzero, always gives eight digits.
    for (int j = 0; j < 8; j++) {
        int ch = (o.intValue() >> (28 - j*4)) & 0x0f;
        if (ch > 0) started = true;
        if (started) b.append(hexChars.charAt(ch));
    }

    int w = getValue(width, 0);
    int p = getValue(precision, 1);

    //
    // Pad to the precision
    //
    int t = (p - (b.length() - i));
    // For a zero value the loop writes nothing; the default precision of 1 then supplies the
    // single "0".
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
