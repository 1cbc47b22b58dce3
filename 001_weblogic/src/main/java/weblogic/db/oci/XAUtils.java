/*
 * Wraps a native XA library: each xa_ method forwards its integer handles, resource manager id,
 * flags and log level to a matching native call and turns any status it does not accept into an
 * XAException. The native library is loaded by the constructor the first time an instance is
 * created, so an instance must be built before any native method can run. Two private lookups
 * translate a status code into either its constant name or a readable sentence.
 */
package weblogic.db.oci;

import javax.transaction.xa.XAException;

/**
 * Every xa_ wrapper accepts only XA_OK, but xa_prepare also accepts XA_RDONLY and returns the code.
 * Any other native return code is thrown as an XAException whose errorCode is that code.
 */
public final class XAUtils {
    /**
     * Shared by all instances, so later constructions skip the library load.
     */
    static private boolean loaded = false;

    public XAUtils() {
	if (!loaded) {
	    System.loadLibrary("weblogicoxa34");
	    loaded = true;
	}
    }

    public static int TMNOFLAGS=1;
    public static int TMJOIN=2;
    public static int JMRESUME=3;


    /**
     * Rollback codes run from 100 through 107, counted up from XA_RBBASE; XA_RBROLLBACK shares
     * 100, and XA_RBEND shares 107 with XA_RBTRANSIENT.
     */
    private static final int XA_RBBASE = 100;
    private static final int XA_RBROLLBACK = XA_RBBASE;
    private static final int XA_RBCOMMFAIL = XA_RBBASE+1;
    private static final int XA_RBDEADLOCK = XA_RBBASE+2;
    private static final int XA_RBINTEGRITY = XA_RBBASE+3;
    private static final int XA_RBOTHER = XA_RBBASE+4;
    private static final int XA_RBPROTO = XA_RBBASE+5;
    private static final int XA_RBTIMEOUT = XA_RBBASE+6;
    private static final int XA_RBTRANSIENT = XA_RBBASE+7;
    private static final int XA_RBEND = XA_RBTRANSIENT;
    /**
     * Positive values 3 through 9 report outcomes other than plain success, 0 is success, and
     * negative values -2 through -9 are errors.
     */
    private static final int XA_NOMIGRATE = 9;
    private static final int XA_HEURHAZ=8;
    private static final int XA_HEURCOM=7;
    private static final int XA_HEURRB=6;
    private static final int XA_HEURMIX=5;
    private static final int XA_RETRY=4;
    private static final int XA_RDONLY=3;
    private static final int XA_OK=0;
    private static final int XAER_ASYNC=(-2);
    private static final int XAER_RMERR=(-3);
    private static final int XAER_NOTA=(-4);
    private static final int XAER_INVAL=(-5);
    private static final int XAER_PROTO=(-6);
    private static final int XAER_RMFAIL=(-7);
    private static final int XAER_DUPID=(-8);
    private static final int XAER_OUTSIDE=(-9);

