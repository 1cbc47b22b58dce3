package COM.dradevo._10;

/**
 * Written from the calls made on it.
 */
public interface _920
{
}
