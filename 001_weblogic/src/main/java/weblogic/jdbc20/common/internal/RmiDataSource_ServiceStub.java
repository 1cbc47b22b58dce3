/*
 * Client-side stub for a remote JDBC DataSource: each DataSource call is forwarded to a delegate
 * object, with load balancing before the call and fail-over retries after remote failures.
 * ensureInitialized resolves one reflective Method per DataSource operation, once per class. Each
 * call passes that Method and its boxed arguments to the inherited _wl_autoLoadBalance and
 * _wl_autoFailOver hooks. The delegate is per-instance state that _wl_setCurrentDelegate can
 * replace, and writeExternal/readExternal carry it across serialization after the superclass
 * state. A RemoteRuntimeException whose nested cause is a RemoteException triggers fail-over; any
 * other runtime exception goes straight to the caller.
 */
package weblogic.jdbc20.common.internal;

import java.io.Externalizable;

import javax.sql.DataSource;

import weblogic.jdbc.common.internal.RemoteDataSource;
import weblogic.rmi.ConnectException;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.service.BasicServiceStub;

public class RmiDataSource_ServiceStub extends BasicServiceStub implements RemoteDataSource, Remote, Externalizable
{
    private static final boolean verbose = false;

    
    /**
     * Set only after all six Method fields are assigned. It is volatile, so a thread that reads
     * true in the unlocked check also sees those assignments.
     */
    private static volatile boolean initialized = false;
       /**
        * Target of every forwarded call, cast to DataSource at each call, so it must implement
        * that interface. If it is null, each operation throws ConnectException right after the
        * load-balancing call.
        */
       private Object delegateObj;
       /**
        * One handle per remote operation, looked up on this class itself and passed to the
        * load-balance and fail-over hooks to say which call is being made.
        */
       private static java.lang.reflect.Method getLogWriterMethod;
    private static java.lang.reflect.Method getLoginTimeoutMethod;
    private static java.lang.reflect.Method getConnectionWithCredentialsMethod;
    private static java.lang.reflect.Method getConnectionMethod;
    private static java.lang.reflect.Method setLogWriterMethod;
    private static java.lang.reflect.Method setLoginTimeoutMethod;
    
    /**
     * Monitor for the one-time initialization; it is never reassigned.
     */
    private static volatile Object lock = new Object();

    /**
     * Public no-arg constructor, as Externalizable deserialization requires. The delegate stays
     * null until readExternal or _wl_setCurrentDelegate sets it.
     */
    public RmiDataSource_ServiceStub()
    {
        ensureInitialized();    
    }
    
