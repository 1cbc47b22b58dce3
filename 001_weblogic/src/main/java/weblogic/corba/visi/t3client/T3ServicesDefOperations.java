/*
 * The T3ServicesDef operations without the CORBA object base interface.
 */
package weblogic.corba.visi.t3client;

public interface T3ServicesDefOperations {
  public EventServicesDef events();
  public RemoteServicesDef remote();
}
