package weblogic.beans.common.internal;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import weblogic.beans.common.ClientEnumeration;
import weblogic.beans.common.RegistrationDef;
import weblogic.beans.common.T3Bean;
import weblogic.beans.common.T3BeanMsg;
import weblogic.beans.common.T3BeanServicesDef;
import weblogic.common.LicenseException;
import weblogic.common.T3Exception;
import weblogic.t3.srvr.Address;

/**
 * The implementation and client tables are static, so every Server instance shares them;
 * registrations are per instance.
 */
public class Server implements T3BeanServicesDef {
  public static final boolean verbose = false;
  private static boolean x86;
  private static boolean m68k;

  public Server () {
    registrations = new Hashtable();
  }

  private static boolean checkAccess() throws LicenseException {
    return true;
  }

  /**
   * Never returns null; an unknown name gives an empty enumeration, in hashtable order.
   */
  public Enumeration findClients(String client) {
    Hashtable addresses = null;
    if ( (addresses = (Hashtable)Server.clients.get(client)) != null) {
      Enumeration kE = addresses.keys();
      Vector v = new Vector();
      for(;kE.hasMoreElements();) {
        Object address = kE.nextElement();
        v.addElement(address);
      }
      return new ClientEnumeration(v);
    } else {
      return new ClientEnumeration(new Vector());
    }
  }

  public Address findImplementation(String implementor) {
    return (Address)implementation.get(implementor);
  }

  /**
   * Rebinding the same implementation address does nothing, and a different address is rejected. A
   * client needs an implementation unless a migration is in progress.
   */
  public void bind
      (String instance, boolean impl, Address address) throws T3Exception {
    Address foundImpl = null;
    Hashtable instancesTable = null;
    foundImpl = (Address) Server.implementation.get(instance);
    if (impl) {
      synchronized (Server.implementation) {
        foundImpl = (Address) Server.implementation.get(instance);
        if (foundImpl == null) {
          Server.implementation.put(instance,address);
        } else {
          if (!foundImpl.equals(address)) {
            throw new T3Exception("Implementor error: " + address + " != " + foundImpl);
          }
        }
      }
    } else {
      if (foundImpl == null && migrating == false) {
        throw new T3Exception("There is no implementation for " + instance);
      }
      instancesTable = (Hashtable) Server.clients.get(instance);
      if (instancesTable == null) {
        instancesTable = new Hashtable();
        Server.clients.put(instance,instancesTable);
      }
      // values are plain marker objects, only presence matters
      Object foundClient = instancesTable.get(address);
      if (foundClient == null) {
        instancesTable.put(address,new Object());
      }
    }
  }

  /**
   * An implementation unbinds only from its own address and only when it has no clients, unless
   * migrating. A client must already be registered.
   */
  public void unbind(String instance, boolean impl, Address address) throws T3Exception {
    Address foundImpl = null;
    Hashtable instancesTable = null;
    foundImpl = (Address) Server.implementation.get(instance);
    if (impl) {
      if (foundImpl == null) {
        throw new T3Exception("Unbind error: " + instance + " has no implementation");
      }
      if (!foundImpl.equals(address)) {
        throw new T3Exception("Unbind error: " + address + " != " + foundImpl);
      }
      instancesTable = (Hashtable) Server.clients.get(instance);
      if (instancesTable != null && instancesTable.keys().hasMoreElements() && migrating == false) {
        throw new T3Exception("Unbind error: Can't unbind implementation with active clients");
      }
      Server.implementation.remove(instance);
    } else {
      if (foundImpl == null && migrating == false) {
        throw new T3Exception("Unbind error: There is no implementation for " + instance);
      }
      instancesTable = (Hashtable) Server.clients.get(instance);
      if (instancesTable == null || instancesTable.get(address) == null) {
        throw new T3Exception("Unbind error: No such client " + address + " for " + instance);
      }
      instancesTable.remove(address);
    }
  }

