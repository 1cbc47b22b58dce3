/*
 * Remote reference to a connection: host, port, user, connect, disconnect and a string form.
 */
package weblogic.corba.visi.t3client;

public interface T3Connection extends org.omg.CORBA.Object 
{
    public String getHost();
    public int getPort();
    public T3User getUser();
    public void connect() throws T3ConnectException;
    public void disconnect() throws T3Exception;
    public String asString();
}
