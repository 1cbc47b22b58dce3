package COM.dradevo._60;

/**
 * Written from the calls made on it.
 */
public interface _765
{
}
