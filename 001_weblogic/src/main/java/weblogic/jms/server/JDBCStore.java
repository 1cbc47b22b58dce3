/*
 * Keeps JMS messages, destinations, durable consumers and each consumer's delivery progress in
 * relational tables reached through a named connection pool. Construction checks the pool, picks a
 * database kind from the driver name and looks for every required table, upgrading stored messages
 * when the recorded format version differs. Only when the tables are present does it start a
 * repeating timer whose trigger callback first marks queued messages stable in batches and then
 * purges rows that are no longer needed. Message rows get ids from blocks reserved in a counter
 * table or through a stored procedure. Consumer progress is recorded by inserting new state rows
 * rather than updating old ones, and reads and purges treat the row with the highest state for a
 * consumer and message as the current one. init() can later create missing tables from a DDL
 * resource and repeat the checks.
 */
package weblogic.jms.server;

import com.sun.java.util.collections.Set;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.jms.StreamMessage;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.transaction.SystemException;

import weblogic.db.jdbc.DataSet;
import weblogic.db.jdbc.QueryDataSet;
import weblogic.jdbc.common.JdbcServices;
import weblogic.jdbc.common.internal.DriverPackageInfo;
import weblogic.jms.common.BytesMessageImpl;
import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.JMSUtilities;
import weblogic.jms.common.MapMessageImpl;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.common.MessageQueue;
import weblogic.jms.common.MessageWrapper;
import weblogic.jms.common.ObjectMessageImpl;
import weblogic.jms.common.QueueImpl;
import weblogic.jms.common.StreamMessageImpl;
import weblogic.jms.common.TextMessageImpl;
import weblogic.jms.common.TopicImpl;
import weblogic.jms.server.upgrade.UpgradeClassLoader;
import weblogic.jms.server.upgrade.UpgradeHelper;
import weblogic.t3.srvr.T3Srvr;
import weblogic.time.common.Schedulable;
import weblogic.time.common.ScheduledTriggerDef;
import weblogic.time.common.TimeRepeat;
import weblogic.time.common.TimeTriggerException;
import weblogic.time.common.Triggerable;
import weblogic.transaction.utils.TxUtils;
import weblogic.utils.Debug;

/**
 * Every database call opens its own connection and closes it in a finally block, so no connection
 * is held between calls. Calls that must join the caller's transaction use getConnection; all
 * others use getConnectionNoTx.
 */
public class JDBCStore implements JMSPersistentStore, Triggerable,DriverPackageInfo {
    /**
     * These are destType values. getDestinations turns 0 into a TopicImpl and any other value into
     * a QueueImpl, and purgeMessages uses JMS_QUEUE to keep unexpired queue messages.
     */
    public static final int JMS_TOPIC = 0;
    public static final int JMS_QUEUE = 1;
    /**
     * The value is in milliseconds (60 * 1000 = 60000) and is the period handed to TimeRepeat when
     * the scavenger trigger is scheduled.
     */
    public static final int SCAVENGE_FREQUENCY = 60*1000; // 1
									     // minute

    private Properties dbProps;
    /**
     * checkDbmsType always sets this to false, so messages are written as Java-serialized byte
     * arrays. When it is true, setObject and getObject are used instead.
     */
    private boolean dbSupportsObjects;
    private String poolName;
    private JdbcServices jdbcServices;

    /**
     * Set by checkDbmsType. These codes choose the key-reservation path in reserveDbKeys, the
     * duplicate-removal syntax in messageConsumerIds, the table lookup in tablesInitialized and
     * the DDL file used by rebuildTables.
     */
    private static final int UNKNOWN_DBMS = 0;
    private static final int ORACLE = 1;
    private static final int CLOUDSCAPE = 2;
    private static final int SYBASE = 3;
    private static final int MSSQL = 4;
    private static final int INFORMIX = 5;
    private static final int DB2 = 6; 

    /**
     * Stays UNKNOWN_DBMS until checkDbmsType recognises the driver name.
     */
    private int dbmsType = UNKNOWN_DBMS; 
    /**
     * Becomes true once tablesInitialized finds every required table and a matching or upgraded
     * version. purgeMessages does nothing while it is false.
     */
    private boolean dbmsInitialized;
    /**
     * Keeps the constructor and init() from scheduling a second scavenger.
     */
    private boolean scavengerStarted = false;
    private boolean jmsPoolExists;
    /**
     * Holds the next message id to hand out. It starts at 0, so the first nextMessageId call
     * always reserves a block.
     */
    private long jmsMessageId;
    /**
     * checkDbmsType sets this to 16. It must be set before nextMessageId runs, because it is used
     * as a divisor there.
     */
    private int messageIdBlockSize;

    private static final boolean debug = false;
    private static final boolean verbose = false;
    private static final boolean showsql = false;

    // The version of the message format in this release
    private static final int JMS_VERSION = 500;

    /**
     * Collects the messages passed to setStable until the next trigger run. It is created only in
     * initScavenger, so setStable can be used only after the scavenger has started.
     */
    private Vector stableMessages;
    private ScheduledTriggerDef scavenger;

    /**
     * Base names of the tables that showState dumps; showState prepends tableNamePrefix to each.
     */
    private static final String tables[] =
	{"JMSMessage", "JMSMessageQueue"};

    // This records, for each table, if each transaction is currently
    // in use. if a slot is false, that means the transaction is free
    // if the slot is true, that means it is in use now.
    boolean[] durableSubscriberTxInUse;

    // These variables determine the table names used for JMS.
    // If the jmsTablePrefix property is set, these names
    // will be pre-pended with that prefix.
    private String jmsDestination   = "JMSDestination";
    private String jmsConsumer =  "JMSConsumer";
    private String jmsMessage =  "JMSMessage";
    private String jmsMessageQueue =  "JMSMessageQueue";
    private String jmsTableId =  "JMSTableId";
    private String reserveJmsKeys =  "reserveJmsKeys";
    /**
     * The prefix may contain dot-separated catalog and schema parts. tablesInitialized splits it
     * to narrow the metadata lookup, and it compares table names only against the text after the
     * last dot.
     */
    private String tableNamePrefix;

    /**
     * The driver class is loaded and instantiated when this class loads. Any failure is printed
     * and swallowed, which leaves this null without stopping class loading.
     */
    static private Driver jtsDriver = null;

    
    static {
	try {
	    jtsDriver = (Driver) 
		Class.forName("weblogic.jdbc.jts.Driver").newInstance();
	} catch (ClassNotFoundException cnfe) {
	    cnfe.printStackTrace();
	} catch (InstantiationException ie) {
	    ie.printStackTrace();
	} catch (IllegalAccessException iae) {
	    iae.printStackTrace();
	};
    }


    /**
     * Constructor
     * @param props JDBC properties used to specify connection
     */
    public JDBCStore(JdbcServices jdbcServices, int durableSubscribers,
		     Properties props) throws JMSException {

	// This local shadows the field until it is copied into the field inside the try block.
	String poolName = (String) props.get("jmsPoolName");
	// The prefix must be applied to every table and procedure name before checkStore builds any
	// SQL against them.
	tableNamePrefix = (String) props.get("jmsTablePrefix");		

	if (tableNamePrefix != null) {
	    jmsDestination = tableNamePrefix + jmsDestination;
	    jmsConsumer = tableNamePrefix + jmsConsumer;
	    jmsMessage = tableNamePrefix + jmsMessage;
	    jmsMessageQueue = tableNamePrefix + jmsMessageQueue;
	    jmsTableId = tableNamePrefix + jmsTableId;
	    reserveJmsKeys = tableNamePrefix + reserveJmsKeys;

	    logMessage("Destination Table is " + jmsDestination);
	    logMessage("Consumer Table is " + jmsConsumer);
	    logMessage("Message Table is " + jmsMessage);
	    logMessage("MessageQueue Table is " + jmsMessageQueue);
	    logMessage("TableId Table is " + jmsTableId);
	    logMessage("Reserve Key Proc is " + reserveJmsKeys);
	}

	try {
	    this.poolName = poolName;
	    this.jdbcServices = jdbcServices;
	    // These properties go only with JTS connections. They make a request wait up to 60 seconds
	    // for a pool connection.
	    dbProps = new Properties();
	    dbProps.put("weblogic.jts.waitForConnection.enable", "true");
	    dbProps.put("weblogic.jts.waitSecondsForConnectionSecs", "60");
	    // This must run before checkStore, because tablesInitialized uses this array's length to
	    // decide how many Tx tables must exist.
	    setMaxDurableSubscriberTx(durableSubscribers);
	    checkStore();
	} catch (SQLException e) {
	    throw JMSUtilities.jmsException("Unexpected SQL Error: " 
					    + e.toString(), e);
	} catch (JMSException e) {
	    logMessage(e.getMessage());
	};
	// The scavenger starts only when the tables were verified.
	if (dbmsInitialized && !scavengerStarted)
	    initScavenger();
    }


    private void initScavenger() throws JMSException {
	stableMessages = new Vector();
	try {
	    // The trigger repeats every SCAVENGE_FREQUENCY milliseconds and calls back into trigger()
	    // on this object.
	    scavenger =
		T3Srvr.getT3Srvr().getT3Services().time()
		.getScheduledTrigger(new TimeRepeat(SCAVENGE_FREQUENCY), this);
	    scavenger.schedule();
	} catch (TimeTriggerException e) {
	    throw JMSUtilities.jmsException("Error initializing scavenger", e);
	}
	scavengerStarted = true;
	logMessage("Table scavenger initialized");
    }

