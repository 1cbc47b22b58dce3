package COM.dradevo._5;

/**
 * Written from the calls made on it.
 */
public interface _772
{
}
