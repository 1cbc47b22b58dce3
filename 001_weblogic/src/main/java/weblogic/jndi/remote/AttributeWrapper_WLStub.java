/*
 * Forwards every javax.naming.directory.Attribute operation on this object to a remote object
 * through weblogic.rmi, so no attribute state is held locally. Each call takes a Request from ror,
 * keyed by a reflected Method and its slot number, writes the arguments in parameter order, calls
 * sendReceive, and reads the typed result from the returned stream. The sixteen Method objects are
 * looked up once into shared static fields and the methods array, guarded by a lock and a volatile
 * flag. Both constructors run that lookup, and the forwarding methods depend on it, because they
 * read the Method fields directly. Write failures become MarshalException and read failures become
 * UnmarshalException. Any other checked exception, except a declared NamingException, is wrapped
 * in RemoteRuntimeException.
 */
package weblogic.jndi.remote;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;

import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.Stub;
import weblogic.rmi.extensions.WRMIInputStream;

/** A client-side remote object reference to an object implementing
 * <code>weblogic.jndi.remote.RemoteAttribute</code>.
 */
public class AttributeWrapper_WLStub extends Stub implements RemoteAttribute, Remote, Externalizable {
    
    /** Method for Attribute.add(Object o) */
    private static java.lang.reflect.Method addObjectMethod;
    
    /** Method for Attribute.contains(Object o) */
    private static java.lang.reflect.Method containsMethod;
    
    /** Method for Attribute.isOrdered() */
    private static java.lang.reflect.Method isOrderedMethod;
    
    /** Method for Attribute.remove(Object o) */
    private static java.lang.reflect.Method removeObjectMethod;
    
    /** Method for Attribute.clone() */
    private static java.lang.reflect.Method cloneMethod;
    
    /** Method for Attribute.get(int i) */
    private static java.lang.reflect.Method getIndexMethod;
    
    /** Method for Attribute.get() */
    private static java.lang.reflect.Method getMethod;
    
    /** Method for Attribute.remove(int i) */
    private static java.lang.reflect.Method removeIndexMethod;
    
    /** Method for Attribute.set(int i, Object o) */
    private static java.lang.reflect.Method setIndexMethod;
    
    /** Method for Attribute.getID() */
    private static java.lang.reflect.Method getIDMethod;
    
    /** Method for Attribute.size() */
    private static java.lang.reflect.Method sizeMethod;
    
    /** Method for Attribute.getAll() */
    private static java.lang.reflect.Method getAllMethod;
    
    /** Method for Attribute.getAttributeDefinition() */
    private static java.lang.reflect.Method getAttributeDefinitionMethod;
    
    /** Method for Attribute.getAttributeSyntaxDefinition() */
    private static java.lang.reflect.Method getAttributeSyntaxDefinitionMethod;
    
    /** Method for Attribute.add(int i, Object o) */
    private static java.lang.reflect.Method addIndexMethod;
    
    /** Method for Attribute.clear() */
    private static java.lang.reflect.Method clearMethod;
    
    /** Array of all Method objects for all of the stub's remote methods */
    private static java.lang.reflect.Method[] methods = {
        addObjectMethod,
        containsMethod,
        isOrderedMethod,
        removeObjectMethod,
        cloneMethod,
        getIndexMethod,
        getMethod,
        removeIndexMethod,
        setIndexMethod,
        getIDMethod,
        sizeMethod,
        getAllMethod,
        getAttributeDefinitionMethod,
        getAttributeSyntaxDefinitionMethod,
        addIndexMethod,
        clearMethod,
    };
    
    /** Lock object for ensureInitialized()*/
    private static volatile Object lock = new Object();
    
    /** Set to true when initialized */
    private static volatile boolean initialized;
    
    /** Switch for verbose method output */
    private static final boolean verbose_methods = false;


