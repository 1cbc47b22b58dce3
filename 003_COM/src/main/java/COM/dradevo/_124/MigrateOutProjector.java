/*
 * Walks the id list _4593 on the given row, maps each id to its base-row offset, and returns the
 * bytes stored there.
 */
package COM.dradevo._124;

class MigrateOutProjector
  implements _1734
{
  public boolean hasMoreColumns(_1852 row)
  {
    return row._4590 < row._4593.length;
  }

  public byte[] getNextColumn(_1852 row)
  {
    int currOut = row._5036.getBaseRowOffset(row._4593[row._4590++]);
    return (byte[])row._5039.elementAt(currOut);
  }
}
