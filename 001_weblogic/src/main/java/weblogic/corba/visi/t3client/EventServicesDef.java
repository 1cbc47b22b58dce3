/*
 * Remote reference type for the event services object: it is a CORBA object and adds calls that
 * return an event registration or an event message for a named service.
 */
package weblogic.corba.visi.t3client;

public interface EventServicesDef
    extends org.omg.CORBA.Object
{
    weblogic.corba.visi.t3client.EventRegistrationDef getEventRegistration(String serviceName, weblogic.corba.visi.t3client.Evaluate criteria, weblogic.corba.visi.t3client.Action handler) throws weblogic.corba.visi.t3client.ParamSetException, weblogic.corba.visi.t3client.EventRegistrationException;
    /**
     * Extends getEventRegistration with isXml, persistent and lease arguments. Both registration
     * variants may fail with either ParamSetException or EventRegistrationException.
     */
    weblogic.corba.visi.t3client.EventRegistrationDef getEventRegistration2(String serviceName, weblogic.corba.visi.t3client.Evaluate criteria, weblogic.corba.visi.t3client.Action handler, boolean isXml, boolean persistent, int lease) throws weblogic.corba.visi.t3client.ParamSetException, weblogic.corba.visi.t3client.EventRegistrationException;
    weblogic.corba.visi.t3client.EventMessageDef getEventMessage(String serviceName, weblogic.corba.visi.t3client.Param[] params) throws weblogic.corba.visi.t3client.ParamSetException;
}
