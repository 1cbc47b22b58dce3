package weblogic.jndi.toolkit;

import java.util.Hashtable;

import javax.naming.CannotProceedException;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NotContextException;
import javax.naming.OperationNotSupportedException;
import javax.naming.Referenceable;
import javax.naming.directory.Attribute;
import javax.naming.directory.AttributeModificationException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;

import weblogic.jndi.toolkit.rfc1960.MalformedFilterException;
import weblogic.jndi.toolkit.rfc1960.RFC1960Filter;

/**
 * Basic implementation of a DirContext used by the JNDI toolkit, and
 * for building server side JNDI contexts.
 *
 *
 * @see BasicWLContext
 */
public class BasicWLDirContext extends BasicWLContext implements DirContext
{
    /**
     * Same object the superclass gets as its naming store, kept here typed as DirStore so
     * attribute calls need no cast.
     */
    private DirStore dirStore;
    /**
     * Consulted by bind, createSubcontext and the filtered search before they touch a store.
     */
    private NamingSecurityManager sm;

    /**
     * Create a new naming context.
     * @param env
     *            The environment used by this context.
     * @param store
     *            The naming store used by this context.
     */
    public BasicWLDirContext(Hashtable env, DirStore store)
    {
        this(env, store, weblogic.jndi.internal.NamingSecurityManagerImpl.getInstance());
    }

    /**
     * Create a new naming context with security.
     * @param environment
     *            The environment used by this context.
     * @param ns
     *            The naming store used by this context.
     * @param sm
     *            The NamingSecurityManager security manager.
     */
    public BasicWLDirContext(Hashtable environment, DirStore ns, NamingSecurityManager sm)
    {
        super(environment, ns, sm);
        this.dirStore = ns;
        this.sm = sm;
    }


    /**
     * Return the naming store used by this context.
     * @return The naming store used by this context.
     */
    protected DirStore getDirStore()
    {
        return dirStore;
    }

    // ---------------------------------------------------------------------
    // I: Methods implementing getting/modifying attributes objects
    // ---------------------------------------------------------------------

    /**
     * Get the attributes associated with this context.
     * If there are no attributes associated with the context an empty
     * Attributes object is returned.
     * @return The attributes associated with this context.
     * @exception OperationNotSupportedException If this is a read-only
     *            naming context.
     * @exception NamingException If an error occurs looking up the
     *            attributes associated with the context.
     */
    public Attributes getAttributes() throws NamingException
    {
        // Attributes of this context itself. resolveNameToAttributes also lands here for an empty
        // name.
        return dirStore.getAttributes();
    }

    /**
     * Get the attributes associated with an object in this naming context.
     * @param name
     *            The name of the object whose attributes we're
     *            interested in.
     * @return The set of attributes associated with the object.  If there are
     *            no attributes associated with the object an empty Attributes
     *            object is returned.
     * @exception OperationNotSupportedException If this is a read-only
     *            naming context.
     * @exception NamingException If an error occurs looking up the
     *            object's attributes.
     */
    public Attributes getAttributes(Name name) throws NamingException
    {
        return getAttributes(name, null);
    }

    /**
     * Get the attributes associated with an object in this naming context.
     * For Weblogic, we don't make a distinction between operational
     * and non-operational attributes.  That is, operational attributes
     * are just special terminal objects that either just sit there, or
     * implement an OperationalAttribute interface, but in any case, are
     * returned just like static attributes that reside in the constructor
     * of the StaticAttributes object.
     * @param name
     *            The name of the object whose attributes we're
     *            interested in.
     * @param attrIds
     *            The set of attribute identifiers for the attributes to include
     *            in the set of attributes returned.
     * @return The set of attributes associated with the object.  If there are
     *            no attributes associated with the object an empty Attributes
     *            object is returned.
     * @exception OperationNotSupportedException If this is a read-only
     *            naming context.
     * @exception NamingException If an error occurs looking up the
     *            object's attributes.
     */
    public Attributes getAttributes(Name name, String[] attrIds)
            throws NamingException
    {
        // Normalized once so the continuation branch can hand the full name to makeTransportable.
        NormalName _name = normalizeName(name);

        try {
            Attributes attributes = resolveNameToAttributes(_name);
            // A null id list returns the resolved set unfiltered. An empty array yields an empty
            // set.
            if (attrIds == null)
                return attributes;

            if (attributes == null)
                return new BasicAttributes();
            // The filtered copy keeps the source's case sensitivity, so ids match the same way in
            // both sets.
            Attributes attrs =
                    new BasicAttributes(attributes.isCaseIgnored());
            for (int i = 0; i < attrIds.length; i++) {
                String attrId = attrIds[i];
                Attribute attr = attributes.get(attrId);
                if (attr != null)
                    attrs.put(attr);
            }
            return attrs;
        } catch (CannotProceedException cpe) {
            // CannotProceedException means resolution reached a context outside this store. The
            // remaining name and the same id list go to the continuation context, and its result
            // goes through makeTransportable with the full name.
            return (Attributes) makeTransportable(
                    getContinuationDirCtx(cpe).getAttributes(
                            cpe.getRemainingName(), attrIds),
                    _name);
        }
    }

