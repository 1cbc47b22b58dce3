package COM.dradevo._82;

/**
 * Written from the calls made on it.
 */
public interface _2398
{
}
