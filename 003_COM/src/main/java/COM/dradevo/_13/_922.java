package COM.dradevo._13;

import COM.dradevo._24._272;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * The key of a page: the segment and container that hold it and its number
 * within the container. Log records write it to find the page again on redo.
 */
public final class _922
{
	private long segmentId;
	private long containerId;
	private long pageNumber;

	public _922(long segmentId, long containerId, long pageNumber)
	{
		this.segmentId = segmentId;
		this.containerId = containerId;
		this.pageNumber = pageNumber;
	}

	public long getSegmentId() { return segmentId; }

	public long getContainerId() { return containerId; }

	public long getPageNumber() { return pageNumber; }

	public void writeExternal(ObjectOutput out) throws IOException
	{
		_272.writeLong(out, segmentId);
		_272.writeLong(out, containerId);
		_272.writeLong(out, pageNumber);
	}

	public static _922 read(ObjectInput in) throws IOException
	{
		long segment = _272.readLong(in);
		long container = _272.readLong(in);
		return new _922(segment, container, _272.readLong(in));
	}

	public boolean equals(Object other)
	{
		if (!(other instanceof _922))
			return false;
		_922 key = (_922) other;
		return key.segmentId == segmentId && key.containerId == containerId
			&& key.pageNumber == pageNumber;
	}

	public int hashCode()
	{
		return (int) (segmentId ^ (containerId << 8) ^ (pageNumber << 16));
	}

	public String toString()
	{
		return "Page(" + pageNumber + ",Container(" + segmentId + ", " + containerId + "))";
	}
}
