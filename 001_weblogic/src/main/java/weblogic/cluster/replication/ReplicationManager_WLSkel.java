/*
 * Receives remote replication calls and hands them to the local ReplicationServicesInternal held
 * by the server object reference. The method number picks create, remove or update; the arguments
 * are read from the request in a fixed order, cast, and passed on. None of the three calls has a
 * result, so the response passed in is returned unchanged. The classes used to read arguments are
 * resolved by name on first use and kept in static fields.
 */
package weblogic.cluster.replication;

import java.io.IOException;
import java.io.Serializable;

import weblogic.rjvm.JVMID;
import weblogic.rmi.UnmarshalException;
import weblogic.rmi.extensions.IncomingRequest;
import weblogic.rmi.extensions.OutgoingResponse;
import weblogic.rmi.extensions.ServerObjectReference;
import weblogic.rmi.extensions.Skeleton;

public final class ReplicationManager_WLSkel extends Skeleton
{
	private static final boolean verbose_methods = false;
	static final int WEBLOGIC_TEMPLATE_VERSION = 4;

	/**
	 * Gives the same value as WEBLOGIC_TEMPLATE_VERSION.
	 */
	protected final int get_weblogic_template_version() { return 4; }

	public ReplicationManager_WLSkel()
	{
	}

public OutgoingResponse invoke(ServerObjectReference runtime, int methodNumber,
		IncomingRequest request, OutgoingResponse response) throws Throwable
	{
		// Numbers 0, 1 and 2 map to create, remove and update; each case must read its arguments
		// in the order the caller wrote them.
		switch (methodNumber)
		{
			case 0: /* create */
			{
				java.lang.Object _arg_0=null;
				java.lang.Object _arg_1=null;
				java.lang.Object _arg_2=null;

				JVMID a_arg_0=null;
				weblogic.cluster.replication.ROID a_arg_1=null;
				weblogic.cluster.replication.Replicatable a_arg_2=null;

				try
				{
					// Read order here is from, id, replicate, matching create's parameters; each
					// class field is filled only when it is first needed.
					_arg_0 = request.readObject(jvmidClass != null ? jvmidClass : (jvmidClass = classForName("weblogic.rjvm.JVMID")));
					_arg_1 = request.readObject(roidClass != null ? roidClass : (roidClass = classForName("weblogic.cluster.replication.ROID")));
					_arg_2 = request.readObject(replicatableClass != null ? replicatableClass : (replicatableClass = classForName("weblogic.cluster.replication.Replicatable")));

					a_arg_0 = (JVMID) _arg_0;
					a_arg_1 = (weblogic.cluster.replication.ROID) _arg_1;
					a_arg_2 = (weblogic.cluster.replication.Replicatable) _arg_2;
				}
				catch (IOException e)
				{
					// Read and class-loading failures are both reported as UnmarshalException, so
					// the implementation is never called with partly read arguments.
					throw new UnmarshalException("error unmarshalling arguments", e);
				}
				catch (ClassNotFoundException e)
				{
					throw new UnmarshalException("error unmarshalling arguments", e);
				}
				((weblogic.cluster.replication.ReplicationServicesInternal) runtime.getImplementation()).create(a_arg_0, a_arg_1, a_arg_2);
				
				
				/* No result to be returned */
				break;
			}

			case 1: /* remove */
			{
				java.lang.Object _arg_0=null;

				weblogic.cluster.replication.ROID a_arg_0=null;

				try
				{
					_arg_0 = request.readObject(roidClass != null ? roidClass : (roidClass = classForName("weblogic.cluster.replication.ROID")));

					a_arg_0 = (weblogic.cluster.replication.ROID) _arg_0;
				}
				catch (IOException e)
				{
					throw new UnmarshalException("error unmarshalling arguments", e);
				}
				catch (ClassNotFoundException e)
				{
					throw new UnmarshalException("error unmarshalling arguments", e);
				}
				((weblogic.cluster.replication.ReplicationServicesInternal) runtime.getImplementation()).remove(a_arg_0);
				
				
				/* No result to be returned */
				break;
			}

			// The info argument is read as a Serializable.
			case 2: /* update */
			{
				java.lang.Object _arg_0=null;
				java.lang.Object _arg_1=null;

				weblogic.cluster.replication.ROID a_arg_0=null;
				Serializable a_arg_1=null;

				try
				{
					_arg_0 = request.readObject(roidClass != null ? roidClass : (roidClass = classForName("weblogic.cluster.replication.ROID")));
					_arg_1 = request.readObject(serializableClass != null ? serializableClass : (serializableClass = classForName("java.io.Serializable")));

					a_arg_0 = (weblogic.cluster.replication.ROID) _arg_0;
					a_arg_1 = (Serializable) _arg_1;
				}
				catch (IOException e)
				{
					throw new UnmarshalException("error unmarshalling arguments", e);
				}
				catch (ClassNotFoundException e)
				{
					throw new UnmarshalException("error unmarshalling arguments", e);
				}
				((weblogic.cluster.replication.ReplicationServicesInternal) runtime.getImplementation()).update(a_arg_0, a_arg_1);
				
				
				/* No result to be returned */
				break;
			}

			default:
			{
				// Any other number, for example 3, ends here without touching the implementation.
				throw new UnmarshalException(
					new StringBuffer()
					.append("Method identifier [")
					.append(methodInfo(methodNumber))
					.append("] out of range")
					.toString());
			}
		}

		return response;
	}

	/**
	 * Null until a request first needs the class; classForName then fills them.
	 */
	static java.lang.Class jvmidClass;
	static java.lang.Class roidClass;
	static java.lang.Class replicatableClass;
	static java.lang.Class serializableClass;

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so it can
	 * be called inside the conditional expressions above.
	 */
	static java.lang.Class classForName(java.lang.String className)
	{
		try
		{
			return java.lang.Class.forName(className);
		}
		catch (java.lang.ClassNotFoundException e)
		{
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}
}
