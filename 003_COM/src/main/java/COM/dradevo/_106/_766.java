package COM.dradevo._106;

/**
 * Written from the calls made on it.
 */
public interface _766
{
}
