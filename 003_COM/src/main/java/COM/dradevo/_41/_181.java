package COM.dradevo._41;

/**
 * Written from the calls made on it.
 */
public interface _181
{
}
