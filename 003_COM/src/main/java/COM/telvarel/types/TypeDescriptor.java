package COM.telvarel.types;

/**
 * Describes the SQL type of a value, as handed to an aggregate definition and returned by it.
 */
public interface TypeDescriptor
{
}
