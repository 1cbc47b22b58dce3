package weblogic.common;

import java.util.Hashtable;

/**
 * A class that the server runs at its shutdown, given its services and its arguments.
 */
public interface T3ShutdownDef {

    public void setServices(T3ServicesDef services);

    public String shutdown(String name, Hashtable args) throws Exception;
}
