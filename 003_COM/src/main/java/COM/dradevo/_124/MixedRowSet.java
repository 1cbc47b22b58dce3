/*
 * Produces replication rows from a row context. Each getNextRow call asks the context for an empty
 * token, picks an insert, update or delete row shape by the token's type, lets the context fill
 * it, and counts it. Each of the three row shapes is built on first use and then reused for every
 * later row of that type. open and close only set flags and reset the count, and close leaves the
 * cached rows in place.
 */
package COM.dradevo._124;

import COM.dradevo._140._1903;
import COM.dradevo._140._2031;
import COM.dradevo._140._2059;
import COM.dradevo._140._2064;
import COM.dradevo._142._1938;
import COM.dradevo._49._173;
import COM.dradevo._49._183;
import COM.dradevo._49._386;
import COM.dradevo._73._324;
import COM.dradevo._89._700;

public class MixedRowSet
  implements _2064
{
  _1938 rowContext;
  _2031 rowSignature;
  _2031 keySignature;
  /**
   * Column ids in rowSignature numbering; they fill the update row after the key columns.
   */
  int changedColumnIds[];
  _183 deleteRow;
  _183 insertRow;
  _183 updateRow;
  private boolean opened;
  private boolean closed;
  private int rowCount;
  protected char indent[];
  protected char subIndent[];
  protected int sourceDepth;
  _173 rowFact;

  protected MixedRowSet(_1938 sourceRowContext, _2031 tableKeySignature, _2031 tableRowSignature, int xmap[])
  {
    opened = false;
    closed = false;
    rowContext = sourceRowContext;
    rowSignature = tableRowSignature;
    keySignature = tableKeySignature;
    changedColumnIds = xmap;
  }

  public int rowCount()
  {
    return rowCount;
  }

  public void open()
    throws _324
  {
    opened = true;
  }

  /**
   * Returns null once the context has no more rows, and rowCount is raised only when a row is
   * returned.
   */
  public _1903 getNextRow()
    throws _324
  {
    _1903 retVal = rowContext.getEmptyRepRow();
    if (retVal != null)
    {
      switch (retVal.getTokenType())
      {
      default:
        // Any token type other than 3, 4 or 5 is treated as a protocol violation, not skipped.
        throw _2059.protocolViolation();

      case 3: // '\003'
        retVal.setRow(getInsertRow());
        // The row must be set on the token before getRowData, because the context fills the token
        // it is handed.
        rowContext.getRowData(retVal);
        break;

      case 4: // '\004'
        retVal.setRow(getUpdateRow());
        rowContext.getRowData(retVal);
        break;

      case 5: // '\005'
        retVal.setRow(getDeleteRow());
        rowContext.getRowData(retVal);
        break;
      }
      rowCount++;
    }
    return retVal;
  }

  public void close()
  {
    opened = false;
    rowCount = 0;
    closed = true;
  }

  public String getQueryPlanText(int depth)
  {
    initFormatInfo(depth);
    // String.valueOf(indent) turns the tab array into the leading indent text.
    return (new StringBuffer(String.valueOf(String.valueOf(indent)))).append("no run time statistics for ").append(getClass().getName()).append("\n").toString();
  }

  private _183 getDeleteRow()
    throws _324
  {
    if (deleteRow == null)
      deleteRow = keySignature.makeRow();
    return deleteRow;
  }

  private _183 getInsertRow()
    throws _324
  {
    if (insertRow == null)
      insertRow = rowSignature.makeRow();
    return insertRow;
  }

  private _183 getUpdateRow()
    throws _324
  {
    if (updateRow == null)
    {
      // key columns first, then the changed columns
      _183 xrow = getRowFactory().getValueRow(keySignature.getColumnCount() + changedColumnIds.length);
      for (int i = 1; i <= keySignature.getColumnCount(); i++)
        xrow.setColumn(i, keySignature.makeColumn(i));

      // With 2 key columns and changedColumnIds {5, 7}, the row has 4 columns: 1 and 2 from the
      // key signature, 3 from row column 5 and 4 from row column 7.
      int firstNewColumn = keySignature.getColumnCount() + 1;
      for (int i = 0; i < changedColumnIds.length; i++)
        xrow.setColumn(firstNewColumn + i, rowSignature.makeColumn(changedColumnIds[i]));

      updateRow = xrow;
    }
    return updateRow;
  }

  private _173 getRowFactory()
  {
    if (rowFact == null)
    {
      // The factory is looked up from the current ExecutionContext only on first use and then
      // cached.
      _386 lcc = (_386)_700.getContext("ExecutionContext");
      rowFact = lcc.getRowFactory();
    }
    return rowFact;
  }

  /**
   * indent gets depth tabs and subIndent one more. For example, depth 2 gives two and three tabs
   * and sets sourceDepth to 3.
   */
  protected void initFormatInfo(int depth)
  {
    indent = new char[depth];
    subIndent = new char[depth + 1];
    for (int index = depth; --index >= 0; )
    {
      indent[index] = '\t';
      subIndent[index] = '\t';
    }

    sourceDepth = depth + 1;
    // The loop fills only the first depth slots, so the extra last slot of subIndent is set here.
    subIndent[depth] = '\t';
  }
}
