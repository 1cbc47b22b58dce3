package COM.telvarel.types;

import java.io.Serializable;

/**
 * A point in the history of a database, such as a position in its log.
 * Instants are ordered.
 */
public interface DatabaseInstant extends Serializable
{
	/** True when this instant comes before other. */
	public boolean lessThan(DatabaseInstant other);
}
