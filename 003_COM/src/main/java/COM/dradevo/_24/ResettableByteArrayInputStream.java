package COM.dradevo._24;

import java.io.ByteArrayInputStream;

public class ResettableByteArrayInputStream extends ByteArrayInputStream {
	public ResettableByteArrayInputStream(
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
