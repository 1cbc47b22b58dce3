package COM.dradevo._53;

/**
 * Written from the calls made on it.
 */
public interface _714
{
}
