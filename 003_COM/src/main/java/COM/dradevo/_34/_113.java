package COM.dradevo._34;

/**
 * Written from the calls made on it.
 */
public interface _113
{
}
