package COM.dradevo._158;

/**
	This is the interface for a replication action hashkey.
	Used to look up generated replication actions in a cache.

 */

public interface _1905 {

	/* Statics for hashkey types */

	public static int INSERT = 1;
	public static int UPDATE = 2;
	public static int DELETE = 3;
	public static int MIXED = 4;

	public int hashCode();

	public boolean equals(Object that);
}
