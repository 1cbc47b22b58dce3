package COM.dradevo._24;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class _1725 extends BufferedInputStream
{
	
	public _1725(InputStream in, int size) {
		super(in, size );
	}
	

	/**
	 * Discards the buffered bytes without reading the underlying stream. The mark is left as is.
	 */
	public void empty() {
		pos = count;
	}

}
