package COM.dradevo._25;

/**
 * Written from the calls made on it.
 */
public interface _692
{
}