    /**
     * Looks up the Method objects of the remote methods once and
     * stores them in the static fields and the methods array.
     */
    private static void ensureInitialized() {
        // Fast path. A true value of the volatile flag also makes every Method field and array
        // slot written before it visible to this thread, so no lock is needed once setup is done.
        if (initialized) return;
        try {
            // Only one thread runs the reflective lookups at a time; other callers block here
            // until it finishes.
            synchronized(lock) {
                // The flag is checked again under the lock, so a thread that waited while another
                // finished setup returns without repeating the lookups.
                if (initialized) return;
                // The first use loads the Attribute interface into the attributeClass cache; the
                // repeated assignments to clazz below only reread that cache.
                Class clazz = (attributeClass != null?attributeClass:(attributeClass = loadClass("javax.naming.directory.Attribute")));
                // getMethod matches the exact parameter types, so this finds add(Object) and not
                // add(int, Object), which is looked up separately for slot 14.
                addObjectMethod = clazz.getMethod("add", new Class[] {(objectClass != null?objectClass:(objectClass = loadClass("java.lang.Object")))});
                // The array initializer ran while every field was still null, so each slot holds
                // null until it is filled here. Slot 0 matches the number 0 that add(Object)
                // passes to getRequest.
                methods[0] = addObjectMethod;
                clazz = (attributeClass != null?attributeClass:(attributeClass = loadClass("javax.naming.directory.Attribute")));
                containsMethod = clazz.getMethod("contains", new Class[] {(objectClass != null?objectClass:(objectClass = loadClass("java.lang.Object")))});
                methods[1] = containsMethod;
                clazz = (attributeClass != null?attributeClass:(attributeClass = loadClass("javax.naming.directory.Attribute")));
                // An empty Class array selects the no-argument overload.
                isOrderedMethod = clazz.getMethod("isOrdered", new Class[] {});
                methods[2] = isOrderedMethod;
                clazz = (attributeClass != null?attributeClass:(attributeClass = loadClass("javax.naming.directory.Attribute")));
                removeObjectMethod = clazz.getMethod("remove", new Class[] {(objectClass != null?objectClass:(objectClass = loadClass("java.lang.Object")))});
                methods[3] = removeObjectMethod;
                clazz = (attributeClass != null?attributeClass:(attributeClass = loadClass("javax.naming.directory.Attribute")));
                // clone is looked up on the Attribute interface, which declares a public clone, so
                // the lookup finds it there.
                cloneMethod = clazz.getMethod("clone", new Class[] {});
                methods[4] = cloneMethod;
                clazz = (attributeClass != null?attributeClass:(attributeClass = loadClass("javax.naming.directory.Attribute")));
                // Integer.TYPE is the primitive int class, so this selects get(int) rather than a
                // method taking Integer. The no-argument get is looked up next for slot 6.
                getIndexMethod = clazz.getMethod("get", new Class[] {Integer.TYPE});
                methods[5] = getIndexMethod;
                clazz = (attributeClass != null?attributeClass:(attributeClass = loadClass("javax.naming.directory.Attribute")));
                getMethod = clazz.getMethod("get", new Class[] {});
                methods[6] = getMethod;
                clazz = (attributeClass != null?attributeClass:(attributeClass = loadClass("javax.naming.directory.Attribute")));
                // The parameter type alone separates remove(int) in slot 7 from remove(Object) in
                // slot 3.
                removeIndexMethod = clazz.getMethod("remove", new Class[] {Integer.TYPE});
                methods[7] = removeIndexMethod;
                clazz = (attributeClass != null?attributeClass:(attributeClass = loadClass("javax.naming.directory.Attribute")));
                // The parameter classes must be listed in declaration order, int first and then
                // Object, or getMethod throws NoSuchMethodException.
                setIndexMethod = clazz.getMethod("set", new Class[] {Integer.TYPE, (objectClass != null?objectClass:(objectClass = loadClass("java.lang.Object")))});
                methods[8] = setIndexMethod;
                clazz = (attributeClass != null?attributeClass:(attributeClass = loadClass("javax.naming.directory.Attribute")));
                getIDMethod = clazz.getMethod("getID", new Class[] {});
                methods[9] = getIDMethod;
                clazz = (attributeClass != null?attributeClass:(attributeClass = loadClass("javax.naming.directory.Attribute")));
                sizeMethod = clazz.getMethod("size", new Class[] {});
                methods[10] = sizeMethod;
                clazz = (attributeClass != null?attributeClass:(attributeClass = loadClass("javax.naming.directory.Attribute")));
                getAllMethod = clazz.getMethod("getAll", new Class[] {});
                methods[11] = getAllMethod;
                clazz = (attributeClass != null?attributeClass:(attributeClass = loadClass("javax.naming.directory.Attribute")));
                getAttributeDefinitionMethod = clazz.getMethod("getAttributeDefinition", new Class[] {});
                methods[12] = getAttributeDefinitionMethod;
                clazz = (attributeClass != null?attributeClass:(attributeClass = loadClass("javax.naming.directory.Attribute")));
                getAttributeSyntaxDefinitionMethod = clazz.getMethod("getAttributeSyntaxDefinition", new Class[] {});
                methods[13] = getAttributeSyntaxDefinitionMethod;
                clazz = (attributeClass != null?attributeClass:(attributeClass = loadClass("javax.naming.directory.Attribute")));
                // add(int, Object) goes in slot 14. The one-argument add already holds slot 0, so
                // the two overloads never share a number.
                addIndexMethod = clazz.getMethod("add", new Class[] {Integer.TYPE, (objectClass != null?objectClass:(objectClass = loadClass("java.lang.Object")))});
                methods[14] = addIndexMethod;
                clazz = (attributeClass != null?attributeClass:(attributeClass = loadClass("javax.naming.directory.Attribute")));
                clearMethod = clazz.getMethod("clear", new Class[] {});
                // This fills the last of the sixteen slots, 0 through 15, which is the full length
                // of the array built from the sixteen field references.
                methods[15] = clearMethod;
                // Published only after all Method objects are in place
                initialized = true;
            }
        } catch (java.lang.NoSuchMethodException e) {
            // The checked exception is turned into an error, so the constructors and
            // get_weblogic_methods need no throws clause. initialized stays false, so the next
            // call repeats every lookup from the start.
            throw new java.lang.NoSuchMethodError(e.toString());
        }
    }    

    
    /**
     * final, so a subclass cannot report a different value from the constant 4 declared below.
     */
    protected final int get_weblogic_template_version() {
        return WEBLOGIC_TEMPLATE_VERSION;
    }
    
