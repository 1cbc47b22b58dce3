/*
 * Server-side JMS connection. It registers with the registry when built and hands out topic and
 * queue session states, kept in a vector guarded by killLock. It creates connection consumers that
 * are registered with the registry and tracked locally, and passes session creation, metadata and
 * exception-listener calls to a lazily built JMSConnectionWrapper. start and stop toggle a flag,
 * with start also starting the sessions. close rolls back transacted sessions, closes sessions and
 * consumers, unregisters from the registry and drops any peer listeners. close also runs when the
 * remote peer that owns the connection goes away.
 */
package weblogic.jms.server;

import java.util.EventObject;
import java.util.Vector;

import javax.jms.ConnectionConsumer;
import javax.jms.ConnectionMetaData;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueSession;
import javax.jms.ServerSessionPool;
import javax.jms.Topic;
import javax.jms.TopicSession;
import javax.naming.Context;

import weblogic.jms.client.JMSConnectionWrapper;
import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.JMSConnectionRemote;
import weblogic.jms.common.JMSQueueSessionRemote;
import weblogic.jms.common.JMSTopicSessionRemote;
import weblogic.jms.common.SessionCallback;
import weblogic.kernel.ExecuteThread;
import weblogic.rjvm.PeerGoneEvent;
import weblogic.rjvm.PeerGoneListener;
import weblogic.rjvm.RJVM;
import weblogic.rmi.extensions.DeathOfPeerListener;
import weblogic.rmi.extensions.PeerNotActiveException;
import weblogic.rmi.extensions.RemoteObjectHelperFactory;
import weblogic.rmi.extensions.RemoteVM;
import weblogic.rmi.extensions.SmartStubInfo;
import weblogic.utils.Debug;

