/*
 * Clears a named property in the current transaction by setting it to null. When the name is the
 * database classpath key, it also tells the replication message context that database classes
 * changed. The id and key are serialized in a fixed order, id first, then key.
 */
package COM.dradevo._169;

import COM.telvarel.types.UUID;
import COM.dradevo._10._904;
import COM.dradevo._142._2190;
import COM.dradevo._47._159;
import COM.dradevo._49._1096;
import COM.dradevo._49._402;
import COM.dradevo._73._324;
import COM.dradevo._89._700;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

public class _2401 implements _402
{
  public static final String CLASS_NAME = "COM.dradevo._169._2401";
  private UUID id;
  private String key;
  private static final byte[] FORMAT_ID;
  public static final int FORMAT_NUMBER = -2147483630;

  public _2401()
  {
  }

  public _2401(UUID id, String key)
  {
    this.id = id;
    this.key = key;
  }

  public void executeConstantAction(_1096 activation)
    throws _324
  {
    activation.getLanguageConnectionContext().getTransaction().setProperty(key, null);
    // Only the classpath property needs the extra notice. For every other key, the work ends once
    // the property is cleared.
    if (key.equals("cloudscape.database.classpath"))
    {
      // The context is looked up by the name "RepMessageContext" and cast to _2190 before use.
      _2190 messageContext = (_2190)_700.getContext("RepMessageContext");

      messageContext.recordDbClassChange();
    }
  }

  public void trace(_159 stream, int depth)
  {
    // Keeps the text after the last dot of the class name, so "COM.dradevo._169._2401" becomes
    // "_2401".
    String shortName = "COM.dradevo._169._2401".substring("COM.dradevo._169._2401".lastIndexOf('.') + 1);

    stream.println(shortName + ": " + "FormatId: " + _904.formatIdToString(getFormatId()) + " id: " + id + " key: " + key);
  }

  public void readExternal(ObjectInput input)
    throws IOException, ClassNotFoundException
  {
    try
    {
      id = ((UUID)input.readObject());
      // The read order must match writeExternal: id first, then key.
      key = ((String)input.readObject());
    }
    catch (ClassCastException e)
    {
      throw new StreamCorruptedException(e.getMessage());
    }
  }

  public void writeExternal(ObjectOutput output)
    throws IOException
  {
    output.writeObject(id);
    output.writeObject(key);
  }

  public byte[] getFormatId()
  {
    return FORMAT_ID;
  }

  static
  {
    FORMAT_ID = _904.getFormatId(-2147483630);
  }
}
