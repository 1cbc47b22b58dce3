/*
 * CORBA object interface with Register and unregister, both able to raise
 * EventRegistrationException, plus an int id accessor.
 */
package weblogic.corba.visi.t3client;

public interface EventRegistrationDef extends org.omg.CORBA.Object {

	public int Register()
		throws EventRegistrationException;
	public boolean unregister()
		throws EventRegistrationException;
	public int getID();

}
