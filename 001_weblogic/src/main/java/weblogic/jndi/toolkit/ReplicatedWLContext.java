/*
 * Context that, inside a cluster, mirrors its local changes to other servers through a service
 * advertiser. Each mutating operation first applies the change to the local store through the
 * parent context, then, if replication is on, advertises it under the binding's full name in the
 * namespace. readEnvironment decides replication and creates the advertiser. Stubs handed out are
 * wrapped so that they fail over by this context's name.
 */
package weblogic.jndi.toolkit;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;

import weblogic.cluster.ClusterMain;
import weblogic.cluster.ServiceAdvertiser;
import weblogic.jndi.WLContext;
import weblogic.jndi.internal.WLNamingManager;
import weblogic.rmi.extensions.SmartStubInfo;
import weblogic.service.NameBasedFailOverHandler;
import weblogic.service.ServiceStub;

public class ReplicatedWLContext extends BasicWLContext
	implements SmartStubInfo
{
	/**
	 * Set only by readEnvironment; while it is false the advertiser is never used.
	 */
	private boolean					replicateBindings;
	private ServiceAdvertiser   advertiser;

	public ReplicatedWLContext( Hashtable env, NamingStore  nameStore )
	{
		super( env, nameStore );
	}


	public Object
	getSmartStub( Object stub )
	{
		// Wrap the stub in a WLContextStub that fails over
		// by the name of this context
		ServiceStub   s = new WLContextStub( (WLContext)stub );
		try
		{

			// The handler keys failover on this context's own full name, obtained by passing an
			// empty relative name.
			s._wl_setReplicaHandler(
				new NameBasedFailOverHandler( getNameInNamespace("") )
			);

			return s;
		}
		catch( NamingException nx )
		{
			throw new weblogic.utils.AssertionError( "Unexpected exception " + nx );
		}
	}
			

   public void
   bind(Name   name, Object   obj)
		throws NamingException
	{
		// The object is converted to its state-to-bind form once, so the local bind and the
		// advertisement carry the same value.
		obj = WLNamingManager.getStateToBind(obj, name, this, environment.getProperties());

		super.bind(name, obj);

		// The advertisement comes after the local bind, so a local bind that throws is never
		// advertised.
		if( replicateBindings )
		{
			String         nameInNamespace = getNameInNamespace(name.toString());
			if (WLNamingManager.debugLevel() > 1)
				debug("+++ advertise bind(" + nameInNamespace + ", "
					+ obj.getClass().getName() + ")");

			String         jarUrl = environment.getString( "weblogic.jndi.internal.jarUrl" );
			// When the environment holds a jar URL, the advertisement also carries that URL and
			// the jar class names.
			if( jarUrl != null )
			{
				String[]       jarClasses = (String[])environment.getProperty( "weblogic.jndi.internal.jarClasses" );
				advertiser.offerService( nameInNamespace, obj, jarUrl, jarClasses );
			}
			else
			{
				advertiser.offerService( nameInNamespace, obj );
			}
		}
	}

	public Context
	createSubcontext(Name name)
		throws NamingException
	{
		Context		context = super.createSubcontext(name);

		if( replicateBindings )
		{
			String			nameInNamespace = getNameInNamespace(name.toString());

			if (WLNamingManager.debugLevel() > 1)
				debug("+++ advertise createSubContext(" + nameInNamespace + ")");
			
			advertiser.createSubcontext( nameInNamespace );
		}

		return context;
	}

	public void
	rebind(Name   name, Object   obj)
		throws NamingException
	{
		obj = WLNamingManager.getStateToBind(obj, name, this, environment.getProperties());

		super.rebind(name, obj);

		if( replicateBindings )
		{
			String         nameInNamespace = getNameInNamespace(name.toString());		
			if (WLNamingManager.debugLevel() > 1)
				debug("+++ advertise rebind(" + nameInNamespace + ", "
					+ obj.getClass().getName() + ")");

			// A rebind replaces the advertised service instead of offering a new one.
			advertiser.replaceService( nameInNamespace, obj );
		}
	}

	public void
	unbind(Name   name)
		throws NamingException
	{
		super.unbind(name);
		
		if( replicateBindings )
		{
			String         nameInNamespace = getNameInNamespace(name.toString());
			if (WLNamingManager.debugLevel() > 1)
				debug("+++ advertise unbind(" + nameInNamespace + ")");

			advertiser.retractService( nameInNamespace );
		}
	}

	public void
	unbind(String n,Object obj)
		throws NamingException
	{
		super.unbind(n,obj);
		 
		if( replicateBindings )
		{
			String         nameInNamespace = getNameInNamespace(n.toString());
			if (WLNamingManager.debugLevel() > 1)
				debug("+++ advertise unbind(" + nameInNamespace + ", "
					+ obj.getClass().getName() + ")");

			// The retraction names the object too, matching the local unbind that was just done.
			advertiser.retractService( nameInNamespace, obj );
		}
	}

	public void
	rename(Name   n1, Name   n2)
		throws NamingException
	{
		// The check comes first, so on a replicating context rename fails without touching the
		// local store.
		if( replicateBindings )
		{
			throw new OperationNotSupportedException( "rename not supported for replicated contexts" );
		}

		super.rename(n1, n2);
	}


	protected void
	readEnvironment()
	{
		super.readEnvironment();
		// Outside a cluster, the environment's replication setting is ignored.
		if( !ClusterMain.inCluster() )
		{
			replicateBindings = false;
		}
		else
		{
			replicateBindings = environment.getReplicateBindings(); 
		}

		if( replicateBindings )
		{
			// An existing advertiser is kept when the environment is read again.
			if( advertiser == null )
			{
				advertiser = new ServiceAdvertiser();
			}
		}
	}
}
