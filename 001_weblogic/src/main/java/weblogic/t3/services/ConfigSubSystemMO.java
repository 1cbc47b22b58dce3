/*
 * Exposes one configuration subsystem, a named group of keys in the server Config, as a managed
 * object for an admin console. The constructor registers this object as a listener on each of
 * those properties. getManagedProperties turns the same keys into console rows, and Config
 * supplies one column title and one editable flag per configuration level. getIconRepresentation
 * picks an image by identity comparison against the interned subsystem name.
 * setManagedPropertyValue unwraps a console value, writes it into the matching typed property
 * found through Config, and reports the change with updateManagedProperty.
 */
package weblogic.t3.services;

import java.util.Dictionary;
import java.util.Vector;

import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.BoundedNumberPropertyValidator;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.InvalidValueException;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedObjectTablePropertiesDef;
import weblogic.common.managedobject.ManagedProperty;
import weblogic.common.managedobject.ManagedPropertyListener;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.PropertyChangeException;
import weblogic.rmi.RemoteException;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**
 * Class representing a WebLogic Configuration subsystem ManagedObject.
 */

public class ConfigSubSystemMO extends ManagedObject
			       implements ManagedObjectTablePropertiesDef
                               ,ManagedPropertyListener
{

private static final String ZAC_IMAGE_DIR = "/weblogic/graphics/zac/";
private static final String SERVER_CONFIG_KEY = "WebLogicConfig";
private static final String SERVER_CONFIG_LB = "WebLogic Server configuration properties";
private static final String SERVER_CONFIG_IMAGE  = "/weblogic/admin/images/property.gif";
private static final String JAVACUP_IMAGE  = "/weblogic/admin/images/JavaCup.gif";
private static final String ADMIN_IMAGE  = "/weblogic/admin/images/users.gif";
private static final String ALLOW_IMAGE  = "/weblogic/admin/images/lock.gif";
private static final String CC_IMAGE  = "/weblogic/admin/images/tools.gif";
private static final String CLUSTER_IMAGE  = "/weblogic/admin/images/t3Cluster.gif";
private static final String CONSOLE_IMAGE  = "/weblogic/admin/images/t3Console.gif";
private static final String DEBUG_IMAGE  = "/weblogic/admin/images/ladybug.gif";
private static final String EJB_IMAGE  = "/weblogic/admin/images/bean.gif";
private static final String HTTP_IMAGE  = "/weblogic/admin/images/web.gif";
private static final String HTTPD_IMAGE  = "/weblogic/admin/images/web.gif";
private static final String IO_IMAGE  = "/weblogic/admin/images/fileSys.gif";
private static final String JDBC_IMAGE  = "/weblogic/admin/images/bridge.gif";
private static final String PASSWORD_IMAGE  = "/weblogic/admin/images/keys.gif";
private static final String RMI_IMAGE  = "/weblogic/admin/images/phone.gif";
private static final String ROUTE_IMAGE  = "/weblogic/admin/images/road.gif";
private static final String SECURITY_IMAGE  = "/weblogic/admin/images/lock.gif";
private static final String SYSTEM_IMAGE  = "/weblogic/admin/images/t3Server.gif";
private static final String WORKSPACE_IMAGE  = "/weblogic/admin/images/tools.gif";
private static final String ZAC_IMAGE  = ZAC_IMAGE_DIR + "zac16.gif";
private static final String DEFAULT_IMAGE  = SERVER_CONFIG_IMAGE;

private static final boolean debug = false;

/**
 * Shared by all instances, so every subsystem object reports the same label and image through
 * getManagedObjectMetaData.
 */
private static MetaData moMetaData =
    new MetaData(I18nString.create(SERVER_CONFIG_KEY,
                                   SERVER_CONFIG_LB),
                 SERVER_CONFIG_IMAGE, null);

protected MetaData getManagedObjectMetaData() { return moMetaData; }

private String mySubSysName;
private String myInternedSysName;     // subsys name for x = y formats
private Config myCfg;                 // reference to the configuration object
private Vector mySubSysKeys;          // keys for this subsystem


/**
 * Every key in v must map to a Property in c's configuration dictionary, because each looked-up
 * value is cast and given this object as a listener without a null check.
 */
public ConfigSubSystemMO(Config c, String s, Vector v)
{
    myCfg = c;
    mySubSysName = s;
    // Interning here lets getIconRepresentation compare with == against string literals, which the
    // language also interns; an equal but uninterned string would not match by identity.
    myInternedSysName = mySubSysName.intern();
    mySubSysKeys = v;

    // add listeners for the tracked properties so that changes to them are noticed
    Dictionary mydict = myCfg.configuration();
    for(int i=0;i<mySubSysKeys.size();i++) {
	Property myProp = (Property) mydict.get( (String) mySubSysKeys.elementAt(i) );
        myProp.addMPListener(this);
    }

}


public I18nStringDef getInstanceDisplayName() throws RemoteException {
    return I18nString.create(mySubSysName);
}


/**
 * Builds one console row per subsystem key, in key-list order. Modifiable properties get 1, 2 and
 * the settable display type, and fixed ones get 0, 0 and the non-settable type. Only
 * IntegerProperty rows carry a BoundedNumberPropertyValidator, built from that property's own min
 * and max.
 */
public BaseManagedPropertyDef[] getManagedProperties() throws RemoteException {

    Dictionary mydict = myCfg.configuration();
    BaseManagedPropertyDef[] bmpa =
        new BaseManagedPropertyDef[mySubSysKeys.size()];

    // j advances with i on every pass, so the array is filled without gaps.
    for(int i=0,j=0;i<mySubSysKeys.size();i++) {
	String this_key = (String) mySubSysKeys.elementAt(i);
	Property myProp = (Property) mydict.get( this_key );

        boolean is_settable = myProp.isModifiable();

        if(myProp instanceof IntegerProperty) {
            bmpa[j++] = new ManagedProperty(this_key, null, myProp.getValuesForConsole(),
            is_settable ? 1 : 0,
            is_settable ? 2 : 0,
            is_settable ? DisplayTypeDictionary.settableString : DisplayTypeDictionary.nonSettableString,
                null, myProp.getDescription(),
                new BoundedNumberPropertyValidator(new Integer(((IntegerProperty)myProp).getMin()),new Integer(     ((IntegerProperty)myProp).getMax())));
        } else {
            bmpa[j++] = new ManagedProperty(this_key, myProp.getValuesForConsole(),
            is_settable ? 1 : 0,
            is_settable ? 2 : 0,
            is_settable ? DisplayTypeDictionary.settableString : DisplayTypeDictionary.nonSettableString,
                null, myProp.getDescription());
        }
    }
    return (bmpa);
}

/**
 * Titles follow the order of Config.getLevelNames, and getPropertyColumnsEditable supplies the
 * editable flags from Config.
 */
public I18nStringDef[] getPropertyColumnTitles() throws RemoteException {

    String[] la = Config.getLevelNames();

    I18nStringDef[] sa = new I18nStringDef[la.length];
    for (int i=0; i < la.length; i++) {
        sa[i] = I18nString.create(la[i]);
    }
    return sa;
}

public boolean[] getPropertyColumnsEditable() throws RemoteException {
    return Config.getLevelChange();
}

/**
 *  currently checks for the intern names of the subsystem
 *  e.g. "weblogic.ds"
 */
public Object getIconRepresentation() {

    String s;

    // Both sides are interned strings, so == matches exactly when the contents are equal.
    // weblogic.http and weblogic.httpd share one image, and any unlisted name gets DEFAULT_IMAGE,
    // which is also the metadata image.
    if(myInternedSysName == "java.system")                    s = JAVACUP_IMAGE;
    else if(myInternedSysName == "weblogic.administrator")    s = ADMIN_IMAGE;
    else if(myInternedSysName == "weblogic.allow")            s = ALLOW_IMAGE;
    else if(myInternedSysName == "weblogic.clientContext")    s = CC_IMAGE;
    else if(myInternedSysName == "weblogic.cluster")          s = CLUSTER_IMAGE;
    else if(myInternedSysName == "weblogic.console")          s = CONSOLE_IMAGE;
    else if(myInternedSysName == "weblogic.debug")            s = DEBUG_IMAGE;
    else if(myInternedSysName == "weblogic.ejb")              s = EJB_IMAGE;
    else if(myInternedSysName == "weblogic.http")             s = HTTP_IMAGE;
    else if(myInternedSysName == "weblogic.httpd")            s = HTTPD_IMAGE;
    else if(myInternedSysName == "weblogic.io")               s = IO_IMAGE;
    else if(myInternedSysName == "weblogic.jdbc")             s = JDBC_IMAGE;
    else if(myInternedSysName == "weblogic.password")         s = PASSWORD_IMAGE;
    else if(myInternedSysName == "weblogic.rmi")              s = RMI_IMAGE;
    else if(myInternedSysName == "weblogic.route")            s = ROUTE_IMAGE;
    else if(myInternedSysName == "weblogic.security")         s = SECURITY_IMAGE;
    else if(myInternedSysName == "weblogic.system")           s = SYSTEM_IMAGE;
    else if(myInternedSysName == "weblogic.workspace")        s = WORKSPACE_IMAGE;
    else if(myInternedSysName == "weblogic.zac")              s = ZAC_IMAGE;
    else                                                      s = DEFAULT_IMAGE;

    return(s);
}


// sets the named property from a value that may arrive wrapped in arrays
public void setManagedPropertyValue(Object name, Object value )
    throws PropertyChangeException, ObjectNotFoundException, RemoteException {

    // Interned so that the defaultServlet test below can match the literal by identity.
    String pname = ((String)name).intern();

    Property prop = (Property) myCfg.findProperty(pname);

    Object obj   = null; // generic value
    // Unwraps at most two array layers and always takes element 0. For example, Object[]{
    // BaseManagedPropertyDef[]{p} } yields p.getValue(), Object[]{ Object[]{"80"} } yields "80",
    // and a plain value is used unchanged.
    if(value instanceof BaseManagedPropertyDef[]) {
        obj = ((BaseManagedPropertyDef[])value)[0].getValue();
    } else if(value instanceof Object[]) {
        obj = ((Object[])value)[0];
	if(obj instanceof BaseManagedPropertyDef[]) {
            obj = ((BaseManagedPropertyDef[])obj)[0].getValue();
        } else if(obj instanceof Object[]) {
            obj = ((Object[])obj)[0];
        }
    } else {
        obj = value;
    }

    // The default servlet is accepted only when obj is a subkey of the weblogic.httpd.register
    // hashtable, and that getValue searches from level 0 down to the default level. prop must be a
    // StringProperty for the cast below.
    if(pname == "weblogic.httpd.defaultServlet") {
        //
        // just check if the servlet is found in the weblogic.httpd.register
        //
        HashtableProperty mydefclass =
            (HashtableProperty) (Property) myCfg.findProperty("weblogic.httpd.register");
        String mydefclass_value = null;

        try {
          mydefclass_value = mydefclass.getValue( (String) obj );

          if (mydefclass_value == null) {
             String args[] = {(String) obj };
             // The property keeps its old value here, because setValue has not run yet; the class
             // name is passed as argument {0} of the message.
             throw new InvalidValueException("classNotFound","Class not registered in server: {0}",args);
          }

          ((StringProperty)prop).setValue((String) obj);
          updateManagedProperty(name);
        } catch(ConfigurationException cex) {
           // Converts ConfigurationException to InvalidValueException so that callers see the
           // managed-object exception type.
           throw new InvalidValueException("configurationException",cex.getMessage(),null);
        }
    } else if(prop instanceof BooleanProperty) {
        ((BooleanProperty)prop).setValue( ((Boolean)obj).booleanValue() );
        updateManagedProperty(name);
    } else if (prop instanceof StringProperty) {
        // The raw object goes to StringProperty.setValue, which may reject it with
        // ConfigurationException.
        try {
          ((StringProperty)prop).setValue(obj);
        } catch(ConfigurationException cex) {
          throw new InvalidValueException("ConfigurationException",cex.getMessage(),null);
        }
        updateManagedProperty(name);
    } else if (prop instanceof IntegerProperty) {
        // Accepts an Integer, a decimal String parsed with Integer.parseInt, or one more
        // BaseManagedPropertyDef[] layer whose first value is either of these. A non-numeric
        // string throws NumberFormatException.
        if(obj instanceof Integer) {
          ((IntegerProperty)prop).setValue(((Integer)obj).intValue());
        } else if(obj instanceof String) {
          ((IntegerProperty)prop).setValue(Integer.parseInt((String)obj));
        } else if(obj instanceof BaseManagedPropertyDef[]) {
          Object o = ((BaseManagedPropertyDef[])obj)[0].getValue();
	  if(o instanceof Integer) {
            ((IntegerProperty)prop).setValue(((Integer)o).intValue());
          } else if(o instanceof String) {
            ((IntegerProperty)prop).setValue(Integer.parseInt((String)o));
          }
        }
        updateManagedProperty(name);

    } else {
        // Property types not handled above are not written; only the superclass update is issued.
        super.updateManagedProperty(name);
    }

    return ;

}

}