    /**
     * Stores a JMS message in the store
     */
    public long storeMessage(Message message) throws JMSException {

	Connection con = null;
	PreparedStatement ps = null;
	// The id comes from the in-memory reserved block before any connection is opened. If the
	// insert fails, that id is not handed out again.
	long messageId = nextMessageId();

	try {
            String sql =
		"INSERT INTO " + jmsMessage +
		" (messageId,timeToLive,destId,state,message) "  +
		"VALUES (?,?,?,?,?)";
		
	    // A JTS connection is used so the message insert becomes part of the caller's current
	    // transaction.
	    con = getConnection();
	    ps = con.prepareStatement(sql);
	    // The destination must be a DestinationImpl, and its id becomes the destId column that
	    // queuedMessages and destroyDestination filter on.
	    DestinationImpl destImpl = (DestinationImpl)message.getJMSDestination();
	    int destId = destImpl.getId();

	    ((MessageImpl)message).setId(messageId);
	    // The id is also set on the message object itself, so later queue-state rows can refer to
	    // it through getId().
	    ps.setLong(1, messageId);
	    ps.setLong(2,message.getJMSExpiration());
	    ps.setInt(3, destId);
	    // The initial state is 0 for topics and 1 for queues. unstableMessages reads only state 0
	    // rows, updateStableMessages moves rows to 1, and purgeMessages deletes only state 1
	    // messages, so queue messages count as stable from the moment they are inserted.
	    ps.setInt(4,destImpl instanceof Topic ? 0 : 1);
	    // Either the driver stores the object directly, or the message is serialized to bytes;
	    // enqueueMessages reads it back the same way.
	    if (dbSupportsObjects)
		ps.setObject(5, message);
	    else 
                ps.setBytes(5, objectToBytes(message));
	    ps.executeUpdate();

        } catch (Exception e) {
	    logMessage(e);
	    throw JMSUtilities.jmsException("Error Storing JMSMessage", e);
        } finally {
	    ensureClosed(ps);
	    ensureClosed(con);
        }

	return messageId;
    }


    /**
     * Stores a JMSMessageQueue entry for a consumer
     * @param int consumerId the consumer id
     * @param message the message to associate with the consumer
     * @param int state the state of the message for the consumer
     */
    public void storeMessageQueue(int consumerId, Message message, int state)
	throws JMSException {

	Connection con = null;
	PreparedStatement ps = null;
	try {
            String sql = "INSERT INTO " + jmsMessageQueue + " (consumerId,messageId,state) " + "VALUES (?,?,?)";
		
	    // The insert runs on a pool connection outside the JTS transaction, so it does not wait
	    // for the caller's commit.
	    con = getConnectionNoTx();
	    ps = con.prepareStatement(sql);
	    ps.setInt(1,consumerId);
	    // The message must already carry the id assigned by storeMessage.
	    ps.setLong(2, ((MessageImpl)message).getId());
	    ps.setInt(3,state);

	    ps.executeUpdate();

        } catch (Exception e) {
	    throw JMSUtilities.jmsException(jmsMessageQueue +" Insertion Error", e);
        } finally {
	    ensureClosed(ps);
	    ensureClosed(con);
        }
    }


    /**
     * Progress is recorded by appending a row with the new state rather than changing the old row.
     * Readers keep only the highest state for a consumer and message, and purgeMessages later
     * removes the superseded rows.
     */
    public void updateQueueState(int consumerId, long mId, int state, String tableName)
	throws JMSException {

	Connection con = null;
	PreparedStatement ps = null;
        String transaction = "";

        try { 
            // The transaction text is captured only so it can be printed if the insert fails.
            transaction = TxUtils.getTransaction() + "";
        } catch (SystemException se1) {
	    throw new JMSException("Unable to get transaction:" + se1.getMessage());
        }
 
	try {
	    // A JTS connection is used so the state row commits or rolls back with the caller's
	    // transaction.
	    con = getConnection();
	    // A null table name means the main queue table. Any other name is expected to come from
	    // allocateTxQueue.
	    if( tableName == null ) tableName = jmsMessageQueue;

	    String sql = "INSERT INTO " + tableName + " (state,consumerId,messageId) VALUES (?,?,?)";
	    ps = con.prepareStatement(sql);
	    ps.setInt(1,state);
	    ps.setInt(2,consumerId);
	    ps.setLong(3,mId);
	    int updateCount = ps.executeUpdate();

            // When no row is inserted, the tables are dumped to the log through showState before
            // the failure is raised.
            if (updateCount==0)
            {	
	        logMessage("FAILED ON: " + sql + ", state=: " + state + ", consumerId= " + consumerId + ", messageId= " + mId); 
                showState();
		throw new JMSException("Could not update queue state");
            }

            Debug.assert_(updateCount>0);
        } catch (Exception e) {
             Debug.say("Transaction at time of update=" + transaction);
	    throw JMSUtilities.jmsException(jmsMessageQueue +" Update Error", e);
        } finally {
	    ensureClosed(ps);
	    ensureClosed(con);
        }
    }


    /**
     * Stores a new JMS destination
     * @param DestinationImpl the JMS object representing the destination
     */
    public void storeDestination(DestinationImpl dest)
	throws JMSException {
	
	Connection con = null;
	PreparedStatement ps = null;
	try {
	    // The same non-JTS connection is used both to reserve the key and to insert the row.
	    con = getConnectionNoTx();
            // One key is reserved from the counter kept under this table's name.
            int nextDestId = (int) reserveDbKeys(jmsDestination, 1, con);

            String sql =
		"INSERT INTO " + jmsDestination +
		" (destId,destType,destName) "  + " VALUES (?,?,?)";
		
	    ps = con.prepareStatement(sql);
            // The id is set on the destination before the insert runs, so the object keeps the
            // reserved id even if the insert then fails.
            dest.setId(nextDestId);
	    ps.setInt(1,dest.getId());
	    ps.setInt(2,dest.getType());
	    ps.setString(3,dest.getName());

            ps.executeUpdate();
        } catch (Exception e) {
            logMessage(e);
	    throw JMSUtilities.jmsException("Error Creating JMSDestination", e);
        } finally {
	    ensureClosed(ps);
	    ensureClosed(con);
        }
    }


    /**
     * Commit the state of one message queue table fragment into the
     * main message queue table. This will simply copy the (potentially)
     * thousands of rows from the source tabel to the destination table.
     * @param qName The table from which the queue state is to be
     * copied.
     */
    public void commitQueueState(String qName)
	throws JMSException {

	// Rows written to the main table are already where readers look, so there is nothing to move.
	// A null name is ignored.
	if( qName == null ) return;
	if( qName.equals(jmsMessageQueue) ) return;
	Connection con = null;
        Statement st = null;
        try {
	    con = getConnectionNoTx();


	    // The INSERT ... SELECT has no column list, so the main table's columns must be in the
	    // order consumerId, messageId, state. The copy and the following DELETE run as two
	    // separate statements.
	    st = con.createStatement();

	    // Insert the rows from the temporary message-table to the 
	    // message-queue table

	    st.execute("INSERT INTO " + jmsMessageQueue + 
		       " SELECT consumerId,messageId,state FROM " + qName);

	    // Now remove all of the rows from the message-table passed in.

	    st.execute("DELETE FROM " + qName);
        } catch (Exception e) {
            throw JMSUtilities.jmsException("Error Committing QueueState", e);
        } finally {
	    ensureClosed(st);
	   ensureClosed(con);
        }
    }


    /**
     * Returns the set of JMS destinations from the store
     * as a vector of DestinationImpls representing these destinations
     */
    public Enumeration getDestinations()
	throws JMSException {

	Connection con = null;
	Statement st = null;
	ResultSet rs = null;
	Vector v = new Vector();
	try {
	    con = getConnectionNoTx();
	    st = con.createStatement();
	    rs = st.executeQuery("select * from " + jmsDestination);
	    // Each row becomes a TopicImpl when destType equals JMS_TOPIC and a QueueImpl otherwise,
	    // and the stored id is restored onto it.
	    while (rs.next()) {
		DestinationImpl d = null;
		String destName = rs.getString("destName");
		if (rs.getInt("destType") ==
		    JDBCStore.JMS_TOPIC)
		    d = new TopicImpl(destName);
		else
		    d = new QueueImpl(destName);
		d.setId(rs.getInt("destId"));
		v.addElement(d);
	    }
        } catch (Exception e) {
	    throw JMSUtilities.jmsException("Error Getting JMSDestination", e);
        } finally {
	    // Each close is attempted separately. A null result set or statement left by an earlier
	    // failure throws here, and that exception is swallowed.
	    try { rs.close();
	    } catch (Exception e) {};
	    try { st.close();
	    } catch (Exception e) {};
	    try { con.close(); 
	    } catch (Exception e) {};
        }
	return v.elements();
    }