    /**
     * Returns the shared static array itself, the same object for every stub instance, so a caller
     * that writes to it changes it for all instances.
     */
    public Method[] get_weblogic_methods() {
        // The call is cheap once the volatile flag is set, and it makes sure the slots are filled
        // before the array is handed out.
        ensureInitialized();
        return methods;
    }

    /** Constructor needed for Externalizable interface */
    public AttributeWrapper_WLStub() {
        // The forwarding methods read the static Method fields without checking the flag, so each
        // instance must run the setup before any remote call is made through it.
        ensureInitialized();
    }
    
    /** Creates a stub from a remote object reference */
    public AttributeWrapper_WLStub(RemoteObjectReference ref) throws RemoteException {
        // Java requires the super call first; the setup runs right after, before the new stub can
        // be used.
        super(ref);
        ensureInitialized();
    }
    

    // Methods
    
    public boolean add(java.lang.Object o) {
        
            Object tmpResultObj = null;
            
            try {
                
                
                    // Method Invocation
                    Request request = null;
                    try {
                        
                                // Slot 0 matches methods[0]; each forwarding method passes the
                                // same number under which its Method was stored. If the order in
                                // ensureInitialized changes, these numbers must change with it.
                                request = ror.getRequest(addObjectMethod, 0);
                                
                                // Marshal the method arguments (object)...
                                try {
                                    // The argument is written with Object as its declared type, so
                                    // whatever runtime class it has is left to writeObject to
                                    // encode.
                                    request.writeObject(o, (objectClass != null?objectClass:(objectClass = loadClass("java.lang.Object"))));
                                } catch (RemoteException writeEx) {
                                    // allow remote exceptions thru...
                                    throw writeEx;
                                } catch (IOException writeEx) {
                                    // Only I/O failures while writing the argument become
                                    // MarshalException. A RemoteException is rethrown by the
                                    // clause above without being wrapped here.
                                    throw new weblogic.rmi.MarshalException("error marshalling arguments", writeEx);
                                }
                                
                    } catch (RemoteException requestEx) {
                        // allow remote exceptions thru...
                        throw requestEx;
                    } catch (IOException requestEx) {
                        // This outer clause also covers I/O failures from getRequest itself, which
                        // are likewise reported as marshalling errors.
                        throw new weblogic.rmi.MarshalException("error marshalling arguments", requestEx);
                    }
                    
                    // Invoke the remote method...
                    WRMIInputStream wrmiResultStream = request.sendReceive();
                
                    try {
                        
                            // The return sits inside the try, so a failure while reading the
                            // boolean is reported as UnmarshalException and not as a raw I/O
                            // error.
                            return wrmiResultStream.readBoolean();
                            
                    } catch (IOException unmarshalEx) {
                        // sendReceive lies outside this try, so its exceptions skip this clause
                        // and go straight to the Throwable handler below.
                        throw new weblogic.rmi.UnmarshalException("Unmarshalling return", unmarshalEx);
                    }
                
            } catch (Throwable t) {
                // Errors and runtime exceptions, including any unchecked remote exception types,
                // pass through unchanged.
                if (t instanceof Error)
                    throw (Error) t;
                else if (t instanceof RuntimeException)
                    throw (RuntimeException) t;
                else {
                    // add(Object) declares no checked exceptions, so any other checked Throwable,
                    // from sendReceive or from the marshalling clauses, is wrapped in this
                    // unchecked exception.
                    throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", t);
                }
            }
        
    }
    
    /**
     * This uses the same request pattern as add(Object) but with slot 1; only the reflected Method
     * and the number differ.
     */
    public boolean contains(java.lang.Object o) {
        
            Object tmpResultObj = null;
            
            try {
                
                
                    // Method Invocation
                    Request request = null;
                    try {
                        
                                // Slot 1 matches methods[1], where containsMethod was stored.
                                request = ror.getRequest(containsMethod, 1);
                                
                                // Marshal the method arguments (object)...
                                try {
                                    // The value to search for travels as a general Object; any
                                    // comparison happens on the remote side.
                                    request.writeObject(o, (objectClass != null?objectClass:(objectClass = loadClass("java.lang.Object"))));
                                } catch (RemoteException writeEx) {
                                    // allow remote exceptions thru...
                                    throw writeEx;
                                } catch (IOException writeEx) {
                                    throw new weblogic.rmi.MarshalException("error marshalling arguments", writeEx);
                                }
                                
                    } catch (RemoteException requestEx) {
                        // allow remote exceptions thru...
                        throw requestEx;
                    } catch (IOException requestEx) {
                        throw new weblogic.rmi.MarshalException("error marshalling arguments", requestEx);
                    }
                    
                    // Invoke the remote method...
                    WRMIInputStream wrmiResultStream = request.sendReceive();
                
                    try {
                        
                            // The remote answer is read as a primitive boolean, so no cast is
                            // needed.
                            return wrmiResultStream.readBoolean();
                            
                    } catch (IOException unmarshalEx) {
                        throw new weblogic.rmi.UnmarshalException("Unmarshalling return", unmarshalEx);
                    }
                
            } catch (Throwable t) {
                // Exceptions are mapped as in add(Object); contains also declares no checked
                // exceptions, so every checked cause is wrapped.
                if (t instanceof Error)
                    throw (Error) t;
                else if (t instanceof RuntimeException)
                    throw (RuntimeException) t;
                else {
                    throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", t);
                }
            }
        
    }
    
