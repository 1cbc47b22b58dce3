/*
 * Starts and runs a server's JMS service from configuration properties. declareProperties
 * registers every property with the server Config. init then checks the enable flag and the
 * licence, reads the send and receive permissions, and chooses between a memory-only setup and a
 * JDBC-backed persistent store. In store mode, destinations, durable subscribers and unfinished
 * messages are loaded from the store before topics, queues and connection factories are created
 * from properties and bound in JNDI. The registry, store, quiescent and storeReady flags and the
 * cached naming Context are shared by all later calls, such as destination creation, durable
 * subscriptions, quiesce/activate and permission checks.
 */
package weblogic.jms.server;

import com.sun.java.util.collections.HashSet;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.Set;

import java.security.acl.Permission;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.jms.ConnectionFactory;
import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.common.LicenseException;
import weblogic.common.internal.LogOutputStream;
import weblogic.common.internal.ServerUtil;
import weblogic.jdbc.common.JdbcServices;
import weblogic.jms.ConnectionConsumerManager;
import weblogic.jms.SessionPoolManager;
import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.MessageQueue;
import weblogic.jms.common.QueueImpl;
import weblogic.jms.common.TopicImpl;
import weblogic.jndi.Environment;
import weblogic.security.acl.BasicRealm;
import weblogic.security.acl.Security;
import weblogic.t3.services.BooleanProperty;
import weblogic.t3.services.Config;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.HashtableProperty;
import weblogic.t3.services.IntegerProperty;
import weblogic.t3.services.StringProperty;
import weblogic.t3.srvr.T3Srvr;
import weblogic.utils.Debug;
import weblogic.utils.StackTraceUtils;
import weblogic.utils.TypeConversionUtils;

/**
 * One instance holds all JMS server state. declareProperties must run before init, and init must
 * finish before the registry, console root or managers are used; until then they are null.
 */
public final class JMSManager { 
    /**
     * TOPIC_PROP and QUEUE_PROP are also the prefixes of the resource keys built in
     * checkPermission, so renaming them changes both the configuration keys and the security
     * resource names.
     */
    private static final String TOPIC_PROP = "weblogic.jms.topic";
    private static final String QUEUE_PROP = "weblogic.jms.queue";
    private static final String CONNECTION_POOL_PROP = "weblogic.jms.connectionPool";
    private static final String CONNECTION_POOL_ARGS_PROP = "weblogic.jms.connectionPoolArgs";
    private static final String TOPIC_SESSION_POOL_PROP = "weblogic.jms.topicSessionPool";
    private static final String QUEUE_SESSION_POOL_PROP = "weblogic.jms.queueSessionPool";
    private static final String CONNECTION_CONSUMER_PROP = "weblogic.jms.ConnectionConsumer";
    private static final String CONN_FACTORY_NAME_PROP = "weblogic.jms.connectionFactoryName";
    private static final String CONN_FACTORY_ARGS_PROP = "weblogic.jms.connectionFactoryArgs";
    private static final String MAX_DURABLE_SUB_TX_PROP = "weblogic.jms.maxTransactedDurableSubscribers";
    private static final String TABLE_NAME_PREFIX_PROP = "weblogic.jms.tableNamePrefix";

    /**
     * Keys taken out of one factory's connectionFactoryArgs string in initConnectionFactories. The
     * PERSISTENT and NON_PERSISTENT values are compared ignoring case.
     */
    private static final String DELIVERY_MODE =  "DeliveryMode";
    private static final String PRIORITY =       "Priority";
    private static final String CLIENT_ID =      "ClientID";
    private static final String TX_TIMEOUT =     "TransactionTimeout";
    private static final String PERSISTENT =     "PERSISTENT";
    private static final String NON_PERSISTENT = "NONPERSISTENT";

    private static final String CONN_FACTORY_NAME = "connectionFactoryName";
    private static final String TOPIC_NAME = "topic";
    private static final String QUEUE_NAME = "queue";
    private static final String MESSAGE_SELECTOR = "messageSelector";
    private static final String LISTENER_CLASS = "listenerClass";
    private static final String TRANSACTED = "transacted";
    private static final String ACKNOWLEDGEMENT = "acknowledgement";
    private static final String MAX_SESSIONS = "maxSessions";
    private static final String MAX_MESSAGES = "maxMessages";
    
    /**
     * JNDI name under which the JdbcServices object is looked up, but only when a connection pool
     * name is configured.
     */
    private static final String JDBC_SERVICES = "weblogic.jdbc.JdbcServices";

    /**
     * Permission names looked up in the security realm during initLicensed; the results go into
     * the static send and recv fields.
     */
    private static final String SEND_PERMISSION = "send";
    private static final String RECV_PERMISSION = "receive";

    /**
     * JNDI name that initSessionPoolFactory binds the server session pool factory under.
     */
    private static final String SESSION_POOL_FACTORY_NAME = "weblogic.jms.ServerSessionPoolFactory";
    
    /**
     * quiescent starts from the property, is forced true when the store is not initialized, and is
     * cleared only by activate. destroyDestination refuses unless it or the destination is
     * quiescent. storeReady becomes true only after the store reports itself initialized.
     */
    private boolean quiescent = false;
    private boolean storeReady = false;
    private boolean licensed = false;
    private boolean debug = false;