    // Insert or replace attribute--helper to modifyAttribute
    // Modify get right attribute set and apply the ModificationItem
    private static void modifyAttribute(
            Attributes attributes, int modOp, Attribute attribute)
            throws AttributeModificationException
    {
        // ADD and REPLACE both go through put, which replaces any attribute with the same id
        // instead of merging values. REMOVE drops the whole attribute by id, whatever values the
        // item carries.
        switch (modOp) {
        case DirContext.ADD_ATTRIBUTE:
            attributes.put(attribute);
            return;

        case DirContext.REPLACE_ATTRIBUTE:
            attributes.put(attribute);
            return;

        case DirContext.REMOVE_ATTRIBUTE:
            attributes.remove(attribute.getID());
            return;

        default:
            // Any other op code is rejected, with the code in the message.
            throw new AttributeModificationException(
                    "Unrecognize modifier code"+modOp
                    +" in modifyAttributes()");
        }
    }

    /**
     * Modify the attributes associated with an object in this naming context.
     * @param name
     *            The name of the object whose attributes we're
     *            interested in modifying.
     * @param modOp
     *            The type of modification to perform on the attributes.
     * @param modAttrs
     *            The attributes to add, replace, or remove from the
     *            object's set of attributes.
     * @exception OperationNotSupportedException If this is a read-only
     *            naming context.
     * @exception NamingException If an error occurs modifying the
     *            object's attributes.
     */
    public final void modifyAttributes(Name name, int modOp,
            Attributes modAttrs) throws NamingException
    {
        // One op applies to every attribute in modAttrs.
        NormalName _name = normalizeName(name);

        try {
            Attributes objAttrs = resolveNameToAttributes(_name);
            NamingEnumeration enum_ = modAttrs.getAll();
            // lock the attributes to avoid dirty read
            synchronized (objAttrs) {
                // Items are applied one by one under the lock. An unrecognized op throws after
                // earlier items are already applied, and nothing is undone.
                while (enum_.hasMoreElements())
                    modifyAttribute(objAttrs, modOp,
                                    (Attribute)enum_.next());
            }
        } catch (CannotProceedException cpe) {
            // When resolution leaves this store, the whole modAttrs set is forwarded with the
            // remaining name.
            getContinuationDirCtx(cpe).modifyAttributes(cpe.getRemainingName(),
                                                        modOp, modAttrs);
        }
    }

    /**
     * Modify the attributes associated with an object in this naming context.
     * @param name
     *            The name of the object whose attributes we're
     *            interested in modifying.
     * @param mods
     *            An ordered sequence of attribute modifications which
     *            are to be applied to the object's set of attributes.
     * @exception OperationNotSupportedException If this is a read-only
     *            naming context.
     * @exception NamingException If an error occurs modifying the
     *            object's attributes.
     */
    public final void modifyAttributes(Name name, ModificationItem[] mods)
            throws NamingException
    {
        NormalName _name = normalizeName(name);

        try {
            Attributes objAttrs = resolveNameToAttributes(_name);

            // lock the attributes to avoid dirty read
            synchronized (objAttrs) {
                // Items are applied in array order, so a later item sees earlier effects. For
                // example, REMOVE then ADD of the same id leaves only the added attribute.
                for (int i = 0; i < mods.length; i++)  {
                    ModificationItem m = mods[i];
                    // A bad op in any item throws after the preceding items have taken effect.
                    modifyAttribute(objAttrs, m.getModificationOp(),
                                    m.getAttribute());
                }
            }
        } catch (CannotProceedException cpe) {
            getContinuationDirCtx(cpe).modifyAttributes(
                    cpe.getRemainingName(), mods);
        }
    }