    /**
     * This takes no arguments, so nothing is written between getRequest and sendReceive.
     */
    public boolean isOrdered() {
        
            Object tmpResultObj = null;
            
            try {
                
                
                    // Method Invocation
                    Request request = null;
                    try {
                        
                                // Slot 2. With no arguments to marshal, only getRequest can raise
                                // the I/O failure caught below.
                                request = ror.getRequest(isOrderedMethod, 2);
                                
                    } catch (RemoteException requestEx) {
                        // allow remote exceptions thru...
                        throw requestEx;
                    } catch (IOException requestEx) {
                        // The message says arguments, but here the only source of an IOException
                        // is obtaining the request.
                        throw new weblogic.rmi.MarshalException("error marshalling arguments", requestEx);
                    }
                    
                    // Invoke the remote method...
                    WRMIInputStream wrmiResultStream = request.sendReceive();
                
                    try {
                        
                            // A failure while reading the boolean becomes UnmarshalException
                            // through the clause below.
                            return wrmiResultStream.readBoolean();
                            
                    } catch (IOException unmarshalEx) {
                        throw new weblogic.rmi.UnmarshalException("Unmarshalling return", unmarshalEx);
                    }
                
            } catch (Throwable t) {
                if (t instanceof Error)
                    throw (Error) t;
                else if (t instanceof RuntimeException)
                    throw (RuntimeException) t;
                else {
                    throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", t);
                }
            }
        
    }
    
    /**
     * This is the Object overload of remove; it returns a boolean, unlike remove(int), which
     * returns the removed value.
     */
    public boolean remove(java.lang.Object o) {
        
            Object tmpResultObj = null;
            
            try {
                
                
                    // Method Invocation
                    Request request = null;
                    try {
                        
                                // Slot 3 separates this overload from remove(int) in slot 7;
                                // swapping them would invoke the wrong overload.
                                request = ror.getRequest(removeObjectMethod, 3);
                                
                                // Marshal the method arguments (object)...
                                try {
                                    // The value to remove is marshalled as Object, the same way
                                    // add(Object) and contains send theirs.
                                    request.writeObject(o, (objectClass != null?objectClass:(objectClass = loadClass("java.lang.Object"))));
                                } catch (RemoteException writeEx) {
                                    // allow remote exceptions thru...
                                    throw writeEx;
                                } catch (IOException writeEx) {
                                    throw new weblogic.rmi.MarshalException("error marshalling arguments", writeEx);
                                }
                                
                    } catch (RemoteException requestEx) {
                        // allow remote exceptions thru...
                        throw requestEx;
                    } catch (IOException requestEx) {
                        throw new weblogic.rmi.MarshalException("error marshalling arguments", requestEx);
                    }
                    
                    // Invoke the remote method...
                    WRMIInputStream wrmiResultStream = request.sendReceive();
                
                    try {
                        
                            // The boolean result is read straight from the result stream.
                            return wrmiResultStream.readBoolean();
                            
                    } catch (IOException unmarshalEx) {
                        throw new weblogic.rmi.UnmarshalException("Unmarshalling return", unmarshalEx);
                    }
                
            } catch (Throwable t) {
                if (t instanceof Error)
                    throw (Error) t;
                else if (t instanceof RuntimeException)
                    throw (RuntimeException) t;
                else {
                    throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", t);
                }
            }
        
    }
    
    /**
     * Overrides Object.clone with a public remote call instead of copying fields locally.
     */
    public java.lang.Object clone() {
        
            Object tmpResultObj = null;
            
            try {
                
                
                    // Method Invocation
                    Request request = null;
                    try {
                        
                                // Slot 4. With no arguments, the request goes out empty apart from
                                // what getRequest sets up.
                                request = ror.getRequest(cloneMethod, 4);
                                
                    } catch (RemoteException requestEx) {
                        // allow remote exceptions thru...
                        throw requestEx;
                    } catch (IOException requestEx) {
                        throw new weblogic.rmi.MarshalException("error marshalling arguments", requestEx);
                    }
                    
                    // Invoke the remote method...
                    WRMIInputStream wrmiResultStream = request.sendReceive();
                
                    try {
                        
                            // The result is whatever object the remote side sends back; this stub
                            // makes no copy of its own.
                            return wrmiResultStream.readObject((objectClass != null?objectClass:(objectClass = loadClass("java.lang.Object"))));
                            
                    } catch (IOException unmarshalEx) {
                        throw new weblogic.rmi.UnmarshalException("Unmarshalling return", unmarshalEx);
                    } catch (ClassNotFoundException unmarshalEx) {
                        // ClassNotFoundException arises when the returned object's class cannot be
                        // resolved on this side. It is reported the same way as a read failure.
                        throw new weblogic.rmi.UnmarshalException("Unmarshalling return", unmarshalEx);
                    }
                
            } catch (Throwable t) {
                // clone declares no checked exceptions, so only Errors and runtime exceptions
                // escape unwrapped.
                if (t instanceof Error)
                    throw (Error) t;
                else if (t instanceof RuntimeException)
                    throw (RuntimeException) t;
                else {
                    throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", t);
                }
            }
        
    }
    
