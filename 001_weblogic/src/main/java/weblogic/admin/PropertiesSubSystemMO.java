/*
 * Represents one configuration subsystem as a managed object, with a name, a property list and an
 * icon. getManagedProperties looks up each configured property name through the base class, then
 * appends informational entries for myKnownProps. getIconRepresentation picks an image path by
 * exact match of the subsystem name against a fixed table, falling back to a default.
 */
package weblogic.admin;

import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.rmi.RemoteException;
import weblogic.t3.services.ConfigClient;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;

class PropertiesSubSystemMO
				      extends	BasePropertiesMO
				      implements ManagedObjectDef {
  private static final boolean debug = true;
  private static final boolean debugExceptions = false || debug;

  /**
   * Informational properties appended after the named ones; it starts as an empty array, so by
   * default it adds no entries to the result.
   */
  private ManagedPropertyInfoDef[] myKnownProps = new ManagedPropertyInfoDef[0];
  private static String ZAC_IMAGE_DIR = "/weblogic/graphics/zac/";

  private static String JAVACUP_IMAGE = "/weblogic/admin/images/JavaCup.gif";
  private static String ADMIN_IMAGE = "/weblogic/admin/images/users.gif";
  private static String ALLOW_IMAGE = "/weblogic/admin/images/lock.gif";
  private static String CC_IMAGE = "/weblogic/admin/images/tools.gif";
  private static String CLUSTER_IMAGE = "/weblogic/admin/images/t3Cluster.gif";
  private static String CONSOLE_IMAGE = "/weblogic/admin/images/t3Console.gif";
  private static String DEBUG_IMAGE = "/weblogic/admin/images/ladybug.gif";
  private static String EJB_IMAGE = "/weblogic/admin/images/bean.gif";
  private static String HTTP_IMAGE = "/weblogic/admin/images/web.gif";
  private static String HTTPD_IMAGE = "/weblogic/admin/images/web.gif";
  private static String IO_IMAGE = "/weblogic/admin/images/fileSys.gif";
  private static String JDBC_IMAGE = "/weblogic/admin/images/bridge.gif";
  private static String PASSWORD_IMAGE = "/weblogic/admin/images/keys.gif";
  private static String RMI_IMAGE = "/weblogic/admin/images/phone.gif";
  private static String ROUTE_IMAGE = "/weblogic/admin/images/road.gif";
  private static String SECURITY_IMAGE = "/weblogic/admin/images/lock.gif";
  private static String SYSTEM_IMAGE = "/weblogic/admin/images/t3Server.gif";
  private static String WORKSPACE_IMAGE = "/weblogic/admin/images/tools.gif";
  private static String ZAC_IMAGE = ZAC_IMAGE_DIR + "zac16.gif";

  private static String DEFAULT_IMAGE = "/weblogic/admin/images/property.gif";

  /**
   * Matched by exact string equality against the subsystem name, and the first match wins; for
   * example "weblogic.jdbc" maps to bridge.gif, while "weblogic.jdbc.pool" is not a prefix match
   * and gets DEFAULT_IMAGE.
   */
  private static IconMap myIconMap[] =
 {
   new IconMap("java.system", JAVACUP_IMAGE),
   new IconMap("weblogic.administrator", ADMIN_IMAGE),
   new IconMap("weblogic.allow", ALLOW_IMAGE),
   new IconMap("weblogic.clientContext", CC_IMAGE),
   new IconMap("weblogic.cluster", CLUSTER_IMAGE),
   new IconMap("weblogic.console", CONSOLE_IMAGE),
   new IconMap("weblogic.debug", DEBUG_IMAGE),
   new IconMap("weblogic.ejb", EJB_IMAGE),
   new IconMap("weblogic.http", HTTP_IMAGE),
   new IconMap("weblogic.httpd", HTTPD_IMAGE),
   new IconMap("weblogic.io", IO_IMAGE),
   new IconMap("weblogic.jdbc", JDBC_IMAGE),
   new IconMap("weblogic.password", PASSWORD_IMAGE),
   new IconMap("weblogic.rmi", RMI_IMAGE),
   new IconMap("weblogic.route", ROUTE_IMAGE),
   new IconMap("weblogic.security", SECURITY_IMAGE),
   new IconMap("weblogic.system", SYSTEM_IMAGE),
   new IconMap("weblogic.workspace", WORKSPACE_IMAGE),
   new IconMap("weblogic.zac", ZAC_IMAGE),
  };

  private String[] myPropNames;
  private String mySubSystemName; // System to be represented by this MO.

  /**
   * propertyNames is stored as given and must not be null, because getManagedProperties reads its
   * length; the subsystem name also becomes the base class's display name.
   */
  public PropertiesSubSystemMO(String subSystemName,
			ConfigClient configClient,
			String[] propertyNames) {
    super(I18nString.create(subSystemName), configClient);
    System.err.println("PropertiesSubSystemMO");
    mySubSystemName = subSystemName;
    myPropNames = propertyNames;
  }

  public BaseManagedPropertyDef[] getManagedProperties() throws RemoteException {
    // One slot per named property plus one per known property; with 3 names and 2 known
    // properties, slots 0 to 2 hold the looked-up properties and slots 3 and 4 hold the
    // informational ones.
    BaseManagedPropertyDef[] myProps = 
      new BaseManagedPropertyDef[myPropNames.length + myKnownProps.length];

    int whichProp;
    for (whichProp = 0; whichProp < myPropNames.length; whichProp++) {
      try {
	myProps[whichProp] = super.getManagedProperty(myPropNames[whichProp]);
      } catch (ObjectNotFoundException e) {
	e.printStackTrace();
	myProps[whichProp] = null;
      }
    }

    // whichProp carries on from myPropNames.length, so the known properties fill the slots that
    // remain after the named ones.
    for (int whichKnownProp = 0; whichKnownProp < myKnownProps.length;
	  whichKnownProp++, whichProp++) {
      myProps[whichProp] = 
	new InfoManagedProperty(myKnownProps[whichKnownProp], null);
    }
    return myProps;
  }

  /**
   * Returns a resource path string rather than a loaded image.
   */
  public Object getIconRepresentation() {
    // Use the icon mapped to this subsystem, or the default one.
    String myIconName = DEFAULT_IMAGE;

    for (int whichIconMap = 0; whichIconMap < myIconMap.length;
	  whichIconMap++) {
      if (myIconMap[whichIconMap].getSystemName().equals(mySubSystemName)) {
	myIconName = myIconMap[whichIconMap].getIconName();
	break;
      }
    }
    return myIconName;
  }
}
