/*
 * Declares a private boolean setting, off by default, that controls logging of exceptions thrown
 * by remote classes. getLogExceptions needs declareProperties to have run first, since
 * logExceptionsProp is null until then.
 */
package weblogic.rmi.internal;

import weblogic.kernel.Kernel;
import weblogic.t3.services.BooleanPropertyDef;
import weblogic.t3.services.ConfigDef;
import weblogic.t3.services.ConfigurationException;

public class BasicServerObjectAdapterProp {
    
    public static String LOG_EXCEPTION_ON_SERVER_PROP = "weblogic.rmi.logExceptionsOnServer";
    
    private static BooleanPropertyDef logExceptionsProp;
    
    public static void declareProperties(ConfigDef cd) throws ConfigurationException {

        logExceptionsProp = Kernel.getBooleanProperty(LOG_EXCEPTION_ON_SERVER_PROP, "Controls logging of exceptions thrown by remote classes.",
            false);
        logExceptionsProp.setPrivate(true);
        cd.addProperty(logExceptionsProp);

    }
    
    public static boolean getLogExceptions() {
        return logExceptionsProp.getValue();
    }
}