    /**
     * Returns an Enumeration of DurableRegistration objects representing
     * all Durable Subscribers currently registered for store
     * @param reg the JMSRegistry
     */
    public Enumeration getDurableSubscribers(JMSRegistry reg)
	throws JMSException {
	Connection con = null;
	Statement st = null;
	ResultSet rs = null;
	Vector v = new Vector();
	try {
	    con = getConnectionNoTx();
	    st = con.createStatement();
	    // The inner join on destId attaches each consumer's topic name. A consumer whose
	    // destination row no longer exists is not returned.
	    rs = st.executeQuery(
		"SELECT consumerId,clientName,consumerName,destName," +
		"selector,noLocal FROM " + jmsConsumer + ", " +
		jmsDestination + " WHERE " + jmsConsumer + ".destId=" + 
		jmsDestination + ".destId");
	    while (rs.next()) {
		// The registry may return an already registered instance, and that instance, cast to
		// TopicImpl, is the one attached to the registration.
		TopicImpl destination = (TopicImpl) 
		    reg.addDestination(new TopicImpl(rs.getString("destName")));
		DurableRegistration reg2 = 
		    new DurableRegistration(rs.getString("selector"),
					    rs.getBoolean("noLocal"),
					    rs.getString("clientName"),
					    rs.getString("consumerName"),
					    destination,
					    -1,
					    this);
		// The stored consumer id replaces whatever id the new registration started with.
		reg2.setId(rs.getInt("consumerId"));
		v.addElement(reg2);
	    }
	} catch (Exception e) {
	    throw JMSUtilities.jmsException("Error getting durable subscribers", e);
	} finally {
	    try { rs.close();
	    } catch (Exception e) {};
	    try { st.close();
	    } catch (Exception e) {};
	    try { con.close(); 
	    } catch (Exception e) {};
	}
	return v.elements();
    }


    /**
     * Add a Consumer for a durable subscriber.
     * @param clientName Durable subscriber client name
     * @param consumerName name of consumer
     * @param destination JMS destination for the consumer
     * @param selector message selection criteria for consumer
     * @param noLocal if true consumer doesn't receive
     * messages from its own Connection
     */
    public int storeDurableConsumer(String clientName, String consumerName,
				    TopicImpl destination, String selector,
				    boolean noLocal)
	throws JMSException {
	Connection con = null;
	try {
	    con = getConnectionNoTx();
            // One consumer key is reserved on the same connection that then inserts the row, and
            // that key is returned as the consumer id.
            int nextConsumerId = (int) reserveDbKeys(jmsConsumer, 1, con);

	    insertDurableConsumer(nextConsumerId, clientName, consumerName, destination.getId(), selector, noLocal, con);
	    return nextConsumerId;
	} catch (Exception e) {
	    throw JMSUtilities.jmsException("Error storing durable consumer", e);
	} finally {
	    try { con.close(); 
	    } catch (Exception e) {};
	}
    }


    /**
     * Update a Consumer for a durable subscriber.
     * @param consumerId id for the consumer
     * @param clientId Durable subscriber client ID
     * @param consumerName name of consumer
     * @param destination JMS destination for the consumer
     * @param selector message selection criteria for consumer
     * @param noLocal if true consumer doesn't receive
     * messages from its own Connection
     */
    public void updateDurableConsumer(int consumerId, String clientId, 
				      String consumerName,
				      TopicImpl destination, 
				      String selector, boolean noLocal)
	throws JMSException {
	Connection con = null;
	try {
	    // should perhaps be smarter (use update)
	    deleteDurableConsumer(consumerId);
	    con = getConnectionNoTx();
	    insertDurableConsumer(consumerId, clientId, consumerName,
				  destination.getId(), selector,
				  noLocal, con);
	} catch (Exception e) {
	    throw JMSUtilities.jmsException("Error storing durable consumer", e);
	} finally {
	    try { con.close(); 
	    } catch (Exception e) {};
	}
    }


    /**
     * The caller owns the connection and closes it; only the statement is closed here.
     */
    private void insertDurableConsumer(int consumerId, String clientName, String consumerName, int destinationId, String selector, boolean noLocal, Connection con)
	throws Exception {
	String sql =
	    "INSERT INTO " + jmsConsumer + 
	    " (consumerId,clientName,consumerName,destId,selector,noLocal) " +
	    " VALUES (?,?,?,?,?,?)";
	PreparedStatement stmt = null;
	try {
	    stmt = con.prepareStatement(sql);
	    stmt.setInt(1, consumerId);
	    stmt.setString(2, clientName);
	    stmt.setString(3, consumerName);
	    stmt.setInt(4, destinationId);
	    stmt.setString(5, selector);
	    stmt.setBoolean(6, noLocal);
	    stmt.executeUpdate();
	} finally {
	     try { stmt.close();
	     } catch (Exception e) {};
	}
    }


    public void deleteDurableConsumer(int consumerId) 
	throws JMSException {
	Connection con = null;
	Statement st = null;
	try {
	    con = getConnectionNoTx();
	    st = con.createStatement();
	    // The integer id is concatenated directly into the statement text.
	    int rows = st.executeUpdate("DELETE FROM " + jmsConsumer + 
					" WHERE consumerId=" + consumerId);
	    // Exactly one consumer row is expected. Any other count throws before the consumer's queue
	    // rows are touched.
	    if (rows != 1) {
		throw new JMSException("Expected to delete 1; deleted " +
				       rows);
	    }
	    // Only the main queue table is cleared for this consumer; rows in Tx tables are left
	    // untouched.
	    String stmt = "DELETE FROM " + jmsMessageQueue + 
		" WHERE consumerId=" + consumerId;
	    st.close();
	    st = con.createStatement();
	    st.executeUpdate(stmt);

	} catch (Exception e) {
	    logMessage(e);
	    throw JMSUtilities.jmsException("Error deleting durable consumer", e);
	} finally {
	    try { st.close();
	    } catch (Exception e) {};
	    try { con.close(); 
	    } catch (Exception e) {};
	}
    }


    /**
     * Set the stable flag for a message in the store
     * Should we issue updates immediately or maintain list
     * of updates once they believe is enough to warrant
     * a batch?
     */
    public void setStable(Message message) throws JMSException {
	// Nothing is written here. The row keeps state 0 until the next trigger, so a restart before
	// then still returns this message from unstableMessages.
	stableMessages.addElement(message);
    }


    /**
     * Return a list of unstable messages from store
     * @param msgQ MessageQueue for putting the unstable messages
     */
    public void unstableMessages(MessageQueue msgQ) throws JMSException {
	Connection con = null;
	Statement st = null;
	ResultSet rs = null;
	// State 0 rows are topic messages not yet marked stable. They are returned in id order and
	// enqueued with state 0.
	String sql =
	    "SELECT message,messageId FROM " + jmsMessage + 
	    " WHERE state = " + 0 + " ORDER BY messageId";
	try {
	    con = getConnectionNoTx();
	    st = con.createStatement();
	    rs = st.executeQuery(sql);
	    enqueueMessages(rs, 0, msgQ);
	} catch (Exception e) {
	    logMessage(e);
	    throw JMSUtilities.jmsException("Error extracting unstable messages", e);
	} finally {
	    try { rs.close();
	    } catch (Exception e) {};
	    try { st.close();
	    } catch (Exception e) {};
	    try { con.close(); 
	    } catch (Exception e) {};
	}
    }


    public void messageConsumerIds(long messageId, Set consumerIds)
	throws JMSException {
	Connection con = null;
	PreparedStatement ps = null;
	ResultSet rs = null;

        String sql = null;

	// The duplicate-removal syntax depends on the database kind: SYBASE, MSSQL and CLOUDSCAPE get
	// DISTINCT, and every other kind gets unique(...).
	if( dbmsType == SYBASE || dbmsType == MSSQL || dbmsType == CLOUDSCAPE )
	    sql = "SELECT distinct consumerId FROM " + jmsMessageQueue + " WHERE messageId = ? ";
        else
	    sql = "SELECT unique(consumerId) FROM " + jmsMessageQueue + 
		" WHERE messageId = ? ";

	try {
	    con = getConnectionNoTx();
	    ps = con.prepareStatement(sql);
	    ps.setLong(1, messageId);
	    rs = ps.executeQuery();
	    // Each consumer id is added as an Integer; the caller's set decides how duplicates are
	    // handled.
	    while (rs.next()) 
		consumerIds.add(new Integer(rs.getInt("consumerId")));
	} catch (Exception e) {
	    throw JMSUtilities.jmsException("Error Querying JMSMessageQueue", e);
	} finally {
	    try { rs.close();
	    } catch (Exception e) {};
	    try { ps.close();
	    } catch (Exception e) {};
	    try { con.close(); 
	    } catch (Exception e) {};
	}
    }


    /**
     * Query for consumer messages by State
     * @param consumerId the consumer id
     * @param msgQ MessageQueue for putting the messages
     */
    public void getMessages(int consumerId, int state, MessageQueue msgQ)
	throws JMSException {
	Connection con = null;
	try {
	    con = getConnectionNoTx();
	    // selectMessages does the query and closes its own statement and result set; only the
	    // connection is closed here.
	    selectMessages(con, consumerId, state, msgQ);
	} catch (Exception e) {
		logMessage(e);
	    throw JMSUtilities.jmsException("Error Querying Messages", e);
	} finally {
	    try { con.close(); 
	    } catch (Exception e) {};
	}
    }

