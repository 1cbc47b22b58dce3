package weblogic.jms.common;

import java.util.Vector;

import javax.jms.JMSException;
import javax.jms.MessageEOFException;
import javax.jms.MessageFormatException;
import javax.jms.MessageNotReadableException;
import javax.jms.StreamMessage;

/**
 * A sequence of typed values, written in order, then reset to be read back
 * in the same order.
 */
public class StreamMessageImpl extends MessageImpl implements StreamMessage {

    private Vector values = new Vector();
    private transient int position;
    private transient byte[] bytesField;
    private transient int bytesOffset;

    public StreamMessageImpl() {
    }

    public StreamMessageImpl(StreamMessage m) throws JMSException {
        super(m);
        m.reset();
        try {
            while (true) {
                writeObject(m.readObject());
            }
        } catch (MessageEOFException e) {
        }
    }

    public MessageImpl copy() {
        StreamMessageImpl m = (StreamMessageImpl) super.copy();
        m.values = (Vector) values.clone();
        return m;
    }

    private Object next() throws JMSException {
        bytesField = null;
        if (!readOnly) {
            throw new MessageNotReadableException("Message is write-only");
        }
        if (position >= values.size()) {
            throw new MessageEOFException("End of message");
        }
        return values.elementAt(position++);
    }

    /**
     * A value that cannot be converted stays to be read again.
     */
    private JMSException unread(JMSException e) {
        position--;
        return e;
    }

    public boolean readBoolean() throws JMSException { Object o = next(); try { return JMSUtilities.toBoolean(o); } catch (JMSException e) { throw unread(e); } }
    public byte readByte() throws JMSException { Object o = next(); try { return (byte) JMSUtilities.toLong(o, Byte.class); } catch (JMSException e) { throw unread(e); } }
    public short readShort() throws JMSException { Object o = next(); try { return (short) JMSUtilities.toLong(o, Short.class); } catch (JMSException e) { throw unread(e); } }
    public int readInt() throws JMSException { Object o = next(); try { return (int) JMSUtilities.toLong(o, Integer.class); } catch (JMSException e) { throw unread(e); } }
    public long readLong() throws JMSException { Object o = next(); try { return JMSUtilities.toLong(o, Long.class); } catch (JMSException e) { throw unread(e); } }
    public float readFloat() throws JMSException { Object o = next(); try { return (float) JMSUtilities.toDouble(o, Float.class); } catch (JMSException e) { throw unread(e); } }
    public double readDouble() throws JMSException { Object o = next(); try { return JMSUtilities.toDouble(o, Double.class); } catch (JMSException e) { throw unread(e); } }
    public String readString() throws JMSException { Object o = next(); try { return JMSUtilities.toString(o); } catch (JMSException e) { throw unread(e); } }

    public char readChar() throws JMSException {
        Object o = next();
        if (o instanceof Character) {
            return ((Character) o).charValue();
        }
        throw unread(new MessageFormatException("Cannot convert " + o + " to char"));
    }

    public int readBytes(byte[] b) throws JMSException {
        byte[] v = bytesField;
        if (v == null) {
            Object o = next();
            if (o == null) {
                return -1;
            }
            if (!(o instanceof byte[])) {
                throw unread(new MessageFormatException("Cannot convert " + o + " to bytes"));
            }
            v = (byte[]) o;
            bytesOffset = 0;
        } else if (bytesOffset >= v.length) {
            bytesField = null;
            return -1;
        }
        int n = Math.min(b.length, v.length - bytesOffset);
        System.arraycopy(v, bytesOffset, b, 0, n);
        bytesOffset += n;
        bytesField = n < b.length ? null : v;
        return n;
    }

    public Object readObject() throws JMSException {
        Object o = next();
        return o instanceof byte[] ? ((byte[]) o).clone() : o;
    }

    private void add(Object o) throws JMSException {
        checkWrite();
        values.addElement(o);
    }

    public void writeBoolean(boolean v) throws JMSException { add(new Boolean(v)); }
    public void writeByte(byte v) throws JMSException { add(new Byte(v)); }
    public void writeShort(short v) throws JMSException { add(new Short(v)); }
    public void writeChar(char v) throws JMSException { add(new Character(v)); }
    public void writeInt(int v) throws JMSException { add(new Integer(v)); }
    public void writeLong(long v) throws JMSException { add(new Long(v)); }
    public void writeFloat(float v) throws JMSException { add(new Float(v)); }
    public void writeDouble(double v) throws JMSException { add(new Double(v)); }
    public void writeString(String v) throws JMSException { add(v); }
    public void writeBytes(byte[] v) throws JMSException { add(v.clone()); }

    public void writeBytes(byte[] v, int off, int len) throws JMSException {
        byte[] b = new byte[len];
        System.arraycopy(v, off, b, 0, len);
        add(b);
    }

    public void writeObject(Object o) throws JMSException {
        if (o != null && !(o instanceof String || o instanceof Number
                           || o instanceof Boolean || o instanceof Character
                           || o instanceof byte[])) {
            throw new MessageFormatException("Invalid type: " + o.getClass().getName());
        }
        add(o instanceof byte[] ? ((byte[]) o).clone() : o);
    }

    public void reset() throws JMSException {
        readOnly = true;
        position = 0;
        bytesField = null;
    }

    public void clearBody() throws JMSException {
        super.clearBody();
        values = new Vector();
        position = 0;
        bytesField = null;
    }
}
