package weblogic.jms.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectOutputStream;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.MessageEOFException;
import javax.jms.MessageFormatException;
import javax.jms.MessageNotReadableException;

/**
 * Written as a stream of bytes, then reset to be read from the start.
 */
public class BytesMessageImpl extends MessageImpl implements BytesMessage {

    private byte[] body = new byte[0];
    private transient ByteArrayOutputStream bout;
    private transient DataOutputStream out;
    private transient DataInputStream in;

    public BytesMessageImpl() {
    }

    public BytesMessageImpl(BytesMessage m) throws JMSException {
        super(m);
        m.reset();
        byte[] b = new byte[(int) m.getBodyLength()];
        m.readBytes(b);
        body = b;
    }

    private DataOutputStream out() throws JMSException {
        checkWrite();
        if (out == null) {
            bout = new ByteArrayOutputStream();
            bout.write(body, 0, body.length);
            out = new DataOutputStream(bout);
            in = null;
        }
        return out;
    }

    private DataInputStream in() throws JMSException {
        if (!readOnly) {
            throw new MessageNotReadableException("Message is write-only");
        }
        if (in == null) {
            in = new DataInputStream(new ByteArrayInputStream(body));
        }
        return in;
    }

    private void flush() {
        if (out != null) {
            body = bout.toByteArray();
            out = null;
            bout = null;
        }
    }

    private JMSException failed(IOException e) {
        if (e instanceof EOFException) {
            return new MessageEOFException("End of message");
        }
        return JMSUtilities.jmsException("Error in message body", e);
    }

    public long getBodyLength() throws JMSException {
        in();
        return body.length;
    }

    public boolean readBoolean() throws JMSException { try { return in().readBoolean(); } catch (IOException e) { throw failed(e); } }
    public byte readByte() throws JMSException { try { return in().readByte(); } catch (IOException e) { throw failed(e); } }
    public int readUnsignedByte() throws JMSException { try { return in().readUnsignedByte(); } catch (IOException e) { throw failed(e); } }
    public short readShort() throws JMSException { try { return in().readShort(); } catch (IOException e) { throw failed(e); } }
    public int readUnsignedShort() throws JMSException { try { return in().readUnsignedShort(); } catch (IOException e) { throw failed(e); } }
    public char readChar() throws JMSException { try { return in().readChar(); } catch (IOException e) { throw failed(e); } }
    public int readInt() throws JMSException { try { return in().readInt(); } catch (IOException e) { throw failed(e); } }
    public long readLong() throws JMSException { try { return in().readLong(); } catch (IOException e) { throw failed(e); } }
    public float readFloat() throws JMSException { try { return in().readFloat(); } catch (IOException e) { throw failed(e); } }
    public double readDouble() throws JMSException { try { return in().readDouble(); } catch (IOException e) { throw failed(e); } }
    public String readUTF() throws JMSException { try { return in().readUTF(); } catch (IOException e) { throw failed(e); } }

    public int readBytes(byte[] b) throws JMSException {
        return readBytes(b, b.length);
    }

    public int readBytes(byte[] b, int length) throws JMSException {
        try {
            int n = in().read(b, 0, length);
            return n < 0 ? -1 : n;
        } catch (IOException e) {
            throw failed(e);
        }
    }

    public void writeBoolean(boolean v) throws JMSException { try { out().writeBoolean(v); } catch (IOException e) { throw failed(e); } }
    public void writeByte(byte v) throws JMSException { try { out().writeByte(v); } catch (IOException e) { throw failed(e); } }
    public void writeShort(short v) throws JMSException { try { out().writeShort(v); } catch (IOException e) { throw failed(e); } }
    public void writeChar(char v) throws JMSException { try { out().writeChar(v); } catch (IOException e) { throw failed(e); } }
    public void writeInt(int v) throws JMSException { try { out().writeInt(v); } catch (IOException e) { throw failed(e); } }
    public void writeLong(long v) throws JMSException { try { out().writeLong(v); } catch (IOException e) { throw failed(e); } }
    public void writeFloat(float v) throws JMSException { try { out().writeFloat(v); } catch (IOException e) { throw failed(e); } }
    public void writeDouble(double v) throws JMSException { try { out().writeDouble(v); } catch (IOException e) { throw failed(e); } }
    public void writeUTF(String v) throws JMSException { try { out().writeUTF(v); } catch (IOException e) { throw failed(e); } }
    public void writeBytes(byte[] v) throws JMSException { writeBytes(v, 0, v.length); }

    public void writeBytes(byte[] v, int off, int len) throws JMSException {
        try {
            out().write(v, off, len);
        } catch (IOException e) {
            throw failed(e);
        }
    }

    public void writeObject(Object o) throws JMSException {
        if (o instanceof Boolean) writeBoolean(((Boolean) o).booleanValue());
        else if (o instanceof Byte) writeByte(((Byte) o).byteValue());
        else if (o instanceof Short) writeShort(((Short) o).shortValue());
        else if (o instanceof Character) writeChar(((Character) o).charValue());
        else if (o instanceof Integer) writeInt(((Integer) o).intValue());
        else if (o instanceof Long) writeLong(((Long) o).longValue());
        else if (o instanceof Float) writeFloat(((Float) o).floatValue());
        else if (o instanceof Double) writeDouble(((Double) o).doubleValue());
        else if (o instanceof String) writeUTF((String) o);
        else if (o instanceof byte[]) writeBytes((byte[]) o);
        else throw new MessageFormatException("Invalid type: " + o);
    }

    /**
     * Makes the body read-only and positions it at the start.
     */
    public void reset() throws JMSException {
        flush();
        readOnly = true;
        in = null;
    }

    public MessageImpl copy() {
        flush();
        BytesMessageImpl m = (BytesMessageImpl) super.copy();
        m.in = null;
        return m;
    }

    public void clearBody() throws JMSException {
        super.clearBody();
        body = new byte[0];
        out = null;
        in = null;
    }

    private void writeObject(ObjectOutputStream s) throws IOException {
        flush();
        s.defaultWriteObject();
    }
}
