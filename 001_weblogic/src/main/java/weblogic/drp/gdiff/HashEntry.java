/*
 * Records a hash with the offset and length it came from. Equality and hashCode use only hash and
 * len, so entries at different offsets with the same hash and length are equal and fall into the
 * same bucket.
 */
package weblogic.drp.gdiff;

public class HashEntry {
	public int hash, offset, len;

	public HashEntry(int hash, int offset) {
		this(hash, offset, -1);
	}

	public HashEntry(int hash, int offset, int len) {
		this.hash = hash;
		this.offset = offset;
		this.len = len;
	}

	public boolean equals(Object o) {
		if (o == null || !(o instanceof HashEntry)
				|| ((HashEntry) o).hash != hash || ((HashEntry) o).len != len)
			return false;
		return true;
	}

	private static String hex(int val) {
		return new StringBuffer("0x").append(Integer.toHexString(val)
				.toUpperCase()).toString();
	}

	public String toString() {
		return new StringBuffer("[hash=").append(hex(hash)).append(" off=")
				.append(offset).append(" len=").append(len).append("]")
				.toString();
	}

	public int hashCode() {
		return hash;
	}
}
