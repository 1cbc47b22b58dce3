/*
 * Server-side connection consumer that links a destination to a ServerSessionPool. deliver takes a
 * server session from the pool, places the message in that session's queue and starts it. A null
 * pool marks the consumer as closed. close removes the consumer from the registry and from its
 * owning connection, and afterwards deliveries are only logged.
 */
package weblogic.jms.server;

import javax.jms.JMSException;
import javax.jms.ServerSession;
import javax.jms.ServerSessionPool;

import weblogic.jms.client.JMSSession;
import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.MessageImpl;

public class JMSConnectionConsumer implements JMSConnectionConsumerRemote
{
    private transient ServerSessionPool pool;
    private transient DestinationImpl dest;
    private transient JMSConnection connection;
    private transient JMSRegistry registry;

    JMSConnectionConsumer(
        ServerSessionPool pool,
        DestinationImpl dest,
        JMSConnection connection,
        JMSRegistry registry)
    {
        this.pool = pool;
        this.dest = dest;
        this.connection = connection;
        this.registry = registry;
    }

    public ServerSessionPool getServerSessionPool() throws JMSException
    {
        // A null pool is the closed state, so asking for it after close is an error.
        if(this.pool != null)
        {
            return this.pool;
        }
        else
        {
            throw new JMSException("ConnectionConsumer closed");
        }
    }

    public void close() throws JMSException
    {
        // Only the first close does any work; later calls see a null pool and return.
        if (this.pool != null)
        {
            this.registry.removeConnectionConsumer(this);
            if(this.connection != null)
            {
                this.connection.removeConnectionConsumer(this);
            }
            // The pool is cleared only after both removals, so the consumer still counts as open
            // if either removal throws.
            this.pool = null;
        }
    }

    boolean isDurable()
    {
        // Consumers created here are never durable.
        return false;
    }

    DestinationImpl getDestination()
    {
        return this.dest;
    }

    String getSelector()
    {
        try
        {
            // The selector is not stored here. It is read back from the registry entry for this
            // destination.
            return this.registry.
            getRegistrations(this.dest, false).
            getConnectionConsumerSelector(this);
        }
        catch(JMSException je)
        {
            je.printStackTrace();
        }
        // When the registry lookup fails, the stack trace is printed and "unknown" is returned
        // instead of the selector.
        return "unknown";
    }

    void deliver(MessageImpl message)
    {
        if(this.pool != null)
        {
            try
            {
                // The session must be a JMSSession, or the cast throws ClassCastException.
                ServerSession s = this.pool.getServerSession();
                ((JMSSession)s.getSession()).enqueueMessage(message);
                // The message is queued before start so the session has it when it runs.
                s.start();
            }
            catch(JMSException je)
            {
                // A failed delivery is logged and not retried here.
                logMessage(je);
            }
        }
        else
        {
            // A delivery after close is dropped, and only a log line records it.
            logMessage(new StringBuffer(
              "ATTEMPT TO DELIVER MESSAGE TO CLOSED CONSUMER: msg=").append(
                message).toString());
        }
    }

    private final void logMessage(String message)
    {
        JMSManager.logMessage(message);
    }

    private final void logMessage(Exception message)
    {
        JMSManager.logMessage(message);
    }
}
