package COM.dradevo._24;

import java.io.ByteArrayInputStream;

public class _1881 extends ByteArrayInputStream {
	public _1881(
						 ) {
		super(new byte[1]);
	}
	
	/**
	 * Replaces the buffer and rewinds to its start. The mark is left unchanged.
	 */
	public void setBuf(byte[] buf) {
		this.buf = buf;
		pos = 0;
		count = this.buf.length;
	}
	
}
