package weblogic.common.internal;

import java.util.Stack;

import javax.transaction.Transaction;

import weblogic.jndi.Environment;
import weblogic.kernel.AuditableThread;
import weblogic.security.acl.internal.AuthenticatedUser;

/**
 * What the server keeps per thread: the user it works for, the naming
 * environment, and the transaction. An
 * AuditableThread carries its own; other threads get one on first use.
 */
public final class ThreadStorage {

    private static final java.lang.ThreadLocal others = new java.lang.ThreadLocal();

    private Stack users = new Stack();
    private Stack environments = new Stack();
    private Transaction tx;
    private boolean creatingInitialContext;

    public static ThreadStorage current() {
	Thread t = Thread.currentThread();
	if (t instanceof AuditableThread)
	    return ((AuditableThread)t).getStorage();
	ThreadStorage ts = (ThreadStorage)others.get();
	if (ts == null) {
	    ts = new ThreadStorage();
	    others.set(ts);
	}
	return ts;
    }

    public AuthenticatedUser getUser() {
	return users.empty() ? null : (AuthenticatedUser)users.peek();
    }

    /** Replaces the current user. */
    public void setUser(AuthenticatedUser user) {
	if (!users.empty()) users.pop();
	users.push(user);
    }

    public void pushUser(AuthenticatedUser user) {
	users.push(user);
    }

    public AuthenticatedUser popUser() {
	return users.empty() ? null : (AuthenticatedUser)users.pop();
    }

    public Environment getEnvironment() {
	return environments.empty() ? null : (Environment)environments.peek();
    }

    public void pushEnvironment(Environment env) {
	environments.push(env);
    }

    public Environment popEnvironment() {
	return environments.empty() ? null : (Environment)environments.pop();
    }

    public Transaction getTransactionContext() {
	return tx;
    }

    public void setTransactionContext(Transaction tx) {
	this.tx = tx;
    }

    public boolean getCreatingInitialContext() {
	return creatingInitialContext;
    }

    public void setCreatingInitialContext(boolean b) {
	creatingInitialContext = b;
    }
}
