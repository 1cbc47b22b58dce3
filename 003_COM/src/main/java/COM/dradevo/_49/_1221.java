package COM.dradevo._49;

/**
 * Written from the calls made on it.
 */
public interface _1221
{
}
