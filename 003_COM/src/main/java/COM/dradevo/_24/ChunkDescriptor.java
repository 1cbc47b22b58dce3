package COM.dradevo._24;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * ChunkDescriptor represents a descriptor for a TokenStream chunk.
 * <br><br>
 * This class handles writing and reading chunk descriptors.
 * <br><br>
 * The first chunk of a token begins with a tag byte: a value from 0 to
 * MAX_ONE_BYTE_TAG_CHUNK_LENGTH is the length of the only chunk of the token;
 * LONG_LENGTH_TAG means a <b>2byte signed integer length</b> follows;
 * NO_MORE_TOKENS_TAG and NULL_TOKEN_TAG mark the special tokens.
 * Later chunks begin with the 2byte length only.
 *<br><b>
 * If the length is negative or zero</b>, the chunkLength is <b>equal</b> <b>to
 * -length</b>, <b>and</b> <b>it</b> <b>is</b> the <b>last</b> chunk of this token
 *
 */
public class ChunkDescriptor
{
	// the tag indicating that two bytes follow to describe chunk length
	private static final int LONG_LENGTH_TAG = -1;

	// a token whose first byte is this tag is the "NoMoreTokens" token
	private static final int NO_MORE_TOKENS_TAG = -2;
	
	/**
	 * A token whose first byte is this tag has no value at all.
	 */
	private static final int NULL_TOKEN_TAG = -3;


	/**
	 * Only a token's first chunk carries a tag byte. reset sets this, and the first read or write
	 * clears it.
	 */
	private boolean needTag;

	private boolean lastChunk;

	private boolean noMoreTokens;

	private boolean nullToken;

	private short chunkLength;

	// longest chunk whose length fits in the tag byte
	protected static final int MAX_ONE_BYTE_TAG_CHUNK_LENGTH =
										127;


	/**
	 * Simple constructor which resets for reading or writing
	 * 
	 */
	protected ChunkDescriptor() {reset();}

	protected void reset() {
		needTag = true;
		lastChunk = false;
		noMoreTokens = false;
		nullToken = false;
		chunkLength = 0;
	}

	public void setNoMoreTokensToken() throws IOException {noMoreTokens = true;}

	protected boolean isNoMoreTokensToken() { return noMoreTokens; }

	public void setNullToken() throws IOException {nullToken = true;}

	public boolean isNullToken(){ return nullToken; }

	public String toString() {
		return "ChunkDescriptor: needTag="+needTag
			   + " lastChunk="+lastChunk
			   + " noMoreTokens="+noMoreTokens
			   + " chunkLength="+chunkLength
			   + " nullToken="+nullToken;
	}

	protected void setLength(short l) { chunkLength = l; }

	protected void setLastChunk(boolean islast) { lastChunk = islast; }

	protected boolean isLastChunk() { return lastChunk; }


	/************************************************************************
	 * IO-SPECIFIC methods
	 ************************************************************************/

	protected void writeDescription(OutputStream out) throws IOException {
		if (noMoreTokens) {
			out.write(NO_MORE_TOKENS_TAG);
			return;
		}
		if (nullToken) {
			out.write(NULL_TOKEN_TAG);
			return;
		}
		if (needTag) {
			needTag = false;
			// need to write a tag byte
			if (chunkLength <= MAX_ONE_BYTE_TAG_CHUNK_LENGTH) {
				// just write out length and return
				out.write(chunkLength);
				return;
			}
			// Longer first chunks get tag -1 followed by a two-byte length.
			out.write(LONG_LENGTH_TAG);
		}
		// Example: a last chunk of 300 bytes is written as -300 and read back as 300 with
		// lastChunk set.
		if (lastChunk) {
			 // write negativelength
			writeLength((short)(chunkLength*-1), out);
		} else {
			// write positive length
			writeLength(chunkLength, out);
		}
	}

	protected short readDescription(InputStream in)
									throws IOException {
		byte intag = 0;
		if (needTag) {
			int bin = in.read();
			if (bin == -1) {
				throw new EOFException();
			}
			intag = (byte) bin;
		}

		// Tags are compared as signed bytes. out.write(-2) sends 0xFE, which reads as 254 and
		// casts back to -2.
		if (needTag && intag == NO_MORE_TOKENS_TAG) {
			noMoreTokens = true;
			chunkLength =0;
			lastChunk = true;	
		} else if (needTag && intag == NULL_TOKEN_TAG) {
			nullToken = true;
			chunkLength =0;
			lastChunk = true;
		} else if(needTag && intag >= 0) {
			lastChunk = true;
			chunkLength = intag;
		} else {
			chunkLength = readLength(in);

			// Zero or below marks the last chunk, so a non-last chunk must never have length 0.
			if (chunkLength <= 0) {
				chunkLength *= -1;
				lastChunk = true;
			}

		}

		needTag = false;

		return chunkLength;
	}

	private void writeLength(short l, OutputStream out) throws IOException {
		// High byte first. write keeps only the low eight bits. Example: 300 goes out as 0x01,
		// then 0x2C.
		out.write(l >>> 8);
		out.write((l << 8) >>> 8);
	}
	private short readLength(InputStream in) throws IOException {
		// Example: bytes 0xFE, 0xD4 give -300.
		return (short) (((0xFF & (short) in.read()) << 8) | (0xFF & (short) in.read()));
	}
}
