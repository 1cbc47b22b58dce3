/*
 * Exposes the HTTP server's settings as one managed object that admin tools can browse and change.
 * A static block builds a table of seven property descriptions, placed by fixed index, plus a map
 * from property name to index. getManagedProperties pairs each description with its live value,
 * read through getManagedPropertyValue using the same index. setManagedPropertyValue writes
 * changes back to the HttpServer properties. Servlet contexts added by addContext appear, with the
 * HTTP log, as child objects.
 */
package weblogic.t3.srvr;

import java.util.Hashtable;
import java.util.Vector;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.BoundedNumberPropertyValidator;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.InvalidValueException;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.ManagedPropertyListener;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.PropertyChangeException;
import weblogic.common.managedobject.internal.LogManagedObject;
import weblogic.rmi.RemoteException;
import weblogic.servlet.internal.ServletContextImpl;
import weblogic.servlet.internal.mo.ServletContextFolderMO;
import weblogic.servlet.internal.mo.ServletContextMO;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.HashtableProperty;
import weblogic.t3.services.Property;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;
import weblogic.workspace.server.Workspace;

public class HttpServerMO extends ManagedObject implements ManagedPropertyListener {

  private static final String LOG_LB = "HTTP log";
  private static final String HTTP_IMAGE ="/weblogic/admin/images/web.gif";

  private static HttpServerMO httpServerMO;
  /**
   * Subscribes this object to change notices from each of the seven HttpServer properties it
   * exposes, so it can react when their values change.
   */
  private HttpServerMO() { 
    log = new LogManagedObject(I18nString.create("HTTPLog", LOG_LB));
    // register for property changes
    HttpServer.logfileEnableProp.addMPListener(this);
    HttpServer.eventlogEnableProp.addMPListener(this);
    HttpServer.defaultServletProp.addMPListener(this);
    HttpServer.enableProp.addMPListener(this);
    HttpServer.verboseProp.addMPListener(this);
    HttpServer.httpTimeoutPropSecs.addMPListener(this);
    HttpServer.httpsTimeoutPropSecs.addMPListener(this);
  }

  /**
   * Creates the single instance lazily; synchronization keeps two threads from building two
   * instances. The server object's getThreadInfo runs first and its result is discarded.
   */
  public static synchronized HttpServerMO getHttpServerMO() {
    if (httpServerMO == null) {
      ((T3SrvrMO)T3Srvr.getT3Srvr().getManagedObject()).getThreadInfo();
      httpServerMO = new HttpServerMO();
    }
    return httpServerMO;
  }

  private static I18nStringDef classDisplayName = I18nString.create("Http","HTTP");

  private LogManagedObject log;
  public LogManagedObject getLog() { return log; }

  protected MetaData getManagedObjectMetaData() { return moMetaData; }


  // Shorthand indexes into the ManagedPropertyDef array
  private static final int LOG_ENABLE_PROP            = 0;
  private static final int EVENTLOG_ENABLE_PROP       = 1;
  private static final int DEFAULT_SERVLET_PROP       = 2;
  private static final int ENABLE_PROP                = 3;
  private static final int VERBOSE_PROP               = 4;
  private static final int HTTP_TIMEOUT_PROP          = 5;
  private static final int HTTPS_TIMEOUT_PROP         = 6;

  /**
   * Sizes both knownProps and the array returned by getManagedProperties, so it must equal the
   * number of index constants.
   */
  private static final int PROPCOUNT                  = 7;

  private static ManagedPropertyInfoDef[] knownProps                        // array of HTTP properties
	= new ManagedPropertyInfoDef[PROPCOUNT];
  private static Hashtable propNameToIdxTable = new Hashtable();                 // for lookup by property name

  private static MetaData moMetaData;

  /**
   * An unregistered name gets null from the table, and unboxing it throws NullPointerException,
   * not a checked error.
   */
  private int propNameToIdx(String propName) {
    return ((Integer) propNameToIdxTable.get(propName)).intValue();
  }

  public I18nStringDef getClassDisplayName() {
    return classDisplayName;
  }

