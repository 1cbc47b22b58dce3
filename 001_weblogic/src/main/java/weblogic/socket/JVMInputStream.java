/*
 * Splits a byte stream into length-prefixed packets, where each packet starts with a four-byte
 * big-endian length that counts the header itself. fill loads one whole packet into buf, and the
 * read methods return only bytes of that packet, loading the next packet when pos reaches
 * nextPacket. Once eofSeen is set, every later read returns -1.
 */
package weblogic.socket;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;

// NOTE: do not cache the "in" variable; setInputStream may replace it
// while the stream is in use
public final class JVMInputStream extends FilterInputStream {
	private static final boolean debug = false;

	private boolean verbose = false;

	private byte[] buf;
	/**
	 * count is the number of valid bytes in buf, pos is the next byte to return, and nextPacket is
	 * the index just past the current packet.
	 */
	private int count, pos, nextPacket;
	public void setVerbose(boolean b) {
		verbose = b;
	}
	public boolean getVerbose() { return verbose; }

	private boolean eofSeen = false;

	private int bytesrecv, recentBytesRecv;

	public int getBytesRecv()
	{
		return bytesrecv;
	}

	public int getRecentBytesRecv()
	{
		// Returns the bytes received since the previous call, so each call restarts the window.
		int r = bytesrecv-recentBytesRecv;
		recentBytesRecv = bytesrecv;
		return r;
	}

	private static final int	SIZEOF_INTEGER	= 4;
	private static final int	DEFAULT_BUFSIZE	= 2048;

	public JVMInputStream(InputStream in) {
		this(in, DEFAULT_BUFSIZE);
	}

	public synchronized void setInputStream(InputStream in)
	{
		this.in = in;
	}

	public JVMInputStream(InputStream in, int bufSize) {
		super(in);

		buf = new byte[bufSize];
	}

	private void shiftBuf() {
		// Keeps bytes already read past the last packet by moving them to the front, so the next
		// header sits at buf[0].
		int size = count-pos;
		if (size > 0)
			System.arraycopy(buf, pos, buf, 0, size);

		count -= pos;

		nextPacket = 0;
		pos = 0;
	}

	// fill the buffer with a full packet and return true.
	// If EOF is encountered return false
	private boolean fill() throws IOException {
		try {
			int read;

			shiftBuf();

			// first read the packet size
			while (count < SIZEOF_INTEGER) {
				read = in.read(buf, count, buf.length-count);
				if (read < 0) {
					eofSeen = true;
					return false;
				}
				count += read;
				bytesrecv += read;
			}

			// calculate the next packet size (sizeof integer + byte count)

			nextPacket
				= ((buf[0]&0xff)<<24)
				+ ((buf[1]&0xff)<<16)
				+ ((buf[2]&0xff)<< 8)
				+  (buf[3]&0xff)
			;

			// For header bytes 00 00 00 0A, nextPacket is 10 and the packet carries six payload
			// bytes, buf[4..9].
			if (nextPacket < SIZEOF_INTEGER)
				throw new IOException("Invalid packet size: " + nextPacket);

			// resize internal buffer if necessary

			if (nextPacket <= buf.length) {
				pos = SIZEOF_INTEGER;
			} else {
				// The packet outgrows buf, so the header is dropped: the payload moves to index 0
				// and nextPacket shrinks by four.
				byte[] tempbuf = new byte[nextPacket];

				System.arraycopy(buf, SIZEOF_INTEGER, tempbuf, 0, count-SIZEOF_INTEGER);

				buf = tempbuf;

				pos = 0;
				count -= SIZEOF_INTEGER;
				nextPacket -= SIZEOF_INTEGER;
			}

			while (count < nextPacket) {
				try {
					read = in.read(buf, count, buf.length-count);
					if (read < 0) {
						eofSeen = true;

						return false;
					}
					count += read;
					bytesrecv += read;
				} catch (InterruptedIOException ie) {
					// an interrupted read is retried
				}
			}

			return true;
		} catch (InterruptedIOException ie) {
			throw ie;
		} catch (IOException ie) {
			eofSeen = true;
			throw ie;
		} catch (RuntimeException re) {
			eofSeen = true;
			throw re;
		} catch (Error e) {
			eofSeen = true;
			throw e;
		}
	}

	public int read() throws IOException {
		if (eofSeen || pos == nextPacket && !fill())
			return -1;
		else
			return buf[pos++] & 0xff;
	}

	public void unread(int b)
	{
		if (pos == 0)
			throw new Error("Attempt to unread at pos == 0");

		buf[--pos] = (byte) b;
	}

	public int read(byte[] obuf, int offset, int len) throws IOException {
		if (eofSeen || nextPacket == pos && !fill())
			return -1;
		else {
			// Stops at the packet boundary, so a call may return fewer than len bytes.
			int toRead = Math.min(nextPacket-pos, len);
			System.arraycopy(buf, pos, obuf, offset, toRead);
			pos += toRead;
			return toRead;
		}
	}

	public boolean markSupported() {
		return false;
	}

	public int availableThisMessage()
	{
		return (nextPacket-pos);
	}
}
