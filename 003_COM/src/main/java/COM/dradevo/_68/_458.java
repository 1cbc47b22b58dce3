package COM.dradevo._68;

/**
 * Written from the calls made on it.
 */
public interface _458
{
}
