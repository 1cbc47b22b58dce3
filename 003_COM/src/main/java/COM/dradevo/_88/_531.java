package COM.dradevo._88;

/**
 * Written from the calls made on it.
 */
public interface _531
{
}