  /**
   * Builds a new array on each call, pairing knownProps[i] with the current value at the same
   * index. For example, index 5 pairs the HTTP timeout info with httpTimeoutPropSecs' value.
   */
  public BaseManagedPropertyDef[] getManagedProperties()
	throws RemoteException {
    // slightly inefficient copy from knownProps
    BaseManagedPropertyDef[] defs = new BaseManagedPropertyDef[PROPCOUNT];
    try {
      for (int i = 0; i < knownProps.length; i++) {
        // Any failure while reading a value, including a bad index, is rethrown as an
        // AssertionError and not returned to the caller.
        defs[i] = new InfoManagedProperty(knownProps[i], getManagedPropertyValue(i));
      }
      return defs;
    } catch (Exception e) {
       // should never happen
       throw new weblogic.utils.AssertionError("Impossible exception", e);
    }                      
  }

  /**
   * Reads the current value straight from the matching HttpServer property, so results reflect
   * changes made anywhere, not just through this object. An index outside 0..6 throws.
   */
  private Object getManagedPropertyValue(int idx)
	throws Exception {
    switch (idx) {
      case LOG_ENABLE_PROP:
	return HttpServer.logfileEnableProp.getMOPropValue();
      case EVENTLOG_ENABLE_PROP:
	return HttpServer.eventlogEnableProp.getMOPropValue();
      case DEFAULT_SERVLET_PROP:
        return HttpServer.defaultServletProp.getMOPropValue();
      case ENABLE_PROP:
	return HttpServer.enableProp.getMOPropValue();
      case VERBOSE_PROP:
	return HttpServer.verboseProp.getMOPropValue();
      case HTTP_TIMEOUT_PROP:
	return HttpServer.httpTimeoutPropSecs.getMOPropValue();
      case HTTPS_TIMEOUT_PROP:
	return HttpServer.httpsTimeoutPropSecs.getMOPropValue();
      default:
	throw new Exception("Bad idx in getManagedPropertyValue(int)");
    }
  }



  static {

    // create the knownProps array
    knownProps[LOG_ENABLE_PROP] = HttpServer.logfileEnableProp.getMOPropInfo();
    knownProps[EVENTLOG_ENABLE_PROP] = HttpServer.eventlogEnableProp.getMOPropInfo();
    knownProps[DEFAULT_SERVLET_PROP] = HttpServer.defaultServletProp.getMOPropInfo();
    knownProps[ENABLE_PROP] = HttpServer.enableProp.getMOPropInfo();
    knownProps[VERBOSE_PROP] = HttpServer.verboseProp.getMOPropInfo();
    knownProps[HTTP_TIMEOUT_PROP] = HttpServer.httpTimeoutPropSecs.getMOPropInfo();
    // The two timeout properties get validators built from their own minimum and maximum, boxed as
    // Integers. The other five entries carry no validator here.
    knownProps[HTTP_TIMEOUT_PROP].setValidator(new BoundedNumberPropertyValidator(new Integer(HttpServer.httpTimeoutPropSecs.getMin()), new Integer(HttpServer.httpTimeoutPropSecs.getMax())));
    knownProps[HTTPS_TIMEOUT_PROP] = HttpServer.httpsTimeoutPropSecs.getMOPropInfo();
    knownProps[HTTPS_TIMEOUT_PROP].setValidator(new BoundedNumberPropertyValidator(new Integer(HttpServer.httpsTimeoutPropSecs.getMin()), new Integer(HttpServer.httpsTimeoutPropSecs.getMax())));

    // create the hashtable for lookup by name
    propNameToIdxTable.put(HttpServer.logfileEnableProp.getMOPropName(), new Integer(LOG_ENABLE_PROP));
    propNameToIdxTable.put(HttpServer.eventlogEnableProp.getMOPropName(), new Integer(EVENTLOG_ENABLE_PROP));
    propNameToIdxTable.put(HttpServer.defaultServletProp.getMOPropName(), new Integer(DEFAULT_SERVLET_PROP));
    propNameToIdxTable.put(HttpServer.enableProp.getMOPropName(), new Integer(ENABLE_PROP));
    propNameToIdxTable.put(HttpServer.verboseProp.getMOPropName(), new Integer(VERBOSE_PROP));
    propNameToIdxTable.put(HttpServer.httpTimeoutPropSecs.getMOPropName(), new Integer(HTTP_TIMEOUT_PROP));
    propNameToIdxTable.put(HttpServer.httpsTimeoutPropSecs.getMOPropName(), new Integer(HTTPS_TIMEOUT_PROP));

    // Runs last, after knownProps and the lookup table are filled, and uses the class display name
    // and HTTP_IMAGE icon path.
    moMetaData = new MetaData(classDisplayName, HTTP_IMAGE, null);

  }