    /**
     * Counters handed out by the synchronized next* methods. Each starts at 0 and returns its
     * value before incrementing, so the first calls give 0, 1, 2. An int counter wraps to
     * Integer.MIN_VALUE after Integer.MAX_VALUE.
     */
    private long messageId;
    private int sessionCounter;
    private int connectionCounter;
    private int temporaryDest;
    
    // t3 properties
    private final static BooleanProperty enableProp = 
            new BooleanProperty("weblogic.jms.enable", "Determines whether JMS will be initialized", true);
    private final static BooleanProperty debugProp =   
            new BooleanProperty("weblogic.jms.debug", "Determines whether JMS debug features are turned on", false);
    private final static BooleanProperty quiescentProp = 
            new BooleanProperty("weblogic.jms.quiescent", "Determines whether JMS starts in quiescent mode", false);
    /**
     * For topics and queues, each key is the destination name and its value is the JNDI name to
     * bind it under. For session pools and connection consumers, each value is a property string
     * parsed with TypeConversionUtils.stringToDictionary.
     */
    private final static HashtableProperty topicProp = 
            new HashtableProperty(TOPIC_PROP, "Initializes a JMS Topic", null);
    private final static HashtableProperty queueProp = 
            new HashtableProperty(QUEUE_PROP, "Initializes a JMS Queue", null);
    /**
     * A null or blank pool name selects memory-only mode with no store. Any other value is passed
     * to JDBCStore as jmsPoolName.
     */
    private final static StringProperty connectionPoolProp = 
            new StringProperty(CONNECTION_POOL_PROP, "Specifies jdbc pool for persistent messages", null);
	/**
	 * Default 0, allowed range 0 to Integer.MAX_VALUE. The value is passed unchanged to the
	 * JDBCStore constructor.
	 */
	private static IntegerProperty maxDurableSubscriberTxProp =
			new IntegerProperty(MAX_DURABLE_SUB_TX_PROP, "Maximum number of concurrent durable subscriber transactions", 0, 0, Integer.MAX_VALUE);
    private final static HashtableProperty connectionPoolArgsProp = 
            new HashtableProperty(CONNECTION_POOL_ARGS_PROP, "Specifies information about the jdbc pool used for persistent messages", null);
    private final static HashtableProperty topicSessionPoolProp = 
            new HashtableProperty(TOPIC_SESSION_POOL_PROP, "Declare a topic session pool", null);
    private final static HashtableProperty queueSessionPoolProp = 
            new HashtableProperty(QUEUE_SESSION_POOL_PROP, "Declare a queue session pool", null);
    private final static HashtableProperty connectionConsumerProp = 
            new HashtableProperty(CONNECTION_CONSUMER_PROP, "Declare a connection consumer", null);
    /**
     * These two properties share keys. For a factory named N, connFactoryNameProp gives its JNDI
     * name and connFactoryArgsProp gives its argument string.
     */
    private final static HashtableProperty connFactoryNameProp = 
            new HashtableProperty(CONN_FACTORY_NAME_PROP, "Specifies JNDI name of a JMS ConnectionFactory", null);
    private final static HashtableProperty connFactoryArgsProp =
            new HashtableProperty(CONN_FACTORY_ARGS_PROP, "Specifies ConnectionFactory Properties", null);
    /**
     * When set, the prefix is passed to the store as the jmsTablePrefix property; when null, no
     * prefix entry is added.
     */
    private final static StringProperty tableNamePrefixProp = 
            new StringProperty(TABLE_NAME_PREFIX_PROP, "Specifies a prefix for the JMS table names", null);
    
    /**
     * Must be called on the server Config before init, because init and the init* helpers read
     * these property objects' values.
     */
    public static void declareProperties(Config cfg) throws ConfigurationException {
        cfg.addProperty(enableProp);
        cfg.addProperty(debugProp);
        cfg.addProperty(quiescentProp);
        cfg.addProperty(topicProp);
        cfg.addProperty(queueProp);
        cfg.addProperty(connectionPoolProp);
        cfg.addProperty(connectionPoolArgsProp);
        cfg.addProperty(topicSessionPoolProp);
        cfg.addProperty(queueSessionPoolProp);
        cfg.addProperty(connectionConsumerProp);
        cfg.addProperty(connFactoryNameProp);
        cfg.addProperty(connFactoryArgsProp);
		cfg.addProperty(maxDurableSubscriberTxProp);
        cfg.addProperty(tableNamePrefixProp);
    }

    /**
     * Guards that make initFromStore and initFromProperties run their work once. Each flag is set
     * only after its step succeeds, so activate can call both again safely after a failure or a
     * first success.
     */
    private boolean initedFromStore = false;
    private boolean initedFromProperties = false;
    
    private static final boolean verbose = false;

    private static final LogOutputStream log = new LogOutputStream("JMS");

    private JMSRegistry registry;
    private JMSPersistentStore store;
    
    /**
     * getContext() caches a context built with replicated bindings here. getContext(false) builds
     * a new non-replicated context on every call and never stores it.
     */
    private Context ctx;    // can construct lazily, so allow for null value

