/*
 * Holds the serializable deployment settings of a clustered service: fail-over, load balancing,
 * server stickiness, idempotence, load algorithm, replica-handler and call-router class names,
 * replica-list refresh interval, and the service's class name and naming-context name. Each setter
 * stores its value. When the instance was built with autoValidate true, setLoadAlgorithm,
 * setReplicaHandlerClassName and setCallRouterClassName check the value first and throw
 * IllegalArgumentException instead of storing it. The class-name checks load the named class and
 * test it against an interface type that is loaded once and then kept in a static field. toString
 * renders the settings as an indented multi-line report.
 */
package weblogic.service;

import javax.naming.Name;

public class ServiceDeploymentDescriptor implements ServiceDescriptor
{
	/**
	 * Fixed serialization identifier; changing it makes descriptors written with the current value
	 * unreadable.
	 */
	static final long serialVersionUID = -1788915137607542122L;

	/**
	 * Transient, so a deserialized descriptor comes back with false here and its setters stop
	 * validating.
	 */
	private transient boolean autoValidate = false;

	private boolean enableFailOver = true;
	private boolean enableLoadBalancing = true;
	private boolean stickToFirstServer = false;
	private boolean methodsAreIdempotent = false;
	/**
	 * Null until set; getLoadAlgorithm then reports DEFAULT_ALGORITHM in its place.
	 */
	private String loadAlgorithm;	
	private String replicaHandlerClassName;	
	private String callRouterClassName;	
	/**
	 * Defaults to 180, which toString labels as seconds.
	 */
	private int replicaListRefreshInterval = 180;
	private String serviceClassName;
	private Name serviceName;

	/**
	 * Filled the first time a setter validates and reused by every later check, so each interface
	 * is loaded at most once unless two threads race on the first check.
	 */
	static Class replicaHandlerType;
	static Class callRouterType;
	
	public ServiceDeploymentDescriptor(boolean autoValidate) 
	{
		this.autoValidate = autoValidate;
	}			

	public ServiceDeploymentDescriptor() 
	{
		// Validation is off for descriptors made with the no-argument constructor.
		this( false );
	}			


	/**	
	 * Determine if this service attempts to fail over in the case of a failure.
	 */
	public boolean getEnableFailOver()
	{
		return enableFailOver;
	}

	/**
	 * Set if this service attempts to fail over in the case of a failure.
	 */	
	public void setEnableFailOver( boolean enableFailOver )
	{
		this.enableFailOver = enableFailOver;
	}


	/**	
	 * Determine if this service attempts to load-balance.
	 */
	public boolean getEnableLoadBalancing()
	{	
		return enableLoadBalancing;
	}

	/**
	 * Set if this service attempts to load-balance.
	 */	
	public void setEnableLoadBalancing( boolean enableLoadBalancing )
	{
		this.enableLoadBalancing = enableLoadBalancing;
	}

	/**	
	 * Determine if this service should stick to the first server that
	 * was initially called.
	 */
	public boolean getStickToFirstServer()
	{	
		return stickToFirstServer;
	}

	/**
	 * Set if this service should stick to the first server that was
	 * initially called.
	 */	
	public void setStickToFirstServer( boolean stickToFirstServer )
	{
		this.stickToFirstServer = stickToFirstServer;
	}


	/**	
	 * Determine if all methods are idempotent
	 */
	public boolean getMethodsAreIdempotent()
	{	
		return methodsAreIdempotent;
	}

	/**
	 * Set if all methods are idempotent.
	 */	
	public void setMethodsAreIdempotent( boolean methodsAreIdempotent )
	{
		this.methodsAreIdempotent = methodsAreIdempotent;
	}

	/**	
	 * @return the type of load algorithm to use for load balancing.
	 */
	public String getLoadAlgorithm()
	{
		// A fresh descriptor therefore reports "default" rather than null.
		return (loadAlgorithm == null)? DEFAULT_ALGORITHM : loadAlgorithm;
	}
	


	/**
	 * Set the load balancing type for this service.
	 *
	 * @exception IllegalArgumentException if the type is not an 
	 *            acceptable type.
	 *
	 * @see #RANDOM_ALGORITHM
	 * @see #ROUND_ROBIN_ALGORITHM
	 * @see #WEIGHT_BASED_ALGORITHM
	 */
	public void setLoadAlgorithm( String loadAlgorithm )
		  throws IllegalArgumentException
	{
		if( autoValidate )
		{
				 
			// Accepts exactly the four constants from ServiceDescriptor, compared
			// case-sensitively; for example "round-robin" passes while "Round-Robin" or
			// "roundrobin" throws.
			if( !loadAlgorithm.equals( RANDOM_ALGORITHM )
			&&	!loadAlgorithm.equals( ROUND_ROBIN_ALGORITHM )
			&&	!loadAlgorithm.equals( WEIGHT_BASED_ALGORITHM )
			&&	!loadAlgorithm.equals( DEFAULT_ALGORITHM ) )
			{
				throw new IllegalArgumentException(
					"'" + loadAlgorithm + "' is not a legal load algorithm" );	
			}

		}

		// Without autoValidate any string is stored unchecked.
		this.loadAlgorithm = loadAlgorithm;
	}


