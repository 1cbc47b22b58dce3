package COM.dradevo._4;

/**
 * The key of a container: its segment and its id within the segment. A
 * segment id of -1 marks a container that is not on disk.
 */
public interface _2334
{
	public long getContainerId();
	public long getSegmentId();
}
