/*
 * Contract for a bean that binds to a server as implementation or client, unbinds, and receives
 * service events. It can bind by URL, by host name or over an existing T3Client. SETIMPL is the
 * topic Server.setImplementation posts to tell a bound bean whether it is now the implementor.
 */
package weblogic.beans.common;

import java.io.Serializable;
import java.net.MalformedURLException;

import weblogic.common.T3Client;
import weblogic.common.T3Exception;

public interface T3Bean extends Serializable {

  public static int SETIMPL = 1000;

  public boolean bind(String url)
                  throws NotImplementedException, AlreadyImplementedException,
                         MalformedURLException;

  public void bind(String hostname, boolean impl)
                  throws NotImplementedException, AlreadyImplementedException, T3Exception;

  public void bind(T3Client t3Client, String name, boolean impl)
                  throws NotImplementedException, AlreadyImplementedException, T3Exception;

  public void unbind() throws UnbindException;

  public void t3BeanServicesEventOccurred(T3BeanMsg msg);
}
