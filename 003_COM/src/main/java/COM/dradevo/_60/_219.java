package COM.dradevo._60;

import COM.telvarel.types.DatabaseInstant;

/**
 * An instant in the log.
 */
public interface _219 extends DatabaseInstant
{
}
