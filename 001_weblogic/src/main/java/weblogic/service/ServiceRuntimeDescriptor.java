/*
 * Extends the code-generation descriptor of a remote class with service settings, forwarding every
 * plain setting to a ServiceDeploymentDescriptor. That delegate is either read from a serialized
 * "_Descriptor.ser" resource next to the class, when constructed with the flag set, or created
 * empty on first access. On top of the stored names it resolves and caches Class objects and
 * instances: the remote interface, the service class, the call router, and a replica handler built
 * with this descriptor as its constructor argument. Class names are checked against an expected
 * supertype before they are stored, and stub and descriptor names are derived by cutting the
 * "_WLStub" suffix from the base stub name.
 */
package weblogic.service;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import javax.naming.CompositeName;
import javax.naming.InvalidNameException;
import javax.naming.Name;

import weblogic.cluster.ClusterMain;
import weblogic.rmi.extensions.CallRouter;
import weblogic.rmi.extensions.NonRemoteClassException;
import weblogic.rmi.rmic.BasicCodegenDescriptor;

public class ServiceRuntimeDescriptor
	extends BasicCodegenDescriptor
	implements ServiceDescriptor
{
	private static final boolean debug = false;
	

	private Class remoteInterface;
	private CallRouter callRouter; 
	private Class callRouterClass; 
	private Class serviceClass;

	/**
	 * Null until read from the resource or created by delegate().
	 */
	private ServiceDeploymentDescriptor delegate;

	/**
	 * Replica handlers must have a public constructor taking a single ServiceDescriptor.
	 */
	private static Class[] handlerConstructorSignature = { (ServiceRuntimeDescriptor.serviceDescriptorType != null) ? ServiceRuntimeDescriptor.serviceDescriptorType : (ServiceRuntimeDescriptor.serviceDescriptorType = classForName("weblogic.service.ServiceDescriptor")) };
	/**
	 * Call routers are built through their public no-argument constructor.
	 */
	private static Class[] defaultConstructorSignature = new Class[0];

	static Class serviceDescriptorType;
	static Class randomReplicaHandlerType;
	static Class basicReplicaHandlerType;
	static Class weightBasedReplicaHandlerType;
	static Class replicaHandlerType;
	static Class callRouterType;
	static Class class$java$lang$Object;
	
	/**
	 * Leaves the delegate unset, so default settings apply on first access.
	 */
	public ServiceRuntimeDescriptor(	Class c )
		throws NonRemoteClassException
	{
		super( c, false );
	}

	public ServiceRuntimeDescriptor( Class c, boolean debug )
		throws NonRemoteClassException, FileNotFoundException, IOException
	{
		super( c, false );	

		// The flag selects loading saved settings from the resource, not logging.
		if( debug )
		{
			String resourceName;
			String pkg = getPackageName();
			if( pkg == null )
			{
				// The leading slash makes getResourceAsStream resolve from the class-path root
				// rather than from c's package; for package "a.b" and stub "Foo_WLStub" the path
				// is "/a/b/Foo_Descriptor.ser".
				resourceName = "/" + getServiceDescriptorName();
			}
			else
			{
				resourceName = "/" + pkg.replace('.', '/') + '/' + getServiceDescriptorName();
			}

			InputStream is = c.getResourceAsStream( resourceName );
			if( is == null )
			{
				throw new FileNotFoundException( "Failed to find " + resourceName );
			}

			ObjectInputStream ois = new ObjectInputStream( is );
			try 
			{
				// The read delegate has autoValidate false, since that field is transient, so its
				// own setters no longer validate.
				this.delegate = (ServiceDeploymentDescriptor)ois.readObject();
			}
			catch( ClassNotFoundException ex )
			{
				throw new weblogic.utils.AssertionError( "Impossible exception", ex );
			}
			finally
			{
				// Closed in finally so the stream is released even when reading or the cast fails.
				ois.close();	
			}
		} 
	}

	
	/**
	 * Every forwarding accessor goes through here, so callers never see a null delegate.
	 */
	private final ServiceDescriptor delegate()
	{
		if( delegate == null )
		{
			delegate = new ServiceDeploymentDescriptor();
		}

		return delegate;
	}



	public boolean getEnableFailOver() { return delegate().getEnableFailOver(); }
	public void setEnableFailOver( boolean enableFailOver ) { delegate().setEnableFailOver( enableFailOver ); }

	public boolean getEnableLoadBalancing() { return delegate().getEnableLoadBalancing(); }
	public void setEnableLoadBalancing( boolean enableLoadBalancing ) { delegate().setEnableLoadBalancing( enableLoadBalancing ); }

	public boolean getStickToFirstServer() { return delegate().getStickToFirstServer(); }
	public void setStickToFirstServer( boolean stickToFirstServer ) { delegate().setStickToFirstServer( stickToFirstServer ); }

	public boolean getMethodsAreIdempotent() { return delegate().getMethodsAreIdempotent(); }
	public void setMethodsAreIdempotent( boolean methodsAreIdempotent ) { delegate().setMethodsAreIdempotent( methodsAreIdempotent ); }

	public String getRemoteInterfaceClassName() { return (remoteInterface==null) ? null : remoteInterface.getName(); }	
	private void setRemoteInterfaceClassName( String nm )
		throws IllegalArgumentException
	{
		// Null falls back to the first remote interface the base descriptor reports.
		if( nm == null )
		{
			remoteInterface = (getRemoteInterfaces())[0];
		}
		else 
		{
			// Checked only against Object, so any loadable class is accepted.
			remoteInterface = stringToClass( (class$java$lang$Object != null) ? class$java$lang$Object : (class$java$lang$Object = classForName("java.lang.Object")) , "RemoteInterfaceClassName", nm );
		}
	}


	public Class getRemoteInterface() 
	{ 
		// getRemoteInterfaceClassName returns null while remoteInterface is null, so this path
		// always picks the first remote interface.
		if( remoteInterface == null )
		{
			setRemoteInterfaceClassName( getRemoteInterfaceClassName() );
		}
		return remoteInterface; 
	}


	public String getLoadAlgorithm() { return delegate().getLoadAlgorithm(); }
	/**
	 * @see #RANDOM_ALGORITHM
	 * @see #ROUND_ROBIN_ALGORITHM
	 * @see #WEIGHT_BASED_ALGORITHM
	 */
	public void setLoadAlgorithm( String algo ) throws IllegalArgumentException { delegate().setLoadAlgorithm( algo ); }

	public String getReplicaHandlerClassName()
	{
		// user may have explicitly set this
		String className = delegate().getReplicaHandlerClassName();
		// An explicitly set handler name wins over the algorithm.
		if( className != null ) return className;
		
		// else return an appropriate handler, based on our loadAlgorithm
		String algo = getLoadAlgorithm();
		// "default" is swapped for the cluster's default algorithm, which then picks one of three
		// handler classes; for example "weight-based" yields WeightBasedReplicaHandler.
		if( algo.equals("default") ) algo = ClusterMain.getDefaultLoadAlgorithm();
		if( algo.equals( RANDOM_ALGORITHM ) )
		{
			return ((randomReplicaHandlerType != null) ? randomReplicaHandlerType : (randomReplicaHandlerType = classForName("weblogic.service.RandomReplicaHandler"))).getName();
		}
		else if( algo.equals( ROUND_ROBIN_ALGORITHM ) )
		{
			return ((basicReplicaHandlerType != null) ? basicReplicaHandlerType : (basicReplicaHandlerType = classForName("weblogic.service.BasicReplicaHandler"))).getName();
		}
		else if( algo.equals( WEIGHT_BASED_ALGORITHM ) )
		{
			return ((weightBasedReplicaHandlerType != null) ? weightBasedReplicaHandlerType : (weightBasedReplicaHandlerType = classForName("weblogic.service.WeightBasedReplicaHandler"))).getName();
		}

		// Any other value falls back to the round-robin handler.
		return ((basicReplicaHandlerType != null) ? basicReplicaHandlerType : (basicReplicaHandlerType = classForName("weblogic.service.BasicReplicaHandler"))).getName();	
	}

	public void setReplicaHandlerClassName( String className )
		throws IllegalArgumentException
	{
		// Checks the name before the delegate stores it; the resolved class is discarded here, and
		// null passes through unchecked.
		stringToClass( (replicaHandlerType != null) ? replicaHandlerType : (replicaHandlerType = classForName("weblogic.service.ReplicaHandler")), "replicaHandlerClassName", className ); 
		delegate().setReplicaHandlerClassName( className );
	}


	public ReplicaHandler newReplicaHandler()
	{
		String className = getReplicaHandlerClassName();
		// Builds a new handler on every call, passing this descriptor to its constructor.
		return (ReplicaHandler)instantiateHandler( stringToClass( (replicaHandlerType != null) ? replicaHandlerType : (replicaHandlerType = classForName("weblogic.service.ReplicaHandler")), "replicaHandlerClassName", className ) );
	}



	public String getCallRouterClassName() { return delegate().getCallRouterClassName(); }
	public void setCallRouterClassName( String nm )
		throws IllegalArgumentException
	{
		// Caches the resolved class and drops any cached router so the next getCallRouter builds
		// one of the new class.
		callRouterClass = stringToClass( (callRouterType != null) ? callRouterType : (callRouterType = classForName("weblogic.rmi.extensions.CallRouter")), "callRouterClassName", nm ); 	
		callRouter = null;
		delegate().setCallRouterClassName( nm );
	}

	
	
	public CallRouter getCallRouter() 
	{
		// Built once and reused; with no router name set the class stays null and this returns
		// null, repeating the lookup on every call.
		if( callRouter == null )
		{
			if( callRouterClass == null )
			{
				setCallRouterClassName( getCallRouterClassName() ); 
			}

			if( callRouterClass != null )
			{
				callRouter = (CallRouter)instantiateRouter( callRouterClass );
			}
		}
		return callRouter; 
	}


	public int getReplicaListRefreshInterval() { return delegate().getReplicaListRefreshInterval(); }
	public void setReplicaListRefreshInterval( int interval ) { delegate().setReplicaListRefreshInterval( interval ); }


	public String getServiceClassName() { return delegate().getServiceClassName(); }
	public void setServiceClassName( String className )
		throws IllegalArgumentException
	{
		// Checked only against Object, so any loadable class is accepted.
		serviceClass = stringToClass( (class$java$lang$Object != null) ? class$java$lang$Object : (class$java$lang$Object = classForName("java.lang.Object")), "serviceClassName", className ); 
		delegate().setServiceClassName( className ); 
	}

	
	public Class getServiceClass() 
	{ 
		if( serviceClass == null )
		{
			// Resolves the stored name on first use; with no name stored this returns null.
			setServiceClassName( getServiceClassName() );
		}
		return serviceClass; 
	}
	
	public String getServiceDescriptorName() 
	{ 
		// Requires the stub name to contain "_WLStub", or lastIndexOf gives -1 and substring
		// throws; for example "Foo_WLStub" gives "Foo_Descriptor.ser".
		String basename = getStubName().substring(0, getStubName().lastIndexOf("_WLStub"));
		return basename + "_Descriptor.ser";
	}


	public Name getServiceName() { return delegate().getServiceName(); }
	public void setServiceName( Name nm ) { delegate().setServiceName( nm ); }
	public void setServiceName( String nm ) 
	{
		try
		{
			// CompositeName parses the string into slash-separated components.
			delegate().setServiceName(new CompositeName(nm));
		}
		catch( InvalidNameException wontHappen )
		{
			throw new weblogic.utils.AssertionError(wontHappen.toString());
		}
	}


	public String getServiceStubName()
	{
		String basename = getStubName().substring(0, getStubName().lastIndexOf("_WLStub"));
		return basename + "_ServiceStub";
	}

	public String getServiceStubFullName()
	{
		String pkg = getPackageName();
		if( pkg == null )
		{
			return getServiceStubName();
		}

		// For example package "a.b" and stub "Foo_WLStub" give "a.b.Foo_ServiceStub".
		return pkg + "." + getServiceStubName();	
	}


	private Class stringToClass( Class instanceOf, String propertyName, String className )
		throws IllegalArgumentException
	{
		// Null yields null, so an unset name means "no class" to callers.
		if( className == null ) return null;

		try
		{
			Class c = Class.forName( className );
			// isAssignableFrom accepts the expected type itself, its subclasses and its
			// implementors.
			if( instanceOf.isAssignableFrom( c ) )
			{
				return c;
			}
			throw new IllegalArgumentException( "Class is not an instanceof " + instanceOf.getName() );
		}
		catch( ClassNotFoundException ex )
		{
			throw new IllegalArgumentException(
				"Class " + className + " not found" );
		}
	}






	private Object instantiateHandler( Class c )
	{
		Object[] param = new Object[1];
		param[0] = this;

		// Supplies this descriptor as the single argument matching handlerConstructorSignature.
		return instantiate( c, handlerConstructorSignature, param );
	}

	private Object instantiateRouter( Class c )
	{
		Object[] param = new Object[0];

		return instantiate( c, defaultConstructorSignature, param );
	}



	/**
	 * Every reflective failure becomes an AssertionError; for an exception thrown inside the
	 * constructor the original exception is passed on rather than its wrapper.
	 */
	private Object instantiate( Class c, Class[] constructorSignature, Object[] param )
	{
		try
		{
			Constructor constr = c.getConstructor(constructorSignature);

			return constr.newInstance(param);
		}
		catch( IllegalAccessException e )
		{
			throw new weblogic.utils.AssertionError( e );
		}
		catch( NoSuchMethodException e )
		{
			throw new weblogic.utils.AssertionError( e );
		}
		catch( InstantiationException e )
		{
			throw new weblogic.utils.AssertionError( e );
		}
		catch( InvocationTargetException e )
		{
			throw new weblogic.utils.AssertionError( e.getTargetException() );
		}
	}


	/**
	 * Shows only the forwarded settings, not the cached classes or router.
	 */
	public String toString() { return delegate().toString(); }		 
	/**
	 * Same pattern as ServiceDeploymentDescriptor.loadClass: a missing class becomes an unchecked
	 * NoClassDefFoundError.
	 */
	static Class classForName(String className) {
		try {
				return Class.forName(className);
		} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
		} 
	}


	}
