/*
 * Client-side JNDI context that forwards each naming operation to a remote WLContext delegate and
 * retries when a call fails with a RemoteRuntimeException. Most operations wrap the forwarded call
 * in preInvoke and postInvoke, which push this stub's captured Environment onto the calling
 * thread's ThreadStorage for the length of the call and pop it afterwards. Each retry loop counts
 * failures and hands each RemoteRuntimeException to failOverOrTranslate, which either lets the
 * loop try again or ends it with a NamingException. The no-arg constructor also runs during
 * deserialization, before readExternal. It captures the thread's Environment and may push a
 * security user, which close later pops.
 */
package weblogic.jndi.toolkit;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.internal.LogOutputStream;
import weblogic.common.internal.ThreadStorage;
import weblogic.jndi.Environment;
import weblogic.jndi.WLContext;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.StubInfo;
import weblogic.security.acl.UserInfo;
import weblogic.security.acl.internal.AuthenticatedUser;
import weblogic.service.BasicServiceStub;
import weblogic.utils.Debug;

/**
 * The serialized form holds only the base stub state and the delegate. env and storageHoldingUser
 * are transient, so a deserialized copy gets them from the no-arg constructor running on the
 * reading thread.
 */
public class WLContextStub extends BasicServiceStub implements WLContext, StubInfo, Externalizable {

    /**
     * Shared by all instances; it is set in the static initializer and used only by close, to warn
     * when close runs on a different thread.
     */
    private static LogOutputStream log;
    /**
     * Target of every forwarded call. Each retry attempt reads it again, so a replacement set
     * through _wl_setCurrentDelegate between attempts is used by the next attempt.
     */
    private WLContext delegate;
    /**
     * Pushed onto thread storage around the wrapped calls, and updated by addToEnvironment and
     * removeFromEnvironment; null when the stub is built with the one-argument constructor.
     */
    private transient Environment env;
    /**
     * Non-null only while this stub owns a user that it pushed; close uses it to pop that user and
     * then clears it.
     */
    private transient ThreadStorage storageHoldingUser;

    /**
     * Runs for newly created stubs and, because the class is Externalizable, for each deserialized
     * one before readExternal. It takes the environment from the current thread's ThreadStorage
     * and asserts that one is present.
     */
    public WLContextStub() {
        ThreadStorage threadstorage;
        threadstorage = ThreadStorage.current();
        env = threadstorage.getEnvironment();
        Debug.assert_(env != null);
        // Only the first stub created while the thread is building an initial context takes this
        // branch. The flag is cleared at once, so later stubs on this thread skip the branch until
        // the flag is set again.
        if(threadstorage.getCreatingInitialContext()) {
            threadstorage.setCreatingInitialContext(false);
            UserInfo userinfo = env.getSecurityUser();
            // With no security user, nothing is pushed and storageHoldingUser stays null, so close
            // has nothing to undo.
            if(userinfo != null) {
                // The cast below expects an AuthenticatedUser; a UserInfo of any other type cannot
                // be pushed.
                Debug.assert_(userinfo instanceof AuthenticatedUser);
                threadstorage.pushUser((AuthenticatedUser)userinfo);
                // remember the storage so close() can pop the user again
                storageHoldingUser = threadstorage;
            }
        }
    }

    /**
     * Wraps an existing delegate without touching thread storage, so no user is pushed and close
     * has nothing to pop. env is left null; only the no-arg constructor captures an environment.
     */
    public WLContextStub(WLContext wlcontext) {
        delegate = wlcontext;
        env = null;
    }

    /**
     * Writes the base stub state first and then the delegate. readExternal reads in the same
     * order, so the two methods must change together. The WL-specific write path is used only when
     * the stream is a WLObjectOutput.
     */
    public void writeExternal(ObjectOutput objectoutput)
        throws IOException {
        super.writeExternal(objectoutput);
        if(objectoutput instanceof WLObjectOutput)
            ((WLObjectOutput)objectoutput).writeObjectWL(delegate);
        else
            objectoutput.writeObject(delegate);
    }

