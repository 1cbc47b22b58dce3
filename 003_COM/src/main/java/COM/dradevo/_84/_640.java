package COM.dradevo._84;

/**
 * Written from the calls made on it.
 */
public interface _640
{
}
