/*
 * Declares the boolean setting for server-side stub resolution and reads its current value.
 * declareProperties must run before getEnableServerSideStubs, because the property definition
 * stays null until then.
 */
package weblogic.rmi.internal;

import weblogic.kernel.Kernel;
import weblogic.t3.services.BooleanPropertyDef;
import weblogic.t3.services.ConfigDef;
import weblogic.t3.services.ConfigurationException;

/**
 * Properties related to each remote runtime descriptor.
 */
public class BasicRuntimeDescriptorProp {
    
    /**
     * Toggles server side resolution of stubs to remote objects.
     */
    private static boolean defaultEnableServerSideStubs = false;
    
    public static final String ENABLE_SERVER_SIDE_STUBS_PROP =
	"weblogic.rmi.enableServerSideStubs";
    
    // defaultEnableServerSideStubs 
    private static BooleanPropertyDef enableServerSideStubsProp;
    
    public static void declareProperties(ConfigDef cd) throws ConfigurationException {

	// Builds the definition from the name, a description and the default false held in
	// defaultEnableServerSideStubs, then registers it with cd.
	enableServerSideStubsProp = Kernel.getBooleanProperty(ENABLE_SERVER_SIDE_STUBS_PROP,
							      "Controls the resolution of stub to the corresponding remote object " +
							      "instance in input streams. False (by default) means that references " +
							      "to stubs revert to references to the server object in the JVM that " +
							      "hosts the server.",
							      defaultEnableServerSideStubs);
        cd.addProperty(enableServerSideStubsProp);

    }
    
    /**
     * Returns the configured value rather than the static default.
     */
    public static boolean getEnableServerSideStubs() {
	return enableServerSideStubsProp.getValue();
    }
}