    /**
     * Set only after the manager has been bound in JNDI by initSessionPoolManager or
     * initConnectionConsumerManager.
     */
    private JMSSessionPoolManager sessionPoolManager;
    private JMSConnectionConsumerManager connectionConsumerManager;

    /**
     * Receives an entry for every connection factory created. It must exist before
     * createConnectionFactory runs, which initLicensed ensures by creating it before either
     * initFrom* call.
     */
    private JMSInfoMO consoleRoot;

    /**
     * Static, so every instance shares them; they are assigned in initLicensed and used by
     * checkSendPermission and checkRecvPermission.
     */
    protected static Permission send;
    protected static Permission recv;

    /**
     * Steps run in order: enable check, debug flag, quiescent flag, licence check, then
     * initLicensed. When JMS is disabled or unlicensed, the method returns without error and
     * leaves the registry and store null.
     */
    public void init() throws NamingException, JMSException {
        if (!enableProp.getValue()) {
            logMessage("JMS is disabled");
            return;
        }
        if (!jmsEntitiesDefined() && !enableProp.getValue()) {
            logMessage("No JMS entities defined for this server.");
            return;
        }
        debug = debugProp.getValue();
        if (debug) {
            logMessage("JMS debugging enabled");
        }
        quiescent = quiescentProp.getValue();
        // checkLicensing records the outcome in licensed instead of throwing when no licence file
        // passes.
        checkLicensing();
        if (!licensed) {
            return;
        }
        initLicensed();
    }

    /**
     * The part of init that runs once the licence check has passed.
     */
    void initLicensed() throws NamingException, JMSException {
        logMessage("Beginning startup process");
        logMessage("Init JMS Security");
        // Permissions are read first so that permission checks have values before any destination
        // exists.
        BasicRealm realm = Security.getRealm();
        send = realm.getPermission(SEND_PERMISSION);
        recv = realm.getPermission(RECV_PERMISSION);
        try {
            String poolName = connectionPoolProp.getValue();
            // newProps collects the store options: an optional table prefix and, in store mode,
            // the pool name.
            Properties newProps = new Properties();
            String tableNamePrefix = tableNamePrefixProp.getValue();
            if (tableNamePrefix != null) {
                newProps.put("jmsTablePrefix", tableNamePrefix);
            }
            // Memory-only mode: the registry and console root get a null store, and
            // property-defined entities are created at once. The quiescent value from the property
            // is kept.
            if (poolName == null ||
                poolName.trim().equals("")) {
                registry = new JMSRegistry(null, this);
                consoleRoot = new JMSInfoMO(this, null);
                initFromProperties();
            }
            else {
                logMessage("Init JMS persistent store");
                // Uses the cached, replicated context, creating it on first use.
                Context myCtx = getContext();
                if (myCtx == null) {
                    throw new JMSException("JMS could not get JNDI Context");
                }
                JdbcServices jdbcSvc = 
                        (JdbcServices) myCtx.lookup(JDBC_SERVICES);
                newProps.put("jmsPoolName", poolName);
				int maxSubscribers = maxDurableSubscriberTxProp.getValue();
                // For example, with prefix X and pool P configured, the store receives the
                // properties jmsTablePrefix=X and jmsPoolName=P, along with the subscriber limit.
                store = new JDBCStore(jdbcSvc,maxSubscribers,newProps);
                // An uninitialized store forces JMS quiescent and skips all loading. The registry
                // and console root are still built, so activate can load everything once the store
                // is ready.
                if (store.initialized()) {
                    storeReady = true;
                } else {
                    logMessage("Persistent store, " + store.getName() + ", has not been initialized.");
                    storeReady = false;
                    quiescent = true;
                }
                registry = new JMSRegistry(store, this);
                consoleRoot = new JMSInfoMO(this, store);
                // The store is loaded first, so destinations and subscribers read from it are
                // already in the registry when the property pass adds destinations and factories.
                if (storeReady) {
                    initFromStore();
                    initFromProperties();
                }
            }
            String qstatus = quiescent ? "quiescent" : "active";
            logMessage("Startup process complete. JMS is " + qstatus);
        } catch (Exception e) {
            log.error(e);
        }
        // Each manager must be bound before the matching init call, because initSessionPools and
        // initConnectionConsumers look it up by the same JNDI name.
        initSessionPoolManager();
        initSessionPools();
        initConnectionConsumerManager();
        initConnectionConsumers();
    }

    /**
     * Binds through a fresh non-replicated context. A NamingException becomes a JMSException
     * carrying only the exception's text.
     */
    private void initSessionPoolManager() throws JMSException {
        try {
            Context myCtx = getContext(false);
            if (myCtx == null) {
                throw new JMSException("JMS could not get JNDI Context");
            }
            JMSSessionPoolManager spm = new JMSSessionPoolManager();
            myCtx.bind("weblogic.jms.SessionPoolManager", spm);
            logMessage("Bound SessionPoolManager as weblogic.jms.SessionPoolManager");
            sessionPoolManager = spm;
        } catch (NamingException ne) {
            throw new JMSException(ne.toString());
        }
    }