    public int getMessagesCount(int consumerId, int state)
	throws JMSException {
	Connection con = null;
	try {
	    con = getConnectionNoTx();

	    // The count follows the same latest-state rule as getMessages.
	    return selectMessagesCount(con, consumerId, state);
	} catch (Exception e) {
		logMessage(e);
	    throw JMSUtilities.jmsException("Error Querying Messages", e);
	} finally {
	    try { con.close(); 
	    } catch (Exception e) {};
	}
    }

    /**
     * Query for unique messages for a given destination
     * @param destId Destination ID
     * @param msgQ MessageQueue for listing the messages
     */
    public void queuedMessages(int destId, MessageQueue msgQ)
	throws JMSException {
	Connection con = null;
	PreparedStatement ps = null;
	ResultSet rs = null;
	// Every message for the destination is returned regardless of its state, in id order, and each
	// is enqueued with state 1.
	String sql =
	    "SELECT message,messageId FROM " + jmsMessage + 
	    " WHERE destId = ? ORDER BY messageId";
	try {
	    con = getConnectionNoTx();
	    ps = con.prepareStatement(sql);
	    ps.setInt(1, destId);
	    rs = ps.executeQuery();
	    enqueueMessages(rs, 1, msgQ);
	} catch (Exception e) {
	    throw JMSUtilities.jmsException("Error retrieving JMSMessages", e);
	} finally {
	    try { rs.close();
	    } catch (Exception e) {};
	    try { ps.close();
	    } catch (Exception e) {};
	    try { con.close(); 
	    } catch (Exception e) {};
	}
    }


    /**
     * Destroy a given messages in the store
     * @param messageId the message id
     */
    public int deleteMessage(long messageId)
	throws JMSException {
	Connection con = null;
	PreparedStatement ps = null;
	try {
	    // A JTS connection is used so the delete is part of the caller's transaction. The returned
	    // row count is 0 when the id is absent.
	    con = getConnection();
	    String sql = "DELETE FROM " + jmsMessage + " WHERE messageId=?";
	    ps = con.prepareStatement(sql);
	    ps.setLong(1, messageId);
	    return ps.executeUpdate();
	} catch (Exception e) {
	    throw JMSUtilities.jmsException("Error Deleting JMSMessage", e);
	} finally {
	    try { ps.close();
	    } catch (Exception e) {};
	    try { con.close(); 
	    } catch (Exception e) {};
	}
    }

    // Triggerable
    public void trigger(Schedulable t) {
	// Stable flags are written before purging, so messages marked stable since the last run can be
	// purged in the same run.
	if( stableMessages.size() > 0 )
	    updateStableMessages();
	purgeMessages();
    }


    /**
     * The method is synchronized so concurrent stores never receive the same id or reserve
     * overlapping blocks.
     */
    private synchronized long nextMessageId() throws JMSException {
        // A new block is fetched whenever the counter sits on a multiple of the block size. For
        // example, with a block size of 16 and a counter at 0, a reservation returning 32 yields
        // ids 32 through 47, and at 48 another block is fetched. If a reserved start is not a
        // multiple of 16, that block ends early at the next multiple.
        if ((jmsMessageId % messageIdBlockSize) == 0) {
	    jmsMessageId = reserveDbKeys(jmsMessage, messageIdBlockSize);
        }
        return jmsMessageId++;
    }


    /**
     * Select messages based on a consumer id and message State
     */
    private void selectMessages(Connection con, int consumerId, int state, MessageQueue msgQ)
	throws SQLException, JMSException, IOException, ClassNotFoundException {
	PreparedStatement ps = null;
	ResultSet rs = null;

	// The NOT EXISTS clause drops any consumer and message pair that also has a row with a higher
	// state, so a message is returned only when the requested state is its latest. For example,
	// given rows (7,42,1) and (7,42,2), asking for state 1 skips message 42, while asking for
	// state 2 returns it.
	String sql =
		    "SELECT " + jmsMessage + ".messageId,message " +
		    "FROM "			   +
		    jmsMessage 		   	+ "," 	+
		    jmsMessageQueue 		+ " MQ1 " +
		    "WHERE MQ1.consumerId = ? " 		+
		    "AND MQ1.messageId = " 	+ 
		    jmsMessage 			+ ".messageId " 	+
		    "AND MQ1.state = ? " 					+
					          "AND NOT EXISTS (SELECT messageId "   + 
					     "from " + jmsMessageQueue+" MQ2 "+ 
			          "where MQ2.consumerId = MQ1.consumerId " 	+ 
                        "and MQ2.messageId = MQ1.messageId "  	+
			"and MQ2.state > MQ1.state) " 				+
                    "ORDER BY " + jmsMessage + ".messageId";

	    try {
		ps = con.prepareStatement(sql);
		ps.setInt(1,consumerId);
		ps.setInt(2,state);
		rs = ps.executeQuery();
		enqueueMessages(rs, state, msgQ);
            } finally {
		rs.close();
		ps.close();
	    }
    }

    /**
     * Count messages based on a consumer id and message State
     */
    private int selectMessagesCount(Connection con, int consumerId, int state)
	throws SQLException, JMSException, IOException, ClassNotFoundException {
	PreparedStatement ps = null;
	ResultSet rs = null;

	// This applies the same latest-state filter as selectMessages, without ordering.
	String sql =
		    "SELECT count(" + jmsMessage + ".messageId) " +
		    "FROM "			   +
		    jmsMessage 		   	+ "," 	+
		    jmsMessageQueue 		+ " MQ1 " +
		    "WHERE MQ1.consumerId = ? " 		+
		    "AND MQ1.messageId = " 	+ 
		    jmsMessage 			+ ".messageId " 	+
		    "AND MQ1.state = ? " 					+
					          "AND NOT EXISTS (SELECT messageId "   + 
					     "from " + jmsMessageQueue+" MQ2 "+ 
			          "where MQ2.consumerId = MQ1.consumerId " 	+ 
                        "and MQ2.messageId = MQ1.messageId "  	+
			"and MQ2.state > MQ1.state) ";

	    try 
	    {
		ps = con.prepareStatement(sql);
		ps.setInt(1,consumerId);
		ps.setInt(2,state);
		rs = ps.executeQuery();
		// A COUNT query yields exactly one row, so the single next() call is enough.
		rs.next();
		return rs.getInt(1);
            } finally {
		rs.close();
		ps.close();
	    }
    }


    /**
     * Retrieve a block of JMS ids
     */
    private long reserveDbKeys(String tableName, int numberOfKeys)
	throws JMSException {
	// This overload opens and closes its own non-JTS connection around the three-argument version.
	Connection con = null;
	try {
	    con = getConnectionNoTx();
	    return reserveDbKeys(tableName, numberOfKeys, con);
	} catch (SQLException e) {
	    throw JMSUtilities.jmsException("Error allocating key for " +
					    tableName, e);
	} finally {
	    try { con.close(); 
	    } catch (Exception e) {};
	}
    }

    /**
     * The method is synchronized on the store, so two reservations from this object never read the
     * same counter value.
     */
    private synchronized long reserveDbKeys(String tableName, int numberOfKeys, Connection con)
	throws SQLException, JMSException {

	    long nextKey = -1;

	    PreparedStatement getId = null;
	    PreparedStatement updateId = null;
	    CallableStatement updateId2 = null;
	    ResultSet rs = null;			

	    try {
            // For SYBASE and MSSQL, the prefixed stored procedure receives the key count and the
            // table name and returns the first key through out-parameter 3.
            if (dbmsType == SYBASE || dbmsType == MSSQL) {
		String sql =
		    "{call " + reserveJmsKeys + " (?,?,?)}";
		updateId2 = con.prepareCall(sql);
		updateId2.setLong(1, numberOfKeys); 
		updateId2.setString(2, tableName); 
		updateId2.registerOutParameter(3, Types.NUMERIC);
		updateId2.execute();
		nextKey = updateId2.getLong(3);
	    } else { // other DBMS types

                // Autocommit is turned off so the FOR UPDATE row lock lasts until the commit
                // below. The current tableId is the first key returned, and the row is advanced by
                // numberOfKeys. For example, a tableId of 32 and a count of 16 return 32 and leave
                // 48, giving the caller keys 32 through 47.
                con.setAutoCommit(false);
		getId = con.prepareStatement("SELECT tableId FROM " + jmsTableId +
					     " WHERE tableName = ? FOR UPDATE OF tableId");
		getId.setString(1,tableName);
		rs = getId.executeQuery();
		if (rs.next()) {
		    nextKey = rs.getLong("tableId");
		    long newId = nextKey + numberOfKeys;
		    updateId = con.prepareStatement("UPDATE " + jmsTableId + 
						    " SET tableId = ? "		+
						    "WHERE tableName = ?");
		    updateId.setLong(1, newId);
		    updateId.setString(2, tableName);
		    updateId.execute();
                    con.commit();

		    // Autocommit is restored only on the success path, after the counter change is
		    // committed.
		    con.setAutoCommit(true);
		} else
		    throw new JMSException("Could not allocate id for table: " + tableName);
            }
	    } finally {
	    ensureClosed(rs);
	    ensureClosed(getId);
	    ensureClosed(updateId);
	    ensureClosed(updateId2);
	    }

	    return nextKey;
	}


