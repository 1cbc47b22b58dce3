package COM.dradevo._11;

/**
 * Written from the calls made on it.
 */
public interface _931
{
}
