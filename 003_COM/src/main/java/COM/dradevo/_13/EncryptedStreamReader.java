/*
 * Reads a stream of length-prefixed encrypted records and decrypts one record into the byte holder
 * each time the holder runs empty. The constructor loads the first record.
 */
package COM.dradevo._13;

import COM.dradevo._24._272;
import COM.dradevo._24._479;
import COM.dradevo._24._489;
import COM.dradevo._38._130;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.InputStream;

public class EncryptedStreamReader extends _479 {
  protected static final int ENCRYPTION_RESERVE = 7;

  protected _130 dataFactory;
  protected InputStream in;

  public EncryptedStreamReader(InputStream in, _489 bh,
      _130 dataFactory) throws java.io.IOException {
    super(bh);

    this.in = in;
    this.dataFactory = dataFactory;
    (this).fillByteHolder();
  }

  public void fillByteHolder() throws java.io.IOException {
    if (bh.available() == 0) {
      bh.clear();
      try {
				int recordLength=_272.readInt(in);
        if (recordLength==-1) // at the end of stream
					return;

				// records are padded up to a multiple of 8 bytes
				int excess = recordLength % 8;
				// For a 13-byte record, excess is 5, padding is 3 and paddedLength is 16.
				int padding = excess == 0 ? 0 : 8
          - excess;
				int paddedLength = recordLength + padding;

				byte[] encrypted = new byte[paddedLength];
				// readFully throws an EOFException if the stream ends partway through a record.
				new java.io.DataInputStream(in).readFully(encrypted, 0, paddedLength);

				byte[] clear = new byte[paddedLength];
				dataFactory.decrypt(encrypted, 0, paddedLength, clear, 0);

        // The padding sits at the front of the decrypted block, so the record starts at offset
        // padding. In the 13-byte example these are bytes 3 to 15 of clear.
        bh.write(clear, padding, recordLength);

      } catch (_324 se) {
        throw new java.io.IOException();
      }
      bh.startReading();
    }
  }
}
