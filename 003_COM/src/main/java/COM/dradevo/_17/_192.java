package COM.dradevo._17;

/**
 * Written from the calls made on it.
 */
public interface _192
{
}
