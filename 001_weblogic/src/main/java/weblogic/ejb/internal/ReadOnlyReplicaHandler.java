package weblogic.ejb.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;

import javax.ejb.EJBHome;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.RemoteHelper;
import weblogic.service.ReplicaHandler;
import weblogic.service.ReplicaList;
import weblogic.service.ServiceHelper;

/**
 * Replica handler that fails over by looking the entity up again
 * through its home.
 */


public class ReadOnlyReplicaHandler implements ReplicaHandler, Externalizable {

	private static final boolean debug = false;


	private Object primaryKey;
	private EJBHome  ejbHome;

	public ReadOnlyReplicaHandler(EJBHome ejbHome, Object primaryKey) {
		this.ejbHome = ejbHome;
		this.primaryKey = primaryKey;
	}

	/**
	 * Not supported.
	 */
	public void setReplicaList(ReplicaList rl) {
		throw new weblogic.utils.AssertionError("not implemented");
	}

	/**
	 * Not supported.
	 */
	public ReplicaList getReplicaList() {
		throw new weblogic.utils.AssertionError("not implemented");
	}

	
	public String toString() {
		return "EntityEJBReplicaHandler (ejbHome: " + ejbHome + ", " + primaryKey + ")" ;
	}

	/**
	 * Is called <code> beforeInvoke </code> to determine which replica
	 * to invoke.
	 *
	 * @return The stub to be used as the replica.
	 */
	public Object loadBalance(Object bindingStub, Method m, Object[] args) {
		// No balancing happens here: every call goes to the stub it was bound to.
		return bindingStub;
	}

  /**
   * Lazily cached Class for java.lang.Object; class$ turns a missing class into
   * NoClassDefFoundError.
   */
  static Class objectClass;
  static Class class$(String className) {
    try{
      return Class.forName(className);
    }catch(ClassNotFoundException e){
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


	/**
	 * Is called <code> handleFailure </code> to determine which replica
	 * to invoke
	 *
	 * @return the stub to be used as the replica, perhaps after a failover to
	 * another object
	 *
	 * @throws RemoteException to continue to failover process
	 */
	public Object failOver(Object failedStub, Method m, Object[] args, RemoteException re, int executeCount) throws RemoteException {
		// Only recoverable failures fail over; any other failure rethrows the original exception
		// unchanged.
		if (RemoteHelper.isRecoverableFailure(re)) {
			// The home's class must have a public findByPrimaryKey taking exactly Object;
			// otherwise the lookup fails and the original exception is rethrown.
			try {
				// look the entity up again through its home
				Method m2 = ejbHome.getClass().getMethod("findByPrimaryKey",
				  new Class[] {objectClass != null? objectClass : (objectClass = class$("java.lang.Object"))}
				);

				Object[] args2 = new Object[] { primaryKey };
				return m2.invoke(ejbHome, args2);
			} catch (Exception e) {
				// Any failure of the re-lookup is logged, and the caller sees the original
				// RemoteException rather than the lookup error.
				ServiceHelper.log().error(e);
				throw re;
			} 

		} else {
			throw re;
		}
	}



	//-------------------------------------------------------------------------
	// implementation of Externalizable
	//-------------------------------------------------------------------------
  public ReadOnlyReplicaHandler() { }

	public void writeExternal( ObjectOutput out ) throws IOException {
		if (out instanceof WLObjectOutput){
			((WLObjectOutput)out).writeObjectWL(ejbHome);
			((WLObjectOutput)out).writeObjectWL(primaryKey);		
		} else {
			out.writeObject(ejbHome);
			out.writeObject(primaryKey);		
		}
	}

	public void readExternal( ObjectInput in )
		throws IOException, ClassNotFoundException 
	{
		// Must read in the order writeExternal wrote: home first, then primary key.
		if (in instanceof WLObjectInput){
			ejbHome = (EJBHome) ((WLObjectInput)in).readObjectWL();
			primaryKey = ((WLObjectInput)in).readObjectWL();
		} else {
			ejbHome = (EJBHome) in.readObject();
			primaryKey = in.readObject();
		}
	}
	
}
