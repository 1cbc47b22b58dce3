package COM.dradevo._23;

/**
 * Written from the calls made on it.
 */
public interface _399
{
}
