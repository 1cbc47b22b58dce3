package COM.dradevo._12;

/**
 * Written from the calls made on it.
 */
public interface _367
{
}