    // ---------------------------------------------------------------------
    // I: Methods implementing binding and searching
    // ---------------------------------------------------------------------

    /**
     * Bind or rebind name to obj.
     * Specify whether or not to fail (NameAlreadyBoundException exception)
     * if some object is already bound to <code>name</code>.
     */
    private final void bind(Name name, Object obj, Attributes attributes,
                            boolean rebind) throws NamingException
    {
        // Empty names are refused, since binding needs a parent store and a last atom.
        NormalName _name = normalizeNonEmptyName(name);
        try {
            DirStore store = resolveNameToParentDirStore(_name);
            String atom = _name.getLastAtom();
            // The permission check runs before the lock and before the existence test.
            sm.checkModify(store, atom);

            // For a DirContext, the attributes argument is discarded and replaced by the context's
            // own attributes.
            if (obj instanceof DirContext)
                attributes = ((DirContext)obj).getAttributes("");

            // lock the parent store to avoid dirty read
            synchronized (store) {
                // The existence check and the store writes share one lock on the parent store, so
                // two binds of the same atom that both lock it cannot both succeed. With rebind
                // set, an existing binding is overwritten.
                boolean bound;
                try { bound = store.lookup(atom) != null; } catch (javax.naming.NameNotFoundException e) { bound = false; }
                if (bound && !rebind)
                    throw fillInException(
                            new NameAlreadyBoundException(),
                            _name.getAllButLastAtom(),
                            this,
                            _name.getSuffix(_name.size()-1));

                // The Reference, not the object, is stored. The conversion happens after the
                // duplicate check.
                if (obj instanceof Referenceable)
                    obj = ((Referenceable)obj).getReference();
                // Object and attributes are written inside the same lock, so a caller that also
                // locks the store never sees one without the other.
                if (rebind) store.rebind(atom, obj); else store.bind(atom, obj);
                store.setAttributes(atom, attributes);
            }
        } catch (CannotProceedException cpe) {
            DirContext dc = getContinuationDirCtx(cpe);
            if (rebind) dc.rebind(cpe.getRemainingName(), obj, attributes);
            else dc.bind(cpe.getRemainingName(), obj, attributes);
        }
    }

    /**
     * Bind the specified object into the naming tree.
     * @param name
     *            The name that the object is to be bound to.
     * @param obj
     *            The object to be bound.
     * @param attrs
     *            The set of attributes to associate with obj.  This can
     *            include applet or weblogic specific attributes (attribute
     *            id KindId), or other attributes to be added to this object
     *            in the namespace.
     * @exception NamingException If an error occurs binding the object into
     *            the naming tree.
     */
    public final void bind(Name name, Object obj, Attributes attrs)
            throws NamingException
    {
        bind(name, obj, attrs, false);
    }

    /**
     * Bind the specified object into the naming tree in this context
     * replacing (overwriting) any existing references to the name.
     * @param name
     *            The name that the object is to be bound to.
     * @param obj
     *            The object to be bound.
     * @param attrs
     *            The set of attributes to associate with obj.  This can
     *            include applet or weblogic specific attributes (attribute
     *            id KindId), or other attributes to be added to this object
     *            in the namespace.
     * @exception NamingException If an error occurs binding the object into
     *            the naming tree.
     */
    public final void rebind(Name name, Object obj, Attributes attrs)
            throws NamingException
    {
        bind(name, obj, attrs, true);
    }

