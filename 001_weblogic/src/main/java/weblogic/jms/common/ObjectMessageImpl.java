package weblogic.jms.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

/**
 * Holds its object serialized, so later changes by the sender do not reach
 * the message.
 */
public class ObjectMessageImpl extends MessageImpl implements ObjectMessage {

    private byte[] bytes;

    public ObjectMessageImpl() {
    }

    public ObjectMessageImpl(ObjectMessage m) throws JMSException {
        super(m);
        setObject(m.getObject());
    }

    public void setObject(Serializable o) throws JMSException {
        checkWrite();
        if (o == null) {
            bytes = null;
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(o);
            oos.close();
            bytes = bos.toByteArray();
        } catch (Exception e) {
            throw JMSUtilities.jmsException("Error serializing object", e);
        }
    }

    public Serializable getObject() throws JMSException {
        if (bytes == null) {
            return null;
        }
        try {
            ObjectInputStream ois =
                new ObjectInputStream(new ByteArrayInputStream(bytes)) {
                    protected Class resolveClass(java.io.ObjectStreamClass d)
                        throws java.io.IOException, ClassNotFoundException {
                        ClassLoader cl = Thread.currentThread().getContextClassLoader();
                        return cl == null ? super.resolveClass(d)
                            : Class.forName(d.getName(), false, cl);
                    }
                };
            return (Serializable) ois.readObject();
        } catch (Exception e) {
            throw JMSUtilities.jmsException("Error deserializing object", e);
        }
    }

    public void clearBody() throws JMSException {
        super.clearBody();
        bytes = null;
    }
}
