package COM.dradevo._24;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes one token as chunks, each preceded by a ChunkDescriptor header. Up to 1024 bytes are
 * buffered, and they go out as a chunk when the buffer overflows or the token is closed.
 */
public class _1737 extends OutputStream {
	/**
	 * use this object to write descriptors of this token's length
	 *
	 */
	ChunkDescriptor chunkDescriptor = new ChunkDescriptor();

	/**
	 * Length of internal buffer
	 */
	protected static final int BUF_BYTE_LENGTH = 1024;

	/**
	 * This is used to buffer small amounts of writes to this
	 * stream so that real writes can be done in larger chunks.
	 */
	byte[] buf = new byte[BUF_BYTE_LENGTH];

	/**
	 * Index of next byte in buf to write
	 */	
	short nextByte ;

	/**
	 * Output
	 */
	OutputStream out;

	/**
	 * Can't write to stream if we're closed, cause we've already
	 * written chunk headers
	 */
	boolean closed = true;

	/**
	 * Sole constructor, sets output stream for this output stream
	 */
	public _1737(OutputStream out) { this.out = out; }

	protected void setOutput(OutputStream out) { this.out = out; }


	/**
	 * Marks the current token as the token that ends the stream
	 *
	 * @exception IOException if there's an error writing
	 */
	protected void writeNoMoreTokensToken() throws IOException {
		chunkDescriptor.setNoMoreTokensToken();
	}


	/**
	 * Marks the current token as a null token
	 *
	 * @exception IOException if there's an error writing
	 */
	public void writeNullToken() throws IOException {
		chunkDescriptor.setNullToken();
	}


	/**
	 * Prepares this stream for writing a new token
	 */
	protected void startToken() {
		// Bytes still buffered from an unclosed token are discarded.
		closed = false;
		nextByte = 0;
		chunkDescriptor.reset();
	}
	

	/**
	 * Writes i to the output stream
	 *
	 * @param i The byte to write
	 */
	public void write(int i) throws IOException {
		//if buffer filled, make sure it is cleared first
		if (nextByte == BUF_BYTE_LENGTH) {
			// The header counts the 1024 buffered bytes plus i, so i must follow the buffer
			// directly. Example: header length 1025, not last.
			writeChunk((short) (nextByte+1), false); //assume short for head
			out.write(i);
		} else {
			buf[nextByte++] = (byte) i;
		}
	}


    /**
	 * Writes len bytes from off in array b to the output stream
	 *
	 * @param b the array to pull print from
	 * @param off the offset to start at
	 * @param len the number of bytes to write
	 */
	public void write(byte[] b, int off, int len) throws IOException {
			//if no room in buffer
			if (len > BUF_BYTE_LENGTH - nextByte) {
				//don't bother copying into the buffer, write it all out
				//unless a chunk can't be represented by a short
				int short_chunk_length, current_chunk;
				//just so long as the length of this write
				// + the nextByte in the buffer is less than a short,
				// we'll just use that as the chunk length
				if (len + nextByte <= Short.MAX_VALUE) {
					// Example: nextByte 100 and len 2000 give one chunk of 2100. nextByte 100 and
					// len 40000 give a first chunk of 32767 carrying 32667 bytes of b, then one of
					// 7333.
					short_chunk_length = len;
				} else {
          //write out a chunk using the first howevermany bytes
					//(fill up current chunk as all can be described by shorts)
					short_chunk_length = Short.MAX_VALUE - nextByte;
				}

				writeChunk((short) (nextByte + short_chunk_length), false);

				current_chunk = short_chunk_length;

				//write the rest of this chunk after the buffered bytes
				out.write(b, off, current_chunk);
				off += current_chunk;
				
				short_chunk_length = len - current_chunk;

				//now.. let's write out the interceding chunks
				while (short_chunk_length > Short.MAX_VALUE) {
					// Middle chunks stay non-last from the first header, so their lengths go out
					// positive.
					chunkDescriptor.setLength(Short.MAX_VALUE);

					chunkDescriptor.writeDescription(out);

					out.write(b, off, Short.MAX_VALUE);

					off += Short.MAX_VALUE;

					short_chunk_length -= Short.MAX_VALUE;
				}
				//get the last one out
				if (short_chunk_length > 0) {
					// Not last either. close still writes a final chunk, here of length 0.
					chunkDescriptor.setLength((short) short_chunk_length);

					chunkDescriptor.writeDescription(out);

					out.write(b, off, short_chunk_length);
				}
			} else {
      //yes - there's room in the buffer so write it to buf
        System.arraycopy(b, off, buf, nextByte, len);
        nextByte += len;
      }
	}

    /**
	 * we only consider this object closed if we're not intent on writting
     * a token to out
	 *
	 */
	public void reset() { closed = true; }
	

	/**
	 * Closes the output stream for a token
	 *
	 */
	public void close() throws IOException {
		// A second close writes nothing, so each token ends with exactly one last chunk.
		if (closed) return;
		closed = true;
		writeChunk(nextByte, true);
	}
	

  /**
	 * writes a chunk of length chunklen, setting last flag if last
	 * does not reset.
	 *
	 */
	private void writeChunk(short chunklen, boolean last) throws IOException {
		 chunkDescriptor.setLength(chunklen);
		 chunkDescriptor.setLastChunk(last);
		 chunkDescriptor.writeDescription(out);
		 // The header length may exceed nextByte. The caller must then write the remaining bytes
		 // directly after.
		 out.write(buf, 0, (int) nextByte);
		 nextByte = 0;
	}
}
