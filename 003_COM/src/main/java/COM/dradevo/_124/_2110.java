/*
 * Row signature the factory uses for inserts. It keeps the column handling of _1856 and only sets
 * token type 6 and the format id for number 16436.
 */
package COM.dradevo._124;

import COM.dradevo._10._904;
import COM.dradevo._140._1767;

public class _2110 extends _1856
{
  public static final int FORMAT_NUMBER = 16436;
  public static final String CLASS_NAME = "COM.dradevo._124._2110";
  private static final byte FORMAT_ID[] = _904.getFormatId(16436);

  public _2110()
  {
  }

  public _2110(_1767 cd[])
  {
    super(cd);
  }

  public short getTokenType()
  {
    return 6;
  }

  public byte[] getFormatId()
  {
    return FORMAT_ID;
  }
}
