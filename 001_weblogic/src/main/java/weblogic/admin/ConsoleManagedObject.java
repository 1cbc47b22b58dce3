/*
 * Exposes JVM facts and three console debug switches as managed properties of a node named
 * "Console", and forwards logged text to it as content events. The constructor builds one property
 * object per entry of the static info table, filling values from system properties and the
 * Runtime. getManagedProperty later refreshes a property's value through getManagedPropertyValue
 * before handing it out. Setting one of the three boolean switches updates the field here,
 * republishes the property and pushes the new value to the ConsolePanel. In debug mode the
 * switches and a test sub-object are also exposed.
 */
package weblogic.admin;

import weblogic.common.managedobject.BaseManagedObject;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.HelpInfoDef;
import weblogic.common.managedobject.HelpSetDef;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.MOHelpSet;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.MessageDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.common.managedobject.PropertyChangeException;
import weblogic.common.managedobject.internal.TestMO;
import weblogic.rmi.RemoteException;
import weblogic.utils.FileHelper;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**
 * Console managed object.
 *
 */
public class ConsoleManagedObject extends BaseManagedObject implements MessageDef, HelpInfoDef
{
  private final static boolean debug = false;
  private static HelpSetDef myHelpSet = null;
  
  // Keys for fields of display
  static final String JVM_VENDOR = "JVMVendor";
  static final String JVM_VERSION = "JVMVersion";
  static final String TOTAL_HEAP_SIZE = "TotalHeapSize";
  static final String USED_HEAP_SPACE_PCT = "UsedHeapSpacePct";
  static final String COMPILER = "Compiler";
  static final String CLASS_PATH = "ClassPath";
  static final String DISPLAY_M_O_ID = "DisplayMOId";
  static final String VALIDATE_M_O_R_O_R = "ValidateMOROR";
  static final String LOG_BAD_HELP = "LogBadHelp";

  /**
   * Static description of every property this object can expose; getPropInfo looks entries up by
   * id. The two-argument entries use the ManagedPropertyInfo defaults. The heap entries are
   * refreshed at intervals and cannot be modified, and the last three are settable booleans that
   * notify on change.
   */
  private static ManagedPropertyInfoDef[] myPropInfo = new ManagedPropertyInfoDef[] {
    new ManagedPropertyInfo
    (JVM_VENDOR, ConsoleI18nKey.JVM_VENDOR_PROP_INFO),
    new ManagedPropertyInfo
    (JVM_VERSION, ConsoleI18nKey.JVM_VERSION_PROP_INFO),
    new ManagedPropertyInfo
    (TOTAL_HEAP_SIZE, ConsoleI18nKey.TOTAL_HEAP_SIZE_PROP_INFO, NotifyChangeType.NotifyAtInterval, 
     ModifyType.ModifyNone, null, null),
    new ManagedPropertyInfo
    (USED_HEAP_SPACE_PCT, ConsoleI18nKey.USED_HEAP_SPACE_PCT_PROP_INFO, NotifyChangeType.NotifyAtInterval, 
     ModifyType.ModifyNone, DisplayTypeDictionary.nonSettablePercentNumber, null),
    new ManagedPropertyInfo
    (COMPILER, ConsoleI18nKey.COMPILER_PROP_INFO),  
    new ManagedPropertyInfo
    (CLASS_PATH, ConsoleI18nKey.CLASS_PATH_PROP_INFO),
    new ManagedPropertyInfo
    (DISPLAY_M_O_ID, ConsoleI18nKey.DISPLAY_M_O_ID_PROP_INFO, 
     NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange, DisplayTypeDictionary.settableBoolean, null),
    new ManagedPropertyInfo
    (VALIDATE_M_O_R_O_R, ConsoleI18nKey.VALIDATE_M_O_R_O_R_PROP_INFO, 
     NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange, DisplayTypeDictionary.settableBoolean, null),
    new ManagedPropertyInfo
    (LOG_BAD_HELP, ConsoleI18nKey.LOG_BAD_HELP_PROP_INFO, 
     NotifyChangeType.NotifyOnChange, ModifyType.ModifyChange, DisplayTypeDictionary.settableBoolean, null)
  };
    
  private static InterfaceInfo[] notifyTypes =
  {
    new InterfaceInfo("weblogic.common.managedobject.MessageDef",
                      NotifyChangeType.NotifyOnChange)
  };
  
  /**
   * Shared by all instances: subsystem name, icon path and the MessageDef interface with on-change
   * notification, matching the MessageDef contents events sent by logToConsole.
   */
  private static MetaData moMetaData = new MetaData
  (I18nString.create(ConsoleI18nKey.CONSOLE_SUBSYSTEM), 
   "/weblogic/admin/images/icon.gif", notifyTypes);

  protected MetaData getManagedObjectMetaData() {
    return moMetaData;
  }