    private void initConnectionConsumerManager() throws JMSException {
        try {
            Context myCtx = getContext(false);
            if (myCtx == null) {
                throw new JMSException("JMS could not get JNDI Context");
            }
            JMSConnectionConsumerManager ccm = new JMSConnectionConsumerManager();
            myCtx.bind("weblogic.jms.ConnectionConsumerManager", ccm);
            logMessage("Bound ConnectionConsumerManager as weblogic.jms.ConnectionConsumerManager");
            connectionConsumerManager = ccm;
        } catch (NamingException ne) {
            throw new JMSException(ne.toString());
        }
    }

    /**
     * Fetches the manager through the cached context rather than the field, then creates topic
     * pools before queue pools. For each entry, the value string is parsed into Properties and
     * passed with the pool name.
     */
    private void initSessionPools() throws JMSException {
        SessionPoolManager spm;
        try {
            Context myCtx = getContext();
            if (myCtx == null) {
                throw new JMSException("JMS could not get JNDI Context");
            }
            spm = (SessionPoolManager) myCtx.lookup(
                    "weblogic.jms.SessionPoolManager");
        } catch (NamingException ne) {
            throw new JMSException(ne.toString());
        }

        Enumeration topicSessionPoolNames = topicSessionPoolProp.keys();
        while (topicSessionPoolNames.hasMoreElements()) {
            String name = (String) topicSessionPoolNames.nextElement();
            String spprops = topicSessionPoolProp.getValue(name);

            try {
                Properties props = new Properties();
                TypeConversionUtils.stringToDictionary(spprops, props);

                log.info("Creating topic session pool " + name + " with args " + props);
                spm.createTopicSessionPool(name, props);
                log.info("created topic session pool " + name);
            } catch (JMSException je) {
                log.error("Could not create topic session pool " + 
                        name + " - " + je.getMessage());
            }
        }

        Enumeration queueSessionPoolNames = queueSessionPoolProp.keys();
        while (queueSessionPoolNames.hasMoreElements()) {
            String name = (String) queueSessionPoolNames.nextElement();
            String spprops = queueSessionPoolProp.getValue(name);

            try {
                Properties props = new Properties();
                TypeConversionUtils.stringToDictionary(spprops, props);

                log.info("Creating queue session pool " + name + " with args " + props);
                spm.createQueueSessionPool(name, props);
                log.info("Created queue session pool " + name);
            } catch (JMSException je) {
                log.error("Could not create queue session pool " + name +
                        " - " + je.getMessage());
            }
        }
    }

    /**
     * Unlike the session pools, nothing here catches a failure from createConnectionConsumer. One
     * bad consumer ends the loop and propagates, leaving later consumers uncreated.
     */
    private void initConnectionConsumers() throws JMSException {
        ConnectionConsumerManager ccm;
        try {
            Context myCtx = getContext();
            if (myCtx == null) {
                throw new JMSException("JMS could not get JNDI Context");
            }
            ccm = (ConnectionConsumerManager)
                myCtx.lookup("weblogic.jms.ConnectionConsumerManager");
        } catch (NamingException ne) {
            throw new JMSException(ne.toString());
        }

        Enumeration consumerNames = connectionConsumerProp.keys();
        while (consumerNames.hasMoreElements()) {
            String name = (String) consumerNames.nextElement();
            String connProps = connectionConsumerProp.getValue(name);

            Properties props = new Properties();
            TypeConversionUtils.stringToDictionary(connProps, props);
            
            log.info("Creating connection consumer " + name + " with args " + props);
            ccm.createConnectionConsumer(name, props);
            log.info("Created connection consumer " + name);
        }
    }

    protected JMSSessionPoolManager getSessionPoolManager() {
        return sessionPoolManager;
    }

    protected JMSConnectionConsumerManager getConnectionConsumerManager() {
        return connectionConsumerManager;
    }

    /**
     * Requires a non-null store; callers reach this only in store mode. Transaction tables are
     * flushed first, then destinations (with queue contents), then durable subscribers, then
     * unfinished messages. Recovery reads recipients from the registry, so the subscribers must
     * already be registered.
     */
    protected void initFromStore() throws JMSException, NamingException {
        if (initedFromStore) {
            return;
        }
        if (store.initialized()) {
            storeReady = true;
            logMessage("Initializing from backing store");
            store.flushTxTables();
            loadDestinations();
            loadDurableSubscribers();
            recoverUnstableMessages();
            logMessage("Initialization from backing store complete");
            // Set only after all steps finish, so an exception leaves it false and a later call
            // repeats every step.
            initedFromStore = true;
        } else {
            throw new JMSException("Persistent store not initialized");
        }
    }

    /**
     * With a store present, its initialized state is checked again before anything is created.
     * Without a store, creation goes ahead directly. The flag is set only after success.
     */
    protected void initFromProperties() throws JMSException {
        if (initedFromProperties) {
            return;
        }
        if (store != null) {
            if (store.initialized()) {
                storeReady = true;
                doInitFromProperties();
            } else {
                throw new JMSException("Persistent store not initialized");
            }
        } else {
            doInitFromProperties();
        }
        initedFromProperties = true;
    }

