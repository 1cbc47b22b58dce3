package weblogic.jts.internal;

import java.io.Serializable;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.common.T3Exception;
import weblogic.common.T3Services;
import weblogic.common.internal.LogOutputStream;
import weblogic.jndi.Environment;
import weblogic.jts.common.Coordinator;
import weblogic.utils.Debug;
import weblogic.utils.StackTraceUtils;
import weblogic.utils.UnsyncStringBuffer;

/**
 * The CoordinatorFactoryImpl is the launching point for the JTS
 * transactional system. It accepts CoordinatorFactory
 * method calls (specifically createCoordinator and
 * getCoordinator) and returns WebLogic Coordinator instances in response.
 * 
 */
public class CoordinatorFactoryImpl implements CoordinatorFactory, Serializable {

    /**
     * Shared by every factory in this JVM. Entries are added on create or first get and stay until
     * release(xid) removes them.
     */
    private static  Hashtable activeTransactions =  new Hashtable();

    private static Hashtable txSet  = new Hashtable();

    private static long DEFAULT_TX_TIMEOUT_SECS = 30;

    private transient LogOutputStream logStream = new LogOutputStream("TX");
    /**
     * Prefix for every xid: start time in milliseconds plus "_". A start at 1000 ms gives xids
     * "1000_1", "1000_2", and so on.
     */
    private static String startupTimeStr = new StringBuffer
    (String.valueOf(System.currentTimeMillis()))
    .append("_").toString();
    private static int xidInThisGen=0;

    private CoordinatorFactoryImpl() {
    }

    /**
     * Binds the factory, then binds a UserTransaction built on the looked-up reference. Only after
     * both binds does it read the configured default timeout.
     */
    public static void start() throws NamingException {

        CoordinatorFactoryImpl cf = new CoordinatorFactoryImpl();
		Environment env = new Environment();
		env.setCreateIntermediateContexts(true);
		Context ctx = env.getInitialContext();
		try {
			ctx.bind("weblogic.transaction.CoordinatorFactory", cf);
			// CurrentImpl is given the reference JNDI returns for the name, not cf itself.
			CoordinatorFactory factory
				= (CoordinatorFactory) ctx.lookup(
					"weblogic.transaction.CoordinatorFactory"
				);
			CurrentImpl current = new CurrentImpl(factory);
			// override replication so that this update is only local
			ctx.addToEnvironment(Environment.REPLICATE_BINDINGS,"false");
			ctx.bind("javax.transaction.UserTransaction",current);
		} catch (NamingException e) {
			Debug.say("*******************************************\nJTS failed to initialize due to:\n"+StackTraceUtils.throwable2StackTrace(e));
			throw e;
		}


        // Set the CF in the TxContext class
        TxContext.setCoordinatorFactory(cf);
	// A missing property or a T3Exception leaves the timeout at 30 seconds. A non-numeric value is
	// reported and also leaves it unchanged.
	String txTimeout = null; 
	try{
	    txTimeout = T3Services.getT3Services().config()
		.getProperty("weblogic.transaction.defaultTransactionTimeoutSec");
	} catch (T3Exception e){
	    // ignore
	}
	if (txTimeout != null) {
	    try {
	        DEFAULT_TX_TIMEOUT_SECS = Long.parseLong(txTimeout);
	    } catch (NumberFormatException e) {
	        System.out.println("Error reading "+
		"weblogic.transaction.defaultTransactionTimeoutSec" +". Defaulting to "+ 
		DEFAULT_TX_TIMEOUT_SECS+" seconds");
	    }
	}
    
    }

	/**
	 * Create a new coordinator object
	 * @return a coordinator object or null
	 * @pre true
	 * @post true
	 */
    public Coordinator createCoordinator() {
        return createCoordinator(DEFAULT_TX_TIMEOUT_SECS);
    }

	/**
	 * Create a new coordinator object
	 * @return a coordinator object or null
	 * @param timeoutSecs the number of seconds after which the transaction
	 * will be rolled back.
	 * @pre true
	 * @post true
	 */
    public Coordinator createCoordinator(long timeoutSecs) {
        Coordinator coordinator;
        // Zero or negative timeouts fall back to the default.
        if (timeoutSecs <= 0) {
          timeoutSecs = DEFAULT_TX_TIMEOUT_SECS;
        }
        coordinator=  null;
        String xid = getXID();
        coordinator = new CoordinatorImpl(timeoutSecs, 
                                          xid, null, logStream);
        txSet.put(xid, coordinator);
        return coordinator;
    }

	/**
	 * Create a new coordinator object if it does not exist already on
	 * locally
	 * @param timeoutSecs if creating the coordinator this will be the tx timeout 
	 * @param xid this is the transaction id of the coordinator
	 * @return a coordinator object or null
	 * @param parent this is another Coordinator and this must not
	 * be null. This parameter is ignored if there is a coordinator
	 * registered locally with the specified xid
	 * @pre parent != null
	 * @post true
	 */
    public Coordinator getCoordinator(long timeoutSecs,String xid,
        Coordinator parent) {
        // An existing local coordinator for xid wins, and parent is then ignored. With no entry
        // and a null parent, null is returned and nothing is stored.
        synchronized (txSet) {
        Coordinator coordinator =  (Coordinator) txSet.get(xid);
        if ((coordinator == null) && (parent != null)) {
            coordinator = new CoordinatorImpl(timeoutSecs, 
                                          xid,parent, logStream);
            txSet.put(xid,coordinator);
        }
        return coordinator;
        }
    }

    public static void release(String xid) {
        txSet.remove(xid);
    }

    /**
     * get global id
     */
    
    protected static String getXID() {
        int x = 0;
        // Increment under the class lock so concurrent callers get distinct numbers.
        synchronized(CoordinatorFactoryImpl.class) {
            x = ++xidInThisGen;
        }

        return new UnsyncStringBuffer(startupTimeStr)
            .append(x).toString(); 
    }

	static Class class$weblogic$jts$internal$CoordinatorFactoryImpl;

	/**
	 * Turns a failed class lookup into NoClassDefFoundError.
	 */
	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
