package weblogic.transaction.utils;

import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;
import javax.transaction.UserTransaction;

import weblogic.common.internal.ThreadStorage;
import weblogic.jndi.Environment;
import weblogic.utils.StackTraceUtils;

/**
 * The TxUtils service provides a set of static methods that allow
 * clients to obtain various transaction related interfaces.
 */
public final class TxUtils {
    // Looked up once and cached for the whole JVM
    private static volatile TransactionManager tms = null;
    /**
     * Both references are filled lazily by the getters below. A failed lookup leaves the field
     * null, so the next call tries again.
     */
    private static volatile UserTransaction ut = null;

    /**
     * Returns the status as a nicely formatted string
     *
     * @param status to convert
     * @return converted status
     * @see javax.transaction.Status
     */
    public static String status2String(int status) {
        // STATUS_UNKNOWN and any code not defined in javax.transaction.Status both map to
        // "Unknown", so this never throws.
        switch (status) {
            case Status.STATUS_ACTIVE:
                return "Active";

            case Status.STATUS_COMMITTED:
                return "Committed";

            case Status.STATUS_COMMITTING:
                return "Committing";

            case Status.STATUS_MARKED_ROLLBACK:
                return "Marked Rollback";

            case Status.STATUS_NO_TRANSACTION:
                return "No Transaction";

            case Status.STATUS_PREPARED:
                return "Prepared";

            case Status.STATUS_PREPARING:
                return "Preparing";

            case Status.STATUS_ROLLEDBACK:
                return "Rolledback";

            case Status.STATUS_ROLLING_BACK:
                return "Rolling Back";

            case Status.STATUS_UNKNOWN:
            default:
                return "Unknown";
        }
    }

    /**
     * Returns the current transaction associated with the currently
     * running thread.
     *
     * @return the current transaction associated with the currently
     *         running thread.
     * @throws SystemException if a system exception occurs.
     * @see #getTransactionManager
     */
    public static Transaction getTransaction() throws SystemException {
        // Reads the transaction bound to the calling thread's storage. No JNDI lookup is made
        // here, unlike the two getters below.
        return ThreadStorage.current().getTransactionContext();
    }

    /**
     * Returns an instance of <code>UserTransaction</code> object from the JNDI name
     * "javax.transaction.UserTransaction".
     *
     * @return a UserTransaction object
     * @throws SystemException if a system exception occurs.
     * @see #getTransactionManager
     */
    public static UserTransaction getUserTransaction()
            throws SystemException {
        if (ut == null) {
            // Double-checked: the null test is repeated inside the lock so only one thread does
            // the lookup, and later calls skip the lock. The lock is the TxUtils Class object,
            // which getTransactionManager shares.
            synchronized ((txUtilsClass != null) ? txUtilsClass :
                                       (txUtilsClass = loadClass("weblogic.transaction.utils.TxUtils"))) {
                if (ut == null) {
                    try {
                        Hashtable env = new Hashtable();
                        env.put(InitialContext.INITIAL_CONTEXT_FACTORY,
                                Environment.DEFAULT_INITIAL_CONTEXT_FACTORY);
                        // The WebLogic context factory is set explicitly and is not taken from the
                        // caller's environment.
                        InitialContext ic = new InitialContext(env);
                        ut = (UserTransaction) ic.lookup("javax.transaction.UserTransaction");
                    }
                    catch (NamingException ne) {
                        // The NamingException's stack trace goes into the message text because
                        // this SystemException is built from a string only.
                        throw new SystemException("Naming lookup problem: " + StackTraceUtils.throwable2StackTrace(ne));
                    }
                }
            }
        }
        return ut;
    }

    /**
     * Cached Class object of this class, used as the lock for the lookups.
     */
    static Class txUtilsClass;

    /**
     * Loads the named class, turning a missing class into a NoClassDefFoundError.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Returns the TransactionManager looked up from JNDI; only available on the server side.
     *
     * @see weblogic.transaction.TransactionManager
     */
    public static TransactionManager getTransactionManager()
            throws SystemException {
        if (tms == null) {
            synchronized ((txUtilsClass != null) ? txUtilsClass : (txUtilsClass = loadClass("weblogic.transaction.utils.TxUtils"))) {
                if (tms == null) {
                    try {
                        Hashtable env = new Hashtable();
                        env.put(InitialContext.INITIAL_CONTEXT_FACTORY,
                                Environment.DEFAULT_INITIAL_CONTEXT_FACTORY);
                        InitialContext ic = new InitialContext(env);

                        tms = (TransactionManager) ic.lookup("weblogic.transaction.TransactionManager");
                    }
                    catch (NamingException ne) {
                        // A NamingException here usually means the call was made on a client,
                        // where this object cannot be looked up.
                        throw new SystemException("Naming lookup problem: " + StackTraceUtils.throwable2StackTrace(ne) + "\n\n TxUtils.getTransactionManager() is allowed only on the server side," +
                                " because the TransactionManager is not a remotable object");
                    }
                }
            }
        }
        return tms;
    }
}