    public void readExternal(ObjectInput objectinput)
        throws IOException, ClassNotFoundException {
        // Must run before the delegate is read, to match the order used by writeExternal.
        super.readExternal(objectinput);
        if(objectinput instanceof WLObjectInput)
            delegate = (WLContext)((WLObjectInput)objectinput).readObjectWL();
        else
            delegate = (WLContext)objectinput.readObject();
    }

    /**
     * Both getStub and _wl_getCurrentDelegate return the delegate itself, not this wrapper.
     */
    public Object getStub() {
        return delegate;
    }

    public Object _wl_getCurrentDelegate() {
        return delegate;
    }

    /**
     * A value that is not a WLContext fails this cast with ClassCastException and leaves delegate
     * unchanged.
     */
    public void _wl_setCurrentDelegate(Object obj) {
        delegate = (WLContext)obj;
    }

    /**
     * Undoes the user push made by the no-arg constructor. Clearing the field afterwards turns a
     * second close into a no-op.
     */
    public void close()
        throws NamingException {
        if(storageHoldingUser != null) {
            // The pop still acts on the creating thread's storage, not the caller's; the mismatch
            // is only logged.
            if(storageHoldingUser != ThreadStorage.current())
                log.warning("Warning: WLConext.close() was called in a different thread than the one it was created in");
            storageHoldingUser.popUser();
            storageHoldingUser = null;
        }
    }

    public Context createSubcontext(Name name)
        throws NamingException {
        // Called before the try, so the pop in finally matches exactly this push. The pop also
        // runs when the delegate throws a NamingException, which passes through uncaught.
        preInvoke();
        try {
            // Counts failed attempts, so the first failure passes 0 and the next passes 1. For
            // example, two RemoteRuntimeExceptions followed by a success run failOverOrTranslate
            // with 0 and then 1, the third attempt returns, and postInvoke runs once.
            int failures = 0;
            do
                try {
                    return delegate.createSubcontext(name);
                }
                catch(RemoteRuntimeException remoteruntimeexception)
                {
                    // Returns normally to retry with the current delegate, or throws
                    // NamingException, which ends the loop; postInvoke still runs.
                    failOverOrTranslate(remoteruntimeexception, failures++);
                }
            while(true);
        } finally {
            postInvoke();
        }
    }

    public Context createSubcontext(String name)
        throws NamingException {
        preInvoke();
        try {
            int failures = 0;
            do
                try {
                    return delegate.createSubcontext(name);
                }
                catch(RemoteRuntimeException remoteruntimeexception)
                {
                    failOverOrTranslate(remoteruntimeexception, failures++);
                }
            while(true);
        } finally {
            postInvoke();
        }
    }

    public void destroySubcontext(Name name)
        throws NamingException {
        preInvoke();
        try {
            int failures = 0;
            do
                try {
                    delegate.destroySubcontext(name);
                    // Without this return, the do-while(true) would repeat a destroy that has
                    // already succeeded.
                    return;
                }
                catch(RemoteRuntimeException remoteruntimeexception)
                {
                    failOverOrTranslate(remoteruntimeexception, failures++);
                }
            while(true);
        } finally {
            postInvoke();
        }
    }

    public void destroySubcontext(String name)
        throws NamingException {
        preInvoke();
        try {
            int failures = 0;
            do
                try {
                    delegate.destroySubcontext(name);
                    return;
                }
                catch(RemoteRuntimeException remoteruntimeexception)
                {
                    failOverOrTranslate(remoteruntimeexception, failures++);
                }
            while(true);
        } finally {
            postInvoke();
        }
    }

    public Object lookup(Name name)
        throws NamingException {
        preInvoke();
        try {
            int failures = 0;
            do
                try {
                    // Whatever the delegate returns is passed back as is, with no wrapping by this
                    // stub.
                    return delegate.lookup(name);
                }
                catch(RemoteRuntimeException remoteruntimeexception)
                {
                    failOverOrTranslate(remoteruntimeexception, failures++);
                }
            while(true);
        } finally {
            postInvoke();
        }
    }

