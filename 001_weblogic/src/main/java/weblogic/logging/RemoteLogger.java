/*
 * Combines the Logger contract with weblogic.rmi.Remote and adds no members.
 */
package weblogic.logging;

import weblogic.rmi.Remote;

public interface RemoteLogger 
    extends Logger, Remote
{}
