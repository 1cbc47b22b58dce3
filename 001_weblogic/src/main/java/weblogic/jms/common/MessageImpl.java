package weblogic.jms.common;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageFormatException;
import javax.jms.MessageNotWriteableException;

import weblogic.jms.client.JMSSession;

/**
 * A message's headers and properties. The server numbers each message
 * (getId); the connection it came in on is kept on the server only.
 */
public class MessageImpl implements Message, Serializable, Cloneable {

    private long id = -1;
    private String messageID;
    private long timestamp;
    private String correlationID;
    private Destination replyTo;
    private Destination destination;
    private int deliveryMode = DeliveryMode.PERSISTENT;
    private boolean redelivered;
    private String type;
    private long expiration;
    private int priority = DEFAULT_PRIORITY;
    private Hashtable properties;
    protected boolean readOnly;
    private boolean propertiesReadOnly;
    private transient Object connection;
    private transient JMSSession session;

    public MessageImpl() {
    }

    /**
     * Copies the headers and properties of any JMS message.
     */
    public MessageImpl(Message m) throws JMSException {
        messageID = m.getJMSMessageID();
        timestamp = m.getJMSTimestamp();
        correlationID = m.getJMSCorrelationID();
        replyTo = m.getJMSReplyTo();
        destination = m.getJMSDestination();
        deliveryMode = m.getJMSDeliveryMode();
        redelivered = m.getJMSRedelivered();
        type = m.getJMSType();
        expiration = m.getJMSExpiration();
        priority = m.getJMSPriority();
        Enumeration e = m.getPropertyNames();
        while (e.hasMoreElements()) {
            String name = (String) e.nextElement();
            setObjectProperty(name, m.getObjectProperty(name));
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
        messageID = "ID:" + id;
    }

    public Object getConnection() {
        return connection;
    }

    public void setConnection(Object connection) {
        this.connection = connection;
    }

    /**
     * A copy that shares nothing mutable with this message, as a local
     * send must not see later changes by the sender.
     */
    public MessageImpl copy() {
        try {
            MessageImpl m = (MessageImpl) clone();
            if (properties != null) {
                m.properties = (Hashtable) properties.clone();
            }
            return m;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    public void setSession(JMSSession session) {
        this.session = session;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        this.propertiesReadOnly = readOnly;
    }

    protected void checkWrite() throws JMSException {
        if (readOnly) {
            throw new MessageNotWriteableException("Message is read-only");
        }
    }

    public String getJMSMessageID() { return messageID; }
    public void setJMSMessageID(String id) { messageID = id; }
    public long getJMSTimestamp() { return timestamp; }
    public void setJMSTimestamp(long t) { timestamp = t; }
    public byte[] getJMSCorrelationIDAsBytes() {
        return correlationID == null ? null : correlationID.getBytes();
    }
    public void setJMSCorrelationIDAsBytes(byte[] b) {
        correlationID = b == null ? null : new String(b);
    }
    public void setJMSCorrelationID(String id) { correlationID = id; }
    public String getJMSCorrelationID() { return correlationID; }
    public Destination getJMSReplyTo() { return replyTo; }
    public void setJMSReplyTo(Destination d) { replyTo = d; }
    public Destination getJMSDestination() { return destination; }
    public void setJMSDestination(Destination d) { destination = d; }
    public int getJMSDeliveryMode() { return deliveryMode; }
    public void setJMSDeliveryMode(int m) { deliveryMode = m; }
    public boolean getJMSRedelivered() { return redelivered; }
    public void setJMSRedelivered(boolean r) { redelivered = r; }
    public String getJMSType() { return type; }
    public void setJMSType(String t) { type = t; }
    public long getJMSExpiration() { return expiration; }
    public void setJMSExpiration(long e) { expiration = e; }
    public int getJMSPriority() { return priority; }
    public void setJMSPriority(int p) { priority = p; }

    public void clearProperties() {
        properties = null;
        propertiesReadOnly = false;
    }

    public boolean propertyExists(String name) {
        return properties != null && properties.containsKey(name);
    }

    public Enumeration getPropertyNames() {
        return properties == null ? new Hashtable().keys() : properties.keys();
    }

    public Object getObjectProperty(String name) {
        return properties == null ? null : properties.get(name);
    }

    public void setObjectProperty(String name, Object value) throws JMSException {
        if (propertiesReadOnly) {
            throw new MessageNotWriteableException("Properties are read-only");
        }
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Property name is empty");
        }
        if (value != null && !(value instanceof String || value instanceof Number
                               || value instanceof Boolean)) {
            throw new MessageFormatException("Invalid property type: "
                                             + value.getClass().getName());
        }
        if (properties == null) {
            properties = new Hashtable();
        }
        if (value == null) {
            properties.remove(name);
        } else {
            properties.put(name, value);
        }
    }

    public boolean getBooleanProperty(String name) throws JMSException {
        return JMSUtilities.toBoolean(getObjectProperty(name));
    }
    public byte getByteProperty(String name) throws JMSException {
        return (byte) JMSUtilities.toLong(getObjectProperty(name), Byte.class);
    }
    public short getShortProperty(String name) throws JMSException {
        return (short) JMSUtilities.toLong(getObjectProperty(name), Short.class);
    }
    public int getIntProperty(String name) throws JMSException {
        return (int) JMSUtilities.toLong(getObjectProperty(name), Integer.class);
    }
    public long getLongProperty(String name) throws JMSException {
        return JMSUtilities.toLong(getObjectProperty(name), Long.class);
    }
    public float getFloatProperty(String name) throws JMSException {
        return (float) JMSUtilities.toDouble(getObjectProperty(name), Float.class);
    }
    public double getDoubleProperty(String name) throws JMSException {
        return JMSUtilities.toDouble(getObjectProperty(name), Double.class);
    }
    public String getStringProperty(String name) {
        Object o = getObjectProperty(name);
        return o == null ? null : o.toString();
    }

    public void setBooleanProperty(String n, boolean v) throws JMSException { setObjectProperty(n, new Boolean(v)); }
    public void setByteProperty(String n, byte v) throws JMSException { setObjectProperty(n, new Byte(v)); }
    public void setShortProperty(String n, short v) throws JMSException { setObjectProperty(n, new Short(v)); }
    public void setIntProperty(String n, int v) throws JMSException { setObjectProperty(n, new Integer(v)); }
    public void setLongProperty(String n, long v) throws JMSException { setObjectProperty(n, new Long(v)); }
    public void setFloatProperty(String n, float v) throws JMSException { setObjectProperty(n, new Float(v)); }
    public void setDoubleProperty(String n, double v) throws JMSException { setObjectProperty(n, new Double(v)); }
    public void setStringProperty(String n, String v) throws JMSException { setObjectProperty(n, v); }

    /**
     * Acknowledges this message and every earlier one its session received.
     */
    public void acknowledge() throws JMSException {
        if (session != null) {
            session.acknowledge(this);
        }
    }

    public void clearBody() throws JMSException {
        readOnly = false;
    }

    public String toString() {
        return getClass().getName() + "[" + messageID + "]";
    }
}