    /**
     * NamingException is declared here, so the handler below lets it through with its own type
     * instead of wrapping it.
     */
    public java.lang.Object get(int i) throws NamingException {
        
            Object tmpResultObj = null;
            
            try {
                
                
                    // Method Invocation
                    Request request = null;
                    try {
                        
                                // Slot 5 is the int overload of get; the no-argument get uses slot
                                // 6.
                                request = ror.getRequest(getIndexMethod, 5);
                                
                                // Marshal the method arguments (int)...
                                try {
                                    // The index is sent as a raw int without any range check here,
                                    // so an out-of-range index is handled only by the remote
                                    // object.
                                    request.writeInt(i);
                                } catch (RemoteException writeEx) {
                                    // allow remote exceptions thru...
                                    throw writeEx;
                                } catch (IOException writeEx) {
                                    throw new weblogic.rmi.MarshalException("error marshalling arguments", writeEx);
                                }
                                
                    } catch (RemoteException requestEx) {
                        // allow remote exceptions thru...
                        throw requestEx;
                    } catch (IOException requestEx) {
                        throw new weblogic.rmi.MarshalException("error marshalling arguments", requestEx);
                    }
                    
                    // Invoke the remote method...
                    WRMIInputStream wrmiResultStream = request.sendReceive();
                
                    try {
                        
                            // The element comes back with Object as its declared type and is
                            // returned without a cast.
                            return wrmiResultStream.readObject((objectClass != null?objectClass:(objectClass = loadClass("java.lang.Object"))));
                            
                    } catch (IOException unmarshalEx) {
                        throw new weblogic.rmi.UnmarshalException("Unmarshalling return", unmarshalEx);
                    } catch (ClassNotFoundException unmarshalEx) {
                        throw new weblogic.rmi.UnmarshalException("Unmarshalling return", unmarshalEx);
                    }
                
            } catch (Throwable t) {
                // Errors and runtime exceptions pass first. A NamingException, the declared
                // checked type, then keeps its type, and only other checked causes are wrapped.
                if (t instanceof Error)
                    throw (Error) t;
                else if (t instanceof RuntimeException)
                    throw (RuntimeException) t;
                else if (t instanceof NamingException)
                    throw (NamingException) t;
                else {
                    throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", t);
                }
            }
        
    }
    
    /**
     * This is the no-argument get; it shares the result handling and NamingException pass-through
     * of get(int).
     */
    public java.lang.Object get() throws NamingException {
        
            Object tmpResultObj = null;
            
            try {
                
                
                    // Method Invocation
                    Request request = null;
                    try {
                        
                                // Slot 6, with no arguments to write.
                                request = ror.getRequest(getMethod, 6);
                                
                    } catch (RemoteException requestEx) {
                        // allow remote exceptions thru...
                        throw requestEx;
                    } catch (IOException requestEx) {
                        throw new weblogic.rmi.MarshalException("error marshalling arguments", requestEx);
                    }
                    
                    // Invoke the remote method...
                    WRMIInputStream wrmiResultStream = request.sendReceive();
                
                    try {
                        
                            // The Object class cache is filled on first use; later calls reuse it.
                            return wrmiResultStream.readObject((objectClass != null?objectClass:(objectClass = loadClass("java.lang.Object"))));
                            
                    } catch (IOException unmarshalEx) {
                        throw new weblogic.rmi.UnmarshalException("Unmarshalling return", unmarshalEx);
                    } catch (ClassNotFoundException unmarshalEx) {
                        throw new weblogic.rmi.UnmarshalException("Unmarshalling return", unmarshalEx);
                    }
                
            } catch (Throwable t) {
                // As in get(int), a NamingException reaching this handler is rethrown with its
                // declared type.
                if (t instanceof Error)
                    throw (Error) t;
                else if (t instanceof RuntimeException)
                    throw (RuntimeException) t;
                else if (t instanceof NamingException)
                    throw (NamingException) t;
                else {
                    throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", t);
                }
            }
        
    }
    