    /**
     * Update unsaved stable messages
     */
    private void updateStableMessages() {
	// The batch is copied and the shared vector cleared while holding its lock, so setStable calls
	// made during the database work fall into the next run.
	Vector v;
	synchronized(stableMessages) {
	    v = (Vector) stableMessages.clone();
	    stableMessages.removeAllElements();
	}
	Enumeration e = v.elements();
	// Ids are written into SQL IN lists. The first 100 ids of a batch get commas, the 101st closes
	// the list and flushes it, and the last id always closes the final list. For example, ids 5, 6
	// and 7 give "(5,6,7)". The final list is never empty as long as the vector was non-empty,
	// which trigger checks.
	StringBuffer inClause = new StringBuffer("(");
	int messageCount = 0;
	while (e.hasMoreElements()) {
	    long messageId = ((MessageImpl) e.nextElement()).getId();
	    if (!e.hasMoreElements()) {
		inClause.append(messageId + ")");
		break;
	    } else if (messageCount++ < 100) {
		inClause.append(messageId + ",");
	    } else {
		inClause.append(messageId + ")");
		updateStableMessages(inClause);
		inClause = new StringBuffer("(");
		messageCount = 0;
	    }
	}
	updateStableMessages(inClause);
    }


    /**
     * This sets state 1 for every id in the list. Failures are only logged, and the affected ids
     * are not put back for another attempt.
     */
    private void updateStableMessages(StringBuffer inClause) {
	String sql =
	    "UPDATE " + jmsMessage + 
	    " SET state = " + 1 + " WHERE messageId IN " +
	    inClause.toString();
	Connection con = null;
	Statement st = null;
	try {
	    con = getConnectionNoTx();
	    st = con.createStatement();
	    st.executeUpdate(sql);
	} catch (Exception e) {
	    logMessage(e);
	} finally {
	    try { st.close();
	    } catch (Exception e) {};
	    try { con.close(); 
	    } catch (Exception e) {};
	}
    }


    private void purgeMessages() {

	// Nothing is purged until the tables have been verified.
	if(!initialized()) return;

	Connection con = null;
	Statement st = null;
	String statement;
	try {
	    // Purge message queue rows that do not have the greatest
	    // state for a message and consumer...
	    con = getConnectionNoTx();

	    st = con.createStatement();

        // This removes every queue row for which the same consumer and message has a row with a
        // higher state. For example, with (7,42,1) and (7,42,2) present, only (7,42,2) remains.
        statement = "DELETE FROM " + jmsMessageQueue + " WHERE EXISTS "+
                   "(SELECT * "+
                   " FROM  "+ jmsMessageQueue +" MQ1 "+
                   " WHERE "+ jmsMessageQueue +".state      < MQ1.state  "+
                   " AND   "+ jmsMessageQueue +".messageId  = MQ1.messageId    "+
                   " AND   "+ jmsMessageQueue +".consumerId = MQ1.consumerId) ";

                st.executeUpdate(statement);

		// Purge message queue rows with messages that have expired

		st.close();
		st = con.createStatement();

	        // This removes queue rows for expired messages. timeToLive holds the stored JMS
	        // expiration time, and 0 means the message never expires.
	        statement = "DELETE FROM " + jmsMessageQueue + " WHERE EXISTS" 	+
		    " (SELECT " + jmsMessage+".messageId from " + jmsMessage + 
		    " WHERE "  		 + jmsMessage+".messageId="+
		    jmsMessageQueue + ".messageId"                      +
		    " AND "    + jmsMessage+ ".timeToLive < "+ System.currentTimeMillis() + 
		    " AND "    + jmsMessage+ ".timeToLive <> 0)";

                st.executeUpdate(statement);

		// Purge message queue rows in state 3 whose message
		// is in state 1

		st.close();
		st = con.createStatement();

	        // This removes state 3 queue rows whose message has already reached state 1.
	        statement = "DELETE FROM " + jmsMessageQueue + " WHERE " +
		    "state=" + 3 +
		    " AND EXISTS (SELECT " + jmsMessage + ".messageId " 		+ 
                    "FROM " 			   + jmsMessage 		+
                    " WHERE " 			   + jmsMessage 		+ ".messageId="+
			                                 jmsMessageQueue 	+ ".messageId " 	+
                    "AND " 			   + jmsMessage 		+ ".state = " + 1+")";

                st.executeUpdate(statement);

		// Purge messages that have been delivered to all of their
		// targeted consumers (no rows in the queue table for it).
		// Delete any messages that have expired.

		st.close();
		st = con.createStatement();


	       // This correlated subquery finds the remaining queue rows not in state 3 for the outer
	       // message row. It is used only inside the DELETE below.
	       statement = "SELECT consumerId FROM " + jmsMessageQueue + "   WHERE "+
                 jmsMessageQueue+".messageId="+jmsMessage+".messageId"+
                 "   AND "+jmsMessageQueue+".state <> " + 3; 

	       // This deletes stable messages with no such remaining queue rows, except unexpired
	       // messages on queue destinations. Topic messages go once their consumers are done, and
	       // queue messages go only after they expire. A message whose destination row is gone
	       // counts as deletable.
	       st.executeUpdate("DELETE FROM " + jmsMessage +""+
			" WHERE state=" + 1 + 

		    " AND NOT EXISTS (" 		+
		     statement                   +")"+

		    " AND NOT EXISTS (" 		+ 
		    "SELECT destId FROM "+jmsDestination+"   WHERE "+			       
		    jmsDestination+".destId = "+jmsMessage+".destId "+
                    "   AND destType = "+JMS_QUEUE+
                    "   AND ("+jmsMessage+".timeToLive > "+System.currentTimeMillis() +
		    "        OR "+jmsMessage +".timeToLive = 0)"+
                    ")");
        } catch (Exception e) {
	    // On any failure the remaining purge steps are skipped until the next trigger.
	    logMessage(e);
        } finally {
	    ensureClosed(st);
	    ensureClosed(con);
        }
    }


    /**
     * Returns a non-JTS pool connection
     */
    private Connection getConnectionNoTx() 
	throws SQLException {
	// The plain pool URL gives a connection that does not join the caller's transaction.
	return DriverManager.getConnection("jdbc:weblogic:pool:"+poolName);
    }


    /**
     * Returns a JTS connection
     */
    private Connection getConnection() 
	throws SQLException {
	// The jts URL, together with dbProps, gives a connection enlisted in the caller's current
	// transaction.
	return DriverManager.getConnection("jdbc:weblogic:jts:" + poolName, dbProps);
    }


    private void checkDbmsType() throws JMSException {

	Connection con = null;
	try {
	    con = DriverManager.getConnection("jdbc:weblogic:jts:" + poolName, dbProps);
	    DatabaseMetaData dbmd = con.getMetaData();
	    // The flags are reset on every call. The block size is 16 for every database kind.
	    dbSupportsObjects = false;
	    messageIdBlockSize = 16;				
	    // The database kind is chosen by prefix matches on the JDBC driver name, checked in the
	    // order written here.
	    String dbmsName = dbmd.getDriverName();
	    if (dbmsName.startsWith("Cloudscape")) {
		dbmsType = CLOUDSCAPE;
		logMessage("DBMS type is Cloudscape");
	    } else if (dbmsName.startsWith("Weblogic, Inc. Java-OCI JDBC Driver")
		       || dbmsName.startsWith("Oracle JDBC driver")) {
		dbmsType = ORACLE;
		logMessage("DBMS type is Oracle");
	    } else if (dbmsName.startsWith("jdbc:weblogic:sybase")
		       || dbmsName.startsWith("jConnect")) {
		dbmsType = SYBASE;
		logMessage("DBMS type is Sybase");
	    } else if (dbmsName.startsWith("jdbc:weblogic:microsoft")
		       || dbmsName.startsWith("jdbc:weblogic:mssqlserver")
		       || dbmsName.startsWith("weblogic.jdbc.mssqlserver")) {
		dbmsType = MSSQL;
		logMessage("DBMS type is Microsoft SQL Server");
	    }
	    else if(dbmsName.startsWith("jdbc:weblogic:informix")) {
		dbmsType = INFORMIX;
	    }
	    else if(dbmsName.startsWith("DB2")) {
		dbmsType = DB2;
		logMessage("DBMS type is DB2");
	    }
	    else {
		// For an unknown kind, rebuildTables refuses to run, and reserveDbKeys uses the
		// counter-table path.
		dbmsType = UNKNOWN_DBMS;
		logMessage("DBMS type is unknown: " + dbmsName);
	    }
	} catch (SQLException e) {
	    logMessage(e);
	} finally {
	    try { con.close(); 
	    } catch (Exception e) {};
	}   
    }


    private void checkPool() throws JMSException {
	jmsPoolExists = false;
	try {
	    // Any failure of the lookup itself is logged and treated as a missing pool.
	    jmsPoolExists = jdbcServices.poolExists(poolName);
	} catch (Exception e) {
	    logMessage(e);
	}
	if (jmsPoolExists == false) {
	    String msg = "JDBC Pool, " + poolName + ", does not exist.";
	    throw new JMSException(msg);
	}
    }


    private void checkStore()
	throws JMSException, SQLException {

	// The pool is checked first, then the database kind, because tablesInitialized branches on
	// dbmsType and nextMessageId needs the block size that checkDbmsType sets.
	checkPool();
	checkDbmsType();
	if (tablesInitialized())
	    dbmsInitialized = true;
    }