    public Object lookup(String name)
        throws NamingException {
        preInvoke();
        try {
            int failures = 0;
            do
                try {
                    return delegate.lookup(name);
                }
                catch(RemoteRuntimeException remoteruntimeexception)
                {
                    failOverOrTranslate(remoteruntimeexception, failures++);
                }
            while(true);
        } finally {
            postInvoke();
        }
    }

    public Object lookupLink(Name name)
        throws NamingException {
        preInvoke();
        try {
            int failures = 0;
            do
                try {
                    return delegate.lookupLink(name);
                }
                catch(RemoteRuntimeException remoteruntimeexception)
                {
                    failOverOrTranslate(remoteruntimeexception, failures++);
                }
            while(true);
        } finally {
            postInvoke();
        }
    }

    public Object lookupLink(String name)
        throws NamingException {
        preInvoke();
        try {
            int failures = 0;
            do
                try {
                    return delegate.lookupLink(name);
                }
                catch(RemoteRuntimeException remoteruntimeexception)
                {
                    failOverOrTranslate(remoteruntimeexception, failures++);
                }
            while(true);
        } finally {
            postInvoke();
        }
    }

    public NamingEnumeration list(Name name)
        throws NamingException {
        preInvoke();
        try {
            int failures = 0;
            do
                try {
                    return delegate.list(name);
                }
                catch(RemoteRuntimeException remoteruntimeexception)
                {
                    failOverOrTranslate(remoteruntimeexception, failures++);
                }
            while(true);
        } finally {
            postInvoke();
        }
    }

    public NamingEnumeration list(String name)
        throws NamingException {
        preInvoke();
        try {
            int failures = 0;
            do
                try {
                    return delegate.list(name);
                }
                catch(RemoteRuntimeException remoteruntimeexception)
                {
                    failOverOrTranslate(remoteruntimeexception, failures++);
                }
            while(true);
        } finally {
            postInvoke();
        }
    }

    public NamingEnumeration listBindings(Name name)
        throws NamingException {
        preInvoke();
        try {
            int failures = 0;
            do
                try {
                    return delegate.listBindings(name);
                }
                catch(RemoteRuntimeException remoteruntimeexception)
                {
                    failOverOrTranslate(remoteruntimeexception, failures++);
                }
            while(true);
        } finally {
            postInvoke();
        }
    }

    public NamingEnumeration listBindings(String name)
        throws NamingException {
        preInvoke();
        try {
            int failures = 0;
            do
                try {
                    return delegate.listBindings(name);
                }
                catch(RemoteRuntimeException remoteruntimeexception)
                {
                    failOverOrTranslate(remoteruntimeexception, failures++);
                }
            while(true);
        } finally {
            postInvoke();
        }
    }

    public void bind(Name name, Object obj)
        throws NamingException {
        preInvoke();
        try {
            int failures = 0;
            do
                try {
                    // obj is handed to the delegate unchanged on every attempt.
                    delegate.bind(name, obj);
                    return;
                }
                catch(RemoteRuntimeException remoteruntimeexception)
                {
                    failOverOrTranslate(remoteruntimeexception, failures++);
                }
            while(true);
        } finally {
            postInvoke();
        }
    }

    public void bind(String name, Object obj)
        throws NamingException {
        preInvoke();
        try {
            int failures = 0;
            do
                try {
                    delegate.bind(name, obj);
                    return;
                }
                catch(RemoteRuntimeException remoteruntimeexception)
                {
                    failOverOrTranslate(remoteruntimeexception, failures++);
                }
            while(true);
        } finally {
            postInvoke();
        }
    }

    public void rebind(Name name, Object obj)
        throws NamingException {
        preInvoke();
        try {
            int failures = 0;
            do
                try {
                    delegate.rebind(name, obj);
                    return;
                }
                catch(RemoteRuntimeException remoteruntimeexception)
                {
                    failOverOrTranslate(remoteruntimeexception, failures++);
                }
            while(true);
        } finally {
            postInvoke();
        }
    }

    public void rebind(String name, Object obj)
        throws NamingException {
        preInvoke();
        try {
            int failures = 0;
            do
                try {
                    delegate.rebind(name, obj);
                    return;
                }
                catch(RemoteRuntimeException remoteruntimeexception)
                {
                    failOverOrTranslate(remoteruntimeexception, failures++);
                }
            while(true);
        } finally {
            postInvoke();
        }
    }

