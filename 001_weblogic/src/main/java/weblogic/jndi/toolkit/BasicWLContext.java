/*
 * Implements a JNDI context over a NamingStore. Each operation first normalizes its name, then
 * walks the atoms of the first name component through nested stores, checking every step with the
 * NamingSecurityManager. It then acts on the store it reaches or on that store's parent. When the
 * walk meets a store with a different name parser, or the name has further components, a
 * CannotProceedException carries the resolved object and the remaining name, and the operation is
 * repeated on the continuation context built from it. Stores become contexts, and other bound
 * objects pass through object factories, in resolveObject; Aggregatable bindings are merged,
 * replaced or removed through their own callbacks under the store's modify lock.
 */
package weblogic.jndi.toolkit;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.naming.CannotProceedException;
import javax.naming.CompositeName;
import javax.naming.ConfigurationException;
import javax.naming.Context;
import javax.naming.LinkRef;
import javax.naming.NameAlreadyBoundException;
import javax.naming.Name;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NotContextException;
import javax.naming.OperationNotSupportedException;
import javax.naming.directory.DirContext;
import javax.naming.spi.DirectoryManager;
import javax.naming.spi.NamingManager;

import weblogic.common.internal.ThreadStorage;
import weblogic.jndi.Environment;
import weblogic.jndi.WLContext;
import weblogic.jndi.internal.Aggregatable;
import weblogic.jndi.internal.NamingSecurityManagerImpl;
import weblogic.jndi.internal.WLNamingManager;
import weblogic.security.acl.UserInfo;
import weblogic.security.acl.internal.AuthenticatedUser;
import weblogic.utils.Debug;

