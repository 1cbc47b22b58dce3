/*
 * CORBA object interface that hands out event and remote service objects.
 */
package weblogic.corba.visi.t3client;

public interface T3ServicesDef
extends org.omg.CORBA.Object {
  public EventServicesDef events();
  public RemoteServicesDef remote();
}
