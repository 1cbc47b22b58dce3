package COM.dradevo._4;

/**
 * Written from the calls made on it.
 */
public interface _852
{
}
