package COM.dradevo._109;

/**
 * Written from the calls made on it.
 */
public interface _1131
{
}
