package COM.dradevo._28;

/**
 * Written from the calls made on it.
 */
public interface _1205
{
}
