package COM.dradevo._21;

/**
 * A statement of a method being generated, as handed between the code
 * generator and its callers. Only the generator looks inside it.
 */
public interface _747
{
}