    private boolean tablesInitialized() throws JMSException {
	Connection con = null;
	ResultSet rs = null;
	try {

	    con = DriverManager.getConnection("jdbc:weblogic:jts:"+poolName, dbProps);
            DatabaseMetaData dmd = con.getMetaData();
            // For DB2, tables are listed from the schema named after the upper-cased user name,
            // and the prefix's own schema part is ignored.
            if (dbmsType==DB2)
            {
	       java.lang.String catalog = null;        
	       java.lang.String schema = null;	
                String userName = dmd.getUserName().toUpperCase();
                logMessage("Current DB2 Schema is " + userName);
                schema = userName;
	       java.lang.String tableNamePattern = "%";
	       java.lang.String types [] = null;
	       rs = dmd.getTables(catalog, schema, tableNamePattern, types); 

            }
            else
            {
	      if (tableNamePrefix == null) {
		rs = dmd.getTables(null, null, "%", null);
	      } else {
		java.lang.String catalog = null;        
		java.lang.String schema = null;		
		// The prefix is split at its dots. For "a.b.", the catalog is "a" and the schema is "b".
		// For "s.P_", only the schema "s" is used. With no dot, the lookup is unrestricted.
		int i = tableNamePrefix.indexOf(".");
		int j = -1;
		int k = -1;
		boolean hasSchema = false;
		boolean hasCatalog = false;
		// Extract the catalog and schema from the table name prefix...
		if (i >= 0)  {
		    j = tableNamePrefix.indexOf(".", i + 1);
		    hasSchema = true;
		}
		if (j >= 0) {
		    k = tableNamePrefix.indexOf(".", j + 1);
		    hasCatalog = true;
		}
		if (hasCatalog) { 
		    catalog = tableNamePrefix.substring(0, i);
		    schema = tableNamePrefix.substring(i + 1, j);
		} else if (hasSchema) {
		    schema = tableNamePrefix.substring(0, i);
		}                    
		java.lang.String tableNamePattern = "%";
		java.lang.String types [] = null;
		rs = dmd.getTables(catalog, schema, tableNamePattern, types); 
	      }
            }
	
	    boolean jmsDestinationTable = false;
	    boolean jmsConsumerTable = false;
	    boolean jmsMessageTable = false;
	    boolean jmsMessageQueueTable = false;
	    boolean jmsTableIdTable = false;

	    // Track which transaction queue tables exist.
	    boolean foundTxTables[] = null;
	    if (durableSubscriberTxInUse != null) {
                // One found-flag is kept per Tx table the store was configured for.
                foundTxTables = new boolean[durableSubscriberTxInUse.length];
	    }

            // Determine the table name prefix and strip off the schema names

	    String prefix = this.tableNamePrefix;

            int cursor = -1;

	    // Everything up to the last dot is stripped, so "s.P_" compares names against "P_" and
	    // "a.b." compares them against the plain base names.
	    if (prefix != null) {
		cursor = prefix.indexOf(".");
		while (cursor >= 0) {
		    prefix = prefix.substring(cursor + 1);
		    cursor = prefix.indexOf(".");
		};
	    } else {
		prefix = ""; 
	    }

	    logMessage("Table Prefix is ["+this.tableNamePrefix+"] ["+prefix+"]");

	    while (rs.next()) {
		// Column 3 of DatabaseMetaData.getTables is the table name. Matching ignores case, so
		// tables reported in upper case still count.
		String tableName = rs.getString(3);
		if (tableName.equalsIgnoreCase(prefix+"JMSDestination")) {
		    jmsDestinationTable = true;
		}
		if (tableName.equalsIgnoreCase(prefix+"JMSConsumer")) {
		    jmsConsumerTable = true;
		}
		if (tableName.equalsIgnoreCase(prefix+"JMSMessage")) {
		    jmsMessageTable = true;
		}
		if (tableName.equalsIgnoreCase(prefix+"JMSMessageQueue")) {
		    jmsMessageQueueTable = true;
		}
		if (tableName.equalsIgnoreCase(prefix+"JMSTableId")) {
		    jmsTableIdTable = true;
		}
		if (foundTxTables != null) {
	          for (int i = 0; i < foundTxTables.length; i++) {
		    // Tx tables are expected under the names prefix + "JMSMessageQueueTx" + i, for each
		    // slot i.
		    if (tableName.equalsIgnoreCase(prefix + "JMSMessageQueue" + "Tx" + i)) {
			foundTxTables[i] = true;
		    }
		  }
		}
	    }
	    // Every missing table is logged before the result is decided, so the log lists them all
	    // rather than just the first.
	    boolean ok = true;
	    if (jmsConsumerTable == false) {
		logMessage(jmsConsumer+" table does not exist");
		ok = false;
	    }
	    if (jmsDestinationTable == false) {
		logMessage(jmsDestination+" table does not exist");
		ok = false;
	    }
	    if (jmsMessageTable == false) {
		logMessage(jmsMessage+" table does not exist");
		ok = false;
	    }
	    if (jmsMessageQueueTable == false) {
		logMessage(jmsMessageQueue+" table does not exist");
		ok = false;
	    }
	    if (jmsTableIdTable == false) {
		logMessage(jmsTableId+" table does not exist");
		ok = false;
		;
	    }
	    if (foundTxTables != null) {
		for (int i = 0; i < foundTxTables.length; i++) {
		    if (foundTxTables[i] == false) {
			logMessage(jmsMessageQueue+"Tx" + i + " table does not exist");
		        ok = false;
		    }
		}
	    }
	    if (ok == true) {
		// The version is checked only when every table exists. A mismatch runs upgradeMessages,
		// and a failed upgrade makes the store count as uninitialized.
		int version = jmsVersion();
		if (version != JMS_VERSION) {
		    if (upgradeMessages(version)) {
			logMessage("JMS messages upgraded from " +
				   version + " to " + JMS_VERSION);
		    } else {
			logMessage("Failed to upgrade JMS messages from "
				   +
				   version + " to " + JMS_VERSION);
			ok = false;
		    }
		}
	    }
	    return ok;
	} catch (SQLException e) {
	    logMessage(e);
	    e.printStackTrace();
	    throw JMSUtilities.jmsException("Unexpected SQL Error: " + e.toString(), e); 		    
	} finally {
	    try { rs.close(); 
	    } catch (Exception e) {};
	    try { con.close(); 
	    } catch (Exception e) {};
	}
    }


    /**
     * Returns false if JDBC database URL is not configured,
     * or tables have not been initialized.
     */
    public boolean initialized() {
	// This reflects the last table check to succeed. purgeMessages uses it to skip work.
	return dbmsInitialized;
    }


    /**
     * Place query messages on a MessageQueue
     * @param rs ResultSet containing store messages
     * @param state state of the store message
     * @param queue MessageQueue to put messages on
     */
    private void enqueueMessages(ResultSet rs, int state, MessageQueue queue)
	throws JMSException, SQLException, IOException, ClassNotFoundException {
	while (rs.next()) {
	    MessageImpl msg;
	    if (dbSupportsObjects)
		msg = (MessageImpl) rs.getObject("message");
	    else
		msg = (MessageImpl) bytesToObject(rs.getBytes("message"));
	    // messages in state 2 are marked redelivered
	    if (state == 2)
		msg.setJMSRedelivered(true);
	    // Each message is wrapped with -1 and the given state before it is put on the queue.
	    MessageWrapper msgW = new MessageWrapper(msg, -1, state);
	    queue.put(msgW);
	}
    }


    /**
     * This is the serialization used for the message column when dbSupportsObjects is false, and
     * the inverse of bytesToObject.
     */
    private byte[] objectToBytes(Object o) throws JMSException {
	try {
	    ByteArrayOutputStream baos =
		new ByteArrayOutputStream();
	    ObjectOutputStream oos = new ObjectOutputStream(baos);
	    oos.writeObject(o);
	    return baos.toByteArray();
	} catch (IOException ioex) {
	    logMessage(ioex);
	    throw JMSUtilities.jmsException("Error serializing object: " +
					    ioex.toString(), ioex);
	}
    }

    private Object bytesToObject(byte[] bytes)
	throws IOException, ClassNotFoundException {
	ByteArrayInputStream bais =  new
	    ByteArrayInputStream(bytes);
	ObjectInputStream ois = new ObjectInputStream(bais);
	return ois.readObject();
    }


    public void showState() {

	Connection con = null;
	Statement st = null;
	ResultSet rs = null;
	DataSet ds = null;


	try {
	    con = getConnectionNoTx();
	    for (int i = 0; i < tables.length; i++) {
		// The previous table's result set and statement are closed before the next query runs.
		ensureClosed(rs);
		ensureClosed(st);
		st = con.createStatement();
		// Only the two tables named in the tables array are dumped, each with the prefix
		// prepended, and every table goes to the log through QueryDataSet.
		rs = st.executeQuery("select * from " + (tableNamePrefix != null ? tableNamePrefix : "") + tables[i]);
		ds = new QueryDataSet(rs);
		ds.fetchRecords();
		ds.close();
		logMessage("--------------------------------------------");
		logMessage(tables[i] + "\n");
		logMessage(ds.toString());
	    }
	} catch (Exception e) {
		logMessage(e);
	} finally {
	    try { rs.close();
	    } catch (Exception e) {};
	    try { ds.close();
	    } catch (Exception e) {};
	    try { st.close();
	    } catch (Exception e) {};
	    try { con.close(); 
	    } catch (Exception e) {};
	}
    }

