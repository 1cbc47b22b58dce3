/*
 * Describes the HTTP server to the managed-object layer. Static getters supply a name, an icon,
 * the server-info string and a log object. getPropertyDescriptors turns those getters, plus
 * properties of HttpServer, into property descriptors. The two Class objects it needs are looked
 * up by name once and kept in static fields.
 */
package weblogic.t3.srvr;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

import weblogic.common.managedobject.internal.LogManagedObject;
import weblogic.common.managedobject.internal.MOBeanInfo;
import weblogic.utils.I18nString;

public class HttpServerBeanInfo
extends MOBeanInfo
{

private static final String HTTP_IMAGE  = "/weblogic/admin/images/web.gif";

private static final String LOG_LB = "HTTP log";

private static final String SERVERINFO_LB = "Server info";
private static final String SERVERINFO_TT = "String returned in the Server-Info HTTP response header";
private static final String ENABLEHTTP_LB = "Enable HTTP";
private static final String ENABLEHTTP_TT = "Whether HTTP requests should be accepted and processed";
private static final String REQUESTSCT_LB = "Request count";
private static final String REQUESTSCT_TT = "Number of HTTP requests";
private static final String ERRORCT_LB = "Error count";
private static final String ERRORCT_TT = "Number of HTTP-related errors";
private static final String LOGFILE_LB = "Enable log file";
private static final String LOGFILE_TT = "Whether HTTP requests should be logged to a file";
private static final String LOGEVENT_LB = "Enable log events";
private static final String LOGEVENT_TT = "Whether HTTP requests should generate an event";
private static final String SERVLET_LB = "Servlet context";



public static String getName()
{
    return "Http Server";
}

public static String getIcon()
{
    return HTTP_IMAGE;
}

public static String getServerInfo()
{
    // The value is HttpServer's SERVER_INFO constant, the same string described as sent in the
    // Server-Info header.
    return HttpServer.SERVER_INFO;
}

public static LogManagedObject getLog()
{
    // Each call builds a new LogManagedObject, labelled by an I18nString under the key "HTTPLog"
    // with LOG_LB as its text.
    return new LogManagedObject(I18nString.create("HTTPLog",LOG_LB));
}

public PropertyDescriptor [] getPropertyDescriptors()
{
    // The assignment inside the conditional stores the looked-up class, so only the first call
    // pays for Class.forName.
    Class admin =
        (httpServerClass != null) ?
        httpServerClass :
        (httpServerClass = classForName("weblogic.t3.srvr.HttpServer"));
    try
    {
        // The first three descriptors read properties from this class's own static getters; the
        // other six read properties from HttpServer, and defaultServletContext gets a null
        // tooltip.
        return new PropertyDescriptor []
        {
            propDesc(
                (httpServerBeanInfoClass != null) ?
                httpServerBeanInfoClass :
                (httpServerBeanInfoClass = classForName("weblogic.t3.srvr.HttpServerBeanInfo")),
                "name"
            ),
            propDesc(
                (httpServerBeanInfoClass != null) ?
                httpServerBeanInfoClass :
                (httpServerBeanInfoClass = classForName("weblogic.t3.srvr.HttpServerBeanInfo")),
                "icon"
            ),
            propDesc(
                (httpServerBeanInfoClass != null) ?
                httpServerBeanInfoClass :
                (httpServerBeanInfoClass = classForName("weblogic.t3.srvr.HttpServerBeanInfo")),
                "serverInfo", SERVERINFO_LB, SERVERINFO_TT
            ),
            propDesc(admin, "enable", ENABLEHTTP_LB, ENABLEHTTP_TT),
            propDesc(admin, "requestCount", REQUESTSCT_LB, REQUESTSCT_TT),
            propDesc(admin, "errorCount", ERRORCT_LB, ERRORCT_TT),
            propDesc(admin, "enableLogfile", LOGFILE_LB, LOGFILE_TT),
            propDesc(admin, "enableEvents", LOGEVENT_LB, LOGEVENT_TT),
            propDesc(admin, "defaultServletContext", SERVLET_LB, null)
         };
    }
    catch (IntrospectionException ie)
    {
        // If any descriptor cannot be built, the caller gets null instead of a partial array.
        ie.printStackTrace();
        return null;
    }
}

/**
 * These stay null until getPropertyDescriptors first runs and fills them.
 */
static Class httpServerClass;
static Class httpServerBeanInfoClass;

static Class classForName( String clsn )
{
     try
     {
        return Class.forName( clsn );
     }
     catch (ClassNotFoundException cnfe)
     {
        // NoClassDefFoundError is an Error, so a missing class passes through the
        // IntrospectionException handler in getPropertyDescriptors.
        throw new NoClassDefFoundError( cnfe.getMessage() );
     }
}

}