    /**
     * This is the int overload of remove; it returns the removed element instead of a boolean.
     */
    public java.lang.Object remove(int i) {
        
            Object tmpResultObj = null;
            
            try {
                
                
                    // Method Invocation
                    Request request = null;
                    try {
                        
                                // Slot 7 matches removeIndexMethod, which was looked up with
                                // Integer.TYPE.
                                request = ror.getRequest(removeIndexMethod, 7);
                                
                                // Marshal the method arguments (int)...
                                try {
                                    // The position is marshalled as a primitive int, the same as
                                    // in get(int).
                                    request.writeInt(i);
                                } catch (RemoteException writeEx) {
                                    // allow remote exceptions thru...
                                    throw writeEx;
                                } catch (IOException writeEx) {
                                    throw new weblogic.rmi.MarshalException("error marshalling arguments", writeEx);
                                }
                                
                    } catch (RemoteException requestEx) {
                        // allow remote exceptions thru...
                        throw requestEx;
                    } catch (IOException requestEx) {
                        throw new weblogic.rmi.MarshalException("error marshalling arguments", requestEx);
                    }
                    
                    // Invoke the remote method...
                    WRMIInputStream wrmiResultStream = request.sendReceive();
                
                    try {
                        
                            // The removed value is read as an Object, and a missing class surfaces
                            // as UnmarshalException.
                            return wrmiResultStream.readObject((objectClass != null?objectClass:(objectClass = loadClass("java.lang.Object"))));
                            
                    } catch (IOException unmarshalEx) {
                        throw new weblogic.rmi.UnmarshalException("Unmarshalling return", unmarshalEx);
                    } catch (ClassNotFoundException unmarshalEx) {
                        throw new weblogic.rmi.UnmarshalException("Unmarshalling return", unmarshalEx);
                    }
                
            } catch (Throwable t) {
                if (t instanceof Error)
                    throw (Error) t;
                else if (t instanceof RuntimeException)
                    throw (RuntimeException) t;
                else {
                    throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", t);
                }
            }
        
    }
    
    /**
     * This marshals two arguments; their write order must match the declared order of set(int,
     * Object).
     */
    public java.lang.Object set(int i, java.lang.Object o) {
        
            Object tmpResultObj = null;
            
            try {
                
                
                    // Method Invocation
                    Request request = null;
                    try {
                        
                                // Slot 8, looked up with the parameter classes int and Object in
                                // that order.
                                request = ror.getRequest(setIndexMethod, 8);
                                
                                // Marshal the method arguments (int)...
                                try {
                                    // The index is written before the object, and both writes
                                    // share one try block, so a failure in either is reported as
                                    // MarshalException.
                                    request.writeInt(i);
                                    
                                // Marshal the method arguments (object)...
                                request.writeObject(o, (objectClass != null?objectClass:(objectClass = loadClass("java.lang.Object"))));
                                } catch (RemoteException writeEx) {
                                    // allow remote exceptions thru...
                                    throw writeEx;
                                } catch (IOException writeEx) {
                                    throw new weblogic.rmi.MarshalException("error marshalling arguments", writeEx);
                                }
                                
                    } catch (RemoteException requestEx) {
                        // allow remote exceptions thru...
                        throw requestEx;
                    } catch (IOException requestEx) {
                        throw new weblogic.rmi.MarshalException("error marshalling arguments", requestEx);
                    }
                    
                    // Invoke the remote method...
                    WRMIInputStream wrmiResultStream = request.sendReceive();
                
                    try {
                        
                            // The value returned by the remote side is handed back unchanged;
                            // under the Attribute contract it is the value that was replaced.
                            return wrmiResultStream.readObject((objectClass != null?objectClass:(objectClass = loadClass("java.lang.Object"))));
                            
                    } catch (IOException unmarshalEx) {
                        throw new weblogic.rmi.UnmarshalException("Unmarshalling return", unmarshalEx);
                    } catch (ClassNotFoundException unmarshalEx) {
                        throw new weblogic.rmi.UnmarshalException("Unmarshalling return", unmarshalEx);
                    }
                
            } catch (Throwable t) {
                if (t instanceof Error)
                    throw (Error) t;
                else if (t instanceof RuntimeException)
                    throw (RuntimeException) t;
                else {
                    throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", t);
                }
            }
        
    }
    
    /**
     * The identifier comes back through a dedicated string read instead of a general object read.
     */
    public java.lang.String getID() {
        
            Object tmpResultObj = null;
            
            try {
                
                
                    // Method Invocation
                    Request request = null;
                    try {
                        
                                // Slot 9, with no arguments.
                                request = ror.getRequest(getIDMethod, 9);
                                
                    } catch (RemoteException requestEx) {
                        // allow remote exceptions thru...
                        throw requestEx;
                    } catch (IOException requestEx) {
                        throw new weblogic.rmi.MarshalException("error marshalling arguments", requestEx);
                    }
                    
                    // Invoke the remote method...
                    WRMIInputStream wrmiResultStream = request.sendReceive();
                
                    try {
                        
                            // readString needs no class argument, so only an IOException can occur
                            // while reading, and no ClassNotFoundException clause is needed.
                            return wrmiResultStream.readString();
                            
                    } catch (IOException unmarshalEx) {
                        throw new weblogic.rmi.UnmarshalException("Unmarshalling return", unmarshalEx);
                    }
                
            } catch (Throwable t) {
                if (t instanceof Error)
                    throw (Error) t;
                else if (t instanceof RuntimeException)
                    throw (RuntimeException) t;
                else {
                    throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", t);
                }
            }
        
    }
    
