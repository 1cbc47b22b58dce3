/*
 * Lists the three calls an event registration offers: register, unregister, and read its integer
 * id.
 */
package weblogic.corba.visi.t3client;

public interface EventRegistrationDefOperations 
{
    int Register() throws weblogic.corba.visi.t3client.EventRegistrationException;
    boolean unregister() throws weblogic.corba.visi.t3client.EventRegistrationException;
    int getID();
}
