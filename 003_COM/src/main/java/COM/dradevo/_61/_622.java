package COM.dradevo._61;

/**
 * Written from the calls made on it.
 */
public interface _622 extends COM.dradevo._21._221
{
}