    public void showConsumerQueue(int id){

    }

    /**
     * The pool name doubles as the store's name.
     */
    public String getName(){
	return poolName;
    }


    /**
     * Initializes the database state.  This should be called after the
     * JMS proprties have been set to the desired values.  The tables
     * are rebuilt if they do not exist.
     * @throws JMSException failed to initialize database tables
     */
    public void init() throws JMSException {
	// The pool and the database kind are checked again on every call.
	checkPool();
	checkDbmsType();
	// init() fails only when the tables are verified and the scavenger is already running. A store
	// whose constructor found the tables missing can still be initialized.
	if (dbmsInitialized == true && scavengerStarted)
	    throw new JMSException("already initialized");
	if (tablesInitialized()) {
	    dbmsInitialized = true;
	} else {
	    // The DDL runs only when some table is missing, and the tables are checked again
	    // afterwards.
	    rebuildTables();
	    if (tablesInitialized()) {
		dbmsInitialized = true;
	    } else {
		dbmsInitialized = false;
	    }
	}
	if (dbmsInitialized && !scavengerStarted)
	    initScavenger();
    }


    private void rebuildTables() throws JMSException {
	final String defaultFile = "default.ddl";
	Connection con = null;
	String ddlFileName;
	// Each database kind maps to its own DDL resource. An unknown kind throws before any
	// connection is opened.
	switch(dbmsType) {
	case CLOUDSCAPE:
	    ddlFileName = "jms_cloudscape.ddl";
	    break;
	case ORACLE:
	    ddlFileName = "jms_oracle.ddl";
	    break;
	case MSSQL:
	    ddlFileName = "jms_mssql.ddl";
	    break;
	case SYBASE:
	    ddlFileName = "jms_sybase.ddl";
	    break;			
	case INFORMIX:
	    ddlFileName = "jms_informix.ddl";
	    break;
	case DB2: 
	    ddlFileName = "jms_db2.ddl";
	    break;
	default: 
	    throw new JMSException("Unsupported DBMS");
	};
	boolean initialized = false;
	try {
	    con = getConnectionNoTx();
	    // Every statement in the file is attempted; failed statements only make the result false.
	    initialized = executeCommands(con, ddlFileName);
	} catch (SQLException e) {
	    throw new JMSException(e.toString());
	} finally {
	    if (con != null)
		try { con.close(); } catch (Exception e) {};
	}
	if (tablesInitialized())
	    dbmsInitialized = true;
	// Any failed DDL statement is reported only as a warning; the later table check decides
	// whether the store counts as initialized.
	if (!initialized) 
	    logMessage("WARNING: Initialization of JMS Persistent store completed with errors");
    }


    private InputStream findFile(String filename)
	throws IOException, JMSException {
	InputStream is = null;
	final String prefix = "/weblogic/jms/ddl/";

	// DDL files are read as classpath resources under /weblogic/jms/ddl/, and a missing resource
	// raises JMSException.
	String resource = prefix+filename;

	is = getClass().getResourceAsStream(resource);
	if (is != null)
	    return is;

	throw new JMSException("Could not find " + filename);
    }


    /**
     * Lines are gathered into one statement until a line whose last character is ';'. Blank lines
     * and lines starting with '#' in the first column are skipped. For example, "CREATE TABLE t ("
     * followed by "  a INT);" gives "CREATE TABLE t (   a INT)". A line ending in spaces after ';'
     * does not end the statement. If only blank or comment lines remain, an empty string is
     * returned; null comes only when no line is left at all.
     */
    private String gatherLine(BufferedReader br)
	throws IOException {
	StringBuffer sb = null;
	    
	final char endChar = ';';
	String line;
        while ((line = br.readLine()) != null) {
	    if (sb == null) {
		sb = new StringBuffer("");
	    }
	    if (line.trim().length() > 0) {
		if (line.startsWith("#")) {
		    continue; // ignore comments
		}
		boolean finalLine = line.charAt(line.length() - 1) == endChar;
		sb.append(finalLine ? line.substring(0, line.length() - 1) :
			  line + " ");
		if (finalLine) {
		    break;
		}
	    }
	}
	return (sb != null) ? sb.toString() : null;
    }


    /**
     * Opens a file containing a list of SQL statements to be executed
     * and executes them.
     * @param con java.sql.Connection to use for initialization.
     * @param file name of file containing SQL statements.
     * @return true if all commands were executed successfully
     */
    private boolean executeCommands(Connection con, String file)
	throws JMSException {

	// The result turns false if any statement fails, but every statement is still attempted. Read
	// errors or a failure to create a statement abort the whole run.
	boolean result = true;
	BufferedReader br = null;
	try {
	    InputStream is = findFile(file);
	    br = new BufferedReader(new InputStreamReader(is));
	    String cmd;
	    while ((cmd = gatherLine(br)) != null) {
                if (!executeDDL(con, cmd)) {
		    result = false;
		}
            }
	} catch (FileNotFoundException e) {
	    logMessage(e);
	    throw new JMSException(e.toString());
	} catch (IOException e) {
	    logMessage(e);
	    throw new JMSException(e.toString());
	} catch (SQLException e) {
	    logMessage(e);
	    throw new JMSException(e.toString());
	} finally {
	    if (br != null)
		try { br.close(); } catch (Exception e) {};
	}
	return result;
    }


    private boolean executeDDL(Connection con, String ddl)
	throws JMSException, SQLException {
	// A failing statement is logged with its error code and SQL state, and false is returned
	// instead of throwing. The statement is closed in every case.
	Statement st = con.createStatement();
	try {
	    st.execute(ddl);
	} catch (SQLException e) {
			    
	    logMessage("SQL Error: " + e.toString());
	    try {
		logMessage("SQL Error Code: " + e.getErrorCode());
		logMessage("SQL State: " + e.getSQLState());
		return false;
	    } catch (NullPointerException npe) {
		logMessage(npe);
		logMessage("NullPointer Exception attempting to get SQL Error Code or SQL State");
		return false;
	    }
	} finally {
	    st.close();
	}
	return true;
    }


    public void destroyDestination(int destId,
				   boolean deleteMessages,
				   boolean deleteConsumers)
	throws JMSException {
	Connection con = null;
	Statement st = null;
	try {
	    con = getConnectionNoTx();
	    st = con.createStatement();
	    // The destination row is always removed, while its messages and its consumers are removed
	    // only when requested.
	    st.execute("DELETE FROM " + jmsDestination + 
		       " WHERE destId = " + destId);
	    if (deleteMessages) {
		st.execute("DELETE FROM " + jmsMessage + 
			   " WHERE destId = " + destId);
	    }
	    if (deleteConsumers) {
		st.executeQuery("SELECT consumerId FROM " + jmsConsumer + 
				" WHERE destId = " + destId);
		
		// Queue rows are found through the consumer table, so they must be deleted before the
		// consumers themselves.
		st.execute("DELETE FROM " + jmsMessageQueue + 
			   " WHERE EXISTS" 					+
			   " (SELECT " 	+ jmsConsumer+".consumerId from " 	+ jmsConsumer+ 
			   " WHERE " 		+ jmsConsumer+".destId="	+ destId + " AND   " 	+
			   jmsConsumer+".consumerId=" 	+ jmsMessageQueue + ".consumerId)");

		st.execute("DELETE FROM " + jmsConsumer + 
			   " WHERE destId = " + destId);
	    }
	} catch (SQLException e) {
	    logMessage(e);
	    throw new JMSException(e.toString());
	} finally {
	    if (st != null)
		try { st.close(); } catch (Exception e) {};
	    if (con != null)
		try { con.close(); } catch (Exception e) {};
	}
    }

     /**
      * Each ensureClosed overload ignores null and swallows close errors, so cleanup never hides
      * the exception already in flight.
      */
     private void ensureClosed(Connection con) {
	 if (con != null) try {con.close();} catch (Exception e) {};
     }

     private void ensureClosed(Statement st) {
	  if (st != null) try { st.close();} catch (Exception e) {};
     }

     private void ensureClosed(CallableStatement st) {
	 if (st != null) try { st.close(); } catch (Exception e) {};
     }

     private void ensureClosed(PreparedStatement ps) {
	 if (ps != null) try { ps.close();} catch (Exception e) {};
     }

     private void ensureClosed(ResultSet rs) {
	  if (rs != null) try {rs.close();} catch (Exception e) {};
     }

    /**
     * All logging is delegated to JMSManager.
     */
    private void logMessage(String msg) {
	JMSManager.logMessage(msg);
    }


    private void logMessage(Exception e) {
	JMSManager.logMessage(e);
    }