  /**
   * Console managed properties.
   */

  private static BaseManagedPropertyDef[] myProps = null;

  private ConsolePanel myConsole;

  private BaseManagedObjectDef myTestMO;

  private Runtime myRuntime;

  /**
   * Console debug switches, all starting false; each is mirrored to the ConsolePanel whenever
   * setManagedPropertyValue changes it.
   */
  private boolean myDisplayMOIds; 
  private boolean myValidateMOROR; 
  private boolean myLogBadHelp; 

  // Cached event class, resolved lazily on first use
  static Class messageDefContentsEventClass;

  /**
   * Constructs console managed object.
   *
   * @param c       The console panel
   */
  
  public ConsoleManagedObject(ConsolePanel c) {
    myConsole = c;
    myRuntime = Runtime.getRuntime();
    myTestMO = null;

    // set defaults 
    myDisplayMOIds = false;
    myValidateMOROR = false;
    myLogBadHelp = false;

    int i = 0;

    // Sized for every info entry. When the console is not in debug mode the last three slots stay
    // null, which is why getManagedProperty skips null entries.
    myProps = new BaseManagedPropertyDef[myPropInfo.length];

    myProps[i++] = new InfoManagedProperty
      (getPropInfo(JVM_VENDOR), this,
       System.getProperty("java.vendor"));

    myProps[i++] = new InfoManagedProperty
      (getPropInfo(JVM_VERSION), this,
       System.getProperty("java.version"));

    myProps[i++] = new InfoManagedProperty
      (getPropInfo(TOTAL_HEAP_SIZE), this,
       totalHeapSizeString());
 
    // The percentage uses integer division before rounding, e.g. total 200,000 and free 50,000
    // bytes gives 150,000*100/200,000 = 75.
    long s = myRuntime.totalMemory();
    myProps[i++] = new InfoManagedProperty
      (getPropInfo(USED_HEAP_SPACE_PCT), this,
       new Integer(Math.round((s-myRuntime.freeMemory())*100/s)));

    myProps[i++] = new InfoManagedProperty
      (getPropInfo(COMPILER), this,
       getJavaCompilerDisplayString());

    myProps[i++] = new InfoManagedProperty
      (getPropInfo(CLASS_PATH), this,
       FileHelper.parsePathToStrings(System.getProperty("java.class.path")));
 
    // The boolean switches are exposed only in debug mode.
    if (myConsole.isDebug()) {
      myProps[i++] = new InfoManagedProperty
        (getPropInfo(DISPLAY_M_O_ID), this, new Boolean(myDisplayMOIds));
      myProps[i++] = new InfoManagedProperty
        (getPropInfo(VALIDATE_M_O_R_O_R), this, new Boolean(myValidateMOROR));
      myProps[i++] = new InfoManagedProperty
        (getPropInfo(LOG_BAD_HELP), this, new Boolean(myLogBadHelp));
    }
    myHelpSet = new MOHelpSet(this);
  }
  
  /**
   * Linear search by equals; an unknown id prints a message to standard error and returns null
   * rather than throwing.
   */
  private ManagedPropertyInfoDef getPropInfo(Object id) {
    ManagedPropertyInfoDef ret = null;
    for (int i = 0; i<myPropInfo.length; i++) {
      if (myPropInfo[i].getId().equals(id)) {ret = myPropInfo[i]; break;}
    }
    if (ret == null) {
      System.err.println("  Cannot find info for " + id);
    }
    return ret;
  }

  public Object getParentRelativeId() throws RemoteException {
    return "Console";
  }
  
  /**
   * Returns null, not an empty array, outside debug mode. In debug mode the TestMO is created on
   * the first call and the same instance is returned afterwards.
   */
  public BaseManagedObjectDef[] getManagedSubObjects()
    throws RemoteException {
    BaseManagedObjectDef[] ret = null;
    if (myConsole.isDebug()) {
      ret = new BaseManagedObjectDef[1];
      if (myTestMO == null) {
        myTestMO = new TestMO();
      }
      ret[0] = myTestMO;
    }
    return ret;
  }

  public BaseManagedPropertyDef[] getManagedProperties()
    throws RemoteException {
    return myProps;
  }