    /**
     * Topics, queues and named factories use the cached replicated context. The default factories
     * and the session pool factory use a fresh non-replicated one. Any failure is logged with its
     * stack trace and rethrown as a JMSException built from its text.
     */
    private void doInitFromProperties() throws JMSException {
        logMessage("Initializing from weblogic.properties");
        try {
            Context myCtx = getContext();
            initTopics(myCtx);
            initQueues(myCtx);
            initConnectionFactories(myCtx);
            Context ServerCtx = getContext(false);
            initDefaultConnectionFactories(ServerCtx);
            initSessionPoolFactory(ServerCtx);
        } catch (Exception e) {
            logMessage(e);
            throw new JMSException(e.toString());
        }
    }
    
    /**
     * Returns true when any of the topic, queue, connection pool or factory-name properties has a
     * string value, and false only when all four are null.
     */
    private boolean jmsEntitiesDefined() {
        boolean rval = false;
        if (topicProp.getStringValue() != null) {
            rval = true;
        }
        if (queueProp.getStringValue() != null) {
            rval = true;
        }
        if (connectionPoolProp.getStringValue() != null) {
            rval = true;
        }
        if (connFactoryNameProp.getStringValue() != null) {
            rval = true;
        }
        return rval;
    }

    /**
     * Each stored destination is added to the registry. Queues also have their stored messages
     * replayed into their registrations.
     */
    private void loadDestinations() throws NamingException, JMSException {
        logMessage("Loading destinations");
        Enumeration destinations = store.getDestinations();
        while (destinations.hasMoreElements()) {
            DestinationImpl dest = (DestinationImpl) destinations.nextElement();
            registry.addDestination(dest);
            if (dest instanceof QueueImpl) {
                populateQueue((QueueImpl) dest);
            }
        }
    }
    
    /**
     * The store builds the DurableRegistration objects using the registry. Each one is added with
     * a null first argument, the same call createDurableSubscriber makes.
     */
    private void loadDurableSubscribers() throws NamingException, JMSException {
        logMessage("Initializing durable subscribers");
        Enumeration durableSubscribers = store.getDurableSubscribers(registry);
        while (durableSubscribers.hasMoreElements()) {
            DurableRegistration reg = (DurableRegistration) durableSubscribers.nextElement();
            registry.addRegistration(null, reg);
        }
    }
    
    /**
     * For each unfinished message, the recipients are the registry's consumers minus those the
     * store lists as already reached. The message is stored once for each remaining consumer. For
     * example, consumers {3,5,7} with store record {5} store the message for 3 and 7.
     */
    private void recoverUnstableMessages() throws JMSException {
        logMessage("Recovering unstable messages");
        MessageQueue mq = new MessageQueue();
        store.unstableMessages(mq);
        while (! mq.isEmpty()) {
            MessageImpl msg = mq.get().getMessage();
            Set recipients = registry.getConsumerSet(msg);
            Set deliveredTo = new HashSet();
            store.messageConsumerIds(msg.getId(), deliveredTo);
            recipients.removeAll(deliveredTo);
            Iterator it = recipients.iterator();
            while (it.hasNext()) {
                int consumerId = ((Integer) it.next()).intValue();
                store.storeMessageQueue(consumerId, msg, 1);
            }
        }
        logMessage("Unstable message recovery complete");
    }
    
    /**
     * Fetches the queue's registration object and hands it each stored message, in the order the
     * store filled the MessageQueue.
     */
    private void populateQueue(QueueImpl queue) throws JMSException {
        QueueRegistrations qreg = 
                (QueueRegistrations) registry.getRegistrations(queue, true);
        MessageQueue mqueue = new MessageQueue();
        store.queuedMessages(((DestinationImpl) queue).getId(), mqueue);
        while (! mqueue.isEmpty()) {
            qreg.deliver(mqueue.get());
        }
    }
    
    /**
     * For each configured topic, the instance returned by addDestination is bound under the
     * configured JNDI name, which is then recorded on it. A JMSException is logged at info level
     * and the loop continues. A NamingException from bind, for example when the name is already
     * bound, is not caught and aborts the whole property pass.
     */
    private void initTopics(Context myCtx) 
        throws NamingException, JMSException 
    {
        Enumeration keys = topicProp.keys();
        while (keys.hasMoreElements()) {
            String topicName = (String) keys.nextElement();
            String jndiName = topicProp.getValue(topicName);
            try {
                TopicImpl topic = new TopicImpl(topicName);
                topic = (TopicImpl) registry.addDestination(topic);
                myCtx.bind(jndiName, topic);
                topic.putJndiName(jndiName);
            } catch (JMSException je) {
                log.info(je.toString());    // avoid stack trace with single destinations
            }
        }
    }
    
    /**
     * The find-or-create and create variants differ only in the registry call, addDestination
     * versus addNewDestination. All four validate the name first.
     */
    public TopicImpl findOrCreateTopic(String topicName) throws JMSException {
        checkName(topicName);
        TopicImpl t = new TopicImpl(topicName);
        return (TopicImpl) registry.addDestination(t);
    }

    public TopicImpl createTopic(String topicName) throws JMSException {
        checkName(topicName);
        TopicImpl t = new TopicImpl(topicName);
        return (TopicImpl) registry.addNewDestination(t);
    }

