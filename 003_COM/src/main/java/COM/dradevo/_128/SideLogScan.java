package COM.dradevo._128;

import COM.telvarel.types.UUID;
import COM.dradevo._10._288;
import COM.dradevo._167._2046;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads side log records backwards through seekPrevRecord. The scan owns its handle and closes it.
 */
public class SideLogScan {


    private byte[] buffer;
    private _1714 slh; // views and controls the side log
    private UUID scanToStartGen; // the generation this scan starts at
    private InputStream input;
    private _288 objectInput;
    private _1718 context;
    public String toString()
    {
        return "RRRScan : RRRSlHandle " + slh + " scanToStartGen = " + scanToStartGen;
    }

    /** public for debugging
     */
    public SideLogScan(_1714 slh, UUID scanToStartGen, _1718 context)
    throws IOException, _324
{
        this.slh = slh;
        this.scanToStartGen = scanToStartGen;
        this.context = context;
        // One reader is reused; only its input changes per record.
        this.objectInput = new _288(null);
}

    /**
     * Reads the operation of the previous side log record.
     * Returns null when there is no side log handle or the start of the log is reached;
     * the scan is closed in that case and on any read error.
     */
    public _2046 getNextSideLogOperation()
    throws _324, IOException {
        _2046 result;

        if (slh == null) {
            // no side log to scan
            return null;
        }

        try {
            // input stays positioned after the object, so setBeforePageImage reads the bytes that
            // follow it. It must run before the next record is fetched.
            input = slh.seekPrevRecord();
            if (input == null) {
                close();
                return null; // end of all log
            } else {
                objectInput.setInput(input);
                result = (_2046) objectInput.readObject();
            }
        } catch (ClassNotFoundException e) {
            close();
            throw SideLogException.readSideLogError(e);
        } catch (IOException e) {
            close();
            throw SideLogException.readSideLogError(e);
        } catch (ClassCastException e) {
            close();
            throw SideLogException.readSideLogError(e);
        }

        return result;
    }


    /**
     * @param op must contain BI data as its optionalData field
     */
    public void setBeforePageImage(_2046 op)
            throws _324, IOException
    {


        int length = op.pageBIDataLength();

        // if encrypted, we need to align optional data to 8 bytes
        if (context.databaseEncrypted()) {
            // Pads up to a multiple of 8: for example, 13 becomes 16, and 16 stays 16.
            if (length%8 != 0) {
                length += (8-length%8);
            }
        }

        byte[] buf = ensureBuffer(length);

        int ln = length;
        int off = 0;

        // read until we have collected the length of the optional data length
        while (ln > 0) {
            // read may return fewer bytes than asked, so the loop continues until the padded
            // length is collected.
            int byteRead = input.read(buf, off, ln);

            if (byteRead < 0) {
                slh.badRecord();
            }
            ln -= byteRead;
            off += byteRead;
        }

        // if encrypted, we need to decrypt
        if (context.databaseEncrypted()) {
            // Decrypts in place over the padded length.
            context.decrypt(buf, 0, length, buf, 0);
        }

        // Only the unpadded length is passed on.
        op.setBIPage(buf, op.pageBIDataLength());
    }

    /**
     * close the side log handle of this scan.
     */
    public  void close() {

        if (slh != null)
            slh.close();
    }
    /**
     * Get the buffer for reading, allocating a new one if the current one
     * is not big enough to hold the record.
     */
    private byte[] ensureBuffer(int length) {
        // The buffer only grows and is reused, so it can be longer than length.
        if (buffer == null || buffer.length < length) {
            buffer = new byte[length];
        }

        return buffer;
    }

}
