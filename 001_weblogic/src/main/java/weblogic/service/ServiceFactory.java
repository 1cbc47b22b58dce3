/*
 * Maps remote objects to ServiceStub instances through a cache that holds one ServiceType per
 * class. getType builds or reuses the ServiceType for an object's class; getStub and
 * newReplicaAggregate then ask it for a stub and return null when no type could be made.
 * newInitializedService also looks up the cluster's ReplicaList in the naming context, attaches it
 * to the stub and adds the remote object to that list.
 */
package weblogic.service;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InvalidClassException;
import java.util.Hashtable;

import javax.naming.NamingException;

import weblogic.jndi.Environment;
import weblogic.jndi.internal.Aggregatable;
import weblogic.rmi.extensions.NonRemoteClassException;

public class ServiceFactory
{
	private static final boolean debug = false;

	/**
	 * Return null if not successful for any reason.
	 */
	static ServiceStub getStub( Object target, String targetName )
	{
		ServiceType desc = getType( target );
		if( desc == null )
		{
			return null;
		}

		return desc.getStub( target, targetName );
	}

	static Aggregatable newReplicaAggregate( Object remoteRef, String cluster )
	{

		ServiceType desc = getType( remoteRef );
		if( desc == null )
		{
			return null;
		}

		ServiceStub stub = desc.getStub( remoteRef, cluster );

		// The aggregate pairs the remote reference with its stub.
		return new ReplicaAggregate( remoteRef, stub );
	}

	
	private static ServiceStub newInitializedService( Object remoteRef, String cluster )
	{
		ServiceStub stub = getStub( remoteRef, cluster );
		if( stub != null )
		{
			try
			{
				// The lookup name is the cluster name with "[]" appended; for example cluster
				// "svc" is looked up as "svc[]".
				ReplicaList replicaList = (ReplicaList)new Environment().getInitialContext().lookup( cluster + "[]" );
				stub._wl_setReplicaList( replicaList );			
				stub._wl_getReplicaList().add( remoteRef );			
			}
			catch( NamingException e )
			{
				// Naming and incompatibility failures both become an unchecked AssertionError.
				throw new weblogic.utils.AssertionError( e );
			}
			catch( IncompatibleServiceException e )
			{
				throw new weblogic.utils.AssertionError( e );
			}
		}

		return stub;
	}


	/**
	 * Keyed by the remote object's Class; access is synchronized on the table itself so concurrent
	 * first calls for one class create a single ServiceType.
	 */
	static Hashtable ht = new Hashtable();

	static ServiceType getType( Object remoteRef )
	{
		// Non-remote classes and missing files give null silently, other IO failures are logged
		// first, and every failure path returns null.
		try
		{
			ServiceType desc;
			synchronized( ht )
			{
				desc = (ServiceType)ht.get(remoteRef.getClass());
				if( desc == null )	
				{
					desc = new ServiceType( remoteRef.getClass() );
					ht.put( remoteRef.getClass(), desc );
				}
			}
			return desc;
		}
		catch( NonRemoteClassException ex )
		{
		}
		catch( FileNotFoundException ex )
		{
		}
		catch( InvalidClassException ex )
		{
			ServiceHelper.log().error( ex );
		}
		catch( IOException ex )
		{
			ServiceHelper.log().error( ex );
		}

		return null;
	}


}
