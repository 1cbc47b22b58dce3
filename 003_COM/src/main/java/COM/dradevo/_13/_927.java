package COM.dradevo._13;

/**
 * Written from the calls made on it.
 */
public interface _927
{
}
