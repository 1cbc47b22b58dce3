package com.soldarex.CORBA.iiop;

import java.io.IOException;
import java.io.InputStream;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.OutputStream;

/**
 * Common base for the GIOP message types. A <code>Message</code> with
 * type <code>GIOPCloseConnection</code> or <code>GIOPMessageError</code>
 * will be fully read and parsed by this class.
 */
public class Message {
    /**
     * Compile-time switch; when false, any code guarded by it is left out of the class.
     */
    protected static final boolean debug = false;

    static final int       defaultBufferSize = 1024;
    static final int       GIOPBigEndian     = 0;
    static final int       GIOPLittleEndian  = 1;
    static final int       GIOPBigMagic      = 0x47494f50;
    /**
     * The same four bytes as GIOPBigMagic, in reverse order.
     */
    static final int       GIOPLittleMagic   = 0x504f4947;
    static final int       GIOPMajor         = 1; //major version
    static final int       GIOPMinor         = 0; //minor version

    /** The size of GIOP message headers. */
    public static final int
    GIOPMessageHeaderLength  = 12;

    /**
     * <i>Application Support</i> The beginning of the contiguous enumerated
     * values representing GIOP message types (<code>GIOP_REQUEST</code>,
     * <code>GIOP_REPLY</code>, <code>GIOP_CANCEL_REQUEST</code>,
     * <code>GIOP_LOCATE_REQUEST</code>, <code>GIOP_LOCATE_REPLY</code>,
     * <code>GIOP_CLOSE_CONNECTION</code>).
     */
    public static final int GIOPRequest     =       0;
    /**
     * <i>Application Support</i>
     * @see #GIOPRequest
     */
    public static final int GIOPReply       =       1;
    /**
     * <i>Application Support</i>
     * @see #GIOPRequest
     */
    public static final int GIOPCancelRequest =     2;
    /**
     * <i>Application Support</i>
     * @see #GIOPRequest
     */
    public static final int GIOPLocateRequest =     3;
    /**
     * <i>Application Support</i>
     * @see #GIOPRequest
     */
    public static final int GIOPLocateReply   =     4;
    /**
     * <i>Application Support</i>
     * @see #GIOPRequest
     */
    public static final int GIOPCloseConnection =   5;
    /**
     * <i>Application Support</i>
     * @see #GIOPRequest
     */
    public static final int GIOPMessageError   =    6;

    /**
     * Object is unknown.
     */
    public static final int GIOPLocateReplyUnknownObject = 0;
    /**
     * Object exists at the target address.
     */
    public static final int GIOPLocateReplyObjectHere    = 1;
    /**
     * Object is located at another address, which is represented by
     * an <code>IOR</code> in the reply message.
     * @see com.soldarex.CORBA.IOR
     */
    public static final int GIOPLocateReplyObjectForward = 2;

    private int      magic;
    private byte     major;
    private byte     minor;
    private byte     byteOrder;
    private byte     type;
    /**
     * Includes the 12-byte header. createFromStream adds it to the body length read from the wire.
     */
    private int      size;  //total size of this message.
    protected int    requestId;

    protected Message() {
    }

    /**
     * Retrieves the request ID from this message. This
     * ID is the same as the one that appeared in the original request
     * message. It is provided in a <code>ReplyMessage</code> so that the
     * <code>GIOP</code> layer can match a reply to an active request.
     * @see com.soldarex.CORBA.iiop.RequestMessage
     */
    public int getRequestId() {
        return requestId;
    }

    /**
     * Returns the message type, one of <code>Message.GIOPRequest</code>,
     * <code>Message.GIOPReply</code>, <code>Message.GIOPLocateRequest</code>,
     * <code>Message.GIOPLocateReply</code>, <code>Message.GIOPCancelRequest</code>,
     * <code>Message.GIOPCloseConnection</code> or <code>Message.GIOPMessageError</code>.
     */
    final int getType() {
        return type;
    }

    protected void setType(int type) {
        // Only the low byte is kept, because the type travels as one octet at header byte 7.
        this.type = (byte)type;
    }
    /**
     * Returns the total size of this message, including the header.
     */
    public int getSize() {
        return size;
    }

    /**
     * Base messages are never fragments.
     */
    public boolean isFragment () {
        return false;
    }

    boolean isLittleEndian() {
        // Only the value 1 means little-endian. createFromStream reads every nonzero byte-order
        // value with the little-endian layout.
        if (byteOrder == GIOPLittleEndian)
            return true;

        return false;
    }

    byte getByteOrder() {
        return byteOrder;
    }

    /**
     * Patches the length word at header bytes 8..11 of an already written message. It takes the
     * total size and stores only the body length, so total 100 gives 88. The bytes go in this
     * message's own byte order. A message built locally has byteOrder 0, which matches the
     * big-endian header that write emits.
     */
    void setSize(byte[] buf, int size) {
        size -= GIOPMessageHeaderLength;

        if (byteOrder == GIOPBigEndian) {
            buf[8] = (byte) ((size >>> 24) & 0xff);
            buf[9] = (byte) ((size >>> 16) & 0xff);
            buf[10] = (byte) ((size >>> 8) & 0xff);
            buf[11] = (byte) (size & 0xff);
        }
        else {
            buf[8] = (byte) (size & 0xff);
            buf[9] = (byte) ((size >>> 8) & 0xff);
            buf[10] = (byte) ((size >>> 16) & 0xff);
            buf[11] = (byte) ((size >>> 24) & 0xff);
        }
    }