    /**
     * Aliases with equal values get a single case because Java rejects duplicate case labels, so
     * 100 reads as XA_RBROLLBACK and 107 as XA_RBTRANSIENT; any other value, for example 42,
     * yields "unknown err: 42".
     */
    static private String getXaErrorName(int ret) {
	switch (ret) {
	case XA_RBBASE: 
	    // XA_RBBASE and XA_RBROLLBACK are the same
	    return "XA_RBROLLBACK";

	case XA_RBCOMMFAIL: 
	    return "XA_RBCOMMFAIL";

	case XA_RBDEADLOCK: 
	    return "XA_RBDEADLOCK";

	case XA_RBINTEGRITY:
	    return "XA_RBINTEGRITY";

	case XA_RBOTHER:
	    return "XA_RBOTHER";

	case XA_RBPROTO:
	    return "XA_RBPROTO";

	case XA_RBTIMEOUT:
	    return "XA_RBTIMEOUT";

	case XA_RBTRANSIENT:
	    // XA_RBTRANSIENT and XA_RBEND are the same
	    return "XA_RBTRANSIENT";

	case XA_NOMIGRATE:
	    return "XA_NOMIGRATE";

	case XA_HEURHAZ:
	    return "XA_HEURHAZ";

	case XA_HEURCOM:
	    return "XA_HEURCOM";

	case XA_HEURRB:
	    return "XA_HEURRB";

	case XA_HEURMIX:
	    return "XA_HEURMIX";

	case XA_RETRY:
	    return "XA_RETRY";

	case XA_RDONLY:
	    return "XA_RDONLY";

	case XA_OK:
	    return "XA_OK";

	case XAER_ASYNC:
	    return "XAER_ASYNC";

	case XAER_RMERR:
	    return "XAER_RMERR";

	case XAER_NOTA:
	    return "XAER_NOTA";

	case XAER_INVAL:
	    return "XAER_INVAL";

	case XAER_PROTO:
	    return "XAER_PROTO";

	case XAER_RMFAIL:
	    return "XAER_RMFAIL";

	case XAER_DUPID:
	    return "XAER_DUPID";

	case XAER_OUTSIDE:
	    return "XAER_OUTSIDE";

	default:
	    return "unknown err: " + ret;
	}
    }

    /**
     * Covers the same codes as getXaErrorName but returns a sentence describing the outcome, with
     * the same fallback text for unlisted codes.
     */
    static private String getXaError(int ret) {
	switch (ret) {
	case XA_RBBASE: 
	    // XA_RBBASE and XA_RBROLLBACK are the same
	    return "the rollback was caused by an unspecified reason";

	case XA_RBCOMMFAIL: 
	    return "the rollback was caused by a communication failure";

	case XA_RBDEADLOCK: 
	    return "a deadlock was detected";

	case XA_RBINTEGRITY:
	    return "a condition that violates the integrity of the resources was detected";

	case XA_RBOTHER:
	    return "the RM rolled back the transaction branch for a reason not list";

	case XA_RBPROTO:
	    return "a protocal error occurred in the resource manager";

	case XA_RBTIMEOUT:
	    return "a transaction branch took too long";

	case XA_RBTRANSIENT:
	    // XA_RBTRANSIENT and XA_RBEND are the same
	    return "may retry the transaction branch ";

	case XA_NOMIGRATE:
	    return "resumption must occur where suspension occurred";

	case XA_HEURHAZ:
	    return "the transaction branch may have been heuristically completed";

	case XA_HEURCOM:
	    return "the transaction branch has been heuristically comitted";

	case XA_HEURRB:
	    return "the transaction branch has been heuristically rolled back";

	case XA_HEURMIX:
	    return "the transaction branch waS heuristically committed and rolled back";

	case XA_RETRY:
	    return "routine returned with no effect and may be re-issued";

	case XA_RDONLY:
	    return "the transaction was read-only and has been committed";

	case XA_OK:
	    return "normal execution";

	case XAER_ASYNC:
	    return "asynchronous operation alread outstanding";

	case XAER_RMERR:
	    return "a resource manager error occurred in the transaction branch";

	case XAER_NOTA:
	    return "the XID is not valid";

	case XAER_INVAL:
	    return "invalid arguments were given";

	case XAER_PROTO:
	    return "routine invoked in an improper context";

	case XAER_RMFAIL:
	    return "resource manager unavailable";

	case XAER_DUPID:
	    return "the XID already exists";

	case XAER_OUTSIDE:
	    return "resource manager doing work outside global transaction";

	default:
	    return "unknown err: " + ret;
	}
    }

    /**
     * The XAException carries the raw native code without translation, so a return of -7 reaches
     * the caller as errorCode -7.
     */
    public void xa_open(String xa_info, int rmid) throws XAException {
	int ret;
	ret = native_xa_open(xa_info, rmid);
	if (ret != XA_OK) {
	    throw new XAException(ret);
	}
    }

