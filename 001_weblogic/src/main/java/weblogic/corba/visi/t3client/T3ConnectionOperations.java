/*
 * The same six methods as T3Connection, in an interface that does not extend org.omg.CORBA.Object.
 */
package weblogic.corba.visi.t3client;

public interface T3ConnectionOperations 
{
    public String getHost();
    public int getPort();
    public T3User getUser();
    public void connect() throws T3ConnectException;
    public void disconnect() throws T3Exception;
    public String asString();
}