    /**
     * Create a sub-context of this context with the specified name.
     * @param name
     *            The name of the sub-context to be created.
     * @param attributes
     *            A set of attributes to be added to the newly
     *            created context.
     * @return The newly created open sub-context.
     * @exception NamingException If an error occurs creating the sub-context.
     */
    public final DirContext createSubcontext(Name name, Attributes attributes)
            throws NamingException
    {
        // Empty names are refused here too, since a subcontext needs a parent store and a last
        // atom.
        NormalName _name = normalizeNonEmptyName(name);
        try {
            DirStore store = resolveNameToParentDirStore(_name);
            String atom = _name.getLastAtom();
            sm.checkModify(store, atom);
            DirContext dc;
            // lock the parent store to avoid dirty read
            synchronized (store) {
                // Any existing binding blocks creation, including an existing subcontext. There is
                // no overwriting form. The store reports an absent name by NameNotFoundException.
                boolean bound;
                try { bound = store.lookup(atom) != null; } catch (javax.naming.NameNotFoundException e) { bound = false; }
                if (bound)
                    throw fillInException(
                            new NameAlreadyBoundException(),
                            _name.getAllButLastAtom(),
                            store,
                            _name.getSuffix(_name.size()-1));

                // The substore is created while the parent lock is still held, closing the gap
                // after the existence check.
                dc = (DirContext)store.createSubstore(
                            atom, attributes).getContext(getEnvironment());
            }
            return dc;
        } catch (CannotProceedException cpe) {
            DirContext dc = getContinuationDirCtx(cpe);
            // On continuation, the new context comes from the foreign context and is passed
            // through makeTransportable with the full name.
            return (DirContext)makeTransportable(
                    dc.createSubcontext(cpe.getRemainingName(), attributes), _name);
        }
    }

    /**
     * Get the schema of the context named by name.
     * @param name
     *            The name identifying a context to retrieve the schema from.
     * @return The schema of the named context.
     * @exception OperationNotSupportedException If this is a read-only
     *            naming context.
     * @exception NamingException If an error occurs retrieving the schema
     *            of the specified context.
     */
    public DirContext getSchema(Name name)
            throws NamingException
    {
        // Schemas are not supported. This method and its String overload always throw.
        throw new OperationNotSupportedException();
    }

    /**
     * Get the definition of the schema class with the specified name.  The
     * name given is a relative or multi part name from the named context.
     * @param name
     *            The name identifying a context containing the schema class
     *            to retrieve.
     * @return The schema class requested.
     * @exception OperationNotSupportedException If this is a read-only
     *            naming context.
     * @exception NamingException If an error occurs retrieving the definition
     *            of the schema class.
     */
    public DirContext getSchemaClassDefinition(Name name)
            throws NamingException
    {
        // Always throws, like getSchema.
        throw new OperationNotSupportedException();
    }

    /**
     * Process search results.
     * Local to WL implementation of JNDI.
     */
    private NamingEnumeration search(Name name, Filter filter,
                                     SearchControls cons)
            throws NamingException
    {
        NormalName _name = normalizeName(name);
        NamingStore store = resolveNameToDirStore(_name);
        String atom = _name.getLastAtom();
        // The listing permission on the resolved store is checked before the enumeration is built.
        // The enumeration itself does the filtering.
        sm.checkList(store);
        // The store's context must be a BasicWLDirContext. Any other type fails with
        // ClassCastException.
        return new FilteredSearchEnumeration(atom,
                (BasicWLDirContext)store.getContext(environment.getProperties()),
                filter, cons);
    }

    /**
     * Search for objects in the named context which contain all
     * specified attributes.
     * @param name
     *            The name of the context, relative to this one, in which
     *            the search will be performed.  The search includes this
     *            context and its sub-contexts in it's search.
     * @param matchAttributes
     *            The attributes to match (unlike in docs).
     * @return An enumeration of SearchResults or Bindings (if
     *            <code>retObj</code> is set to true).
     * @exception OperationNotSupportedException If this is a read-only
     *            naming context.
     * @exception NamingException If an error occurs looking up the
     *            attributes associated with the context.
     */
    public NamingEnumeration search(Name name, Attributes matchAttributes)
            throws NamingException
    {
        // A null list of ids to return means every attribute comes back, per SearchControls.
        return search(name, matchAttributes, null);
    }