    /**
     * Reads the message header and creates the message object for its type.
     * Once read, the caller must use the returned object to complete the
     * body of the request and reply messages.
     * @param buf A buffer into which the message header will be read.
     * @param is The stream from which the IIOP message is to be read.
     * @return An instance corresponding to the IIOP message in the stream.
     * @throws IOException if the stream closed before the header was read.
     */
    public static Message createFromStream(byte buf[], InputStream is)
        throws SystemException, IOException {

        // buf must hold at least 12 bytes. This blocks until the whole header has arrived, because
        // the type at byte 7 decides which subclass is built.
        readFully(is, buf, 0, GIOPMessageHeaderLength);

        Message m;
        // An unknown type throws INTERNAL before any header field is stored.
        switch (buf[7]) {
        case Message.GIOPRequest:
            m = new RequestMessage();
            break;
        case Message.GIOPReply:
            m = new ReplyMessage();
            break;
        case Message.GIOPCancelRequest:
            m = new CancelRequestMessage();
            break;
        case Message.GIOPLocateRequest:
            m = new LocateRequestMessage();
            break;
        case Message.GIOPLocateReply:
            m = new LocateReplyMessage();
            break;
        case Message.GIOPCloseConnection:
        // These types have no body, so the plain base class is enough.
        case Message.GIOPMessageError:
            //don't have to deal with
            m = new Message();
            break;
        default:
            //invalid type
            throw new INTERNAL(11,
                               CompletionStatus.COMPLETED_NO);
        }

        // Magic is always assembled big-endian. The masks strip the sign extension of each Java
        // byte.
        m.magic    = (((buf[0] << 24) & 0xff000000)
                    | ((buf[1] << 16) & 0x00ff0000)
                    | ((buf[2] << 8)  & 0x0000ff00)
                    | (buf[3] & 0x000000ff));
        m.major     = buf[4];
        m.minor     = buf[5];
        m.byteOrder = buf[6];
        m.type      = buf[7];
        
        // Any byte-order value other than 0 falls through to the little-endian layout.
        if (m.byteOrder == GIOPBigEndian) {
            m.size = (((buf[8] << 24) & 0xff000000)
                    | ((buf[9] << 16) & 0x00ff0000)
                    | ((buf[10] << 8) & 0x0000ff00)
                    | (buf[11] & 0x000000ff));

        }
        else {
            // Byte 8 is least significant here, so bytes 10 00 00 00 give a body length of 16.
            m.size = (((buf[11] << 24) & 0xff000000)
                    | ((buf[10] << 16) & 0x00ff0000)
                    | ((buf[9] << 8) & 0x0000ff00)
                    | (buf[8] & 0x000000ff));
        }

        // the size word only describes the "body" of the
        // message, which starts AFTER the message header ...
        m.size += GIOPMessageHeaderLength;
        
        return m;
    }

    /**
     * Completely reads <i>len</i> bytes from the <i>is</i> into <i>buf</i>,
     * starting at the <i>off</i> index. Will not return until the <i>len</i>
     * bytes have been read or an IOException occurs. Up to five
     * exceptions will be ignored on each read.
     */
    static void readFully(InputStream is, byte[] buf, int off, int len)
        throws IOException {
        
        // n counts the bytes stored so far. A read may return fewer bytes than asked, so the loop
        // repeats until len bytes are in.
        int  n = 0;
        
        while (n < len) {
            
            // count first serves as the retry counter for this chunk, then holds the byte count of
            // the read that succeeds.
            int count = 0;
            do {
                try {
                    count = is.read(buf, off + n, len - n);
                    break;
                }
                catch (IOException e) {
                    // Failures with count 0..4 are swallowed. The sixth consecutive IOException on
                    // the same chunk is rethrown.
                    if (count++ >= 5) {
                        throw e;
                    }
                }
            } while (true);
            
            // -1 means end of stream before len bytes arrived.
            if (count < 0) {
                throw new IOException();
            }
            n += count;
        }
    }

    /**
     * Always writes a big-endian GIOP 1.0 header with a zero length word. The caller must patch
     * the real length with setSize once the body is complete. Subclasses call this first and then
     * append their own fields.
     */
    void write(OutputStream os) throws SystemException {
        // write 4 bytes of 'magic', otherwise known as 'GIOP'
        os.write_long(GIOPBigMagic);
        // write the major version number
        os.write_octet((byte)Message.GIOPMajor);
        // write the minor version number
        os.write_octet((byte)Message.GIOPMinor);
        // write the "byteOrder": 0 == big endian, 1 == little endian
        os.write_boolean(false);
        // write the message-type
        os.write_octet(type);
        // write a dummy data length *placeholder*; the real value will
        // be calculated later and plugged into the output stream via a
        // call to setSize() once the stream contents are
        // complete
        os.write_long(0);
    }

    /**
     * The base types carry no body.
     */
    void read(org.omg.CORBA.portable.InputStream is) throws SystemException { }
}
