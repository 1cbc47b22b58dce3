/*
 * Declares the three event service calls without the CORBA object methods, matching
 * EventServicesDef method for method.
 */
package weblogic.corba.visi.t3client;

public interface EventServicesDefOperations 
{
    weblogic.corba.visi.t3client.EventRegistrationDef getEventRegistration(String serviceName, weblogic.corba.visi.t3client.Evaluate criteria, weblogic.corba.visi.t3client.Action handler) throws weblogic.corba.visi.t3client.ParamSetException, weblogic.corba.visi.t3client.EventRegistrationException;
    /**
     * Variant of getEventRegistration that adds isXml and persistent flags and an integer lease.
     * Each call here may fail with ParamSetException, and the two registration calls may also fail
     * with EventRegistrationException.
     */
    weblogic.corba.visi.t3client.EventRegistrationDef getEventRegistration2(String serviceName, weblogic.corba.visi.t3client.Evaluate criteria, weblogic.corba.visi.t3client.Action handler, boolean isXml, boolean persistent, int lease) throws weblogic.corba.visi.t3client.ParamSetException, weblogic.corba.visi.t3client.EventRegistrationException;
    weblogic.corba.visi.t3client.EventMessageDef getEventMessage(String serviceName, weblogic.corba.visi.t3client.Param[] params) throws weblogic.corba.visi.t3client.ParamSetException;
}