class JMSConnection implements JMSConnectionRemote, SmartStubInfo, 
                               DeathOfPeerListener, PeerGoneListener 
{
    /**
     * Connections begin stopped, and their sessions are started only by start.
     */
    private boolean stopped = true;
    /**
     * Built either by getConnectionWrapper as a local wrapper or by getSmartStub as a remote one.
     * Whichever runs first decides which kind is used.
     */
    private JMSConnectionWrapper connectionWrapper;
    private String clientID;
    private Context ctx;
    private JMSPersistentStore store;
    private int deliveryMode;
    private JMSRegistry registry;
    private JMSManager manager;
    /**
     * Becomes null once the connection is closed, which is how the session factories detect a
     * closed connection. Reads and replacements happen under killLock in those factories and in
     * close.
     */
    private Vector sessions = new Vector(1);
    /**
     * Null both before the first consumer is created and after close, and created on demand by
     * createConnectionConsumer.
     */
    private Vector connectionConsumers;
    /**
     * Set to false only by getSmartStub, and then only when no wrapper existed yet.
     */
    private boolean isLocal = true;
    private Object killLock = new Object();
    /**
     * This default is always overwritten by the constructor argument.
     */
    private int txTimeoutSecs = 3600;
    private boolean closed = false;
    private RemoteVM rvm;
    private RJVM rjvm;
    private final String idString;
    private final static boolean verbose = false;


    /**
    ** Establish a connection.
    ** @param deliveryMode <code>DeliveryMode.PERSISTENT</code>
    ** or <code>DeliveryMode.NON_PERSISTENT</code>
    */
    JMSConnection(
        int deliveryMode,
        String clientID,
        int txTimeoutSecs,
        Context ctx,
        JMSPersistentStore store,
        JMSRegistry registry,
        JMSManager manager)
    {
        this.deliveryMode = deliveryMode;
        this.clientID = clientID;
        this.ctx = ctx;
        this.store = store;
        this.registry = registry;
        this.manager = manager;
        this.txTimeoutSecs = txTimeoutSecs;
        // For example, if nextConnectionId returns 7, the id is "Conn[7]". toString returns it,
        // and JMSConnMO uses it as the node id and label.
        this.idString = new StringBuffer("Conn[").append(
          manager.nextConnectionId()).append("]").toString();
        // The connection is registered before the constructor finishes, and close is where it is
        // unregistered.
        registry.registerConnection(this);
        Thread me = Thread.currentThread();
        // A peer-gone listener is attached only when built on an ExecuteThread serving another
        // JVM's request; elsewhere (a servlet, say) none is added here.
        if (me instanceof ExecuteThread && ((ExecuteThread)me).getRJVM() != null) {
          this.rjvm = ((ExecuteThread)me).getRJVM();
          this.rjvm.addPeerGoneListener(this);
        }
    }

    /**
    ** Create a session
    */
    public TopicSession createTopicSession(
        boolean transacted, int acknowledgeMode)
      throws JMSException
    {
        return getConnectionWrapper().createTopicSession(transacted,
          acknowledgeMode);
    }

    /**
    ** Create a connection consumer
    */
    public ConnectionConsumer createConnectionConsumer(
        Topic topic,
        String messageSelector,
        ServerSessionPool sessionPool,
        int maxMessages)
      throws JMSException
    {
        // The topic must be a DestinationImpl, or the cast throws ClassCastException.
        JMSConnectionConsumer cc =
            new JMSConnectionConsumer(sessionPool,
                (DestinationImpl)topic, this, this.registry);

        // The registry holds the selector, and JMSConnectionConsumer.getSelector reads it back
        // from there.
        this.registry.addConnectionConsumer(cc, messageSelector);

        if (this.connectionConsumers == null)
        {
            this.connectionConsumers = new Vector(1);
        }
        this.connectionConsumers.addElement(cc);
        return cc;
    }

    /**
    **  Remove this connection's connectionConsumer
    */
    public void removeConnectionConsumer(JMSConnectionConsumer cc)
      throws JMSException
    {
         // Throws if no consumer was ever created. JMSConnectionConsumer.close calls this method,
         // which is why destroyConnectionConsumers clears the vector only after closing each
         // consumer.
         if(this.connectionConsumers != null)
         {
             this.connectionConsumers.removeElement(cc);
         }
         else
         {
             throw new JMSException("No ConnectionConsumers in Connection");
         }
    }

    /**
    ** Create a durable connection consumer
    */
    public ConnectionConsumer createDurableConnectionConsumer(
        Topic topic,
        String messageSelector,
        ServerSessionPool sessionPool,
        int maxMessages)
      throws JMSException
    {
        // Durable connection consumers are not supported, and every call throws.
        throw new JMSException("NOT IMPLEMENTED");
    }

    /**
    ** Create a session
    */
    public QueueSession createQueueSession(
        boolean transacted, int acknowledgeMode)
      throws JMSException
    {
        return getConnectionWrapper().createQueueSession(transacted,
          acknowledgeMode);
    }

    /**
    ** Create a connection consumer
    */
    public ConnectionConsumer createConnectionConsumer(
        Queue queue,
        String messageSelector,
        ServerSessionPool sessionPool,
        int maxMessages)
      throws JMSException
    {
        // The queue must be a DestinationImpl. Otherwise this mirrors the topic variant, sharing
        // the same consumer vector.
        JMSConnectionConsumer cc =
            new JMSConnectionConsumer(sessionPool,
                (DestinationImpl)queue, this, this.registry);

        this.registry.addConnectionConsumer(cc, messageSelector);

        if (this.connectionConsumers == null)
        {
            this.connectionConsumers = new Vector(1);
        }
        this.connectionConsumers.addElement(cc);
        return cc;
    }

    /**
    ** Get the client ID
    */
    public String getClientID()
    {
        return this.clientID;
    }

    /**
    ** Set the client ID
    */
    public void setClientID(String clientID)
    {
        this.clientID = clientID;
    }

    /**
    ** Get the meta data
    */
    public ConnectionMetaData getMetaData() throws JMSException
    {
        return getConnectionWrapper().getMetaData();
    }

    /**
    ** Set the exception listener.
    ** see docs for ExceptionListener.
    */
    public void setExceptionListener(ExceptionListener listener)
      throws JMSException
    {
        getConnectionWrapper().setExceptionListener(listener);
    }

    /**
     * Start the sessions if the connection is stopped.
     */
    public synchronized void start() throws JMSException 
    {
        // The flag is cleared before the sessions are started. If a RuntimeException escapes, the
        // flag is restored so a later start tries again.
        if (stopped) 
        {
            try 
            {
                stopped = false;
                startSessions();
            }
            catch(RuntimeException re) 
            {
                stopped = true;
                logMessage(re);
                throw re;
            }
        }
    }

    /**
    ** Mark the connection as stopped.
    */
    public void stop() throws JMSException
    {
        // Only the flag changes here. Sessions are not touched, and unlike start this method takes
        // no lock.
        this.stopped = true;
    }

    /**
    ** Close the connection
    */
    public void close() throws JMSException
    {
      // Holding killLock keeps getTopicSession and getQueueSession from adding a session while
      // teardown is under way.
      synchronized (this.killLock)
      {
        this.closed = true;
        try {
          // A null registry means an earlier close has already run, so a second close skips the
          // teardown and only clears any remaining listeners.
          if (this.registry != null)
          {
            // Sessions are destroyed first, then consumers. The stopped flag is set and the
            // wrapper dropped before unregistering.
            destroySessions();
            destroyConnectionConsumers();

            this.stopped = true;

            this.connectionWrapper = null;
            this.registry.unregisterConnection(this);
            this.registry = null;
          }
          // Set only by addDeathOfPeerListener, and cleared so the listener is not removed twice.
          if (this.rvm != null) {
            this.rvm.removeDeathOfPeerListener(this);
            this.rvm = null;
          }
          if (this.rjvm != null) {
            this.rjvm.removePeerGoneListener(this);
            this.rjvm = null;
          }
        }
        catch(RuntimeException re) 
        {
          Debug.say("Exception in close: ");
          logMessage(re);
          throw re;
        }
      }
    }

    public boolean isClosed() {
      synchronized (this.killLock) {
        return this.closed;
      }
    }

    /**
    ** Returns the wrapper sent to a remote machine in place of
    ** this connection; the connection is no longer local then.
    */

    public Object getSmartStub(Object o)
    {
        // On the first call the connection becomes remote and the wrapper wraps the given stub.
        // Later calls, or calls after a local wrapper was built, return the existing wrapper, and
        // isLocal does not change.
        if(this.connectionWrapper == null)
        {
            this.isLocal = false;

            this.connectionWrapper =
                new JMSConnectionWrapper((JMSConnectionRemote)o, this.deliveryMode,
                  isLocal);
        }
        return this.connectionWrapper;
    }

    /**
    ** Create and register a topic session state.
    */
    public JMSTopicSessionRemote getTopicSession(
        boolean transacted, int acknowledgeMode)
      throws JMSException
    {
        TopicSessionState tss;
        synchronized (this.killLock)
        {
            // A null vector means close has already run.
            if (this.sessions == null)
            {
                throw new JMSException("Connection closed");
            }
            tss = new TopicSessionState(
                transacted, acknowledgeMode, this);

            this.sessions.addElement(tss);
        }
        return tss;
    }

    /**
    ** Create and register a queue session state.
    */
    public JMSQueueSessionRemote getQueueSession(
        boolean transacted, int acknowledgeMode)
      throws JMSException
    {
        QueueSessionState qss;
        synchronized (this.killLock)
        {
            if (this.sessions == null)
            {
                throw new JMSException("Connection closed");
            }
            // Built under killLock, like the topic case, so it cannot be added after close has
            // emptied the session list.
            qss = new QueueSessionState(
                transacted, acknowledgeMode, this);

            this.sessions.addElement(qss);
        }
        return qss;
    }

    boolean isStopped()
    {
        return this.stopped;
    }

    JMSPersistentStore getPersistentStore()
    {
        return this.store;
    }

    Context getContext()
    {
        return this.ctx;
    }

    JMSRegistry getRegistry()
    {
        return this.registry;
    }

    JMSManager getManager()
    {
        return this.manager;
    }

    boolean isLocal()
    {
        return isLocal;
    }

    public String toString()
    {
        return this.idString;
    }

    /*
    ** Called when the client that created the connection goes away;
    ** closes the connection.
    */
    public void handleDeathOfPeer(EventObject eo)
    {
        try
        {
            close();
        }
        catch(JMSException je)
        {
            logMessage(je);
        }
    }

    void addDeathOfPeerListener(SessionCallback callback)
    {
        // Only remote connections get a death-of-peer listener, and only once. If getRemoteVM
        // throws, rvm stays null and a later call tries again.
        if(!isLocal() && this.rvm == null)
        {
            try
            {
                this.rvm = RemoteObjectHelperFactory
                  .getRemoteObjectHelper(callback).getRemoteVM();
                this.rvm.addDeathOfPeerListener(this);
            }
            catch(PeerNotActiveException pnae)
            {
                logMessage(pnae);
            }
        }
    }

    /**
     * A departing peer JVM closes the connection through the same path as death of a peer.
     */
    public void peerGone(PeerGoneEvent pge){
      handleDeathOfPeer(pge);
    }

    private void startSessions() throws JMSException 
    {
        Vector s;
        synchronized (this.killLock)
        {
            if (this.sessions == null)
            {
                return;
            }
            // The copy is taken under the lock, and sessions are started outside it. This keeps
            // the lock from being held while sessions start, and later changes to the vector
            // cannot disturb the loop.
            s = (Vector)this.sessions.clone();
        }
        int l = s.size();

        for (int i = 0; i < l; i++) 
        {
            ((SessionState)s.elementAt(i)).start();
        }
    }

    void removeSession(SessionState sessionState) 
    {
        // After close the vector is null, so this does nothing.
        if (this.sessions != null) 
        {
            this.sessions.removeElement(sessionState);
        }
    }

    private void destroySessions() 
    {
        if (this.sessions != null) 
        {
            // Iterating a copy keeps the loop unaffected if the vector changes while sessions
            // close.
            Vector s = (Vector)this.sessions.clone();

            int l = s.size();

            for (int i = 0; i < l; i++) 
            {
                SessionState eachSession = (SessionState)s.elementAt(i);
                // Transacted sessions are rolled back before closing. A rollback failure is
                // logged, and the session is still closed.
                if (eachSession.isTransacted()) 
                {
                    try 
                    {
                        eachSession.rollbackSession();
                    }
                    catch (JMSException je) 
                    {
                        logMessage(je);
                    }
                }

                eachSession.close();
            }
            this.sessions = null;
        }
    }

    private void destroyConnectionConsumers()
      throws JMSException
    {
        if (this.connectionConsumers != null) 
        {
          // The consumers are closed from a copy because each close removes itself from the live
          // vector. That vector must stay non-null until the loop ends, or
          // removeConnectionConsumer would throw.
          Vector r = (Vector)this.connectionConsumers.clone();

          int l = r.size();

          for (int i = 0; i < l; i++) {
      JMSConnectionConsumer eachCons = (JMSConnectionConsumer)
          r.elementAt(i);
            eachCons.close();
          }

          this.connectionConsumers = null;
        }
    }

    /* 
    ** Return a locally instantiated wrapper
    */

    private JMSConnectionWrapper getConnectionWrapper() {
      // Double-checked creation, locking on this, the same monitor that start uses, so only one
      // wrapper is built.
      if (this.connectionWrapper == null) {
        synchronized(this) {
          if (this.connectionWrapper == null) {
            this.connectionWrapper = new JMSConnectionWrapper(this,
              this.deliveryMode, this.isLocal);
          }
        }
      }
      return this.connectionWrapper;
    }

    /*
    ** Sessions of this connection, used by the management objects.
    */

    protected Vector getSessions() {
      // Returns the live vector, or null after close. Callers must not assume it is non-null.
      return this.sessions;
    }

    protected boolean isQuiescent() {
      return this.manager.isQuiescent();
    }

    protected int getTransactionTimeout() {
      return this.txTimeoutSecs;
    }

    protected void setTransactionTimeout(int transactionTimeoutSeconds) {
      this.txTimeoutSecs = transactionTimeoutSeconds;
    }

    private final void logMessage(Exception message) 
    {
        JMSManager.logMessage(message);
    }

    /**
     * Reports the server clock in milliseconds since the epoch.
     */
    public long getServerTimestamp(){
      return System.currentTimeMillis();
    }
}
