/*
 * Walks the index list _4592 on the given row and returns each listed column's bytes, taking the
 * after-image copy when one exists.
 */
package COM.dradevo._124;

class MigrateInProjector
  implements _1734
{
  public boolean hasMoreColumns(_1852 row)
  {
    return row._4590 < row._4592.length;
  }

  public byte[] getNextColumn(_1852 row)
  {
    int currOut = row._5036.activeColOffsets[row._4592[row._4590++] - 1];
    int currIn = row._5036.colInfo[currOut].afterImageOffset;
    // A negative after-image offset means the column has no separate after-image, so its active
    // offset is read instead.
    if (currIn < 0)
      currIn = currOut;
    return (byte[])row._5039.elementAt(currIn);
  }
}
