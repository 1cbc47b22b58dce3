package COM.dradevo._24;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * _1766.java
 *
 */

public class _1766 extends InputStream {

	/**
	 * use this object to read  and write descriptors of this token. 
	 *
	 */
	ChunkDescriptor chunkDescriptor = new ChunkDescriptor();

	/**
	 * How many bytes are left in this chunk
	 *
	 */
	int bytesLeftInThisChunk;

	/**
	 * Input
	 */
	InputStream in;

	/**
	 * is this token's length 0? 
	 *
	 */
	boolean tokenIsZeroLength = false;

	/** Whether the current token has been closed. Closing reads past the rest of
	 * the current token, so the next read starts at the next token.
	 */
	boolean closed = true;

	byte [] skipBuf = new byte[1024];
    /**
     * Constructor
     *
     */
    public _1766(InputStream i) {
		in = i;
    }

 	protected void setInput(InputStream i) {
		in = i;
 	}
	
	protected void startToken() throws IOException {

		//make sure we're ready to read tokens
		chunkDescriptor.reset();

		//now, make sure chunk descriptor knows to 
		//read a description
		bytesLeftInThisChunk = 
			chunkDescriptor.readDescription(in);

		// A first chunk of length 0 is always the last, as with empty, null and end tokens.
		tokenIsZeroLength = bytesLeftInThisChunk == 0;
		closed = false;

	}

	/**
	 * check if tag is the noMoreTokensToken
	 *
	 */
	protected boolean isNoMoreTokensToken() throws IOException {
		return chunkDescriptor.isNoMoreTokensToken();
	}


	public boolean tokenIsNull() {
		return chunkDescriptor.isNullToken();
	}


	public int read() throws IOException{
		// At a chunk boundary move to the next chunk. After the last chunk, -1 is returned.
		if (bytesLeftInThisChunk <= 0) {
			readNextChunkDescriptor();
		}

		if (bytesLeftInThisChunk <= 0) return -1;
		bytesLeftInThisChunk--;
		return in.read();
	}


	private void readNextChunkDescriptor() throws IOException {

		// Never reads past the last chunk, so the next token's header stays unread.
		if (chunkDescriptor.isLastChunk()) return;

		bytesLeftInThisChunk = chunkDescriptor.readDescription(in);
	}

    /**
	 * Reads up to len bytes of this token, across chunks
     *
     * @param b the byte array to beinput from
     * @param off the offset to start input at
     * @param len the number of bytes to input
     * @return int the number of bytes
     */
	public int read(byte[] b, int off, int len) throws IOException {

		//if there are no more bytes left in the current chunk, read
		//more (or get out)
		if (bytesLeftInThisChunk <= 0) {
			readNextChunkDescriptor();
		}

		if (bytesLeftInThisChunk <= 0) return -1;

		int lenLeftTillError = len;
		while (lenLeftTillError > 0) {
						
			//read up to what's left, but no further
			int lenToRead = lenLeftTillError;
			if (lenToRead > bytesLeftInThisChunk) 
				lenToRead = bytesLeftInThisChunk;
			
			// Never reads beyond the current chunk, so header bytes are not copied into b.
			int readlen = in.read(b, off, lenToRead);
			if (readlen < 0) return readlen;

			off += readlen;
			lenLeftTillError -= readlen;
			bytesLeftInThisChunk -= readlen;

			//if we still have bytes left in this chunk, keep
			//reading from it
			if (bytesLeftInThisChunk > 0) continue;

			//now, if we've reached the last chunk on accumulating, 
			//stop and return what we can
			if (chunkDescriptor.isLastChunk()) break;

			//otherwise, we need to get the next chunk ready to read
			readNextChunkDescriptor();
			// Stops even if the new last chunk has bytes. The next call reads them.
			if (chunkDescriptor.isLastChunk()) break;
		}

		return len-lenLeftTillError;
		
	}

	public void close() throws IOException {
		if (closed) return;
		// Drains the rest of the token, so the stream sits at the next token's header.
		try {
			while (read(skipBuf, 0, skipBuf.length) != -1);
		} finally {
			closed = true;
		}

	}	


	
	protected byte [] readToken() throws IOException {
		
		// The array grows by each following chunk's length. Example: chunks of 1025 and 300 bytes
		// give 1025, then 1325.
		byte [] ret = new byte[bytesLeftInThisChunk];
	
		int retOff = 0;	
		while (bytesLeftInThisChunk > 0) {
			int statusl = in.read(ret, retOff, bytesLeftInThisChunk);

			if (statusl < 0) {
				throw new EOFException();
			}

			bytesLeftInThisChunk -= statusl;
			retOff += statusl;
			
			//if this chunk is used up, read the next descriptor and progress
			if (bytesLeftInThisChunk <= 0) {
				//advance to next chunk
				readNextChunkDescriptor();
				
				ret = realloc(ret, bytesLeftInThisChunk);

			}
		}
		return ret;
	}

	byte[] realloc(byte[] arr, int len) {

		// A zero-length final chunk adds nothing, and the loop in readToken then ends.
		if (len <= 0) return arr;
		byte[] comingArr = arr;
		arr = new byte[comingArr.length+len];
		System.arraycopy(comingArr, 0, arr, 0, comingArr.length);
		return arr;
	}
	
	protected boolean tokenIsZeroLength() { return tokenIsZeroLength; }


}// _1766
