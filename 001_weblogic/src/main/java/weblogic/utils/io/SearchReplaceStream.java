package weblogic.utils.io;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SearchReplaceStream extends FilterOutputStream {

    protected byte find[];
    protected byte replace[];
    private byte buf[];
    private byte firstChar;
    private int idx;
    private int maxIdx;

    public SearchReplaceStream(OutputStream out) {
	super(out);
    }

    public SearchReplaceStream(OutputStream out, String find, String replace){
	super(out);
	this.find = new byte[find.length()];
	// The deprecated getBytes keeps only the low eight bits of each char, and find must hold at
	// least one char because find[0] is read.
	find.getBytes(0, find.length(), this.find, 0);
	this.replace = new byte[replace.length()];
	replace.getBytes(0, replace.length(), this.replace, 0);
	buf = new byte[this.find.length];
	firstChar = this.find[0];
    }

    /**
     * buf[0..maxIdx) always matches a prefix of find and is held back. On a mismatch, at least one
     * byte is written. Writing continues up to the next firstChar, and the rest is rescanned from
     * the start of find.
     */
    public void write(int c) throws IOException {

	idx = maxIdx;
	buf[maxIdx++] = (byte) c;

	while (true) {
	    // Example with find "foo": the input "ffoo" holds the first "f" and writes it when the
	    // second "f" arrives. It then holds "foo" and emits "bar".
	    if (find[idx] == buf[idx]) {
		if (idx == buf.length-1) {
		    for (int i = 0; i < replace.length; i++) {
			super.write(replace[i]);
		    }
		    idx = 0;
		    maxIdx = 0;
		    return;
		} else if (idx == maxIdx - 1) {
		    // we can't check all the bytes yet
		    return;
		} else {
		    ++idx;
		    continue;
		}
	    } else {
		if (maxIdx <= 0) {
		    return;
		} else {
		    // write out bytes until we get to the byte that could be
		    // the first byte in the search
		    int i = 0;
		    do {
			super.write(buf[i++]);
		    } while ( i < maxIdx && buf[i] != firstChar);
		    // set up for the next iteration
		    maxIdx -= i;		    
		    System.arraycopy(buf, i, buf, 0, maxIdx);
		    idx = 0;
		}
	    }
	}
    }

    public void write(byte[] b) throws IOException {
	for (int i = 0; i < b.length; i++) {
	    write(b[i]);
	}
    }

    public void write(byte[] b, int off, int len) throws IOException {
	for (int i = off; i < off + len; i++) {
	    write(b[i]);
	}
    }

    /** Writes the bytes still held as a partial match, then closes. */
    public void close() throws IOException {
	if (maxIdx > 0) out.write(buf, 0, maxIdx);
	maxIdx = 0;
	super.close();
    }
    
    public static void main(String args[]) throws Exception {
	SearchReplaceStream srs = 
	    new SearchReplaceStream(System.out, "foo", "bar");
	int b = 0;
	while ((b = System.in.read()) != -1){
	    srs.write(b);
	}
	srs.close();
    }
}
