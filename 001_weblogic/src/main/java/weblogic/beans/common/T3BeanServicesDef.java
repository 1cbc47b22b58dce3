/*
 * Queries and moves bean bindings: the clients of an implementation, its address, and moving the
 * implementation to one of its client addresses.
 */
package weblogic.beans.common;

import java.util.Enumeration;

import weblogic.common.T3Exception;
import weblogic.t3.srvr.Address;

public interface T3BeanServicesDef {
  public Enumeration findClients(String imlementor) throws T3Exception;
  public Address findImplementation(String client)
   throws NotImplementedException, T3Exception;
  public void migrateImplementation(String client, Address addr)
  throws NotImplementedException, T3Exception;
}
