/*
 * Tear-off token holding only a publication id and a table id, which are written and read as two
 * objects with the table id first. It reports the same token type 13 and parse sense 3 as _2087
 * but is registered under its own format number.
 */
package COM.dradevo._124;

import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._140._2370;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

public class _2429
  implements _2370
{
  public static final int FORMAT_NUMBER = 16660;
  public static final String CLASS_NAME = "COM.dradevo._124._2429";
  private static final byte FORMAT_ID[] = _904.getFormatId(16660);
  UUID tableId;
  UUID pubId;

  public _2429()
  {
  }

  public _2429(UUID publicationId, UUID replicatedTableId)
  {
    pubId = publicationId;
    tableId = replicatedTableId;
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
   * An object of the wrong type in the stream is reported as StreamCorruptedException.
   */
  public void readExternal(ObjectInput in)
    throws IOException, ClassNotFoundException
  {
    try
    {
      // The reads must follow the order of writeExternal, or the two ids would be swapped.
      tableId = (UUID)in.readObject();
      pubId = (UUID)in.readObject();
    }
    catch (ClassCastException e)
    {
      throw new StreamCorruptedException(e.getMessage());
    }
  }

  public void writeExternal(ObjectOutput out)
    throws IOException
  {
    out.writeObject(tableId);
    out.writeObject(pubId);
  }

  /**
   * The text is fixed and does not include either id.
   */
  public String toString()
  {
    return "TearOffToken";
  }

  public UUID getPublication()
  {
    return pubId;
  }

  public UUID getTable()
  {
    return tableId;
  }
}
