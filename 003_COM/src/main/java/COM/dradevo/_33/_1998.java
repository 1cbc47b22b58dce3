package COM.dradevo._33;

/**
 * Written from the calls made on it.
 */
public interface _1998
{
}