    /**
     * This returns a primitive int read directly from the result stream.
     */
    public int size() {
        
            Object tmpResultObj = null;
            
            try {
                
                
                    // Method Invocation
                    Request request = null;
                    try {
                        
                                // Slot 10.
                                request = ror.getRequest(sizeMethod, 10);
                                
                    } catch (RemoteException requestEx) {
                        // allow remote exceptions thru...
                        throw requestEx;
                    } catch (IOException requestEx) {
                        throw new weblogic.rmi.MarshalException("error marshalling arguments", requestEx);
                    }
                    
                    // Invoke the remote method...
                    WRMIInputStream wrmiResultStream = request.sendReceive();
                
                    try {
                        
                            // The count is read with readInt. Only the remote object's state
                            // determines it, since this stub holds no values.
                            return wrmiResultStream.readInt();
                            
                    } catch (IOException unmarshalEx) {
                        throw new weblogic.rmi.UnmarshalException("Unmarshalling return", unmarshalEx);
                    }
                
            } catch (Throwable t) {
                if (t instanceof Error)
                    throw (Error) t;
                else if (t instanceof RuntimeException)
                    throw (RuntimeException) t;
                else {
                    throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", t);
                }
            }
        
    }
    
    /**
     * The result is cast to NamingEnumeration after an object read that names that interface as
     * its expected type.
     */
    public NamingEnumeration getAll() throws NamingException {
        
            Object tmpResultObj = null;
            
            try {
                
                
                    // Method Invocation
                    Request request = null;
                    try {
                        
                                // Slot 11.
                                request = ror.getRequest(getAllMethod, 11);
                                
                    } catch (RemoteException requestEx) {
                        // allow remote exceptions thru...
                        throw requestEx;
                    } catch (IOException requestEx) {
                        throw new weblogic.rmi.MarshalException("error marshalling arguments", requestEx);
                    }
                    
                    // Invoke the remote method...
                    WRMIInputStream wrmiResultStream = request.sendReceive();
                
                    try {
                        
                            // namingEnumerationClass is cached on first use. A result of the wrong
                            // type raises ClassCastException, which passes through as a runtime
                            // exception.
                            return (NamingEnumeration)wrmiResultStream.readObject((namingEnumerationClass != null?namingEnumerationClass:(namingEnumerationClass = loadClass("javax.naming.NamingEnumeration"))));
                            
                    } catch (IOException unmarshalEx) {
                        throw new weblogic.rmi.UnmarshalException("Unmarshalling return", unmarshalEx);
                    } catch (ClassNotFoundException unmarshalEx) {
                        throw new weblogic.rmi.UnmarshalException("Unmarshalling return", unmarshalEx);
                    }
                
            } catch (Throwable t) {
                // A NamingException passes with its declared type, as in both get methods; other
                // checked causes are wrapped.
                if (t instanceof Error)
                    throw (Error) t;
                else if (t instanceof RuntimeException)
                    throw (RuntimeException) t;
                else if (t instanceof NamingException)
                    throw (NamingException) t;
                else {
                    throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", t);
                }
            }
        
    }
    
    /**
     * The schema context is fetched remotely and cast to DirContext; this stub keeps no local
     * schema.
     */
    public DirContext getAttributeDefinition() throws NamingException {
        
            Object tmpResultObj = null;
            
            try {
                
                
                    // Method Invocation
                    Request request = null;
                    try {
                        
                                // Slot 12.
                                request = ror.getRequest(getAttributeDefinitionMethod, 12);
                                
                    } catch (RemoteException requestEx) {
                        // allow remote exceptions thru...
                        throw requestEx;
                    } catch (IOException requestEx) {
                        throw new weblogic.rmi.MarshalException("error marshalling arguments", requestEx);
                    }
                    
                    // Invoke the remote method...
                    WRMIInputStream wrmiResultStream = request.sendReceive();
                
                    try {
                        
                            // dirContextClass is shared with getAttributeSyntaxDefinition, so
                            // whichever of the two runs first loads it.
                            return (DirContext)wrmiResultStream.readObject((dirContextClass != null?dirContextClass:(dirContextClass = loadClass("javax.naming.directory.DirContext"))));
                            
                    } catch (IOException unmarshalEx) {
                        throw new weblogic.rmi.UnmarshalException("Unmarshalling return", unmarshalEx);
                    } catch (ClassNotFoundException unmarshalEx) {
                        throw new weblogic.rmi.UnmarshalException("Unmarshalling return", unmarshalEx);
                    }
                
            } catch (Throwable t) {
                // Exceptions are mapped the same way as in getAll: unchecked ones and
                // NamingException pass, and any other checked cause is wrapped.
                if (t instanceof Error)
                    throw (Error) t;
                else if (t instanceof RuntimeException)
                    throw (RuntimeException) t;
                else if (t instanceof NamingException)
                    throw (NamingException) t;
                else {
                    throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", t);
                }
            }
        
    }
    