    /**
     * Search for objects in the named context which contain all
     * specified attributes.
     * @param name
     *            The name of the context, relative to this one, in which
     *            the search will be performed.  The search includes this
     *            context and its sub-contexts in it's search.
     * @param matchAttributes
     *            The attributes to match (unlike in docs).
     * @param attributesToReturn
     *            The attributes to return (unlike in docs).
     * @return An enumeration of SearchResults or Bindings (if
     *            <code>retObj</code> is set to true).
     * @exception OperationNotSupportedException If this is a read-only
     *            naming context.
     * @exception NamingException If an error occurs looking up the
     *            attributes associated with the context.
     */
    public NamingEnumeration search(Name name, Attributes matchAttributes,
                                    String[] attributesToReturn)
            throws NamingException
    {
        try {
            Filter f = new SimpleFilter(matchAttributes);
            // The scope is one level, so only direct children of the named context are matched.
            // Limits of 0 mean no count limit and no time limit. The two true flags ask for bound
            // objects in the results and for dereferencing of links.
            SearchControls cons = new SearchControls(SearchControls.ONELEVEL_SCOPE,
                                                     0,
                                                     0,
                                                     attributesToReturn,
                                                     true,
                                                     true);
            return search(name, f, cons);
        } catch (CannotProceedException cpe) {
            // On continuation, the original match attributes and return ids are forwarded
            // unchanged.
            return (NamingEnumeration)makeTransportable
                (getContinuationDirCtx(cpe).search(
                    cpe.getRemainingName(),
                    matchAttributes,
                    attributesToReturn), name);
        }
    }

    /**
     * Search for objects in the named context which match the
     * specified filter.
     * @param name
     *            The name of the context, relative to this one, in which
     *            the search will be performed.  The search includes this
     *            context and its sub-contexts in it's search.
     * @param filterStr
     *            An RFC1960 string-representation for the filter to search
     *            for.
     * @param cons
     *            An object specifying the constraints to be used during the
     *            search.
     * @return An enumeration of SearchResults or Bindings (if
     *            <code>retObj</code> is set to true).
     * @exception OperationNotSupportedException If this is a read-only
     *            naming context.
     * @exception NamingException If an error occurs looking up the
     *            attributes associated with the context.
     */
    public NamingEnumeration search(Name name, String filterStr,
                                    SearchControls cons)
            throws NamingException
    {
        try {
            // A filter that fails to parse becomes a NamingException carrying the parser's message
            // text. The parser exception is not attached as the cause.
            return search(name, new RFC1960Filter(filterStr), cons);
        } catch (MalformedFilterException mfe) {
            throw new NamingException(mfe.toString());
        } catch (CannotProceedException cpe) {
            return (NamingEnumeration)makeTransportable
                (getContinuationDirCtx(cpe).search(
                    cpe.getRemainingName(), filterStr, cons), name);
        }
    }

    /**
     * Search for objects in the named context which match the
     * specified filter.
     * @param name
     *            The name of the context, relative to this one, in which
     *            the search will be performed.  The search includes this
     *            context and its sub-contexts in it's search.
     * @param filterStr
     *            An RFC1960 string-representation for the filter to search for.
     *            C-style formatting notations are allowed and replaced with
     *            values from the filterArgs array.
     * @param cons
     *            An object specifying the constraints to be used during the
     *            search.
     * @return An enumeration of SearchResults or Bindings (if
     *            <code>retObj</code> is set to true).
     * @exception OperationNotSupportedException If this is a read-only
     *            naming context.
     * @exception NamingException If an error occurs looking up the
     *            attributes associated with the context.
     */
    public NamingEnumeration search(Name name, String filterStr,
                                    Object[] filterArgs,
                                    SearchControls cons)
        throws NamingException
    {
        try {
            // RFC1960Filter substitutes filterArgs into filterStr before matching.
            return search(name, new RFC1960Filter(filterStr, filterArgs),
                          cons);
        } catch (MalformedFilterException mfe) {
            throw new NamingException(mfe.toString());
        } catch (CannotProceedException cpe) {
            return (NamingEnumeration)makeTransportable
                (getContinuationDirCtx(cpe).search(
                    cpe.getRemainingName(), filterStr, filterArgs, cons), name);
        }
    }

