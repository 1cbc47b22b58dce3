/*
 * Carries an add or drop record for one published table. Both kinds hold a publication id and a
 * table id. An add also holds column ids, published-as ids, and a filter name and text.
 * writeExternal and readExternal use the same order: table id, publication id, then the drop flag.
 * The remaining fields follow only for an add, so a reader must see the flag before it knows what
 * comes next.
 */
package COM.dradevo._124;

import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._10._911;
import COM.dradevo._140._1819;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

public class _2087
  implements _1819
{
  public static final int FORMAT_NUMBER = 16450;
  public static final String CLASS_NAME = "COM.dradevo._124._2087";
  /**
   * Fetched once when the class loads, from _904, by this class's format number.
   */
  private static final byte FORMAT_ID[] = _904.getFormatId(16450);
  UUID tableId;
  UUID pubId;
  int columnIds[];
  int publishedAs[];
  String filterName;
  String filterText;
  boolean drop;

  public _2087()
  {
  }

  public _2087(UUID publicationId, UUID replicatedTableId, int columnMap[], int pubAs[], String fName, String fText)
  {
    pubId = publicationId;
    tableId = replicatedTableId;
    columnIds = columnMap;
    publishedAs = pubAs;
    filterName = fName;
    filterText = fText;
    drop = false;
  }

  /**
   * The column and filter fields stay null, and writeExternal skips them for drop records.
   */
  public _2087(UUID publicationId, UUID replicatedTableId)
  {
    pubId = publicationId;
    tableId = replicatedTableId;
    drop = true;
  }

  public short getTokenType()
  {
    return 13;
  }

  public short getParseSense()
  {
    return 3;
  }

  public byte[] getFormatId()
  {
    return FORMAT_ID;
  }

  /**
   * An object of the wrong type in the stream is reported as StreamCorruptedException rather than
   * ClassCastException.
   */
  public void readExternal(ObjectInput in)
    throws IOException, ClassNotFoundException
  {
    try
    {
      tableId = (UUID)in.readObject();
      pubId = (UUID)in.readObject();
      drop = in.readBoolean();
      if (!drop)
      {
        columnIds = _911.readIntArray(in);
        publishedAs = _911.readIntArray(in);
        filterName = (String)in.readObject();
        filterText = (String)in.readObject();
      }
    }
    catch (ClassCastException e)
    {
      throw new StreamCorruptedException(e.getMessage());
    }
  }

  private int[] readIntArray(ObjectInput in)
    throws IOException
  {
    int count = in.readInt();
    if (count == 0)
      return null;
    int array[] = new int[count];
    for (int i = 0; i < count; i++)
      array[i] = in.readInt();

    return array;
  }

  public void writeExternal(ObjectOutput out)
    throws IOException
  {
    out.writeObject(tableId);
    out.writeObject(pubId);
    out.writeBoolean(drop);
    if (!drop)
    {
      _911.writeIntArray(out, columnIds);
      _911.writeIntArray(out, publishedAs);
      out.writeObject(filterName);
      out.writeObject(filterText);
    }
  }

  public String toString()
  {
    StringBuffer s = new StringBuffer();
    int limit = columnIds != null ? columnIds.length : 0;
    // The label depends on whether column ids are present, not on the drop flag. With columnIds
    // {2, 4} the text is ADD PublishedTableInfo = ( 2, 4 ), and with none it is DROP
    // PublishedTableInfo = (  ).
    if (limit == 0)
      s.append("DROP ");
    else
      s.append("ADD ");
    s.append("PublishedTableInfo = ( ");
    for (int i = 0; i < limit; i++)
    {
      if (i > 0)
        s.append(", ");
      s.append(columnIds[i]);
    }

    s.append(" )");
    return s.toString();
  }

  public UUID getPublication()
  {
    return pubId;
  }

  public UUID getTable()
  {
    return tableId;
  }

  /**
   * Returns the stored array itself, so changes the caller makes show up in this record.
   */
  public int[] getTableProjection()
  {
    return columnIds;
  }

  public int[] getPublishedColumnIds()
  {
    return publishedAs;
  }

  public String getFilterName()
  {
    return filterName;
  }

  public String getFilterText()
  {
    return filterText;
  }

  public boolean isDrop()
  {
    return drop;
  }
}
