package weblogic.common;

import java.util.Hashtable;

/**
 * A class that the server runs at its start, given its services and its arguments.
 */
public interface T3StartupDef {

    public void setServices(T3ServicesDef services);

    public String startup(String name, Hashtable args) throws Exception;
}
