package COM.dradevo._47;

/**
 * The system's output streams, as the monitor hands them out.
 */
public interface _1000
{
}
