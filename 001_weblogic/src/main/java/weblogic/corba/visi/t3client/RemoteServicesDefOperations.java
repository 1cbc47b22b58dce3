/*
 * Declares getT3Servlet apart from the CORBA object methods.
 */
package weblogic.corba.visi.t3client;

public interface RemoteServicesDefOperations 
{
    weblogic.corba.visi.t3client.T3ServletDef getT3Servlet(String serviceName) throws weblogic.corba.visi.t3client.T3ServletException;
}
