/*
 * Wraps a save failure as an exception with severity 0, keeping the original message and cause.
 */
package COM.dradevo._44;

import COM.dradevo._76._1170;

class PropertiesPersistenceException extends _1170
{
	PropertiesPersistenceException(Throwable original)
	{
		super(original.getMessage(), null, original);
	}

	public
	int
	getSeverity()
	{ return 0; }
}
