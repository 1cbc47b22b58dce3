/*
 * Remote reference type that looks up a T3 servlet by service name.
 */
package weblogic.corba.visi.t3client;

public interface RemoteServicesDef
    extends org.omg.CORBA.Object
{
    weblogic.corba.visi.t3client.T3ServletDef getT3Servlet(String serviceName) throws weblogic.corba.visi.t3client.T3ServletException;
}