    // ---------------------------------------------------------------------
    // I: DirContext routines with String-based, not Name-based, arguments
    // ---------------------------------------------------------------------

    /**
     * Get the attributes associated with an object in this naming context.
     * If there are no attributes associated with the object an empty Attributes
     * object is returned.
     * @param name
     *          The name of the object whose attributes we're
     *          interested in.
     * @return The attributes associated with the object.
     * @exception OperationNotSupportedException If this is a read-only
     *          naming context.
     * @exception NamingException If an error occurs looking up the
     *          objects attributes.
     */
    public Attributes getAttributes(String name)
            throws NamingException
    {
        // Each String overload normalizes the name and delegates to the Name form, so resolution,
        // locking and security checks all live there.
        return getAttributes(normalizeName(name));
    }

    /**
     * Get the attributes associated with an object in this naming context.
     * For Weblogic, we don't make a distinction between operational
     * and non-operational attributes.  That is, operational attributes
     * are just special terminal objects that either just sit there, or
     * implement an OperationalAttribute interface, but in any case, are
     * returned just like static attributes that reside in the constructor
     * of the StaticAttributes object.
     * @param name
     *          The name of the object whose attributes we're
     *          interested in.
     * @param attrIds
     *          The set of attribute identifiers for the attributes to include
     *          in the set of attributes returned.
     * @return The set of attributes associated with the object.  If there are
     *            no attributes associated with the object an empty Attributes
     *            object is returned.
     * @exception OperationNotSupportedException If this is a read-only
     *          naming context.
     * @exception NamingException If an error occurs looking up the
     *          objects attributes.
     */
    public Attributes getAttributes(String name,
                                    String[] attrIds)
            throws NamingException
    {
        return getAttributes(normalizeName(name), attrIds);
    }

    /**
     * Modify the attributes associated with an object in this naming context.
     * @param name
     *          The name of the object whose attributes we're
     *          interested in modifying.
     * @param modOp
     *          The type of modification to perform on the attributes.
     * @param mods
     *          The attributes to add, replace, or remove from the
     *          object's set of attributes.
     * @exception OperationNotSupportedException If this is a read-only
     *          naming context.
     * @exception NamingException If an error occurs modifying the
     *          objects attributes.
     */
    public void modifyAttributes(String name, int modOp,
                                 Attributes mods)
            throws NamingException
    {
        modifyAttributes(normalizeName(name), modOp, mods);
    }

    /**
     * Modify the attributes associated with an object in this naming context.
     * @param name
     *          The name of the object whose attributes we're
     *          interested in modifying.
     * @param mods
     *          An ordered sequence of attribute modifications which
     *          are to be applied to the objects set of attributes.
     * @exception OperationNotSupportedException If this is a read-only
     *          naming context.
     * @exception NamingException If an error occurs modifying the
     *          objects attributes.
     */
    public void modifyAttributes(String name,
                                 ModificationItem[] mods)
            throws NamingException
    {
        modifyAttributes(normalizeName(name), mods);
    }

    /**
     * Bind the specified object into the naming tree in this context.
     * @param name
     *          The name that the object is to be bound to.
     * @param obj
     *          The object to be bound.
     * @param attrs
     *          The set of attributes to associate with obj.  This can
     *          include applet or weblogic specific attributes (attribute
     *          id KindId), or other attributes to be added to this object
     *          in the namespace.
     * @exception NamingException If an error occurs binding the object into
     *          the naming tree.
     */
    public void bind(String name, Object obj,
                     Attributes attrs)
            throws NamingException
    {
        bind(normalizeName(name), obj, attrs);
    }

    /**
     * Bind the specified object into the naming tree in this context
     * replacing (overwriting) any existing references to the name.
     * @param name
     *          The name that the object is to be bound to.
     * @param obj
     *          The object to be bound.
     * @param attrs
     *          The set of attributes to associate with obj.  This can
     *          include applet or weblogic specific attributes (attribute
     *          id KindId), or other attributes to be added to this object
     *          in the namespace.
     * @exception NamingException If an error occurs binding the object into
     *          the naming tree.
     */
    public void rebind(String name, Object obj,
                       Attributes attrs)
            throws NamingException
    {
        rebind(normalizeName(name), obj, attrs);
    }