  /**
   * Both roles are unbound, each side is told its new role and confirms, then both are rebound
   * swapped. migrating relaxes the checks while no implementation is bound.
   */
  public void migrateImplementation(String implementor, Address clientToMigrateTo) {
    Address currentImplementor = null;

    currentImplementor = findImplementation(implementor);

    // Migrating to the current implementor changes nothing.
    if (currentImplementor.equals(clientToMigrateTo)) {
      return;
    }

    try {

      Hashtable instancesTable = null;
      instancesTable = (Hashtable) Server.clients.get(implementor);
      // Only an existing client of this bean can take over.
      if (instancesTable == null || instancesTable.get(clientToMigrateTo) == null) {
        throw new T3Exception("Unbind error: No such client " + clientToMigrateTo + " for " + implementor);
      }

      beforeMigration();
      try {
        migrating = true;
        unbind(implementor, true, currentImplementor);
        unbind(implementor, false, clientToMigrateTo);
        // Each call blocks until migrationComplete is signalled, so the two sides confirm one after
        // the other.
        setImplementation(implementor, currentImplementor, false);  // force clients to remember new implementor
        setImplementation(implementor, clientToMigrateTo, true);    // client is also a client.
        bind(implementor, false, currentImplementor);
        bind(implementor, true, clientToMigrateTo);
      } finally {
        migrating = false;
        afterMigration();
      }
    } catch (T3Exception e) {
      e.printStackTrace();
      throw new weblogic.utils.AssertionError("Couldn't unbind and rebind during migration.");
    }
  }

  public void sendEvent(String instance, T3BeanMsg msg) throws T3Exception {
    post(msg);
  }

  // -------------------------------------------------------------------------------

  private boolean migrating = false;
  public static Hashtable clients = new Hashtable();
  public static Hashtable implementation = new Hashtable();

  private Object migrationObject = new Object();
  private boolean migrationComplete = false;

  /**
   * Called when a client reports that it has switched; wakes the thread in waitMigrationComplete.
   */
  public void migrationComplete() {
    synchronized (migrationObject) {
      migrationComplete = true;
      migrationObject.notifyAll();
    }
  }

  public void waitMigrationComplete() {
    synchronized (migrationObject) {
      // Loops so that a spurious wakeup cannot return early.
      while (!migrationComplete) {
        try {
          migrationObject.wait();
        } catch (InterruptedException e) {}
      }
    }
    // Cleared so that the next setImplementation waits for a fresh signal.
    migrationComplete = false;
  }

  protected void setImplementation(String implementor, Address client, boolean implementation) {
    // For implementor "acct", the key name is "acct:" followed by the address text, with topic
    // SETIMPL.
    Registration regKey = new Registration(implementor + ":"+ client, T3Bean.SETIMPL);
    Hashtable regs =  (Hashtable)registrations.get(regKey);
    // might be using broadcast style and never bound a migratable bean
    if (regs == null) { return; }
    T3BeanMsg msg = new T3BeanMsg();
    msg.topic = T3Bean.SETIMPL;
    msg.result = new Boolean(implementation);
    // for now only one client sends migrations as an explicit call has to be made.
    if (regs.size() > 1) {
      // Migration allows only one registration per name and address.
      throw new Error("Only one client/impl supported at a single address with migration.");
    } else {
      Enumeration e = regs.elements();
      while (e.hasMoreElements()) {
        RegistrationDef proxy = (RegistrationDef)e.nextElement();
        proxy.post(msg);
      }
    }
    // block until the client reports that it has migrated to the
    // new implementor
    waitMigrationComplete();
  }

  /*
   * Registration logic
   */

  // While the server is actively sending messages, you can hold off arbitrary
  // other activities. Code that wants to send events must bracket them
  // with calls to beforePost() and afterPost()

  protected int activePosters;
  protected synchronized void beforePost() {
    waitingPosters++;
    // Pending registerers also block posters, so register and unregister are not starved by a
    // stream of posts.
    while (waitingRegisterers != 0 || activeRegisterers != 0 || activeMigrators != 0) {
      try {
        this.wait();
      } catch (InterruptedException e) {}
    }
    waitingPosters--;
    activePosters++;
  }

  protected synchronized void afterPost() {
    activePosters--;
    this.notifyAll();
  }