    public QueueImpl findOrCreateQueue(String queueName) throws JMSException {
        checkName(queueName);
        QueueImpl q = new QueueImpl(queueName);
        return (QueueImpl) registry.addDestination(q);
    }
    
    public QueueImpl createQueue(String queueName) throws JMSException {
        checkName(queueName);
        QueueImpl q = new QueueImpl(queueName);
        return (QueueImpl) registry.addNewDestination(q);
    }

    /**
     * Trimming means a whitespace-only name such as three spaces is rejected as empty, just as the
     * empty string is.
     */
    private void checkName(String name) throws JMSException {
        if (name == null) {
            throw new JMSException("Name is null");
        }
        if (name.trim().equals("")) {
            throw new JMSException("Name is empty");
        }
    }
        
    /**
     * Same steps and error handling as initTopics, applied to the queue property entries.
     */
    private void initQueues(Context myCtx) 
        throws NamingException, JMSException
    {
        Enumeration keys = queueProp.keys();
        while (keys.hasMoreElements()) {
            String queueName = (String) keys.nextElement();
            String jndiName = queueProp.getValue(queueName);
            try {
                QueueImpl queue = new QueueImpl(queueName);
                queue = (QueueImpl) registry.addDestination(queue);
                myCtx.bind(jndiName, queue);
                queue.putJndiName(jndiName);
            } catch (JMSException je) {
                log.info(je.toString());    // avoid stack trace with single destinations
            }
        }
    }

    /**
     * For each factory name, its argument string is parsed into a Hashtable, and the known keys
     * are removed as they are read. Delivery mode defaults to non-persistent, the transaction
     * timeout defaults to 3600, and the client id may stay null.
     */
    private void initConnectionFactories(Context myCtx) 
        throws NamingException, JMSException
    {
        Enumeration keys = connFactoryNameProp.keys();
        while (keys.hasMoreElements()) {
            String name = (String) keys.nextElement();
            String jndiName = connFactoryNameProp.getValue(name);
            String args = connFactoryArgsProp.getValue(name);
            if (name != null) {
                Hashtable props = new Hashtable();
                TypeConversionUtils.stringToDictionary(args, props);
                
                String deliveryMode = (String) props.remove(DELIVERY_MODE);
                String clientID = (String) props.remove(CLIENT_ID);
                String transactionTimeout = (String) props.remove(TX_TIMEOUT);

                // JMS delivery modes: 1 = non-persistent, 2 = persistent
                int delMode = DeliveryMode.NON_PERSISTENT;
                // A value such as Persistent matches ignoring case. An unknown value keeps the
                // non-persistent default without any message.
                if (deliveryMode != null) {
                    if (deliveryMode.equalsIgnoreCase(PERSISTENT)) {
                        delMode = DeliveryMode.PERSISTENT;
                    } else if (deliveryMode.equalsIgnoreCase(NON_PERSISTENT)) {
                        delMode = DeliveryMode.NON_PERSISTENT;
                    }
                }

                // A non-numeric TransactionTimeout such as "abc" is logged, and 3600 is kept.
                int txTimeout = 3600;
                if (transactionTimeout != null) {
                    try {
                        txTimeout = Integer.parseInt(transactionTimeout);
                    } catch (NumberFormatException nfe) {
                        logMessage("Invalid value for TransactionTimeout: " + transactionTimeout);
                    }
                }

                // Whatever keys are left after the known ones were removed are reported, but they
                // do not stop factory creation.
                if (! props.isEmpty()) {
                    Debug.say("Unrecognized ConnectionFactory Args: " + props);
                }

                // Each factory is created with the manager's registry and store, which is null in
                // memory-only mode.
                createConnectionFactory(clientID, delMode, txTimeout,
                                        registry, name, jndiName,
                                        myCtx, store);
            }
        }
    }
    
    /**
     * Creates the standard topic and queue factories only when their JNDI lookup fails, so a
     * factory already bound under either standard name is kept. Both defaults use a null client
     * id, non-persistent delivery and a 3600 timeout.
     */
    private void initDefaultConnectionFactories(Context myCtx) 
            throws NamingException, JMSException 
    {
        int txTimeout = 3600;
        try {
            myCtx.lookup("javax.jms.TopicConnectionFactory");
        } catch (NamingException nne) {
            createConnectionFactory(null, DeliveryMode.NON_PERSISTENT, txTimeout, registry, 
                                    "TopicConnectionFactory",
                                    "javax.jms.TopicConnectionFactory",
                                    myCtx, store);
        }
        try {
            myCtx.lookup("javax.jms.QueueConnectionFactory");
        } catch (NamingException nne) {
            createConnectionFactory(null, DeliveryMode.NON_PERSISTENT, txTimeout, registry, 
                                    "QueueConnectionFactory",
                                    "javax.jms.QueueConnectionFactory",
                                    myCtx, store);
        }
    }

    /**
     * Bound through the non-replicated context passed in by doInitFromProperties.
     */
    private void initSessionPoolFactory(Context myCtx) throws NamingException {
        JMSServerSessionPoolFactory spf = new JMSServerSessionPoolFactory();
        myCtx.bind(SESSION_POOL_FACTORY_NAME, spf);
    }

