/*
 * Disconnect listener that reports the eventsnoop host has shut down, then exits the process with
 * status 0.
 */
package utils;

import weblogic.common.DisconnectEvent;
import weblogic.common.DisconnectListener;

class disconnectedCB implements DisconnectListener{
  public void disconnectOccurred(DisconnectEvent  event){
    System.out.println(new StringBuffer("Server ").append(eventsnoop.host).append(" shutdown.").toString());
    System.exit(0);
  }
}