    /**
     * Create a sub-context of this context with the specified name.
     * @param name
     *          The name of the sub-context to be created.
     * @param attrs
     *          A set of attributes to be added to the newly created context.
     * @return The newly created open sub-context.
     * @exception NamingException If an error occurs creating the sub-context.
     */
    public DirContext createSubcontext(String name, Attributes attrs)
            throws NamingException
    {
        return createSubcontext(normalizeName(name), attrs);
    }

    /**
     * Get the schema of the context named by name.
     * @param name
     *          The name identifying a context to retrieve the schema from.
     * @return The schema of the named context.
     * @exception OperationNotSupportedException If this is a read-only
     *          naming context.
     * @exception NamingException If an error occurs retrieving the schema
     *          of the specified context.
     */
    public DirContext getSchema(String name)
            throws NamingException
    {
        return getSchema(normalizeName(name));
    }

    /**
     * Get the definition of the schema class with the specified name.  The
     * name given is a relative or multi part name from the named context.
     * @param name
     *          The name identifying a context containing the schema class
     *          to retrieve.
     * @return The schema class requested.
     * @exception OperationNotSupportedException If this is a read-only
     *          naming context.
     * @exception NamingException If an error occurs retrieving the definition
     *          of the schema class.
     */
    public DirContext getSchemaClassDefinition(String name)
            throws NamingException
    {
        return getSchemaClassDefinition(normalizeName(name));
    }

    /**
     * Search for objects in the named context which contain all
     * specified attributes.
     * @param name
     *          The name of the context, relative to this one, in which
     *          the search will be performed.  The search includes this
     *          context and its sub-contexts in it's search.
     * @param matchAttributes
     *          The attributes to match (unlike in docs).
     * @return An enumeration of SearchResults or Bindings (if
     *          <code>retObj</code> is set to true).
     * @exception OperationNotSupportedException If this is a read-only
     *          naming context.
     * @exception NamingException If an error occurs looking up the
     *          attributes associated with the context.
     */
    public NamingEnumeration search(String name, Attributes matchAttributes)
            throws NamingException
    {
        return search(normalizeName(name), matchAttributes);
    }

    /**
     * Search for objects in the named context which contain all
     * specified attributes.
     * @param name
     *          The name of the context, relative to this one, in which
     *          the search will be performed.  The search includes this
     *          context and its sub-contexts in it's search.
     * @param matchAttributes
     *          The attributes to match (unlike in docs).
     * @param attributesToReturn
     *          The attributes to return (unlike in docs).
     * @return An enumeration of SearchResults or Bindings (if
     *          <code>retObj</code> is set to true).
     * @exception OperationNotSupportedException If this is a read-only
     *          naming context.
     * @exception NamingException If an error occurs looking up the
     *          attributes associated with the context.
     */
    public NamingEnumeration search(String name,
                                    Attributes matchAttributes,
                                    String[] attributesToReturn)
            throws NamingException
    {
        return search(normalizeName(name), matchAttributes,
                      attributesToReturn);
    }

    /**
     * Search for objects in the named context which match the
     * specified filter.
     * @param name
     *          The name of the context, relative to this one, in which
     *          the search will be performed.  The search includes this
     *          context and its sub-contexts in it's search.
     * @param filterStr
     *          An RFC1960 string-representation for the filter to search for.
     * @param cons
     *          An object specifying the constraints to be used during the
     *          search.
     * @return An enumeration of SearchResults or Bindings (if
     *          <code>retObj</code> is set to true).
     * @exception OperationNotSupportedException If this is a read-only
     *          naming context.
     * @exception NamingException If an error occurs looking up the
     *          attributes associated with the context.
     */
    public NamingEnumeration search(String name, String filterStr,
                                    SearchControls cons)
            throws NamingException
    {
        return search(normalizeName(name), filterStr, cons);
    }

