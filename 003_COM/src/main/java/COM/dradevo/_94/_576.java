package COM.dradevo._94;

/**
 * Written from the calls made on it.
 */
public interface _576
{
}
