/*
 * Client-side stub that forwards each call on a transactional indexed file and on a
 * two-phase-commit resource to a remote object, instead of running it here. On first use,
 * ensureInitialized looks up the eleven interface methods by reflection into static fields and the
 * methods array, whose slot number is the id sent with each call. Each call method asks the
 * inherited ror for a Request with its Method and id, writes the arguments, calls sendReceive, and
 * reads the typed return value from the reply stream. Failures are sorted by type, so each public
 * method throws only what its signature allows. Class objects are loaded once on demand and cached
 * in static fields that all stub instances share.
 */
package weblogic.jts.common;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;

import weblogic.rmi.MarshalException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.UnexpectedException;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.RemoteObjectReference;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.Request;
import weblogic.rmi.extensions.WRMIInputStream;
import weblogic.utils.expressions.ExpressionEvaluationException;
import weblogic.utils.expressions.ExpressionParserException;

/**
 * Implements Resource and TxIndexedFileRemote so callers can hold it in place of the remote
 * object; each interface method becomes a request on this.ror, and none of them does the work
 * locally.
 */
public class WLStub1n61e223d5p3d6461174u6d2y6l2q56
  extends weblogic.rmi.extensions.Stub
  implements Resource, weblogic.persist.tx.TxIndexedFileRemote, Remote,
             Externalizable {

  /**
   * Each Method field stays null until ensureInitialized sets it; a call method passes its field
   * to getRequest along with a fixed id.
   */
  private static Method retrieveMethod;
  private static Method getNameMethod;
  private static Method prepareMethod;
  private static Method keysMethod;
  private static Method whereMethod;
  private static Method commitMethod;
  private static Method commitOnePhaseMethod;
  private static Method rollbackMethod;
  private static Method setReplacerMethod;
  private static Method shutdownMethod;
  private static Method storeMethod;

	// Filled in by ensureInitialized(); the index is the method id sent with each request
	private static Method[] methods = {
		retrieveMethod, 
		getNameMethod, 
		prepareMethod, 
		keysMethod, 
		whereMethod, 
		commitMethod, 
		commitOnePhaseMethod, 
		rollbackMethod, 
		setReplacerMethod, 
		shutdownMethod, 
		storeMethod,
	};
	
    /**
     * The lock guards the check and set of the initialized flag and the lookups, which run inside
     * it.
     */
    private static volatile Object lock = new Object();
    /**
     * Volatile, so a thread that sees true in the unlocked first check also sees the Method fields
     * and array slots written before the flag was set.
     */
    private static volatile boolean initialized = false;

    private static final boolean verboseMethods = false;
    
    /**
     * Returned by get_weblogic_template_version.
     */
    private final static int TEMPLATE_VERSION = 4;

	/**
	 * Double-checked set-up: the first check skips the lock once set-up has finished. The second
	 * check, under the lock, stops a thread that waited on the lock from repeating lookups another
	 * thread has already done.
	 */
	private static void ensureInitialized() {
		// Get our static reflected Methods object
		if (initialized) return;

		try {
			// Get our reflected methods
			synchronized(lock) {
				if (initialized) return;

	
            // Each lookup gets the declaring interface from its cached Class field, loading it the
            // first time, and asks for the public method with exactly these parameter types;
            // retrieve takes one String.
            retrieveMethod = (txIndexedFileClass != null ? txIndexedFileClass : (txIndexedFileClass = loadClass("weblogic.persist.tx.TxIndexedFile"))).getMethod("retrieve", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });

			// Slot 0 holds retrieve because retrieve sends id 0; slots and ids run in step from 0
			// to 10, one for each of the eleven methods.
			methods[0] = retrieveMethod;

            // getName is looked up on TxFile rather than TxIndexedFile, and shutdown is found
            // there in the same way.
            getNameMethod = (txFileClass != null ? txFileClass : (txFileClass = loadClass("weblogic.persist.tx.TxFile"))).getMethod("getName", new Class[] { });

			methods[1] = getNameMethod;

            // prepare, commit, commitOnePhase and rollback are all looked up on Resource, each
            // with no parameters.
            prepareMethod = (resourceClass != null ? resourceClass : (resourceClass = loadClass("weblogic.jts.common.Resource"))).getMethod("prepare", new Class[] { });

			methods[2] = prepareMethod;

            keysMethod = (txIndexedFileClass != null ? txIndexedFileClass : (txIndexedFileClass = loadClass("weblogic.persist.tx.TxIndexedFile"))).getMethod("keys", new Class[] { });

			methods[3] = keysMethod;

            whereMethod = (txIndexedFileClass != null ? txIndexedFileClass : (txIndexedFileClass = loadClass("weblogic.persist.tx.TxIndexedFile"))).getMethod("where", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")) });

			methods[4] = whereMethod;

            commitMethod = (resourceClass != null ? resourceClass : (resourceClass = loadClass("weblogic.jts.common.Resource"))).getMethod("commit", new Class[] { });

			methods[5] = commitMethod;

            commitOnePhaseMethod = (resourceClass != null ? resourceClass : (resourceClass = loadClass("weblogic.jts.common.Resource"))).getMethod("commitOnePhase", new Class[] { });

			methods[6] = commitOnePhaseMethod;

            rollbackMethod = (resourceClass != null ? resourceClass : (resourceClass = loadClass("weblogic.jts.common.Resource"))).getMethod("rollback", new Class[] { });

			methods[7] = rollbackMethod;

            // setReplacer's single parameter type is Replacer, which is loaded and cached in
            // replacerClass here.
            setReplacerMethod = (txIndexedFileClass != null ? txIndexedFileClass : (txIndexedFileClass = loadClass("weblogic.persist.tx.TxIndexedFile"))).getMethod("setReplacer", new Class[] { replacerClass != null ? replacerClass : (replacerClass = loadClass("weblogic.common.internal.Replacer")) });

			methods[8] = setReplacerMethod;

            shutdownMethod = (txFileClass != null ? txFileClass : (txFileClass = loadClass("weblogic.persist.tx.TxFile"))).getMethod("shutdown", new Class[] { });

			methods[9] = shutdownMethod;

            // store needs both parameter types in declared order, String then Object; a different
            // list would throw NoSuchMethodException.
            storeMethod = (txIndexedFileClass != null ? txIndexedFileClass : (txIndexedFileClass = loadClass("weblogic.persist.tx.TxIndexedFile"))).getMethod("store", new Class[] { stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")) });

			methods[10] = storeMethod;
				// The flag is set only after all the lookups above have succeeded, so every later
				// call returns at once and a failed lookup is run again by the next caller.
				initialized = true;
			}

		} catch (NoSuchMethodException e) {
			// The checked NoSuchMethodException becomes an Error, so the constructors and
			// get_weblogic_methods need no throws clause. A NoClassDefFoundError from loadClass is
			// not caught here and passes straight out.
			throw new NoSuchMethodError(e.toString());
		}
	}

    protected final int get_weblogic_template_version() {
        return TEMPLATE_VERSION;
    }

    /**
     * Returns the shared static array itself, not a copy, so a write into it changes what every
     * stub instance reports.
     */
    public Method[] get_weblogic_methods() {
        ensureInitialized();
        return methods;
    }

    /**
     * Needed because Externalizable requires a public no-argument constructor; like the other
     * constructor, it runs ensureInitialized so the Method fields are set before any call.
     */
    public WLStub1n61e223d5p3d6461174u6d2y6l2q56() {
        super();
				ensureInitialized();
    }
    /**
     * Passes the remote reference to Stub, then makes sure the methods are resolved before the
     * stub can be used.
     */
    public WLStub1n61e223d5p3d6461174u6d2y6l2q56(RemoteObjectReference ror) throws RemoteException {
        super(ror);
				ensureInitialized();
    }
    
    /**
    * Remotely retrieves the object associated with key.
    *
    * @param key is the identity of the object to retrieve
    * @return the object associated with key
    */
    public Object retrieve(String key) {
        Object result = null;
        try {
           Request request;
           try {
                // Id 0 matches methods[0], which holds retrieveMethod.
                request = this.ror.getRequest(retrieveMethod, 0);
                try {
                   // A RemoteException is rethrown as it is, and any other IOException from
                   // writing the key becomes a MarshalException. The outer catch pair applies the
                   // same rule to getRequest.
                   request.writeString(key);
                } catch (RemoteException t) {
                    throw t;
                } catch (IOException t) {
                    throw new MarshalException("error marshalling arguments", t);
                }
            } catch (RemoteException t) {
                throw t;
            } catch (IOException t) {
                throw new MarshalException("error marshalling arguments", t);
            }
            // Sends the request and returns the stream holding the reply, from which the return
            // value is read.
            WRMIInputStream resultStream = request.sendReceive();
            try {
                // The expected type is Object, so a reply of any type is accepted. An IOException
                // or ClassNotFoundException while reading both become UnmarshalException.
                result = resultStream.readObject(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
            } catch (IOException t) {
                throw new UnmarshalException("Unmarshalling return", t);
            } catch (ClassNotFoundException t) {
                throw new UnmarshalException("Unmarshalling return", t);
            }
            return    result;

        } catch (Throwable t) {
            // Errors and runtime exceptions pass through unchanged. retrieve declares no checked
            // exceptions, so every other Throwable, including the marshalling exceptions raised
            // above, is wrapped in RemoteRuntimeException.
            if (t instanceof java.lang.Error) { throw (java.lang.Error)t; }
            if (t instanceof java.lang.RuntimeException) { throw (java.lang.RuntimeException)t; }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }

    /**
    * Returns the name of the TxFile.
    * @return name of this TxFile
    */
    public String getName() {
        Object result = null;
        try {
           Request request;
           try {
                // Id 1 matches methods[1]; getName sends no arguments, so only getRequest needs
                // its exceptions mapped.
                request = this.ror.getRequest(getNameMethod, 1);
            } catch (RemoteException t) {
                throw t;
            } catch (IOException t) {
                throw new MarshalException("error marshalling arguments", t);
            }
            WRMIInputStream resultStream = request.sendReceive();
            try {
                // The reply is read as a string, which is why the cast on return cannot fail.
                result = resultStream.readString();
            } catch (IOException t) {
                throw new UnmarshalException("Unmarshalling return", t);
            }
            return    (String)result;

        } catch (Throwable t) {
            if (t instanceof java.lang.Error) { throw (java.lang.Error)t; }
            if (t instanceof java.lang.RuntimeException) { throw (java.lang.RuntimeException)t; }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }

    /**
    * Prepare to commit
    * @return the prepare result from the remote resource
    * @exception Exception
    */
    public int prepare() throws Exception {
        Object result = null;
        try {
           Request request;
           try {
                // Id 2 matches methods[2].
                request = this.ror.getRequest(prepareMethod, 2);
            } catch (RemoteException t) {
                throw t;
            } catch (IOException t) {
                throw new MarshalException("error marshalling arguments", t);
            }
            WRMIInputStream resultStream = request.sendReceive();
            try {
                // The int is returned straight from the stream inside the try, so result is never
                // assigned here.
                return    resultStream.readInt();
            } catch (IOException t) {
                throw new UnmarshalException("Unmarshalling return", t);
            }

        } catch (Throwable t) {
            if (t instanceof java.lang.Error) { throw (java.lang.Error)t; }
            if (t instanceof java.lang.RuntimeException) { throw (java.lang.RuntimeException)t; }
            // prepare declares Exception, so every Exception, checked or not, reaches the caller
            // unchanged. Only a Throwable that is neither an Error nor an Exception ends up
            // wrapped in UnexpectedException.
            if (t instanceof java.lang.Exception) { throw (Exception)t; }
            throw new UnexpectedException("Undeclared checked exception", t);
        }
    }

    /**
    * Returns an enumeration of the keys in the store.
    * @return enumeration of keys
    */
    public java.util.Enumeration keys() {
        Object result = null;
        try {
           Request request;
           try {
                // Id 3 matches methods[3].
                request = this.ror.getRequest(keysMethod, 3);
            } catch (RemoteException t) {
                throw t;
            } catch (IOException t) {
                throw new MarshalException("error marshalling arguments", t);
            }
            WRMIInputStream resultStream = request.sendReceive();
            try {
                // The reply is read with Enumeration as the expected type, and the object returned
                // is cast to it.
                result = resultStream.readObject(enumerationClass != null ? enumerationClass : (enumerationClass = loadClass("java.util.Enumeration")));
            } catch (IOException t) {
                throw new UnmarshalException("Unmarshalling return", t);
            } catch (ClassNotFoundException t) {
                throw new UnmarshalException("Unmarshalling return", t);
            }
            return    (java.util.Enumeration)result;

        } catch (Throwable t) {
            if (t instanceof java.lang.Error) { throw (java.lang.Error)t; }
            if (t instanceof java.lang.RuntimeException) { throw (java.lang.RuntimeException)t; }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }

    /**
    * Returns those entries which match the given expression.
    *
    * @param expr is the filter expression
    * @return an enumeration of values which match criteria
    */
    public java.util.Enumeration where(String expr) throws ExpressionEvaluationException, ExpressionParserException {
        Object result = null;
        try {
           Request request;
           try {
                // Id 4 matches methods[4]; the filter expression is the only argument written.
                request = this.ror.getRequest(whereMethod, 4);
                try {
                   request.writeString(expr);
                } catch (RemoteException t) {
                    throw t;
                } catch (IOException t) {
                    throw new MarshalException("error marshalling arguments", t);
                }
            } catch (RemoteException t) {
                throw t;
            } catch (IOException t) {
                throw new MarshalException("error marshalling arguments", t);
            }
            WRMIInputStream resultStream = request.sendReceive();
            try {
                result = resultStream.readObject(enumerationClass != null ? enumerationClass : (enumerationClass = loadClass("java.util.Enumeration")));
            } catch (IOException t) {
                throw new UnmarshalException("Unmarshalling return", t);
            } catch (ClassNotFoundException t) {
                throw new UnmarshalException("Unmarshalling return", t);
            }
            return    (java.util.Enumeration)result;

        } catch (Throwable t) {
            if (t instanceof java.lang.Error) { throw (java.lang.Error)t; }
            if (t instanceof java.lang.RuntimeException) { throw (java.lang.RuntimeException)t; }
            // The two expression exceptions that where declares are rethrown as themselves so
            // callers can catch them. Any other checked exception is wrapped.
            if (t instanceof ExpressionEvaluationException) { throw (ExpressionEvaluationException)t; }
            if (t instanceof ExpressionParserException) { throw (ExpressionParserException)t; }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }

    /**
    * Commits the 2PC.
    * @exception Exception
    */
    public void commit() throws Exception {
        Object result = null;
        try {
           Request request;
           try {
                // Id 5 matches methods[5].
                request = this.ror.getRequest(commitMethod, 5);
            } catch (RemoteException t) {
                throw t;
            } catch (IOException t) {
                throw new MarshalException("error marshalling arguments", t);
            }
            // The reply stream is not read, because commit returns nothing; the call waits on
            // sendReceive for its effect and for any exception it raises.
            request.sendReceive();
            return;
        } catch (Throwable t) {
            if (t instanceof java.lang.Error) { throw (java.lang.Error)t; }
            if (t instanceof java.lang.RuntimeException) { throw (java.lang.RuntimeException)t; }
            if (t instanceof java.lang.Exception) { throw (Exception)t; }
            throw new UnexpectedException("Undeclared checked exception", t);
        }
    }

   /**
    * Commits in a single phase.
    * @exception Exception
    */
    public void commitOnePhase() throws Exception {
        Object result = null;
        try {
           Request request;
           try {
                // Id 6 matches methods[6]; like commit, it returns once sendReceive completes.
                request = this.ror.getRequest(commitOnePhaseMethod, 6);
            } catch (RemoteException t) {
                throw t;
            } catch (IOException t) {
                throw new MarshalException("error marshalling arguments", t);
            }
            request.sendReceive();
            return;
        } catch (Throwable t) {
            if (t instanceof java.lang.Error) { throw (java.lang.Error)t; }
            if (t instanceof java.lang.RuntimeException) { throw (java.lang.RuntimeException)t; }
            if (t instanceof java.lang.Exception) { throw (Exception)t; }
            throw new UnexpectedException("Undeclared checked exception", t);
        }
    }

    /**
    * Rolls back a 2PC.
    * @exception Exception
    */
    public void rollback() throws Exception {
        Object result = null;
        try {
           Request request;
           try {
                // Id 7 matches methods[7].
                request = this.ror.getRequest(rollbackMethod, 7);
            } catch (RemoteException t) {
                throw t;
            } catch (IOException t) {
                throw new MarshalException("error marshalling arguments", t);
            }
            request.sendReceive();
            return;
        } catch (Throwable t) {
            if (t instanceof java.lang.Error) { throw (java.lang.Error)t; }
            if (t instanceof java.lang.RuntimeException) { throw (java.lang.RuntimeException)t; }
            if (t instanceof java.lang.Exception) { throw (Exception)t; }
            throw new UnexpectedException("Undeclared checked exception", t);
        }
    }

    /**
    * Sets the replacer instance on the remote TxFile.
    * @param replacer is the implementation which will be used for future 
    * replaced objects.
    */
    public void setReplacer(weblogic.common.internal.Replacer replacer) {
        Object result = null;
        try {
           Request request;
           try {
                // Id 8 matches methods[8].
                request = this.ror.getRequest(setReplacerMethod, 8);
                try {
                   // The replacer is written with Replacer as its declared type, and that Class is
                   // cached in replacerClass the first time.
                   request.writeObject(replacer, replacerClass != null ? replacerClass : (replacerClass = loadClass("weblogic.common.internal.Replacer")));
                } catch (RemoteException t) {
                    throw t;
                } catch (IOException t) {
                    throw new MarshalException("error marshalling arguments", t);
                }
            } catch (RemoteException t) {
                throw t;
            } catch (IOException t) {
                throw new MarshalException("error marshalling arguments", t);
            }
            request.sendReceive();
            return;
        } catch (Throwable t) {
            if (t instanceof java.lang.Error) { throw (java.lang.Error)t; }
            if (t instanceof java.lang.RuntimeException) { throw (java.lang.RuntimeException)t; }
            // setReplacer declares no checked exceptions, so anything checked is wrapped in
            // RemoteRuntimeException.
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }

    /**
    * Shuts down the remote TxFile.
    */
    public void shutdown() {
        Object result = null;
        try {
           Request request;
           try {
                // Id 9 matches methods[9]; no arguments are written and the reply is not read.
                request = this.ror.getRequest(shutdownMethod, 9);
            } catch (RemoteException t) {
                throw t;
            } catch (IOException t) {
                throw new MarshalException("error marshalling arguments", t);
            }
            request.sendReceive();
            return;
        } catch (Throwable t) {
            if (t instanceof java.lang.Error) { throw (java.lang.Error)t; }
            if (t instanceof java.lang.RuntimeException) { throw (java.lang.RuntimeException)t; }
            throw new RemoteRuntimeException("Undeclared checked exception", t);
        }
    }

    /**
    * Stores an object under the given key.
	* @param key is the key to associate with the object.
    * @param value is the object to be stored.
    * @exception IOException
    */
    public void store(String key, Object value) throws IOException {
        Object result = null;
        try {
           Request request;
           try {
                // Id 10 matches methods[10].
                request = this.ror.getRequest(storeMethod, 10);
                try {
                   // Arguments are written in parameter order: the key as a string, then the value
                   // as an object whose declared type is Object.
                   request.writeString(key);
                   request.writeObject(value, objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")));
                } catch (RemoteException t) {
                    throw t;
                } catch (IOException t) {
                    throw new MarshalException("error marshalling arguments", t);
                }
            } catch (RemoteException t) {
                throw t;
            } catch (IOException t) {
                throw new MarshalException("error marshalling arguments", t);
            }
            request.sendReceive();
            return;
        } catch (Throwable t) {
            if (t instanceof java.lang.Error) { throw (java.lang.Error)t; }
            if (t instanceof java.lang.RuntimeException) { throw (java.lang.RuntimeException)t; }
            // store declares IOException, so any IOException is rethrown as it is. Other checked
            // exceptions become UnexpectedException here, not RemoteRuntimeException as in
            // retrieve.
            if (t instanceof java.io.IOException) { throw (IOException)t; }
            throw new UnexpectedException("Undeclared checked exception", t);
        }
    }

  /**
   * Lazily filled caches of Class objects, shared by ensureInitialized and the call methods. Each
   * one is set by the first expression that finds it null, and the call methods write them outside
   * the lock.
   */
  static Class txIndexedFileClass;
  static Class stringClass;
  static Class txFileClass;
  static Class resourceClass;
  static Class replacerClass;
  static Class objectClass;
  static Class enumerationClass;

  /**
   * The one-argument Class.forName resolves the name through the class loader of this class. A
   * missing class becomes the unchecked NoClassDefFoundError, so the inline caching expressions
   * need no try blocks of their own.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