    public void xa_close(String xa_info, int rmid) throws XAException {
	int ret;
	ret = native_xa_close(xa_info, rmid);
	if (ret != XA_OK) {
	    throw new XAException(ret);
	}
    }

    /**
     * Only xa_start also passes a connection handle to its native call; the end, rollback,
     * prepare, commit and forget wrappers pass only xidHandle, rmid, flags and loglevel.
     */
    public void xa_start(int xidHandle, int rmid, int flags, int connHandle, int loglevel) throws XAException {
	int ret;
	ret = native_xa_start(xidHandle, rmid, flags, connHandle, loglevel);
	if (ret != XA_OK) {
	    throw new XAException(ret);
	}
    }

    public void xa_end(int xidHandle, int rmid, int flags, int loglevel) throws XAException {
	int ret;
	ret = native_xa_end(xidHandle, rmid, flags, loglevel);
	if (ret != XA_OK) {
	    throw new XAException(ret);
	}
    }

    public void xa_rollback(int xidHandle, int rmid, int flags, int loglevel) throws XAException {
	int ret;
	ret = native_xa_rollback(xidHandle, rmid, flags, loglevel);
	if (ret != XA_OK) {
	    throw new XAException(ret);
	}
    }

    /**
     * Returns either 0 (XA_OK) or 3 (XA_RDONLY), so the caller must check the value to tell a
     * read-only branch from one that still needs a commit, rather than treating a normal return as
     * plain success.
     */
    public int xa_prepare(int xidHandle, int rmid, int flags, int loglevel) throws XAException {
	int ret;
	ret = native_xa_prepare(xidHandle, rmid, flags, loglevel);
	if (ret != XA_OK && ret != XA_RDONLY) {
	    throw new XAException(ret);
	}
	return ret;
    }

    public void xa_commit(int xidHandle, int rmid, int flags, int loglevel) throws XAException {
	int ret;
	ret = native_xa_commit(xidHandle, rmid, flags, loglevel);
	if (ret != XA_OK) {
	    throw new XAException(ret);
	}
    }

    /**
     * Unlike the other branch wrappers, this one takes no xidHandle; the count and both handles go
     * straight to the native call, and only the status comes back.
     */
    public void xa_recover(int rmid, int flags, int count, int xidHandlesHandle, int returnArrayHandle) throws XAException {
	int ret;
	ret = native_xa_recover(rmid, flags, count, xidHandlesHandle, returnArrayHandle);
	if (ret != XA_OK) {
	    throw new XAException(ret);
	}
    }

    public void xa_forget(int xidHandle, int rmid, int flags, int loglevel) throws XAException {
	int ret;
	ret = native_xa_forget(xidHandle, rmid, flags, loglevel);
	if (ret != XA_OK) {
	    throw new XAException(ret);
	}
    }

    /**
     * open, close and start are not synchronized, while end through forget lock this instance, so
     * those five run one at a time per XAUtils object but can overlap with an open, close or start
     * in another thread.
     */
    public native int native_xa_open(String xa_info, int rmid);

    public native int native_xa_close(String xa_info, int rmid);

    public native int native_xa_start(int xidHandle, int rmid, int flags, int connHandle, int loglevel);

    public synchronized native int native_xa_end(int xidHandle, int rmid, int flags, int loglevel);

    public synchronized native int native_xa_rollback(int xidHandle, int rmid, int flags, int loglevel);

    public synchronized native int native_xa_prepare(int xidHandle, int rmid, int flags, int loglevel);

    public synchronized native int native_xa_commit(int xidHandle, int rmid, int flags, int loglevel);

    public synchronized native int native_xa_recover(int rmid, int flags, int count, int xidHandlesHandle, int xidCountHandle);

    public synchronized native int native_xa_forget(int xidHandle, int rmid, int flags, int loglevel);

    /**
     * Static synchronized, so it locks the XAUtils class object rather than an instance and does
     * not contend with the instance-level locks above.
     */
    public static synchronized native void setDebug(boolean debug);
}
