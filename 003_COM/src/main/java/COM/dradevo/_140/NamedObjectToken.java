/*
 * Token exposing a named object's UUID identifier and its name.
 */
package COM.dradevo._140;

import COM.telvarel.types.UUID;

public interface NamedObjectToken extends _1865
{
	public UUID	getObjectId();
	public String	getName();
}
