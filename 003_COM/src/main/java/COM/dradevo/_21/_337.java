package COM.dradevo._21;

/**
 * Written from the calls made on it.
 */
public interface _337
{
}