  // While the server is actively un-/registering, posters are put on hold.

  protected int waitingRegisterers;
  protected int activeRegisterers;
  protected synchronized void beforeRegistration() {
    waitingRegisterers++;
    // Only active posters block a registerer; registerers run one at a time.
    while (activePosters != 0 || activeRegisterers != 0) {
      try {
        this.wait();
      } catch (InterruptedException e) {}
    }
    waitingRegisterers--;
    activeRegisterers++;
  }

  protected synchronized void afterRegistration() {
    activeRegisterers--;
    this.notifyAll();
  }

  // While the server is migrating, posters are put on hold.

  protected int waitingMigrators;
  protected int activeMigrators;
  protected synchronized void beforeMigration() {
    waitingMigrators++;
    // Migrators exclude posters and each other, but not registerers.
    while (activePosters != 0 || activeMigrators != 0) {
      try {
        this.wait();
      } catch (InterruptedException e) {}
    }
    waitingMigrators--;
    activeMigrators++;
  }

  protected synchronized void afterMigration() {
    activeMigrators--;
    this.notifyAll();
  }

  // --

  protected int waitingPosters;
  private Hashtable registrations;
  private Hashtable registrationsByAddress;

  /*
   * A RegistrationDef (an entity interested in receiving an event)
   * calls register, two pieces of data are fed in as a key: 1)
   * the client address who sent the event, 2) the event topic
   */
  public void register(RegistrationDef regdef, Address addr) {
    // checkAccess always returns true, so this never throws.
    if (!checkAccess()) {
      throw new LicenseException("BeanT3 is not a licensed product");
    }
    beforeRegistration();
    // Maps the key (name, topic) to a table of address to receiver; registering an address again
    // replaces its receiver.
    Hashtable addresses = (Hashtable) registrations.get(regdef);
    if (addresses == null) {
      addresses = new Hashtable();
      registrations.put(regdef, addresses);
    }
    addresses.put(addr, regdef);
    afterRegistration();
  }

  public void unregister(RegistrationDef regdef, Address addr) {
    beforeRegistration();
    Hashtable addresses = (Hashtable) registrations.get(regdef);
    if (addresses == null) {
      // The guard must be released on this early return as well, or posters would block forever.
      afterRegistration();
      return;
    }
    addresses.remove(addr);
    afterRegistration();
  }

  /*
   * Posting logic...  A message is posted to one or more subscribers.
   * More than one may be applicable if a broadcast message (invoker ==
   * null).  Otherwise it is a explicit exec message (invoker != null)
   */
  public void post(T3BeanMsg msg) {
    // Key-only lookup matching on msg.name and msg.topic.
    Registration regKey = new Registration(msg.name, msg.topic);
    beforePost();
    Hashtable addresses = (Hashtable) registrations.get(regKey);
    if (addresses == null) {
      afterPost();
      return;
    }
    Object addr = null;
    RegistrationDef proxies[]; int i = 0;
    if (msg.invoker == null) {
      // targeting all
      Enumeration e = addresses.elements();
      // Receivers are copied while the guard is held and delivered after it is released.
      proxies = new RegistrationDef[addresses.size()];
      while (e.hasMoreElements()) {
        RegistrationDef proxy = (RegistrationDef) e.nextElement();
        proxies[i++] = proxy;
      }
    } else {
      // targeting just one
      addr = new Address(msg.invoker);
      // note: the address having been targeted doesn't necessarily have
      // an outstanding registration, if it has then the Hashtable get
      // returns its RegistrationDef, otherwise it returns null.
      proxies = new RegistrationDef[1];
      // An invoker with no registration gets no delivery instead of a null entry.
      if ((proxies[0] = (RegistrationDef) addresses.get(addr)) == null) {
        proxies = new RegistrationDef[0];
      }
    }
    // Released before delivery so a slow post does not hold off registration; a receiver removed
    // meanwhile may still get this message.
    afterPost();  // all / one case...
    for (i = 0; i < proxies.length; i++) {
      proxies[i].post(msg);
    }
  }

}