    /**
     * This differs from getAttributeDefinition only in its Method and slot number; the result type
     * and exception mapping are the same.
     */
    public DirContext getAttributeSyntaxDefinition() throws NamingException {
        
            Object tmpResultObj = null;
            
            try {
                
                
                    // Method Invocation
                    Request request = null;
                    try {
                        
                                // Slot 13.
                                request = ror.getRequest(getAttributeSyntaxDefinitionMethod, 13);
                                
                    } catch (RemoteException requestEx) {
                        // allow remote exceptions thru...
                        throw requestEx;
                    } catch (IOException requestEx) {
                        throw new weblogic.rmi.MarshalException("error marshalling arguments", requestEx);
                    }
                    
                    // Invoke the remote method...
                    WRMIInputStream wrmiResultStream = request.sendReceive();
                
                    try {
                        
                            // The same DirContext cast as in getAttributeDefinition; a mismatch
                            // surfaces as ClassCastException.
                            return (DirContext)wrmiResultStream.readObject((dirContextClass != null?dirContextClass:(dirContextClass = loadClass("javax.naming.directory.DirContext"))));
                            
                    } catch (IOException unmarshalEx) {
                        throw new weblogic.rmi.UnmarshalException("Unmarshalling return", unmarshalEx);
                    } catch (ClassNotFoundException unmarshalEx) {
                        throw new weblogic.rmi.UnmarshalException("Unmarshalling return", unmarshalEx);
                    }
                
            } catch (Throwable t) {
                if (t instanceof Error)
                    throw (Error) t;
                else if (t instanceof RuntimeException)
                    throw (RuntimeException) t;
                else if (t instanceof NamingException)
                    throw (NamingException) t;
                else {
                    throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", t);
                }
            }
        
    }
    
    /**
     * This is a void call; the stream returned by sendReceive is not read, because there is no
     * result to unmarshal.
     */
    public void add(int i, java.lang.Object o) {
        
            Object tmpResultObj = null;
            
            try {
                
                
                    // Method Invocation
                    Request request = null;
                    try {
                        
                                // Slot 14, the two-argument add, kept apart from add(Object) in
                                // slot 0.
                                request = ror.getRequest(addIndexMethod, 14);
                                
                                // Marshal the method arguments (int)...
                                try {
                                    // The position is written first and then the value, matching
                                    // the declared parameter order, and both writes are inside one
                                    // MarshalException clause.
                                    request.writeInt(i);
                                    
                                // Marshal the method arguments (object)...
                                request.writeObject(o, (objectClass != null?objectClass:(objectClass = loadClass("java.lang.Object"))));
                                } catch (RemoteException writeEx) {
                                    // allow remote exceptions thru...
                                    throw writeEx;
                                } catch (IOException writeEx) {
                                    throw new weblogic.rmi.MarshalException("error marshalling arguments", writeEx);
                                }
                                
                    } catch (RemoteException requestEx) {
                        // allow remote exceptions thru...
                        throw requestEx;
                    } catch (IOException requestEx) {
                        throw new weblogic.rmi.MarshalException("error marshalling arguments", requestEx);
                    }
                    
                    // Invoke the remote method...
                    request.sendReceive();
                    
            } catch (Throwable t) {
                // The only part of the result that can reach the caller is an exception from
                // sendReceive, mapped as in the other void method, clear.
                if (t instanceof Error)
                    throw (Error) t;
                else if (t instanceof RuntimeException)
                    throw (RuntimeException) t;
                else {
                    throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", t);
                }
            }
        
    }
    
    /**
     * Takes no arguments and returns nothing, so the call is only getRequest followed by
     * sendReceive.
     */
    public void clear() {
        
            Object tmpResultObj = null;
            
            try {
                
                
                    // Method Invocation
                    Request request = null;
                    try {
                        
                                // Slot 15, the last entry in the methods array.
                                request = ror.getRequest(clearMethod, 15);
                                
                    } catch (RemoteException requestEx) {
                        // allow remote exceptions thru...
                        throw requestEx;
                    } catch (IOException requestEx) {
                        throw new weblogic.rmi.MarshalException("error marshalling arguments", requestEx);
                    }
                    
                    // Invoke the remote method...
                    request.sendReceive();
                    
            } catch (Throwable t) {
                // Errors and runtime exceptions pass through; any checked exception is wrapped,
                // since clear declares none.
                if (t instanceof Error)
                    throw (Error) t;
                else if (t instanceof RuntimeException)
                    throw (RuntimeException) t;
                else {
                    throw new weblogic.rmi.extensions.RemoteRuntimeException("Undeclared checked exception", t);
                }
            }
        
    }
    
    /**
     * The value returned by get_weblogic_template_version.
     */
    private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
    /**
     * Lazily filled class caches, null until their first use in an inline expression. They are not
     * synchronized, so two threads may both call loadClass for the same name before one of them
     * stores the result.
     */
    static Class attributeClass;
    static Class objectClass;
    static Class namingEnumerationClass;
    static Class dirContextClass;
    
    /**
     * Utility for loading classes
     */
    static Class loadClass(String s) {
        try {
            // The single-argument forName resolves the name with the class loader that defined
            // this stub.
            return Class.forName(s);
        } catch (ClassNotFoundException cnfe) {
            // The checked ClassNotFoundException is turned into an error, so the inline
            // class-cache expressions can be used in methods that declare no such exception. The
            // original message is kept.
            throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
