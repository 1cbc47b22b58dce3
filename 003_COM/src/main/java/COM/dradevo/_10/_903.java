package COM.dradevo._10;

import java.io.Externalizable;

/**
 * An object that writes itself to a stream behind its format id, so that a
 * reader can tell which class to create from the id alone.
 */
public interface _903 extends Externalizable
{
	/** The id written before this object's body; see _904. */
	public byte[] getFormatId();
}
