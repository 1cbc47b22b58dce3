/*
 * Subscription to one topic of a named bean. It is delivered either remotely over a client context
 * channel or locally to another RegistrationDef. Equality and hashing use only name and topic, so
 * Server.post can build a key from a message and find the stored table whichever delivery the
 * stored entry uses.
 */
package weblogic.beans.common.internal;

import java.io.IOException;

import weblogic.beans.common.RegistrationDef;
import weblogic.beans.common.T3BeanMsg;
import weblogic.t3.srvr.ClientContext;
import weblogic.utils.NestedError;

public class Registration implements RegistrationDef {

  public static final boolean verbose = false;

  private boolean local;
  private int channel;
  private RegistrationDef rd;
  private ClientContext cc;
  private String name;
  private int topic;

  public Registration(ClientContext cc, int channel, String name, int topic) {
    this.channel = channel;
    this.cc = cc;
    this.name = name;
    this.topic = topic;
    this.local = false;
  }

  public Registration(RegistrationDef rd, String name, int topic) {
    this.rd = rd;
    this.name = name;
    this.topic = topic;
    this.local = true;
  }

  public Registration(String name, int topic) {
    this.name = name;
    this.topic = topic;
    this.local = true;
  }

  /**
   * A failure in remote delivery comes out as an unchecked NestedError instead of a checked
   * IOException.
   */
  public void post(T3BeanMsg msg) {
    if (!local) {
      try {
        cc.sendUnsolicitedData(channel, msg);
      } catch (IOException e) {
        throw new NestedError("error in post for: "+ msg, e);
      }
    } else {
      rd.post(msg);
    }
  }

  /**
   * Agrees with equals, because both depend only on name and topic.
   */
  public int hashCode() {
    return name.hashCode() + topic;
  }

  public boolean equals(Object obj) {
    if (   name.equals(((Registration) obj).name)
        && ((Registration) obj).topic == topic) {
      return true;
    } else {
      return false;
    }
  }

  public String toString() {
    String tmp  = "[" + name + "," + topic;
    if (cc != null) {
      tmp +=  "," + cc;
    }
    if (rd != null) {
      tmp += "," + rd;
    }
    tmp += "]";
    return tmp;
  }
}
