package COM.dradevo._21;

/**
 * An expression of a method being generated, as handed between the code
 * generator and its callers. Only the generator looks inside it.
 */
public interface _744
{
}