    public RmiDataSource_ServiceStub(Object delegate)
    {    
        ensureInitialized();
        this.delegateObj = delegate;
    }

    
    public Object _wl_getCurrentDelegate()
    {
        return this.delegateObj;
    }

    
    /**
     * Every later forwarded call and writeExternal use whatever value was stored here last.
     */
    protected void _wl_setCurrentDelegate(Object delegate)
    {
        this.delegateObj = delegate;
    }

    
	/**
	 * Class objects cached lazily: classForName fills each one on first need and it is reused
	 * afterwards.
	 */
	static Class classRmiDataSourceServiceStub;    
	static Class stringClass;    
	static Class printWriterClass;    
	/**
	 * Converts the checked ClassNotFoundException into NoClassDefFoundError, so the method needs
	 * no throws clause and can be used inline in the ternary lookups below.
	 */
	static Class classForName(String s)
	{
		try
		{
			return Class.forName(s);  
		}
		catch (ClassNotFoundException classnotfoundexception)
		{
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

    
      private static void ensureInitialized()
    {
        // Fast path that takes no lock once initialization has completed.
        if (initialized) return;        

        try
        {            
            synchronized (lock)
            {                
                // Checked again under the lock, so a thread that waited while another finished
                // initialization returns here instead of repeating the lookups.
                if (initialized) return;
                                
                                
                try
                {
                    Class[] paramTypes = new Class[0]; 
                    // getMethod finds only public methods, so each operation looked up here must
                    // stay public with exactly these parameter types. A missing one surfaces as
                    // ExceptionInInitializerError from the constructor.
                    getLogWriterMethod = (classRmiDataSourceServiceStub == null ? (classRmiDataSourceServiceStub = classForName("weblogic.jdbc20.common.internal.RmiDataSource_ServiceStub")) : classRmiDataSourceServiceStub).getMethod("getLogWriter", paramTypes);
                    
                } catch(Exception e)
                {
                                        throw new ExceptionInInitializerError(e);
                }
                
                try
                {
                    Class[] paramTypes = new Class[0]; 
                    getLoginTimeoutMethod = (classRmiDataSourceServiceStub == null ? (classRmiDataSourceServiceStub = classForName("weblogic.jdbc20.common.internal.RmiDataSource_ServiceStub")) : classRmiDataSourceServiceStub).getMethod("getLoginTimeout", paramTypes);
                    
                } catch(Exception e)
                {
                                        throw new ExceptionInInitializerError(e);
                }
                
                try
                {
                    // Both parameters are String, matching getConnection(username, password). Only
                    // these types tell this overload apart from the no-arg getConnection.
                    Class[] paramTypes = new Class[] {((stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass)), ((stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass))};
                    getConnectionWithCredentialsMethod = (classRmiDataSourceServiceStub == null ? (classRmiDataSourceServiceStub = classForName("weblogic.jdbc20.common.internal.RmiDataSource_ServiceStub")) : classRmiDataSourceServiceStub).getMethod("getConnection", paramTypes);
                    
                } catch(Exception e)
                {
                                        throw new ExceptionInInitializerError(e);
                }
                
                try
                {
                    Class[] paramTypes = new Class[0]; 
                    getConnectionMethod = (classRmiDataSourceServiceStub == null ? (classRmiDataSourceServiceStub = classForName("weblogic.jdbc20.common.internal.RmiDataSource_ServiceStub")) : classRmiDataSourceServiceStub).getMethod("getConnection", paramTypes);
                    
                } catch(Exception e)
                {
                                        throw new ExceptionInInitializerError(e);
                }
                
                try
                {
                    Class[] paramTypes = new Class[] {((printWriterClass == null ? (printWriterClass = classForName("java.io.PrintWriter")) : printWriterClass))};
                    setLogWriterMethod = (classRmiDataSourceServiceStub == null ? (classRmiDataSourceServiceStub = classForName("weblogic.jdbc20.common.internal.RmiDataSource_ServiceStub")) : classRmiDataSourceServiceStub).getMethod("setLogWriter", paramTypes);
                    
                } catch(Exception e)
                {
                                        throw new ExceptionInInitializerError(e);
                }
                
                try
                {
                    // Integer.TYPE is the class of primitive int, needed because setLoginTimeout
                    // takes int rather than Integer.
                    Class[] paramTypes = new Class[] {Integer.TYPE};
                    setLoginTimeoutMethod = (classRmiDataSourceServiceStub == null ? (classRmiDataSourceServiceStub = classForName("weblogic.jdbc20.common.internal.RmiDataSource_ServiceStub")) : classRmiDataSourceServiceStub).getMethod("setLoginTimeout", paramTypes);
                    
                } catch(Exception e)
                {
                                        throw new ExceptionInInitializerError(e);
                }
                
                // Assigned last, so no thread sees true while a Method field is still null. If a
                // lookup threw, the flag stays false and the next construction runs the lookups
                // again.
                initialized = true;
            }
        } catch(Exception e)
        {
                                throw new ExceptionInInitializerError(e);
        }
    }

    
      public java.sql.Connection getConnection() throws java.sql.SQLException
    {
        try
        {    
            
            // Boxed arguments for the hooks; empty because this getConnection takes no parameters.
            Object[] args = new Object[0]; 
            

            // Runs before the delegate is read, so the null check below sees the delegate as it
            // stands after this call.
            _wl_autoLoadBalance(getConnectionMethod, args);
            
            if (this.delegateObj == null) throw new ConnectException("No server can be reached");
            // Counts fail-overs: the first failure passes 0 to _wl_autoFailOver, the second passes
            // 1, and so on.
            int i = 0; 
            // Keeps retrying until the call succeeds or _wl_autoFailOver throws
            for(int dummy = 0; i == i + dummy; )
                try
                {
                    return  ((DataSource)this.delegateObj).getConnection();
                    
                } catch(RemoteRuntimeException remoteruntimeexception1)
                {
                    // Only a RemoteException nested in RemoteRuntimeException leads to fail-over.
                    // Other nested causes, and SQLException from the delegate, reach the caller
                    // unchanged.
                    if (remoteruntimeexception1.getNested() instanceof RemoteException){
                        _wl_autoFailOver( getConnectionMethod, args, (RemoteException)remoteruntimeexception1.getNested(), i++ );
                        continue;
                    } else {
                        throw remoteruntimeexception1;    
                    }
        
                }
            // Reached only if the loop exits, which its condition prevents because dummy stays 0.
            throw new Error("Inconceivable!");
        }
        catch (RemoteException remoteexception)
        {
            // A RemoteException raised in the try block, for example by the load-balance or
            // fail-over hooks, leaves the method wrapped in RemoteRuntimeException.
            throw new RemoteRuntimeException( remoteexception );
        }
    }

    
      public java.sql.Connection getConnection(String username, String password) throws java.sql.SQLException
    {
        try
        {    
            
            // The credentials go into args for the hooks and are also passed directly to the
            // delegate on every attempt.
            Object[] args = new Object[] {username, password}; 
            

            _wl_autoLoadBalance(getConnectionWithCredentialsMethod, args);
            
            if (this.delegateObj == null) throw new ConnectException("No server can be reached");
            int i = 0; 
            // Keeps retrying until the call succeeds or _wl_autoFailOver throws
            for(int dummy = 0; i == i + dummy; )
                try
                {
                    return  ((DataSource)this.delegateObj).getConnection(username, password);
                    
                } catch(RemoteRuntimeException remoteruntimeexception1)
                {
                    if (remoteruntimeexception1.getNested() instanceof RemoteException){
                        _wl_autoFailOver( getConnectionWithCredentialsMethod, args, (RemoteException)remoteruntimeexception1.getNested(), i++ );
                        continue;
                    } else {
                        throw remoteruntimeexception1;    
                    }
        
                }
            throw new Error("Inconceivable!");
        }
        catch (RemoteException remoteexception)
        {
            throw new RemoteRuntimeException( remoteexception );
        }
    }

    
      public java.io.PrintWriter getLogWriter() throws java.sql.SQLException
    {
        try
        {    
            
            Object[] args = new Object[0]; 
            

            _wl_autoLoadBalance(getLogWriterMethod, args);
            
            if (this.delegateObj == null) throw new ConnectException("No server can be reached");
            int i = 0; 
            // Keeps retrying until the call succeeds or _wl_autoFailOver throws
            for(int dummy = 0; i == i + dummy; )
                try
                {
                    // A successful call returns the delegate's writer as is; no local copy is
                    // kept.
                    return  ((DataSource)this.delegateObj).getLogWriter();
                    
                } catch(RemoteRuntimeException remoteruntimeexception1)
                {
                    if (remoteruntimeexception1.getNested() instanceof RemoteException){
                        _wl_autoFailOver( getLogWriterMethod, args, (RemoteException)remoteruntimeexception1.getNested(), i++ );
                        continue;
                    } else {
                        throw remoteruntimeexception1;    
                    }
        
                }
            throw new Error("Inconceivable!");
        }
        catch (RemoteException remoteexception)
        {
            throw new RemoteRuntimeException( remoteexception );
        }
    }

    
      public int getLoginTimeout() throws java.sql.SQLException
    {
        try
        {    
            
            Object[] args = new Object[0]; 
            

            _wl_autoLoadBalance(getLoginTimeoutMethod, args);
            
            if (this.delegateObj == null) throw new ConnectException("No server can be reached");
            int i = 0; 
            // Keeps retrying until the call succeeds or _wl_autoFailOver throws
            for(int dummy = 0; i == i + dummy; )
                try
                {
                    // The timeout comes from whichever delegate answers first without a remote
                    // failure.
                    return  ((DataSource)this.delegateObj).getLoginTimeout();
                    
                } catch(RemoteRuntimeException remoteruntimeexception1)
                {
                    if (remoteruntimeexception1.getNested() instanceof RemoteException){
                        _wl_autoFailOver( getLoginTimeoutMethod, args, (RemoteException)remoteruntimeexception1.getNested(), i++ );
                        continue;
                    } else {
                        throw remoteruntimeexception1;    
                    }
        
                }
            throw new Error("Inconceivable!");
        }
        catch (RemoteException remoteexception)
        {
            throw new RemoteRuntimeException( remoteexception );
        }
    }

    
    /**
     * Reads in the same order writeExternal writes: superclass state first, then the delegate. A
     * WLObjectInput is read through readObjectWL and any other stream through standard readObject,
     * mirroring the two branches in writeExternal.
     */
    public void readExternal(java.io.ObjectInput input) throws java.io.IOException, ClassNotFoundException
    {
        super.readExternal(input);
        if (input instanceof weblogic.common.WLObjectInput) {
            this.delegateObj = ((weblogic.common.WLObjectInput)input).readObjectWL();
        }
        else {
            this.delegateObj = input.readObject();
        }
    }

    
      public void setLogWriter(java.io.PrintWriter printwriter) throws java.sql.SQLException
    {
        try
        {    
            
            // args holds the same writer that each attempt passes to the delegate.
            Object[] args = new Object[] {printwriter}; 
            

            _wl_autoLoadBalance(setLogWriterMethod, args);
            
            if (this.delegateObj == null) throw new ConnectException("No server can be reached");
            int i = 0; 
            // Keeps retrying until the call succeeds or _wl_autoFailOver throws
            for(int dummy = 0; i == i + dummy; )
                try
                {
                     ((DataSource)this.delegateObj).setLogWriter(printwriter);
                    // Returns explicitly because the loop never ends on its own.
                    return ;
                    
                } catch(RemoteRuntimeException remoteruntimeexception1)
                {
                    if (remoteruntimeexception1.getNested() instanceof RemoteException){
                        _wl_autoFailOver( setLogWriterMethod, args, (RemoteException)remoteruntimeexception1.getNested(), i++ );
                        continue;
                    } else {
                        throw remoteruntimeexception1;    
                    }
        
                }
            throw new Error("Inconceivable!");
        }
        catch (RemoteException remoteexception)
        {
            throw new RemoteRuntimeException( remoteexception );
        }
    }

    
      public void setLoginTimeout(int i) throws java.sql.SQLException
    {
        try
        {    
            
            // The int is boxed because the hooks take an Object array.
            Object[] args = new Object[] {new Integer(i)}; 
            

            _wl_autoLoadBalance(setLoginTimeoutMethod, args);
            
            if (this.delegateObj == null) throw new ConnectException("No server can be reached");
            // Named j because i is already the timeout parameter.
            int j = 0; 
            // Keeps retrying until the call succeeds or _wl_autoFailOver throws
            for(int dummy = 0; j == j + dummy; )
                try
                {
                     ((DataSource)this.delegateObj).setLoginTimeout(i);
                    return ;
                    
                } catch(RemoteRuntimeException remoteruntimeexception1)
                {
                    if (remoteruntimeexception1.getNested() instanceof RemoteException){
                        _wl_autoFailOver( setLoginTimeoutMethod, args, (RemoteException)remoteruntimeexception1.getNested(), j++ );
                        continue;
                    } else {
                        throw remoteruntimeexception1;    
                    }
        
                }
            throw new Error("Inconceivable!");
        }
        catch (RemoteException remoteexception)
        {
            throw new RemoteRuntimeException( remoteexception );
        }
    }

    
    /**
     * Writes the superclass state before the delegate, and readExternal must read in this order.
     * The delegate goes through writeObjectWL on a WLObjectOutput and through standard writeObject
     * otherwise.
     */
    public void writeExternal(java.io.ObjectOutput output) throws java.io.IOException
    {
        super.writeExternal(output);
        if (output instanceof weblogic.common.WLObjectOutput) {
            ((weblogic.common.WLObjectOutput) output).writeObjectWL( this.delegateObj );
        }
        else {
            output.writeObject( this.delegateObj );
        }
    }

}
