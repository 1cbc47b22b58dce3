package weblogic.jms.common;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.MessageFormatException;

public class MapMessageImpl extends MessageImpl implements MapMessage {

    private Hashtable map = new Hashtable();

    public MapMessageImpl() {
    }

    public MapMessageImpl(MapMessage m) throws JMSException {
        super(m);
        Enumeration e = m.getMapNames();
        while (e.hasMoreElements()) {
            String name = (String) e.nextElement();
            setObject(name, m.getObject(name));
        }
    }

    public MessageImpl copy() {
        MapMessageImpl m = (MapMessageImpl) super.copy();
        m.map = (Hashtable) map.clone();
        return m;
    }

    public Object getObject(String name) {
        Object o = map.get(name);
        return o instanceof byte[] ? ((byte[]) o).clone() : o;
    }

    public void setObject(String name, Object value) throws JMSException {
        checkWrite();
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Map name is empty");
        }
        if (value == null) {
            map.remove(name);
            return;
        }
        if (!(value instanceof String || value instanceof Number
              || value instanceof Boolean || value instanceof Character
              || value instanceof byte[])) {
            throw new MessageFormatException("Invalid map value type: "
                                             + value.getClass().getName());
        }
        map.put(name, value instanceof byte[] ? ((byte[]) value).clone() : value);
    }

    public boolean getBoolean(String n) throws JMSException { return JMSUtilities.toBoolean(map.get(n)); }
    public byte getByte(String n) throws JMSException { return (byte) JMSUtilities.toLong(map.get(n), Byte.class); }
    public short getShort(String n) throws JMSException { return (short) JMSUtilities.toLong(map.get(n), Short.class); }
    public int getInt(String n) throws JMSException { return (int) JMSUtilities.toLong(map.get(n), Integer.class); }
    public long getLong(String n) throws JMSException { return JMSUtilities.toLong(map.get(n), Long.class); }
    public float getFloat(String n) throws JMSException { return (float) JMSUtilities.toDouble(map.get(n), Float.class); }
    public double getDouble(String n) throws JMSException { return JMSUtilities.toDouble(map.get(n), Double.class); }
    public String getString(String n) throws JMSException { return JMSUtilities.toString(map.get(n)); }

    public char getChar(String n) throws JMSException {
        Object o = map.get(n);
        if (o instanceof Character) {
            return ((Character) o).charValue();
        }
        if (o == null) {
            throw new NullPointerException(n);
        }
        throw new MessageFormatException("Cannot convert " + o + " to char");
    }

    public byte[] getBytes(String n) throws JMSException {
        Object o = map.get(n);
        if (o == null || o instanceof byte[]) {
            return (byte[]) getObject(n);
        }
        throw new MessageFormatException("Cannot convert " + o + " to bytes");
    }

    public Enumeration getMapNames() {
        return map.keys();
    }

    public boolean itemExists(String name) {
        return map.containsKey(name);
    }

    public void setBoolean(String n, boolean v) throws JMSException { setObject(n, new Boolean(v)); }
    public void setByte(String n, byte v) throws JMSException { setObject(n, new Byte(v)); }
    public void setShort(String n, short v) throws JMSException { setObject(n, new Short(v)); }
    public void setChar(String n, char v) throws JMSException { setObject(n, new Character(v)); }
    public void setInt(String n, int v) throws JMSException { setObject(n, new Integer(v)); }
    public void setLong(String n, long v) throws JMSException { setObject(n, new Long(v)); }
    public void setFloat(String n, float v) throws JMSException { setObject(n, new Float(v)); }
    public void setDouble(String n, double v) throws JMSException { setObject(n, new Double(v)); }
    public void setString(String n, String v) throws JMSException { setObject(n, v); }
    public void setBytes(String n, byte[] v) throws JMSException { setObject(n, v); }

    public void setBytes(String n, byte[] v, int off, int len) throws JMSException {
        byte[] b = new byte[len];
        System.arraycopy(v, off, b, 0, len);
        setObject(n, b);
    }

    public void clearBody() throws JMSException {
        super.clearBody();
        map = new Hashtable();
    }
}
