/*
 * Enumerates a Vector of client addresses, and writes and reads them as an array of objects over
 * the WL serialization streams. The cursor starts at zero and only moves forward, so an instance
 * can be walked through once. Server.findClients builds one from the keys of its client table for
 * an instance.
 */
package weblogic.beans.common;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;
import weblogic.t3.srvr.Address;

public class ClientEnumeration implements Enumeration,WLSerializable {

  private Vector clients;
  private int current;

  public ClientEnumeration(){
  }

  public ClientEnumeration(Vector clients) {
    this.clients = clients;
  }

  public boolean hasMoreElements() {
    if (current < clients.size()) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Vector.elementAt throws once the cursor is past the end, so call hasMoreElements first.
   */
  public Object nextElement() {
    Object nextClient = clients.elementAt(current++);
    return nextClient;
  }

  /*
   * WLObject interface
   */

  public void initialize() {}
  public void destroy() {}

  //-- Serialization ------------------------------------------------------------

  private boolean verbose = true;

  /**
   * The no-argument constructor leaves clients unset, and this method rebuilds it from the stream.
   */
  public void readObject(WLObjectInput in) throws IOException, ClassNotFoundException {
    Object[] addresses = in.readArrayOfObjects();
    clients = new Vector();
    for(int i = 0; i < addresses.length; i++) {
           clients.addElement(addresses[i]);
    }
  }

  /**
   * copyInto throws ArrayStoreException unless every element is an Address.
   */
  public void writeObject(WLObjectOutput out) throws IOException {
    Address[] addresses = new Address[clients.size()];
    clients.copyInto(addresses);
    out.writeArrayOfObjects(addresses);
  }

  /*
   * Implementation methods
   */

  public void addClient(Address client) {
     clients.addElement(client);
  }

}