    /**
     * Returns null when no JNDI name is configured for cfName. Otherwise it returns the result of
     * the lookup, which throws if that name is not bound.
     */
    private JMSConnectionFactory getConnectionFactory(String cfName, Context context) throws NamingException {
        String jndi = connFactoryNameProp.getValue(cfName);
        if (jndi != null) {
            return (JMSConnectionFactory) context.lookup(jndi);
        } else {
            return null;
        }
    }

    /**
     * A configured topic wins. The queue name is consulted only when the topic name is null or has
     * no configured JNDI name, and null is returned when neither resolves.
     */
    private DestinationImpl getTopicOrQueue(String topic, String queue, Context context) throws NamingException {
        String dest = null;
        if (topic != null) {
            dest = topicProp.getValue(topic);
        }
        if (dest == null && queue != null) {
            dest = queueProp.getValue(queue);
        }
        if (dest != null) {
            return (DestinationImpl) context.lookup(dest);
        } else {
            return null;
        }
    }

    /**
     * Any destination that is not a Topic takes the queue path, so the factory must implement the
     * connection-factory interface matching the destination's type for the cast to succeed. A
     * server session pool limited by maxSessions feeds a connection consumer that receives up to
     * maxMessages at a time.
     */
    private void installMessageListener(ConnectionFactory factory, 
                                        Destination dest, 
                                        String messageSelector, 
                                        String listenerClass, 
                                        boolean transacted, 
                                        int acknowledgement,
                                        int maxSessions,
                                        int maxMessages) throws JMSException {
        if (dest instanceof Topic) {
            TopicConnection conn = ((TopicConnectionFactory) factory).createTopicConnection();
            JMSServerSessionPool cp =  new JMSServerSessionPool(conn, maxSessions, listenerClass, transacted, acknowledgement);
            conn.createConnectionConsumer((Topic) dest, messageSelector, cp, maxMessages);
        } else {
            QueueConnection conn = ((QueueConnectionFactory) factory).createQueueConnection();
            JMSServerSessionPool qp =  new JMSServerSessionPool(conn, maxSessions, listenerClass, transacted, acknowledgement);
            conn.createConnectionConsumer((Queue) dest, messageSelector, qp, maxMessages);
        }
    }

    /**
     * Creates the replicated context on the first call and returns that same instance afterwards.
     */
    Context getContext() throws NamingException {
        if (ctx == null) {
            ctx = getContext(true);
        }
        return ctx;
    }

    /**
     * Builds a new initial context on every call, with intermediate contexts created automatically
     * and binding replication set from force. A NamingException is logged before being rethrown.
     */
    Context getContext(boolean force) throws NamingException {
        try {
            Environment env = new Environment();
            env.setCreateIntermediateContexts(true);
            env.setReplicateBindings(force);
            return env.getInitialContext();
        } catch (NamingException ne) {
            log.error(ne);
            throw ne;
        }
    }
    
    /**
     * Public entry point that fills in a 3600 timeout, the manager's own registry and the cached
     * replicated context.
     */
    public void createConnectionFactory(String clientID,
                                        int deliveryMode,
                                        String connName,                  
                                        String app_Jndi,       
                                        JMSPersistentStore store) 
        throws JMSException, NamingException 
    {
        createConnectionFactory(clientID, deliveryMode, 3600,
                                registry, connName, app_Jndi,
                                getContext(), store);
    }

    /**
     * Both names must be non-null and not blank. The factory is bound before its console entry is
     * added, so a failed bind leaves no console entry. consoleRoot must already exist, as it does
     * once initLicensed has run.
     */
    private void createConnectionFactory(String clientID,
                                         int deliveryMode,
                                         int timeout,
                                         JMSRegistry registry,
                                         String connName,
                                         String jndi,
                                         Context context,
                                         JMSPersistentStore persistentStore) 
        throws JMSException, NamingException 
    {
        checkName(connName);
        checkName(jndi);
        JMSConnectionFactory jmsCF = 
            new JMSConnectionFactory(context, timeout, registry, this);
        jmsCF.setDeliveryMode(deliveryMode);
        jmsCF.setClientID(clientID);
        jmsCF.setPersistentStore(persistentStore);
        context.bind(jndi, jmsCF);
        consoleRoot.addFactoryEntry(connName, jndi, jmsCF);
    }

    /**
     * Null until initLicensed has built it.
     */
    public JMSRegistry getRegistry() {
        return registry;
    }

    public JMSInfoMO getConsoleRoot() {
        return consoleRoot;
    }

    /**
     * These accessors delegate to the registry, so they require initLicensed to have run.
     */
    protected Hashtable getSubscribers() {
        return registry.getSubscribers();
    }

    protected Hashtable getAllRegistrations() {
        return registry.getAllRegistrations();
    }

    protected Hashtable getAllConnections() {
        return registry.getAllConnections();
    }

