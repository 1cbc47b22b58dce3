/*
 * Row signature the factory uses for deletes. It keeps the column handling of _1856 and only sets
 * token type 8 and the format id for number 16437.
 */
package COM.dradevo._124;

import COM.dradevo._10._904;
import COM.dradevo._140._1767;

public class _2111 extends _1856
{
  public static final int FORMAT_NUMBER = 16437;
  public static final String CLASS_NAME = "COM.dradevo._124._2111";
  private static final byte FORMAT_ID[] = _904.getFormatId(16437);

  public _2111()
  {
  }

  public _2111(_1767 cd[])
  {
    super(cd);
  }

  public short getTokenType()
  {
    return 8;
  }

  public byte[] getFormatId()
  {
    return FORMAT_ID;
  }
}