    /**
     * allocate an unused transaction table if available.
     * Otherwise, throw an exception
     */
    public synchronized String allocateTxQueue() throws JMSException{
	// With no Tx tables configured, every caller shares the main queue table.
	if (durableSubscriberTxInUse == null) {
	    // no special transaction queue. use jmsMessageQueue
	    return jmsMessageQueue;
	}
	// The first free slot is claimed and its table name returned. For example, with no prefix and
	// slots [true, false], the result is "JMSMessageQueueTx1".
	for (int i = 0; i < durableSubscriberTxInUse.length; i++) {
            if (durableSubscriberTxInUse[i] == false) {
                durableSubscriberTxInUse[i] = true;
                 return jmsMessageQueue + "Tx" + i;
            }
        }
        // When every slot is in use, allocation fails instead of waiting.
        throw new JMSException("Too many Durable Subscriber Transactions");
    }
    /**
     * deallocate a transaction table
     */
    public synchronized void deallocateTxQueue(String qName) throws JMSException{
	// The Tx check comes first because the main table's name is a prefix of every Tx name. The
	// slot index is the number after "Tx", so "JMSMessageQueueTx1" frees slot 1.
	if (qName != null  && qName.startsWith( jmsMessageQueue+ "Tx")) {
	    int i = Integer.parseInt(qName.substring((jmsMessageQueue+ "Tx").length()));
	    durableSubscriberTxInUse[i] = false;
	} else if (qName != null && qName.startsWith( jmsMessageQueue)) {
	    // allow deallocation of jmsMessageQueue
	} else {
	    // A null name, or any name not based on the queue table, is rejected.
	    throw new JMSException("Invalid Tx table name: " + qName);
	}
    }

    private void setMaxDurableSubscriberTx(int max) throws JMSException {
	// The slot count can be set only once.
	if (durableSubscriberTxInUse != null) {
	    throw new JMSException("Can't change durableSubscriberTxInUse");
	}
	// A count of zero or less leaves the array null, so allocateTxQueue hands out the main table
	// and tablesInitialized requires no Tx tables.
	if (max <= 0) 
	    return;
	if (max == 0) {
	    logMessage("Durable subscribers will use default transaction table.");
	} else {
	    logMessage("Durable subscribers will use " + max + " transaction tables.");
	}

	durableSubscriberTxInUse = new boolean[max];
    }

    public int getMaxDurableSubscribers() {
	// Returns the number of Tx slots, or 0 when none are configured.
	if (durableSubscriberTxInUse == null) return 0;
	return durableSubscriberTxInUse.length;
    }
  
    /**
     * Prints the current transaction and the SQL text through Debug; any failure is reported the
     * same way.
     */
    private void showSql(String msg) {
        try {
        Debug.say("TX: " + TxUtils.getTransaction());
        Debug.say("SQL: " + msg);
        } catch (Exception e) {
            Debug.say("Exception in showSql: " + e.getMessage());
        }
    }
	
    public void flushTxTables() throws JMSException {

	// if no durable subscriber tables, don't do anything
	if (durableSubscriberTxInUse == null) 
	    return;
	// Rows from every configured Tx table are moved into the main table, whether or not the slot
	// is currently allocated.
	int len = durableSubscriberTxInUse.length;
	for (int i = 0; i < len; i++) {
	    commitQueueState(jmsMessageQueue+ "Tx" + i);
	}
    }

    private int jmsVersion() throws SQLException {
	Connection con = null;
	Statement st = null;
	ResultSet rs = null;
	try {
	    con = getConnectionNoTx();
	    st = con.createStatement();
	    // The format version is stored as the tableId of the 'JMSVersion' row in the counter
	    // table.
	    rs = st.executeQuery("SELECT tableId FROM " + jmsTableId +
				 " WHERE tableName = 'JMSVersion'");
	    if (rs.next()) {
		return rs.getInt("tableId");
	    } else {
		// No version row: assume version 450
		return 450;
	    }
	} finally {
	    ensureClosed(st);
	    ensureClosed(rs);
	    ensureClosed(con);
	}
    }

    private String jarFile(int version)
	throws JMSException {
	// weblogic/jms/server/upgrade/jms<version>.jar
	String resource = "weblogic/jms/server/upgrade/jms" + version + ".jar";
	// The jar is looked up through the class loader with no leading slash, and its URL's file part
	// is returned.
	URL url = getClass().getClassLoader().getResource(resource);
	if (url != null) {
	    String file = url.getFile();
	    return file;
	} else {
	    throw new JMSException("File Not Found: "+resource);
	}
    }



    private boolean upgradeMessages(int version) throws JMSException, SQLException {
	String jarFile;
	UpgradeHelper helper;
	try {
	    // 1) locate the older jar file 
	    jarFile = jarFile(version);
	    // 2) load upgradeHelper class and instantiate it
	    UpgradeClassLoader loader = new UpgradeClassLoader(jarFile);
	    // The helper class is loaded from the older jar through its own loader, so messages in the
	    // old format can be decoded there.
	    Class c = loader.loadClass("weblogic.jms.server.upgrade.UpgradeHelperImpl");

	    helper = (UpgradeHelper) c.newInstance();
        } catch (Exception e) {
	    logMessage(e);
	    return false;
	}

	// 3) convert each stored message and write it back,
	// 4) then record the new version in the JMSVersion row

	Connection readconnection = null;
	Connection updateconnection = null;
	ResultSet rs = null;
	Statement st = null;

	try {
            readconnection = getConnectionNoTx();
	    String selectquery = "SELECT " + jmsMessage + ".messageId,message FROM " + jmsMessage +
		" ORDER BY " + jmsMessage + ".messageId";
	    String updatestr =
		"UPDATE " + jmsMessage +
		" SET message = ? WHERE messageId = ?";
	    st = readconnection.createStatement();
	    rs = st.executeQuery(selectquery);
	    PreparedStatement update = null;


	    updateconnection = getConnectionNoTx();
	    // Autocommit is off, so every rewritten message and the version row are committed together
	    // below.
	    updateconnection.setAutoCommit(false);

	    while (rs.next()) {

		// Old bytes are decoded by the helper, copied into current message classes, given back
		// their stored id and reserialized.
		MessageImpl msg = copyMessage(helper.bytesToMessage(rs.getBytes("message")));

		msg.setId(rs.getLong("messageId"));

		update = updateconnection.prepareStatement(updatestr);
		update.setBytes(1, objectToBytes(msg));
		update.setLong(2, rs.getLong("messageId"));
		update.executeUpdate();
		update.close();
		logMessage("Upgraded message: " + rs.getLong("messageId"));
	    }

	    // update jmsVersion
	    Statement update2 = null;
	    try {
		update2 = updateconnection.createStatement();
		// Version 450 means jmsVersion found no version row, so the row is inserted; any other
		// version updates the existing row.
		if (version == 450) {
		    update2.execute("INSERT INTO " + jmsTableId + 
				    " (tableName, tableId)" + " VALUES ('JMSVersion', " + JMS_VERSION + ")");
		} else {
		    update2.execute("UPDATE " + jmsTableId + 
				    " SET tableId = " + JMS_VERSION +
				    " WHERE tableName = 'JMSVersion'");
		}
	    } finally {
		ensureClosed(update2);
	    }

	    updateconnection.commit();
	    updateconnection.close();
		
	} catch (ClassNotFoundException e) {
	    logMessage(e);
	    return false;
        } catch (IOException e) {
	    logMessage(e);
	    return false;
	} finally {
	    ensureClosed(rs);
	    ensureClosed(st);
	    ensureClosed(readconnection);
	    ensureClosed(updateconnection);
	}
	logMessage("Upgrade Succeeded");
	return true;
    }

    private MessageImpl copyMessage(Message msg)
	throws IOException, JMSException {
	// The message types are tested in the order written, and anything else that is not null
	// becomes a plain MessageImpl; a null message gives null.
	if (msg instanceof BytesMessage) {
	    return new BytesMessageImpl((BytesMessage) msg);
	} else if (msg instanceof MapMessage) {
	    return new MapMessageImpl((MapMessage) msg);
	} else if (msg instanceof ObjectMessage) {
	    return new ObjectMessageImpl((ObjectMessage) msg);
	} else if (msg instanceof StreamMessage) {
	    return new StreamMessageImpl((StreamMessage) msg);
	} else if (msg instanceof TextMessage) {
	    return new TextMessageImpl((TextMessage) msg);
	} else if (msg != null) {
	    return new MessageImpl(msg);
	}
	return null;
    }

    public int getCompressedMessages(MessageQueue msgQ, long startId, long endId)
	throws JMSException {
	Connection con = null;
	Statement st = null;
	ResultSet rs = null;
	try {
	    con = getConnectionNoTx();
	    st = con.createStatement();
	    // Messages whose ids fall in the inclusive range are returned regardless of state, in id
	    // order, and each is enqueued with state 0.
	    String sql = "SELECT message,messageId FROM " + jmsMessage + 
		" WHERE messageId >= " + startId +
		" AND   messageId <= " + endId +
		" ORDER BY messageId";
	    rs = st.executeQuery(sql);

	    enqueueMessages(rs, 0, msgQ);

	} catch (Exception e) {
	    e.printStackTrace();
	    throw JMSUtilities.jmsException("Error extracting unstable messages", e);
	} finally {
	    try { rs.close();
	    } catch (Exception e) {};
	    try { st.close();
	    } catch (Exception e) {};
	    try { con.close(); 
	    } catch (Exception e) {};
	}
	// The returned count is the queue's total size, which also includes any entries it held before
	// this call.
	return msgQ.size();
    }


}
