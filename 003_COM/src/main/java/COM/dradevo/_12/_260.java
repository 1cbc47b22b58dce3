package COM.dradevo._12;

import COM.dradevo._23._543;
import COM.dradevo._7._989;
import COM.dradevo._73._324;
import COM.telvarel.types.UUID;

/**
 * Written from the classes that implement it and the calls made on it.
 */
public interface _260
{
	public String getColumnName();

	public _989 getDefaultValue();

	public int getPosition();

	public UUID getReferencingUUID();

	public _543 getType();

	public String toString();
}