	public String getReplicaHandlerClassName()
	{
		return replicaHandlerClassName;
	}

	public void setReplicaHandlerClassName( String replicaHandlerClassName )
	{
		// A null name skips the check and clears the setting even when validating.
		if( autoValidate && replicaHandlerClassName != null )
		{
			try
			{
				// Class.forName loads and initializes the named class, so its static initializer
				// runs during this check.
				Class c = Class.forName( replicaHandlerClassName );
				// A class that loads but is not assignable to the replica-handler interface is
				// rejected; the interface itself also passes, because isAssignableFrom accepts the
				// same type.
				if( ((replicaHandlerType != null) ? replicaHandlerType : (replicaHandlerType = loadClass("weblogic.service.ReplicaHandler"))).isAssignableFrom( c )==false )
				{
					throw new IllegalArgumentException( "Replica-handler" +
						" class " + replicaHandlerClassName + 
						" does not implement " + ((replicaHandlerType != null) ? replicaHandlerType : (replicaHandlerType = loadClass("weblogic.service.ReplicaHandler"))).getName() ); 
				}
			}
			catch( ClassNotFoundException ex )
			{
				throw new IllegalArgumentException(
					"Can not find replica-handler class " + replicaHandlerClassName );
			}
		}

		this.replicaHandlerClassName = replicaHandlerClassName;
	}



	public String getCallRouterClassName()
	{
		return callRouterClassName;
	}

	public void setCallRouterClassName( String callRouterClassName )
		throws IllegalArgumentException
	{
		if( autoValidate && callRouterClassName != null )
		{
			try
			{
				Class c = Class.forName( callRouterClassName );
				if( ((callRouterType != null) ? callRouterType : (callRouterType = loadClass("weblogic.rmi.extensions.CallRouter"))).isAssignableFrom( c )==false )
				{
					throw new IllegalArgumentException( "Call-router" +
						" class " + callRouterClassName + 
						" does not implement " + ((callRouterType != null) ? callRouterType : (callRouterType = loadClass("weblogic.rmi.extensions.CallRouter"))).getName() ); 
				}
				// Also demands a public no-argument constructor; getConstructor throws
				// NoSuchMethodException when there is none, and the catch below turns that into
				// IllegalArgumentException.
				c.getConstructor( new Class[0] );
			}
			catch( ClassNotFoundException ex )
			{
				throw new IllegalArgumentException(
					"Can not find call-router class " + callRouterClassName );
			}
			catch( NoSuchMethodException ex )
			{
				throw new IllegalArgumentException(
					"Call-router class " + callRouterClassName +
					" does not implement " + callRouterClassName + "()" );
			}
			catch( SecurityException ex )
			{
				throw new IllegalArgumentException(
					"Call-router class " + callRouterClassName +
					" does not have a public " +
					"constructor" );
			}
		}

		this.callRouterClassName = callRouterClassName;
	}	


	public int getReplicaListRefreshInterval()
	{
		return replicaListRefreshInterval;
	}

	public void setReplicaListRefreshInterval( int replicaListRefreshInterval )
	{
		// Any int is stored, including zero or negatives; there is no range check.
		this.replicaListRefreshInterval = replicaListRefreshInterval;
	}

	public String getServiceClassName()
	{
		return serviceClassName;
	}

	public void setServiceClassName( String s )
	{
		serviceClassName = s;
	}

	public Name getServiceName()
	{
		return serviceName;
	}

	public void setServiceName( Name s )
	{
		serviceName = s;
	}

	public String toString()
	{
		// Each value goes through its getter, so an unset load algorithm prints as "default" and
		// unset names print as "null".
		return "service descriptor\n" +
			   "  enableFailOver:             " + getEnableFailOver() + '\n' +
			   "  enableLoadBalancing:        " + getEnableLoadBalancing() + '\n' + 
			   "  methodsAreIdempotent:       " + getMethodsAreIdempotent() + '\n' + 
			   "  loadAlgorithm:              " + getLoadAlgorithm() + '\n' +
			   "  replicaHandler:             " + getReplicaHandlerClassName() + '\n' +
			   "  callRouter:                 " + getCallRouterClassName() + '\n' +
			   "  replicaListRefreshInterval: " + getReplicaListRefreshInterval() + " seconds\n" +	
			   "  serviceClassName:           " + getServiceClassName() + '\n'
			   
			   + "  serviceName:                " + getServiceName()
				;
				
	}

	/**
	 * Turns a missing class into NoClassDefFoundError, an unchecked Error, so the setters need no
	 * extra checked-exception handling for the fixed interface types.
	 */
	static Class loadClass(String className) {
		try {
				return Class.forName(className);
		} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
		} 
	}
}