    /**
     * Two-argument unbind is a WLContext operation that javax.naming.Context does not have; it is
     * forwarded and retried like the others.
     */
    public void unbind(Name name, Object obj)
        throws NamingException {
        preInvoke();
        try {
            int failures = 0;
            do
                try {
                    delegate.unbind(name, obj);
                    return;
                }
                catch(RemoteRuntimeException remoteruntimeexception)
                {
                    failOverOrTranslate(remoteruntimeexception, failures++);
                }
            while(true);
        } finally {
            postInvoke();
        }
    }

    public void unbind(String name, Object obj)
        throws NamingException {
        preInvoke();
        try {
            int failures = 0;
            do
                try {
                    delegate.unbind(name, obj);
                    return;
                }
                catch(RemoteRuntimeException remoteruntimeexception)
                {
                    failOverOrTranslate(remoteruntimeexception, failures++);
                }
            while(true);
        } finally {
            postInvoke();
        }
    }

    public void unbind(Name name)
        throws NamingException {
        preInvoke();
        try {
            int failures = 0;
            do
                try {
                    delegate.unbind(name);
                    return;
                }
                catch(RemoteRuntimeException remoteruntimeexception)
                {
                    failOverOrTranslate(remoteruntimeexception, failures++);
                }
            while(true);
        } finally {
            postInvoke();
        }
    }

    public void unbind(String name)
        throws NamingException {
        preInvoke();
        try {
            int failures = 0;
            do
                try {
                    delegate.unbind(name);
                    return;
                }
                catch(RemoteRuntimeException remoteruntimeexception)
                {
                    failOverOrTranslate(remoteruntimeexception, failures++);
                }
            while(true);
        } finally {
            postInvoke();
        }
    }

    public void rename(Name oldName, Name newName)
        throws NamingException {
        preInvoke();
        try {
            int failures = 0;
            do
                try {
                    // Both names go to the delegate in one call, so a retry repeats the whole
                    // rename.
                    delegate.rename(oldName, newName);
                    return;
                }
                catch(RemoteRuntimeException remoteruntimeexception)
                {
                    failOverOrTranslate(remoteruntimeexception, failures++);
                }
            while(true);
        } finally {
            postInvoke();
        }
    }

    public void rename(String oldName, String newName)
        throws NamingException {
        preInvoke();
        try {
            int failures = 0;
            do
                try {
                    delegate.rename(oldName, newName);
                    return;
                }
                catch(RemoteRuntimeException remoteruntimeexception)
                {
                    failOverOrTranslate(remoteruntimeexception, failures++);
                }
            while(true);
        } finally {
            postInvoke();
        }
    }

    /**
     * Unlike the lookup-style methods, this one does not push env around the call. The local env
     * is updated only after the delegate returns, so a failing remote call leaves env unchanged.
     * The value returned is the delegate's previous value.
     */
    public Object addToEnvironment(String name, Object obj)
        throws NamingException {
        int failures = 0;
        do
            try {
                Object previous = delegate.addToEnvironment(name, obj);
                env.setProperty(name, obj);
                return previous;
            }
            catch(RemoteRuntimeException remoteruntimeexception)
            {
                failOverOrTranslate(remoteruntimeexception, failures++);
            }
        while(true);
    }

    public Object removeFromEnvironment(String name)
        throws NamingException {
        int failures = 0;
        do
            try {
                // Same order as addToEnvironment: the remote removal comes first, and env is
                // changed only once it succeeds.
                Object previous = delegate.removeFromEnvironment(name);
                env.removeProperty(name);
                return previous;
            }
            catch(RemoteRuntimeException remoteruntimeexception)
            {
                failOverOrTranslate(remoteruntimeexception, failures++);
            }
        while(true);
    }

    /**
     * Returns the delegate's environment table, not the local env, and no env push surrounds the
     * call.
     */
    public Hashtable getEnvironment()
        throws NamingException {
        int failures = 0;
        do
            try {
                return delegate.getEnvironment();
            }
            catch(RemoteRuntimeException remoteruntimeexception)
            {
                failOverOrTranslate(remoteruntimeexception, failures++);
            }
        while(true);
    }

