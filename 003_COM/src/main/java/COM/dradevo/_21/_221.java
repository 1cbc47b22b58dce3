package COM.dradevo._21;

/**
 * The target of an assignment in a method being generated: a field, a local
 * variable or an array element. Only the generator looks inside it.
 */
public interface _221
{
}
