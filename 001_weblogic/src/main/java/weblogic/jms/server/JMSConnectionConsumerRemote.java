/*
 * Marks a JMS connection consumer as callable through the platform's remote-call layer.
 */
package weblogic.jms.server;

import javax.jms.ConnectionConsumer;

import weblogic.rmi.Remote;

public abstract interface JMSConnectionConsumerRemote
  extends ConnectionConsumer, Remote
{
}