    public String composeName(String name, String prefix)
        throws NamingException {
        int failures = 0;
        do
            try {
                // Forwarded without the env push; both composeName overloads retry in the same way
                // as the other methods.
                return delegate.composeName(name, prefix);
            }
            catch(RemoteRuntimeException remoteruntimeexception)
            {
                failOverOrTranslate(remoteruntimeexception, failures++);
            }
        while(true);
    }

    public Name composeName(Name name, Name prefix)
        throws NamingException {
        int failures = 0;
        do
            try {
                return delegate.composeName(name, prefix);
            }
            catch(RemoteRuntimeException remoteruntimeexception)
            {
                failOverOrTranslate(remoteruntimeexception, failures++);
            }
        while(true);
    }

    public NameParser getNameParser(String name)
        throws NamingException {
        // Wrapped in preInvoke and postInvoke, unlike composeName and getNameInNamespace.
        preInvoke();
        try {
            int failures = 0;
            do
                try {
                    return delegate.getNameParser(name);
                }
                catch(RemoteRuntimeException remoteruntimeexception)
                {
                    failOverOrTranslate(remoteruntimeexception, failures++);
                }
            while(true);
        } finally {
            postInvoke();
        }
    }

    public NameParser getNameParser(Name name)
        throws NamingException {
        preInvoke();
        try {
            int failures = 0;
            do
                try {
                    return delegate.getNameParser(name);
                }
                catch(RemoteRuntimeException remoteruntimeexception)
                {
                    failOverOrTranslate(remoteruntimeexception, failures++);
                }
            while(true);
        } finally {
            postInvoke();
        }
    }

    public String getNameInNamespace()
        throws NamingException {
        int failures = 0;
        do
            try {
                // Forwarded directly, without the env push, and retried like the rest.
                return delegate.getNameInNamespace();
            }
            catch(RemoteRuntimeException remoteruntimeexception)
            {
                failOverOrTranslate(remoteruntimeexception, failures++);
            }
        while(true);
    }

    public String getNameInNamespace(String name)
        throws NamingException {
        int failures = 0;
        do
            try {
                // This one-argument form is a WLContext method that javax.naming.Context does not
                // have.
                return delegate.getNameInNamespace(name);
            }
            catch(RemoteRuntimeException remoteruntimeexception)
            {
                failOverOrTranslate(remoteruntimeexception, failures++);
            }
        while(true);
    }

    /**
     * Pushes onto the calling thread's storage, not the creating thread's. Each call must be
     * paired with postInvoke on the same thread to keep the environment stack balanced.
     */
    private final void preInvoke() {
        ThreadStorage threadstorage = ThreadStorage.current();
        threadstorage.pushEnvironment(env);
    }

    /**
     * Pops whatever is on top of the stack, so it relies on the matching preInvoke being the last
     * push on this thread.
     */
    private final void postInvoke() {
        ThreadStorage threadstorage = ThreadStorage.current();
        threadstorage.popEnvironment();
    }

    /**
     * Decides whether a failed call is retried. If _wl_autoFailOver returns normally, the caller's
     * loop goes round again. If it throws RemoteException, the original RemoteRuntimeException,
     * not the caught one, is turned into a NamingException. The count failures is how many attempts have
     * already failed, so the first failure passes 0.
     */
    private void failOverOrTranslate(RemoteRuntimeException remoteruntimeexception, int failures)
        throws NamingException {
        try {
            // The nested cause is cast to RemoteException before the call, so a nested cause of
            // any other type surfaces as ClassCastException instead of being translated.
            _wl_autoFailOver(null, null, (RemoteException)remoteruntimeexception.getNested(), failures);
        }
        catch(RemoteException remoteexception) {
            throw ExceptionTranslator.toNamingException(remoteruntimeexception);
        }
    }

    static  {
        // Created once when the class loads, before any instance can call close.
        log = new LogOutputStream("WLNamingManager");
    }
}