public class BasicWLContext
        implements WLContext {
    /**
     * Wraps the caller's Hashtable; readEnvironment must run after any change to it so the cached
     * flag below stays in step.
     */
    protected Environment environment;
    /**
     * Consulted before each lookup step, each listing and each modification.
     */
    private NamingSecurityManager sm;
    /**
     * Non-null only while this context owns a user it pushed in the constructor; close() pops that
     * user and clears the field, so a second close does nothing.
     */
    private ThreadStorage storageHoldingUser;
    /**
     * Taken from the store at construction; resolveName parses the first name component with it,
     * and a store whose parser is not equal to it marks the edge of another naming system.
     */
    private transient NameParser nameParser;
    /**
     * Copy of the environment setting, refreshed by readEnvironment; when true, bind, rebind and
     * createSubcontext create missing parent contexts instead of failing.
     */
    private transient boolean createIntermediateSubcontexts = false;
    private NamingStore namingStore;
    /**
     * Levels for resolveObject: RESOLVE_TO_LINK leaves a LinkRef unresolved, as lookupLink needs,
     * while RESOLVE_FULLY passes bound objects through the object factories.
     */
    public static final int RESOLVE_TO_LINK = 0;
    public static final int RESOLVE_FULLY = 1;
    private static final String CANT_GET_OBJECT_INSTANCE = "Call to NamingManager.getObjectInstance() failed: ";

    /**
     * Uses the shared NamingSecurityManagerImpl instance for all permission checks.
     */
    public BasicWLContext(Hashtable environment, NamingStore ns) {
        this(environment, ns, NamingSecurityManagerImpl.getInstance());
    }

    /**
     * The creating-initial-context flag is cleared here, so only the first context built under it
     * claims the thread's security user: it pushes the user onto the thread storage and keeps that
     * storage so close() can pop the user again.
     */
    public BasicWLContext(Hashtable environment, NamingStore ns, NamingSecurityManager sm) {
        ThreadStorage tstor = ThreadStorage.current();
        this.environment = new Environment(environment);

        this.namingStore = ns;
        this.sm = sm;
        this.nameParser = ns.getNameParser();

        // Must follow the environment copy, since it reads the intermediate-subcontext flag from
        // it.
        readEnvironment();

        if (tstor.getCreatingInitialContext()) {
            tstor.setCreatingInitialContext(false);
            UserInfo user = this.environment.getSecurityUser();
            if (user != null) {
                Debug.assert_(user instanceof AuthenticatedUser);
                tstor.pushUser((AuthenticatedUser) user);
                this.storageHoldingUser = tstor;
            }
        }
    }

    public NamingStore getNamingStore() {
        return this.namingStore;
    }

    public String getNameInNamespace()
            throws NamingException {
        return this.namingStore.getNameInNamespace();
    }

    public String getNameInNamespace(String relativeName)
            throws NamingException {
        if (relativeName.length() == 0) {
            return this.namingStore.getNameInNamespace();
        }

        return composeName(relativeName, this.namingStore.getNameInNamespace());
    }

    /**
     * Synchronized so that concurrent closes pop the user at most once. A close from another
     * thread only logs a warning; the user is still popped from the storage of the thread that
     * created the context.
     */
    public void close()
            throws NamingException {
        synchronized (this) {
            if (this.storageHoldingUser != null) {
                if (this.storageHoldingUser != ThreadStorage.current()) {
                    WLNamingManager.log().warning("Warning: WLConext.close() was called in a different thread than the one it was created in");
                }
                this.storageHoldingUser.popUser();
                this.storageHoldingUser = null;
            }
        }
    }

    public Object lookup(Name n)
            throws NamingException {
        // resolveName yields the raw bound object or store; resolveObject at RESOLVE_FULLY then
        // turns a store into a Context and runs other objects through the object factories and
        // makeTransportable.
        NormalName name = normalizeName(n);

        try {
            Object ns = resolveName(name);
            Object obj = resolveObject(name, ns);
            if (WLNamingManager.debugLevel() > 1) {
                debug(new StringBuffer().append("+++ lookup(").append(n).append(") succeeded returning ").append(obj.getClass().getName()).toString());
            }
            return obj;
        } catch (CannotProceedException e) {
            // Part of the name lies in another naming system, so the lookup of the remaining name
            // is delegated to the continuation context, and the result is made transportable under
            // the full name.
            Context ctx = getContinuationCtx(e);
            return makeTransportable(ctx.lookup(e.getRemainingName()), name);
        } catch (NamingException e) {
            if (WLNamingManager.debugLevel() > 1) {
                debug(new StringBuffer().append("+++ lookup(").append(n).append(") failed due to\n").append(e).toString());
            }
            throw e;
        }
    }

    public Object lookupLink(Name n)
            throws NamingException {
        NormalName name = normalizeName(n);

        try {
            Object ns = resolveName(name);
            // Level 0 is RESOLVE_TO_LINK, so a bound LinkRef is returned as the link itself
            // instead of being followed.
            return resolveObject(name, ns, 0);
        } catch (CannotProceedException e) {
            Context ctx = getContinuationCtx(e);
            return makeTransportable(ctx.lookupLink(e.getRemainingName()), name);
        }
    }

    public void bind(Name n, Object obj)
            throws NamingException {
        // Empty names are rejected here because there is no parent in which to bind a last atom.
        NormalName name = normalizeNonEmptyName(n);

        try {
            NamingStore storeToBind;
            try {
                storeToBind = resolveNameToParentStore(name);
            } catch (NameNotFoundException e) {
                // Missing parents are created only for names inside this naming system; a
                // federated name's parent is left to the other system to resolve.
                if ((!name.isFederated()) &&
                        (this.createIntermediateSubcontexts)) {
                    // Creates the whole chain of missing parents; the store of the returned
                    // context becomes the bind target.
                    Context parent = privateCreateSubcontext(name.getAllButLastAtom());
                    storeToBind = ((BasicWLContext) parent).getNamingStore();
                } else {
                    throw e;
                }
            }

            String atom = name.getLastAtom();
            // The modify check comes before getStateToBind, so a caller without permission never
            // reaches the state factories.
            this.sm.checkModify(storeToBind, atom);
            obj = WLNamingManager.getStateToBind(obj, name, this, this.environment.getProperties());

            try {
                // Plain objects go straight to the store, which decides what happens when the atom
                // is already bound. For an Aggregatable, an existing Aggregatable absorbs the new
                // one through onBind, any other existing binding gives NameAlreadyBoundException,
                // and an unbound atom gets a fresh binding.
                if (!(obj instanceof Aggregatable)) {
                    storeToBind.bind(atom, obj);
                } else {
                    try {
                        Object existing = storeToBind.lookup(atom);
                        if ((existing instanceof Aggregatable)) {
                            ((Aggregatable) existing).onBind(storeToBind, atom, (Aggregatable) obj);
                        } else {
                            throw new NameAlreadyBoundException(atom);
                        }

                    } catch (NameNotFoundException e2) {

                        // The bind and the onBind callback with a null existing value run together
                        // under the store's modify lock, so rebind, unbind and rename in this
                        // class, which take the same lock, cannot run between the two steps.
                        synchronized (storeToBind.getModifyLock()) {
                            storeToBind.bind(atom, obj);
                            ((Aggregatable) obj).onBind(storeToBind, atom, null);
                        }
                    }
                }
                if (WLNamingManager.debugLevel() > 1)
                    debug(new StringBuffer().append("+++ bind(").append(atom).append(", ").append(obj.getClass().getName()).append(") succeeded").toString());
            } catch (NamingException e) {
                // Failures are reported against the parent: the resolved name is all but the last
                // atom, the resolved object is this context, and the remaining name is the last
                // component. This also covers the NameAlreadyBoundException thrown above.
                NamingException ne = fillInException(e, name.getAllButLastAtom(), this, name.getSuffix(name.size() - 1));
                if (WLNamingManager.debugLevel() > 1) {
                    debug(new StringBuffer().append("+++ bind(").append(n).append(", ").append(obj.getClass().getName()).append(") failed due to: ").append(ne).toString());
                }
                throw ne;
            }
        } catch (CannotProceedException e) {
            // The remaining name is bound in the continuation context, which handles the rest of
            // the path itself.
            Context ctx = getContinuationCtx(e);
            ctx.bind(e.getRemainingName(), obj);
        }
    }

    public void rebind(Name n, Object obj)
            throws NamingException {
        NormalName name = normalizeNonEmptyName(n);

        try {
            NamingStore storeToBind;
            try {
                storeToBind = resolveNameToParentStore(name);
            } catch (NameNotFoundException e) {
                // Same parent-creation rule as bind: only when the flag is set and the name is not
                // federated.
                if ((!this.createIntermediateSubcontexts) ||
                        (name.isFederated())) {
                    throw e;
                }
                Context parent = privateCreateSubcontext(name.getAllButLastAtom());
                storeToBind = ((BasicWLContext) parent).getNamingStore();
            }

            String atom = name.getLastAtom();
            this.sm.checkModify(storeToBind, atom);
            obj = WLNamingManager.getStateToBind(obj, name, this, this.environment.getProperties());
            try {
                Object existing;
                // The existing binding is read first because the action depends on it;
                // NameNotFoundException just means there is none.
                try {
                    existing = storeToBind.lookup(atom);
                } catch (NameNotFoundException e) {
                    existing = null;
                }

                // With no aggregate in place, the new object replaces whatever is bound, and if it
                // is itself an Aggregatable, onBind with a null existing value starts its binding.
                // An existing aggregate can only be replaced through its onRebind, and only by
                // another Aggregatable.
                if ((existing == null) || (!(existing instanceof Aggregatable))) {
                    synchronized (storeToBind.getModifyLock()) {
                        storeToBind.rebind(atom, obj);
                        if ((obj instanceof Aggregatable)) {
                            ((Aggregatable) obj).onBind(storeToBind, atom, null);
                        }
                    }
                } else if (!(obj instanceof Aggregatable)) {
                    throw new NamingException(new StringBuffer().append("Can't rebind object of type ").append(obj.getClass().getName()).append(" over an aggregate of type ").append(existing.getClass().getName()).toString());
                } else {
                    ((Aggregatable) existing).onRebind(storeToBind, atom, (Aggregatable) obj);
                }

                if (WLNamingManager.debugLevel() > 1)
                    debug(new StringBuffer().append("+++ rebind(").append(atom).append(", ").append(obj.getClass().getName()).append(") succeeded").toString());
            } catch (NamingException e) {
                NamingException ne = fillInException(e, name.getAllButLastAtom(), this, name.getSuffix(name.size() - 1));
                if (WLNamingManager.debugLevel() > 1) {
                    debug(new StringBuffer().append("+++ rebind(").append(atom).append(", ").append(obj.getClass().getName()).append(") failed with ").append(ne).toString());
                }
                throw ne;
            }
        } catch (CannotProceedException e) {
            Context ctx = getContinuationCtx(e);
            ctx.rebind(e.getRemainingName(), obj);
        }
    }

    public void unbind(Name n)
            throws NamingException {
        unbind(n, null);
    }

    public void unbind(Name n, Object obj)
            throws NamingException {
        NormalName name = normalizeName(n);

        // An empty name is a no-op here, unlike bind and rename, which reject it.
        if (name.isEmpty()) {
            return;
        }

        try {
            NamingStore storeToUnbind = resolveNameToParentStore(name);
            String atom = name.getLastAtom();
            this.sm.checkModify(storeToUnbind, atom);
            try {
                Object existing = storeToUnbind.lookup(atom);
                // An aggregate decides through onUnbind whether the binding goes: true removes the
                // atom, false leaves it bound. A null obj is passed on as the member to remove.
                if ((existing instanceof Aggregatable)) {
                    if ((obj != null) &&
                            (!(obj instanceof Aggregatable))) {
                        NamingException ne = new NamingException(new StringBuffer().append("Can't remove object of type ").append(obj.getClass().getName()).append(" from an aggregate of type ").append(existing.getClass().getName()).toString());

                        ne = fillInException(ne, name, this, null);
                        throw ne;
                    }
                    synchronized (storeToUnbind.getModifyLock()) {
                        if (((Aggregatable) existing).onUnbind(storeToUnbind, atom, (Aggregatable) obj))
                            storeToUnbind.unbind(atom);
                    }
                } else if (obj == null)
                    storeToUnbind.unbind(atom);
                else {
                    // With an obj given, a plain binding goes to the store's two-argument unbind,
                    // which receives the object as well as the atom.
                    storeToUnbind.unbind(atom, obj);
                }
                if (WLNamingManager.debugLevel() > 1)
                    debug(new StringBuffer().append("+++ unbind(").append(atom).append(obj != null ? new StringBuffer().append(", ").append(obj.getClass().getName()).toString() : "").append(") succeeded").toString());
            } catch (NameNotFoundException ne) {
                // nothing bound under this name, so there is nothing to unbind
            } catch (NamingException ne) {
                if (WLNamingManager.debugLevel() > 1) {
                    debug(new StringBuffer().append("+++ unbind(").append(atom).append(obj != null ? new StringBuffer().append(", ").append(obj.getClass().getName()).toString() : "").append(") failed with ").append(ne).toString());
                }
                throw ne;
            }
        } catch (CannotProceedException e) {
            Context ctx = getContinuationCtx(e);
            // Only the remaining name is passed on; the continuation context gets the
            // single-argument unbind.
            ctx.unbind(e.getRemainingName());
        }
    }

    public void rename(Name oldName, Name newName)
            throws NamingException {
        // The new name is resolved from this context along the full bind path, so it may lie under
        // another parent store or naming system, and missing parents are created when the flag is
        // set.
        NormalName name = normalizeNonEmptyName(oldName);
        try {
            NamingStore storeToRename = resolveNameToParentStore(name);
            try {
                String atom = name.getLastAtom();

                // Binding the new name before removing the old one keeps the object bound under
                // one name or the other throughout; if bind fails, the old binding is left intact.
                // The old parent's lock is held across both steps.
                synchronized (storeToRename.getModifyLock()) {
                    Object obj = storeToRename.lookup(atom);
                    // This check covers the old atom only; bind checks the new one.
                    this.sm.checkModify(storeToRename, atom);
                    bind(newName, obj);
                    storeToRename.unbind(atom);
                }
            } catch (NamingException e) {
                throw e;
            }
        } catch (CannotProceedException e) {
            Context ctx = getContinuationCtx(e);
            // Only the old name is continued; newName is passed unchanged and is taken relative to
            // the continuation context.
            ctx.rename(e.getRemainingName(), newName);
        }
    }

    public NamingEnumeration list(Name n)
            throws NamingException {
        NormalName name = normalizeName(n);

        try {
            NamingStore storeToList = resolveNameToStore(name);
            // checkList guards the whole store; no per-entry check is made here.
            this.sm.checkList(storeToList);
            return new NameClassEnumeration(storeToList, this);
        } catch (CannotProceedException e) {
            Context ctx = getContinuationCtx(e);
            return (NamingEnumeration) makeTransportable(ctx.list(e.getRemainingName()), name);
        }
    }

    public NamingEnumeration listBindings(Name n)
            throws NamingException {
        NormalName name = normalizeName(n);

        try {
            NamingStore storeToList = resolveNameToStore(name);
            this.sm.checkList(storeToList);
            return new BindingEnumeration(storeToList, this);
        } catch (CannotProceedException e) {
            Context ctx = getContinuationCtx(e);
            return (NamingEnumeration) makeTransportable(ctx.listBindings(e.getRemainingName()), name);
        }

    }

    public void destroySubcontext(Name n)
            throws NamingException {
        NormalName name = normalizeName(n);

        // An empty name names this context itself, so there is nothing to destroy.
        if (name.isEmpty()) {
            return;
        }

        try {
            NamingStore storeToDestroy = resolveNameToParentStore(name);

            String atom = name.getLastAtom();
            this.sm.checkModify(storeToDestroy, atom);

            try {
                // The store decides whether the atom is a removable substore; its exception is
                // reported against the parent, as in bind.
                storeToDestroy.destroySubstore(atom);
            } catch (NamingException e) {
                throw fillInException(e, name.getAllButLastAtom(), this, name.getSuffix(name.size() - 1));
            }
        } catch (CannotProceedException e) {
            Context ctx = getContinuationCtx(e);
            ctx.destroySubcontext(e.getRemainingName());
        }
    }

    public Context createSubcontext(Name n)
            throws NamingException {
        return privateCreateSubcontext(n);
    }

    /**
     * Private and final, so bind, rebind and the recursive parent creation keep this behaviour
     * even if a subclass overrides createSubcontext.
     */
    private final Context privateCreateSubcontext(Name n)
            throws NamingException {
        NormalName name = normalizeName(n);

        // A flat namespace has no hierarchy, so creating any subcontext, even with an empty name,
        // fails with a name that points at this context.
        if ((this.nameParser instanceof FlatNameParser)) {
            NamingException ne = new OperationNotSupportedException("Context does not support subcontexts");

            ne = fillInException(ne, new CompositeName(getNameInNamespace("")), this, null);
            throw ne;
        }

        // An empty name names this context, which already exists.
        if (name.isEmpty()) {
            return this;
        }

        try {
            NamingStore storeToBind;
            try {
                storeToBind = resolveNameToParentStore(name);
            } catch (NameNotFoundException e) {
                // The remaining name holds the missing part of the path plus the last atom, as
                // appended by resolveNameToParentStore. A CompositeName remainder, or the
                // intermediate flag being off, means no parents are created.
                Name parsedName = e.getRemainingName();
                if (((parsedName instanceof CompositeName)) ||
                        (!this.createIntermediateSubcontexts)) {
                    throw e;
                }

                // Each missing atom except the last is created under the context found so far, and
                // empty atoms are skipped. For a remainder b, c beneath an existing context a, the
                // loop creates b inside a, and c is then created below in b's store; each step
                // recurses through the same checks.
                int parsedNameSize = parsedName.size();
                Debug.assert_(parsedNameSize > 0);
                // resolveName sets the resolved object from resolveObject on a store, which gives
                // the context from the store's getContext; it is cast here.
                BasicWLContext lastFoundCtx = (BasicWLContext) e.getResolvedObj();
                for (int i = 0; i < parsedNameSize - 1; i++) {
                    String atom = parsedName.get(i);
                    if (atom.length() == 0) continue;
                    lastFoundCtx = (BasicWLContext) lastFoundCtx.privateCreateSubcontext(normalizeName(atom));
                }

                storeToBind = lastFoundCtx.getNamingStore();
            }

            String atom = name.getLastAtom();
            // The modify check is on the parent that will hold the new atom, after any
            // intermediate parents were created by checked recursive calls.
            this.sm.checkModify(storeToBind, atom);

            try {
                NamingStore newStore = storeToBind.createSubstore(atom);
                // resolveObject turns the new store into a Context through its getContext with
                // this environment.
                return (Context) resolveObject(name, newStore);
            } catch (NamingException e) {
                // Here the resolved object is the parent's context rather than this context.
                throw fillInException(e, name.getAllButLastAtom(), storeToBind.getContext(this.environment.getProperties()), name.getSuffix(name.size() - 1));
            }
        } catch (CannotProceedException e) {
            Context ctx = getContinuationCtx(e);
            return (Context) makeTransportable(ctx.createSubcontext(e.getRemainingName()), name);
        }
    }

    public NameParser getNameParser(Name n)
            throws NamingException {
        NormalName name = normalizeName(n);

        try {
            NamingStore store = resolveNameToStore(name);
            // The parser comes from the resolved store, so a nested store reports its own syntax.
            return store.getNameParser();
        } catch (CannotProceedException e) {
            Context ctx = getContinuationCtx(e);
            return (NameParser) makeTransportable(ctx.getNameParser(e.getRemainingName()), name);
        }
    }

    /**
     * The whole name is appended as one component through its string form. When this store's
     * parent shares this parser, the prefix is cloned and keeps its own Name type; otherwise,
     * including a root store with no parent, the result is a CompositeName built from the prefix
     * string. An empty prefix returns name itself, not a copy.
     */
    public Name composeName(Name name, Name prefix)
            throws NamingException {
        if (prefix.isEmpty()) {
            return name;
        }
        NamingStore parentNS = this.namingStore.getParent();
        Name result;
        if ((parentNS != null) && (parentNS.getNameParser().equals(this.nameParser))) {
            result = (Name) prefix.clone();
        } else {
            String asString = prefix.toString();
            result = new CompositeName(asString);
        }

        result.add(name.toString());

        return result;
    }

    public Object addToEnvironment(String propName, Object propValue)
            throws NamingException {
        // Returns the previous value; readEnvironment refreshes the cached flag so the change
        // applies to the next operation.
        Object origValue = this.environment.setProperty(propName, propValue);
        readEnvironment();
        return origValue;
    }

    public Object removeFromEnvironment(String propName)
            throws NamingException {
        Object origValue = this.environment.removeProperty(propName);
        readEnvironment();
        return origValue;
    }

    protected void readEnvironment() {
        this.createIntermediateSubcontexts = this.environment.getCreateIntermediateContexts();
    }

    public final Hashtable getEnvironment()
            throws NamingException {
        Hashtable env = this.environment.getProperties();
        if (env == null) {
            return null;
        }

        // A clone, so callers cannot change this context's settings except through
        // addToEnvironment, which keeps the cached flag in step.
        return (Hashtable) env.clone();
    }

    public Object lookup(String n)
            throws NamingException {
        return lookup(normalizeName(n));
    }

    public void bind(String n, Object obj)
            throws NamingException {
        bind(normalizeName(n), obj);
    }

    public void rebind(String n, Object obj)
            throws NamingException {
        rebind(normalizeName(n), obj);
    }

    public void unbind(String n)
            throws NamingException {
        unbind(normalizeName(n));
    }

    public void unbind(String n, Object obj)
            throws NamingException {
        unbind(normalizeName(n), obj);
    }

    public void rename(String oldName, String newName)
            throws NamingException {
        // Both names are wrapped as CompositeName; the Name overload normalizes the old one and
        // hands the new one to bind, which normalizes it there.
        rename(new CompositeName(oldName), new CompositeName(newName));
    }

    public NamingEnumeration list(String n)
            throws NamingException {
        return list(normalizeName(n));
    }

    public NamingEnumeration listBindings(String n)
            throws NamingException {
        return listBindings(normalizeName(n));
    }

    public void destroySubcontext(String n)
            throws NamingException {
        destroySubcontext(normalizeName(n));
    }

    public Context createSubcontext(String n)
            throws NamingException {
        return createSubcontext(normalizeName(n));
    }

    public Object lookupLink(String n)
            throws NamingException {
        return lookupLink(normalizeName(n));
    }

    public NameParser getNameParser(String n)
            throws NamingException {
        return getNameParser(normalizeName(n));
    }

    public String composeName(String name, String prefix)
            throws NamingException {
        if (prefix.length() == 0) {
            return name;
        }
        // Same parent-parser test as the Name overload: a parent sharing this parser joins with a
        // dot, otherwise a slash. For prefix a and name b this gives a.b or a/b; a root store has
        // no parent and always uses the slash.
        NamingStore parentNS = this.namingStore.getParent();
        String separator;
        if ((parentNS != null) && (parentNS.getNameParser().equals(this.nameParser)))
            separator = ".";
        else {
            separator = "/";
        }
        return new StringBuffer().append(prefix).append(separator).append(name).toString();
    }

    public String toString() {
        try {
            // Any exception while building the name falls back to fixed text, so toString never
            // throws.
            return new StringBuffer().append("Context (").append(getNameInNamespace("")).append(")").toString();
        } catch (Exception e) {
        }
        return "Context (with bad name)";
    }

    protected NamingStore resolveNameToStore(NormalName name)
            throws NamingException {
        // A store of this system is returned as it is. Any other object is resolved fully; if that
        // gives a Context, the operation continues there with an empty remaining name and so acts
        // on that context itself. Anything else is a NotContextException.
        Object obj = resolveName(name);

        try {
            return (NamingStore) obj;
        } catch (ClassCastException e) {
            obj = resolveObject(name, obj, 1);

            if ((obj instanceof Context))
            {
                throw newCannotProceedException(name, resolveObject(name, obj, 1), new CompositeName());
            }

            NamingException ne = new NotContextException(new StringBuffer().append(name).append(" is not an instance of ").append(getClass().getName()).append(" as expected").toString());

            ne = fillInException(ne, name, obj, null);
            throw ne;
        }
    }

    protected NamingStore resolveNameToParentStore(NormalName name)
            throws NamingException {
        // Size 0 gives this context's own store. Size 1 resolves all but the last atom, and on
        // failure adds the last atom to the remaining name so it lists every missing part, which
        // privateCreateSubcontext relies on. Larger names span naming systems; resolving them ends
        // in a CannotProceedException, so the parent is found by the continuation context.
        switch (name.size()) {
            case 0:
                return this.namingStore;
            case 1:
                try {
                    return resolveNameToStore(name.getAllButLastAtom());
                } catch (NameNotFoundException e) {
                    e.setRemainingName(e.getRemainingName().add(name.getLastAtom()));
                    throw e;
                }
        }

        return resolveNameToStore(name);
    }

    /**
     * Returns the raw object bound at the end of the first name component, or this store for an
     * empty name. Only the first component is parsed into atoms with this context's parser, and
     * each atom passes checkLookup before it is looked up in the current store.
     */
    Object resolveName(NormalName name)
            throws CannotProceedException, NamingException {
        if (name.isEmpty()) {
            return this.namingStore;
        }
        NamingStore ns = this.namingStore;
        Object obj = this;
        int index = 0;

        Name parsedName = this.nameParser.parse(name.get(0));
        Enumeration atoms = parsedName.getAll();

        while (atoms.hasMoreElements()) {
            String atom = (String) atoms.nextElement();
            try {
                if (WLNamingManager.debugLevel() > 2) {
                    debug(new StringBuffer().append("+++ resolving ").append(name.getRemaining(index)).toString());
                }
                this.sm.checkLookup(ns, atom);
                obj = ns.lookup(atom);
            } catch (NameNotFoundException e) {
                // Reports the missing name in full under this context's namespace name; the
                // resolved part and the context for it tell the caller where the walk stopped.
                Name resolved = name.getResolved(index);

                if (WLNamingManager.debugLevel() > 2) {
                    debug(new StringBuffer().append("--- failed to find ").append(name.getRemaining(index)).toString());
                }
                NameNotFoundException ne = new NameNotFoundException(new StringBuffer().append("'").append(composeName(name.toString(), getNameInNamespace(""))).append("'").toString());

                throw fillInException(ne, resolved, resolveObject(resolved, ns), name.getRemaining(index));
            }

            // Between atoms the current object must be a store. A store with the same parser
            // continues the walk; one with another parser ends it with a CannotProceedException
            // whose resolved name includes that store's atom.
            if (atoms.hasMoreElements()) {
                if (!(obj instanceof NamingStore)) {
                    if (WLNamingManager.debugLevel() > 2) {
                        debug(new StringBuffer().append("+++ ").append(name.getResolved(index)).append(" is not a context").toString());
                    }

                    NamingException ne = new NotContextException();

                    ne = fillInException(ne, name.getResolved(index), this, name.getRemaining(index));

                    throw ne;
                }

                NamingStore tmpNS = (NamingStore) obj;
                if (this.nameParser.equals(tmpNS.getNameParser())) {
                    ns = tmpNS;
                } else {
                    if (WLNamingManager.debugLevel() > 2) {
                        debug(new StringBuffer().append("+++ cannot proceed with ").append(name.getRemaining(index + 1)).toString());
                    }
                    Name resolved = name.getResolved(index + 1);

                    throw newCannotProceedException(resolved, resolveObject(resolved, obj), name.getRemaining(index + 1));
                }

            }

            index++;
        }

        // Further components belong to another naming system, so the object reached is passed on
        // with the rest of the name, after resolveObject has made it into something that can
        // continue the resolution.
        if (name.size() > 1) {
            throw newCannotProceedException(parsedName, resolveObject(parsedName, obj, 1), name.getSuffix(1));
        }

        return obj;
    }

    /**
     * The alternate name, the alternate context and the environment let the JNDI continuation
     * mechanism build a context from the resolved object.
     */
    protected final CannotProceedException newCannotProceedException(Name resolved, Object resolvedObj, Name remaining) {
        if (WLNamingManager.debugLevel() > 2) {
            debug(new StringBuffer().append("throwing CannotProceedException\n").append("  resolvedName:   ").append(resolved).append("\n").append("  resolvedObject: ").append(resolvedObj.getClass().getName()).append("\n").append("  remainingName:  ").append(remaining).toString());
        }

        CannotProceedException e = new CannotProceedException();

        e.setAltName(resolved);
        e.setAltNameCtx(this);
        e.setEnvironment(this.environment.getProperties());

        return (CannotProceedException) fillInException(e, resolved, resolvedObj, remaining);
    }

    Context getContinuationCtx(CannotProceedException e)
            throws NamingException {
        // A DirContext subclass gets a DirContext continuation, so directory operations can carry
        // on across naming systems.
        return (this instanceof DirContext) ? DirectoryManager.getContinuationDirContext(e) : NamingManager.getContinuationContext(e);
    }

    public Object resolveObject(String resolved, Object resolvedObj)
            throws NamingException {
        return resolveObject(normalizeName(resolved), resolvedObj);
    }

    public final Object resolveObject(Name resolved, Object resolvedObj)
            throws NamingException {
        return resolveObject(resolved, resolvedObj, 1);
    }

    /**
     * A NamingStore always becomes its Context, whatever the level. Other objects go through
     * getObjectInstance and makeTransportable when level is positive, or when level is 0 and the
     * object is not a LinkRef; a negative level returns them untouched. Null passes through, and
     * non-naming exceptions become a ConfigurationException with the original as root cause.
     */
    public Object resolveObject(Name resolved, Object resolvedObj, int level)
            throws NamingException {
        Object ret = resolvedObj;

        if (resolvedObj != null) {
            try {
                if ((resolvedObj instanceof NamingStore)) {
                    ret = ((NamingStore) resolvedObj).getContext(this.environment.getProperties());
                } else if (((level != 0) ||
                        (!(resolvedObj instanceof LinkRef))) && (level >= 0)) {
                    ret = WLNamingManager.getObjectInstance(resolvedObj, resolved, this, this.environment.getProperties());

                    ret = makeTransportable(ret, resolved);
                }
            } catch (NamingException x) {
                throw x;
            } catch (Exception x) {
                // ret is the factory result if getObjectInstance succeeded and makeTransportable
                // failed; otherwise it is the original object.
                NamingException ne = fillInException(new ConfigurationException(CANT_GET_OBJECT_INSTANCE), resolved, ret, null);
                ne.setRootCause(x);
                throw ne;
            }
        }
        return ret;
    }

    protected NormalName normalizeName(Name name)
            throws NamingException {
        // A name that is already normalized is returned as the same instance, not copied.
        if ((name instanceof NormalName)) {
            return (NormalName) name;
        }
        return new NormalName(name, this.nameParser);
    }

    protected NormalName normalizeNonEmptyName(Name name)
            throws NamingException {
        // Checks emptiness on the caller's name before normalizing it.
        if (name.isEmpty()) {
            throw new NamingException("method called with empty name");
        }

        return normalizeName(name);
    }

    protected NormalName normalizeName(String name)
            throws NamingException {
        return new NormalName(name, this.nameParser);
    }

    protected final Object makeTransportable(Object obj, Name name)
            throws NamingException {
        // Passes this context and its environment so the conversion can depend on them.
        return WLNamingManager.getTransportableInstance(obj, name, this, this.environment.getProperties());
    }

    /**
     * Overwrites all three fields, including any set earlier, and returns the same instance so
     * callers can throw it directly.
     */
    protected final NamingException fillInException(NamingException ne, Name resolved, Object resolvedObj, Name remaining) {
        ne.setResolvedName(resolved);
        ne.setResolvedObj(resolvedObj);
        ne.setRemainingName(remaining);
        return ne;
    }

    protected final NamingException newEmptyNameException(String name) {
        // For example, the argument bind gives the message "bind method called with empty name".
        return new NamingException(new StringBuffer().append(name).append(" method called with empty name").toString());
    }

    protected final void debug(String s) {
        WLNamingManager.log().debug(s);
    }
}
