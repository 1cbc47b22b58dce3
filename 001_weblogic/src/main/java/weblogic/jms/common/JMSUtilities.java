package weblogic.jms.common;

import javax.jms.JMSException;
import javax.jms.MessageFormatException;

/**
 * Helpers shared by the JMS client and server.
 */
public final class JMSUtilities {

    /**
     * A JMSException whose linked exception is the cause.
     */
    public static JMSException jmsException(String reason, Exception e) {
        JMSException je = new JMSException(reason + ": " + e);
        je.setLinkedException(e);
        return je;
    }

    /**
     * Converts a property or body value as JMS allows: from its own type,
     * a narrower one or a String.
     */
    static boolean toBoolean(Object o) throws JMSException {
        if (o == null || o instanceof String) {
            return Boolean.valueOf((String) o).booleanValue();
        }
        if (o instanceof Boolean) {
            return ((Boolean) o).booleanValue();
        }
        throw new MessageFormatException("Cannot convert " + o + " to boolean");
    }

    static long toLong(Object o, Class to) throws JMSException {
        try {
            if (o == null || o instanceof String) {
                return Long.parseLong((String) o);
            }
        } catch (NumberFormatException e) {
            throw new MessageFormatException(e.toString());
        }
        if (o instanceof Byte || (o instanceof Short && to != Byte.class)
            || (o instanceof Integer && (to == Integer.class || to == Long.class))
            || (o instanceof Long && to == Long.class)) {
            return ((Number) o).longValue();
        }
        throw new MessageFormatException("Cannot convert " + o + " to " + to.getName());
    }

    static double toDouble(Object o, Class to) throws JMSException {
        try {
            if (o == null || o instanceof String) {
                return Double.parseDouble((String) o);
            }
        } catch (NumberFormatException e) {
            throw new MessageFormatException(e.toString());
        }
        if (o instanceof Float || (o instanceof Double && to == Double.class)) {
            return ((Number) o).doubleValue();
        }
        throw new MessageFormatException("Cannot convert " + o + " to " + to.getName());
    }

    /**
     * Reads a stream or map value as a string, as JMS allows for every type
     * but bytes.
     */
    static String toString(Object o) throws JMSException {
        if (o instanceof byte[]) {
            throw new MessageFormatException("Cannot convert bytes to String");
        }
        return o == null ? null : o.toString();
    }
}