    /**
     * Refused unless the whole service or this destination is quiescent. The now and unbind flags
     * go straight to the registry along with the cached context.
     */
    public void destroyDestination(DestinationImpl dest, 
                                   boolean now,
                                   boolean unbind) throws JMSException 
    {
        if (! quiescent &&
            ! dest.isQuiescent()) {
            throw new JMSException("Cannot destroy a destination unless either\n" +
                                   "JMS or the destination is quiescent");
        }
        Object o = null;
        Context c;
        try {
            c = getContext();
        } catch (NamingException ne) {
            throw new JMSException(ne.toString());
        }
        registry.destroyDestination(dest, c, now, unbind);
    }
    
    /**
     * The store assigns the subscriber id before the registration is built and added, so the store
     * must be present for this call.
     */
    public void createDurableSubscriber(TopicImpl topic, 
                                        String clientID, 
                                        String subName, 
                                        String selector, 
                                        boolean noLocal) throws JMSException {
        int id = store.storeDurableConsumer(clientID, subName, topic, selector, noLocal);
        DurableRegistration dreg = getRegistration(topic, selector, noLocal, id, clientID, subName);
        registry.addRegistration(null, dreg);
    }
    
    public void removeDurableSubscriber(String clientID, String subName) throws JMSException {
        registry.removeDurableSubscriber(clientID, subName);
    }

    /**
     * Builds the registration against the manager's store and then gives it the id the store
     * assigned.
     */
    private DurableRegistration getRegistration(TopicImpl topic, 
                                                String selector, 
                                                boolean noLocal, 
                                                int id, 
                                                String clientID, 
                                                String subName) 
        throws JMSException 
    {
        DurableRegistration dreg;
        dreg = new DurableRegistration(selector, noLocal, clientID, 
                                       subName, topic, -1, store);
        dreg.setId(id);
        return dreg;
    }

    /**
     * Only sets the flag and logs; nothing is unloaded or unbound.
     */
    protected void quiesce() throws JMSException {
        quiescent = true;
        logMessage("Quiescent");
    }

    /**
     * In store mode, the store must be initialized; otherwise an exception is thrown and quiescent
     * stays true. The two init calls do nothing if already done. In memory-only mode, only the
     * flag is cleared.
     */
    protected void activate() throws JMSException {
        if (store != null) {
            if (store.initialized()) {
                try {
                    initFromStore();
                    initFromProperties();
                } catch (NamingException ne) {
                    logMessage(ne);
                    throw new JMSException(ne.toString());
                }
            } else {
                throw new JMSException("Cannot activate JMS until JMS pool is initialized");
            }
        }
        quiescent = false;
        logMessage("Active");
    }

    protected boolean isQuiescent() {
        return quiescent;
    }

    protected static void logMessage(String s) {
        log.info(s);
    }

    /**
     * Logs the full stack trace text at info level, not error.
     */
    protected static void logMessage(Exception e) {
        log.info(StackTraceUtils.throwable2StackTrace(e));
    }

    protected void checkSendPermission(Destination dest) {
        checkPermission("JMS send", send, dest);
    }

    protected void checkRecvPermission(Destination dest) {
        checkPermission("JMS receive", recv, dest);
    }

    /**
     * The resource key is the type prefix plus the destination's toString. A topic printing as t1
     * gives weblogic.jms.topic.t1, and any non-Topic destination uses the queue prefix. The key is
     * checked for the current user with '.' as the separator character.
     */
    private void checkPermission(String action, Permission perm, Destination dest) {
        String resourceKey;
        if (dest instanceof Topic) {
            resourceKey = TOPIC_PROP + "." + dest.toString();
        } else {
            resourceKey = QUEUE_PROP + "." + dest.toString();
        }
        Security.checkPermission(action, Security.getCurrentUser(), resourceKey, perm, '.', null);
    }

    /**
     * Tries three licence file names in a fixed order, and the first one whose access check passes
     * sets licensed. When all three throw LicenseException, licensed is false and a message is
     * logged; nothing is thrown.
     */
    private void checkLicensing() throws JMSException {
        Object o = null;
        try {
            ServerUtil.findFile("WebLogic" + T3Srvr.logSuffix()).checkAccess(0, T3Srvr.logVal());
            licensed = true;
        } catch (LicenseException e) {
            try {
                ServerUtil.findFile("Tengah" + T3Srvr.logSuffix()).checkAccess(0, T3Srvr.logVal());
                licensed = true;
            } catch (LicenseException kle) {
                try {
                    ServerUtil.findFile("eventKona" + T3Srvr.logSuffix()).checkAccess(0, T3Srvr.logVal());
                    licensed = true;
                } catch (LicenseException sle) {
                    licensed = false;
                    logMessage("This server is not licensed to run JMS." +
                               " To find out about JMS licensing, please contact sales@licensing.example");
                }
            }
        }
    }
    
    /**
     * Synchronized so that concurrent callers never receive the same value.
     */
    public synchronized long nextMessageId() {
        return messageId++;
    }

    /**
     * Same pattern for session ids: the first call returns 0.
     */
    public synchronized int nextSessionId() {
        return sessionCounter++;
    }

    /**
     * Connection ids work the same way and are independent of the session counter.
     */
    public synchronized int nextConnectionId() {
        return connectionCounter++;
    }

    /**
     * Temporary destination ids come from their own counter, so they can share values with the
     * other id sequences.
     */
    public synchronized int nextTemporaryDestId() {
        return temporaryDest++;
    }
}
