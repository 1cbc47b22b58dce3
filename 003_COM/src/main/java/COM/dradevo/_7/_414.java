package COM.dradevo._7;

/**
 * Written from the calls made on it.
 */
public interface _414
{
}