  /**
   * Ids are interned and then compared by reference, so an equal but distinct string also matches.
   */
  private Object getManagedPropertyValue(Object id)
     throws ObjectNotFoundException  {
    Object val = null;
    // The cast means a non-String id throws ClassCastException; any id not matched below yields
    // null.
    String idString = ((String)id).intern();
    if        (idString == TOTAL_HEAP_SIZE) {
      val = totalHeapSizeString();
    } else if (idString == USED_HEAP_SPACE_PCT) {
      long s = myRuntime.totalMemory();
      // Same calculation as in the constructor, recomputed from the current Runtime figures.
      val = new Integer(Math.round((s-myRuntime.freeMemory())*100/s));
    } else if (idString == "T3EventsPerSec") {
      val = new Integer((int)(myRuntime.freeMemory()/1000));
    } else if (idString == COMPILER) {
      val = getJavaCompilerDisplayString();
    } else if (idString == CLASS_PATH) {
      val = FileHelper.parsePathToStrings(System.getProperty("java.class.path"));
    } else if (idString == JVM_VENDOR) {
      val = System.getProperty("java.vendor");
    } else if (idString == JVM_VERSION) {
      val = System.getProperty("java.version");
    } else if (idString == DISPLAY_M_O_ID) {
      val = new Boolean(myDisplayMOIds);
    } else if (idString == VALIDATE_M_O_R_O_R) {
      val = new Boolean(myValidateMOROR);
    } else if (idString == LOG_BAD_HELP) {
      val = new Boolean(myLogBadHelp);
    }
    
    return val;
  }
  
  /**
   * Values are recomputed on every lookup, so heap figures are current when the property is
   * returned. An unmatched id returns null instead of throwing ObjectNotFoundException.
   */
  public BaseManagedPropertyDef getManagedProperty(Object id)
    throws ObjectNotFoundException, RemoteException {
    ManagedPropertyDef ret = null;
    for (int i = 0; i < myProps.length; i++) {
      ManagedPropertyDef prop = (ManagedPropertyDef)myProps[i];
      if (prop != null && prop.getId().equals(id)) {
        prop.setValue(getManagedPropertyValue(id));
        ret = prop;
        break;
      }
    }
    return ret;
  }

  public void setManagedPropertyValue(Object id, Object value)
    throws PropertyChangeException, ObjectNotFoundException, RemoteException {
    // Each branch stores the field before calling updateManagedProperty, so
    // getManagedPropertyValue already reports the new value. The cast throws ClassCastException
    // for non-Boolean values and NullPointerException for null. Ids other than the three switches
    // go to the superclass.
    if        (id.equals(DISPLAY_M_O_ID)) {
        myDisplayMOIds = ((Boolean)value).booleanValue();
        updateManagedProperty(id);
        myConsole.setDisplayMOIds(myDisplayMOIds);
    } else if (id.equals(VALIDATE_M_O_R_O_R)) {
        myValidateMOROR = ((Boolean)value).booleanValue();
        updateManagedProperty(id);
        myConsole.setValidateMOROR(myValidateMOROR);
    } else if (id.equals(LOG_BAD_HELP)) {
        myLogBadHelp = ((Boolean)value).booleanValue();
        updateManagedProperty(id);
        myConsole.setLogBadHelp(myLogBadHelp);
    } else {
      super.setManagedPropertyValue(id, value);
    }
  }
  
  // HelpInfoDef methods  
  public HelpSetDef getHelpSet() throws RemoteException {
    return myHelpSet;
  }
  
  /**
   * Uses the object id's string form, or this class's fully qualified name when no id is given.
   */
  public String getHelpId(Object forObjectId) throws RemoteException {
    String helpID;
    if (forObjectId != null) {
      helpID = forObjectId.toString(); 
    } else {
      helpID = this.getClass().getName();
    }
    return helpID;
  }

  /**
   * Logs a message from the front-end system; called by front-end system
   * outputs.
   *
   * @param msg		inputed message
   */
  public void logToConsole(Object msg) {
    String theMsg;
    // Localizable messages are rendered in the current locale; anything else uses toString, so a
    // null message throws NullPointerException.
    if (msg instanceof I18nStringDef) {
      theMsg = ((I18nStringDef)msg).getLocalizedString();
    } else {
      theMsg = msg.toString();
    }

    // The event class is looked up by name once and cached in the static field for later calls.
    Class clazz = messageDefContentsEventClass!=null ? messageDefContentsEventClass :
                                                       (messageDefContentsEventClass = 
                                                        classForName("weblogic.common.managedobject.MessageDefContentsEvent"));
    updateContents(clazz, theMsg);
  }

  // ****** Utilities

  private String totalHeapSizeString() {
    // Heap size in thousands of bytes (divided by 1000, not 1024), e.g. 64,000,000 bytes gives
    // "64000".
    return String.valueOf(myRuntime.totalMemory()/1000);
  }

  private String getJavaCompilerDisplayString() {
    String ret = System.getProperty("java.compiler");
    // An unset or empty java.compiler property is shown as the localized not-set text.
    if (ret == null || ret.equals("")) {
      ret = I18nString.create(ConsoleI18nKey.NOT_SET).getLocalizedString();
    }
    return ret;
  }

  static
  Class classForName(String name) {
    Class clazz = null;
    try {
      clazz = Class.forName(name);
    } catch (ClassNotFoundException cnfe) {
      // Turns the checked exception into an Error, so callers such as logToConsole need no throws
      // clause.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }

    return clazz;
  }
}
