package weblogic.jms.server;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.QueueConnectionFactory;
import javax.jms.Session;
import javax.jms.TopicConnectionFactory;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import weblogic.jms.SessionPoolManager;
import weblogic.jndi.Environment;

/**
 * Makes session pools from properties (connectionFactoryName,
 * listenerClass, maxSessions, transacted, acknowledgement), starts their
 * connections and binds each in JNDI under its name.
 */
public class JMSSessionPoolManager implements SessionPoolManager {

    private Hashtable pools = new Hashtable();  // name -> JMSServerSessionPool

    public JMSSessionPoolManager() {
    }

    public void createTopicSessionPool(String name, Properties props)
        throws JMSException {
        Context ctx = getContext();
        Connection c;
        try {
            c = ((TopicConnectionFactory) ctx.lookup(get(props, "connectionFactoryName")))
                .createTopicConnection();
        } catch (NamingException e) {
            throw new JMSException(e.toString());
        }
        createPool(ctx, name, c, props);
    }

    public void createQueueSessionPool(String name, Properties props)
        throws JMSException {
        Context ctx = getContext();
        Connection c;
        try {
            c = ((QueueConnectionFactory) ctx.lookup(get(props, "connectionFactoryName")))
                .createQueueConnection();
        } catch (NamingException e) {
            throw new JMSException(e.toString());
        }
        createPool(ctx, name, c, props);
    }

    private void createPool(Context ctx, String name, Connection c, Properties props)
        throws JMSException {
        JMSServerSessionPool pool;
        try {
            int max;
            try {
                max = Integer.parseInt(props.getProperty("maxSessions", "1"));
            } catch (NumberFormatException e) {
                throw new JMSException("maxSessions is not a number");
            }
            String ack = props.getProperty("acknowledgement", "AUTO_ACKNOWLEDGE");
            int mode = ack.equalsIgnoreCase("CLIENT_ACKNOWLEDGE") ? Session.CLIENT_ACKNOWLEDGE
                : ack.equalsIgnoreCase("DUPS_OK_ACKNOWLEDGE") ? Session.DUPS_OK_ACKNOWLEDGE
                : Session.AUTO_ACKNOWLEDGE;
            boolean tx = Boolean.valueOf(props.getProperty("transacted", "false")).booleanValue();
            pool = new JMSServerSessionPool(c, max,
                get(props, "listenerClass"), tx, mode);
            try {
                ctx.bind(name, pool);
            } catch (NamingException e) {
                throw new JMSException(e.toString());
            }
        } catch (JMSException e) {
            try {
                c.close();
            } catch (JMSException ignored) {
            }
            throw e;
        }
        c.start();
        pools.put(name, pool);
    }

    /**
     * The JNDI name a pool was made under, or null.
     */
    public String getJndiName(JMSServerSessionPool pool) {
        Enumeration e = pools.keys();
        while (e.hasMoreElements()) {
            String name = (String) e.nextElement();
            if (pools.get(name) == pool) {
                return name;
            }
        }
        return null;
    }

    private static String get(Properties props, String key) throws JMSException {
        String v = props.getProperty(key);
        if (v == null) {
            throw new JMSException(key + " is not set");
        }
        return v;
    }

    private Context getContext() throws JMSException {
        try {
            Hashtable env = new Hashtable();
            env.put(Context.INITIAL_CONTEXT_FACTORY, Environment.DEFAULT_INITIAL_CONTEXT_FACTORY);
            env.put(Environment.CREATE_INTERMEDIATE_CONTEXTS, "true");
            return new InitialContext(env);
        } catch (NamingException e) {
            throw new JMSException(e.toString());
        }
    }
}
