package COM.dradevo._32;

/**
 * Written from the calls made on it.
 */
public interface _466
{
}
