package COM.dradevo._8;

/**
 * Written from the calls made on it.
 */
public interface _787
{
}
