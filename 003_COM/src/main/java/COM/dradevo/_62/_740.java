package COM.dradevo._62;

/**
 * Written from the calls made on it.
 */
public interface _740
{
}