  //*** MONodes
  // Folder
  private Vector contexts = new Vector();
  // singleton
  private Workspace sessionContextMO;

  /**
   * Links the context and its new managed object both ways, then appends the object to the folder
   * that getManagedSubObjects lists.
   */
  public void addContext(ServletContextImpl context) {
    ServletContextMO contextMO = new ServletContextMO(context);
    context.setManagedObject(contextMO);
    contexts.addElement(contextMO);
  }

  /**
   * The first entry is a folder over the shared contexts vector, and the second is the HTTP log.
   */
  public BaseManagedObjectDef[] getManagedSubObjects() {
    int i = 0;
    int cnt = 2;
    if (sessionContextMO != null) cnt = 3;
    BaseManagedObjectDef[] defs = new BaseManagedObjectDef[cnt];
    defs[i++] = new ServletContextFolderMO(contexts);
    Property[] props = new Property[2];
    props[0] = HttpServer.logfileProp;
    props[1] = HttpServer.logfileEnableProp;
    // The log's file properties are set again on every call, giving it the log file path and the
    // log enable flag.
    log.setLogFileProps(props);
    defs[i++] = log;
    return defs;
  }

  /**
   * Each branch casts value to the type of its property: Boolean for the enable flags, String for
   * the default servlet, Integer for the timeouts. A value of another type throws
   * ClassCastException.
   */
  public void setManagedPropertyValue(Object propNameObj, Object value)
	throws PropertyChangeException, ObjectNotFoundException, RemoteException {
    // Interning lets the checks below compare names with ==, which matches only if the ids
    // returned by getId are interned strings as well.
    String name = ((String) propNameObj).intern();

    if (name == knownProps[EVENTLOG_ENABLE_PROP].getId()) {
      HttpServer.eventlogEnableProp.setValue(((Boolean) value).booleanValue());
      // After each write, updateManagedProperty is called with the original name object.
      updateManagedProperty(propNameObj);
      return;
    }

    if (name == knownProps[DEFAULT_SERVLET_PROP].getId()) {
  	try {
          HashtableProperty p = (HashtableProperty) 
	      T3Srvr.getT3Srvr().getConfig().findProperty(
			"weblogic.httpd.register");
          // The default servlet must be a key in the server's weblogic.httpd.register table. For
          // example, a name missing from that table is rejected, with the name passed as message
          // argument {0}.
          if (p.getValue((String) value) == null) {
	    Object[] args = new Object [] { (String) value };
            throw new InvalidValueException("ClassNotFound",
	      "Class not registered in server: {0}", args);
          }
      	  HttpServer.defaultServletProp.setValue((String) value);
          updateManagedProperty(propNameObj);
 	  return;
        } catch (ConfigurationException ce) {
          // A configuration lookup failure becomes an InvalidValueException, keeping its message
          // but with no arguments.
          throw new InvalidValueException("ConfigurationException", ce.getMessage(), null);
        }
    }

    if (name == knownProps[ENABLE_PROP].getId()) {
      HttpServer.enableProp.setValue(((Boolean) value).booleanValue());
      updateManagedProperty(propNameObj);
      return;
    }

    if (name == knownProps[HTTP_TIMEOUT_PROP].getId()) {
      // Stores the new HTTP timeout in seconds as an int.
      HttpServer.httpTimeoutPropSecs.setValue(((Integer) value).intValue());
      updateManagedProperty(propNameObj);
      return;
    }

    if (name == knownProps[HTTPS_TIMEOUT_PROP].getId()) {
      // Stores the new HTTPS timeout in seconds, the same way as the HTTP timeout above.
      HttpServer.httpsTimeoutPropSecs.setValue(((Integer) value).intValue());
      updateManagedProperty(propNameObj);
      return;
    }
    

    // Log enable and verbose are not modifiable, and unknown names are not found: the base class
    // refuses both.
    super.setManagedPropertyValue(propNameObj, value);
  }
  
}
