package COM.dradevo._85;

/**
 * Written from the calls made on it.
 */
public interface _422
{
}