    /**
     * Search for objects in the named context which match the
     * specified filter.
     * @param name
     *          The name of the context, relative to this one, in which
     *          the search will be performed.  The search includes this
     *          context and its sub-contexts in it's search.
     * @param filterStr
     *          An RFC1960 string-representation for the filter to search for.
     *          C-style formatting notations are allowed and replaced with
     *          values from the filterArgs array.
     * @param cons
     *          An object specifying the constraints to be used during the
     *          search.
     * @return An enumeration of SearchResults or Bindings (if
     *          <code>retObj</code> is set to true).
     * @exception OperationNotSupportedException If this is a read-only
     *          naming context.
     * @exception NamingException If an error occurs looking up the
     *          attributes associated with the context.
     */
    public NamingEnumeration search(String name, String filterStr,
                                    Object[] filterArgs, SearchControls cons)
            throws NamingException
    {
        return search(normalizeName(name), filterStr, filterArgs, cons);
    }



    //----------------------------------------------------------------------
    // Helper methods.

    /**
     * Resolve name and return corresponding attributes.
     * Remember that this can return null from name resolution.
     * This method could be made more efficient, but this is okay for now.
     */
    protected Attributes resolveNameToAttributes(NormalName name)
            throws NamingException
    {
        // An empty name denotes this context itself.
        if (name.isEmpty())
            return getAttributes();

        // The last atom names the entry inside the store resolved here.
        DirStore store = resolveNameToParentDirStore(name);
        String atom = name.getLastAtom();

        Object obj = store.lookup(atom);
        // A bound DirContext, or a subcontext's own store, keeps its own attributes, so they are
        // read from it rather than from the parent's table. Otherwise the parent store's table for
        // the atom is used, and the result may be null.
        if (obj instanceof DirContext)
            return ((DirContext)obj).getAttributes("");
        if (obj instanceof DirStore)
            return ((DirStore)obj).getAttributes();
        return store.getAttributes(atom);
    }

    /**
     * Resolve name and return corresponding naming store.
     * Remember that this can return null from name resolution.
     * This method could be made more efficient, but this is okay for now.
     * @exception NotContextException
     *          The resolution of name is not bound to a naming store
     *          implemented by this implementation.
     * @exception NamingException If the resolution of name results in a
     *          <code>null</code> binding.
     */
    private DirStore resolveNameToDirStore(NormalName name)
            throws NamingException
    {
        // resolveName may throw CannotProceedException, which callers catch to continue in another
        // context.
        Object obj = resolveName(name);
        try {
            // A null binding passes the cast and is returned as null. Only a non-null object that
            // is not a DirStore fails.
            return (DirStore)obj;
        } catch (ClassCastException ce) {
            // The caller sees NotContextException with the offending object set as the resolved
            // object.
            throw fillInException(
                new NotContextException(
                    "Parent of " + name +
                    " is not an instance of BasicWLDirContext as expected"),
                name, obj, null);
        }
    }

    /**
     * Resolve name and return corresponding parent naming
     * store.
     * This should resolve to the parent (context) of the name
     * and NOT name itself.
     * Remember that this can return null from name resolution.
     * This method could be made more efficient, but this is okay for now.
     * @exception NotContextException
     *          The resolution of name is not bound to a naming store
     *          implemented by this implementation.
     * @exception NamingException If the resolution of name results in a
     *          <code>null</code> binding.
     */
    protected DirStore resolveNameToParentDirStore(NormalName name)
            throws NamingException
    {
        int   nameLen = name.size();
        switch (nameLen) {
        // Empty name: this context's own store is the parent.
        case 0:     return dirStore;
        // Single atom: the parent is the context reached by the empty prefix, which is this one.
        case 1:     return resolveNameToDirStore(name.getAllButLastAtom());
        // Larger (federated) names resolve whole and end in a CannotProceedException, as in
        // BasicWLContext.resolveNameToParentStore; getAllButLastAtom refuses a federated name.
        default:    return resolveNameToDirStore(name);
        }
    }

    /**
     * convenience method to return a DirContext for a continuation context
     */
    protected DirContext getContinuationDirCtx(CannotProceedException cpe)
            throws NamingException
    {
        try {
            // A continuation that is not a DirContext is reported as an assertion error, not as a
            // NamingException.
            return (DirContext)getContinuationCtx(cpe);
        } catch (ClassCastException e) {
            throw new weblogic.utils.AssertionError("Impossible exception",e);
        }
    }
}
