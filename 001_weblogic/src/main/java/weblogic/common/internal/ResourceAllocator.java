/*
 * Pools JDBC connections up to a settable capacity and publishes the pool as a managed object,
 * bound in JNDI as weblogic.jdbc.connectionPool.<name>. Each connection sits in a slot of three
 * parallel arrays (the object, a borrowed flag and a creation time), and idle connections are also
 * held in a DynaQueue. reserve takes a connection from the queue and flags its slot, release
 * clears the flag and queues it again, and makeResources fills empty slots from the resource
 * factory. A scheduler calls trigger every five seconds to record usage in a ring buffer, shrink
 * the pool when allowed and test idle connections now and then with a count query. Administrative
 * changes come through setManagedPropertyValue; enable, disable, reset, shrink and shutdown check
 * the ACL's admin permission unless the caller is the system user.
 */
package weblogic.common.internal;

import java.security.Principal;
import java.sql.Connection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;

import weblogic.common.ResourceException;
import weblogic.common.T3ResourceDef;
import weblogic.common.T3ResourceFactory;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.InvalidValueException;
import weblogic.common.managedobject.ManagedObject;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.ModifyFailedException;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.common.managedobject.PropertyChangeException;
import weblogic.html.FontElement;
import weblogic.html.HtmlElement;
import weblogic.html.TableDataElement;
import weblogic.html.TableRowElement;
import weblogic.jdbc.common.Pool;
import weblogic.jdbc.common.internal.ConnectionEnv;
import weblogic.jdbc.common.internal.ConnectionMOWrapper;
import weblogic.jdbc.common.internal.ConnectionPool;
import weblogic.jndi.Environment;
import weblogic.rmi.Remote;
import weblogic.rmi.RemoteException;
import weblogic.security.acl.Security;
import weblogic.t3.srvr.T3Srvr;
import weblogic.time.common.Schedulable;
import weblogic.time.common.ScheduledTriggerDef;
import weblogic.time.common.Scheduler;
import weblogic.time.common.TimeTriggerException;
import weblogic.time.common.Trigger;
import weblogic.time.common.Triggerable;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.model.I18nStringDef;

/**
 * The instance is both the object clients reserve from and the object bound in JNDI. The slot
 * arrays, counters and flags are guarded by synchronizing on this, while the queue calls in
 * reserve run outside that lock.
 */
public class ResourceAllocator extends ManagedObject  implements
Pool, T3ResourceDef, Schedulable,
  Triggerable, Remote {

  /**
   * Static, so the constructor's reassignment changes the class display name for every pool
   * instance.
   */
  private static I18nStringDef i18nName = I18nString.create("ResourceAllocator",
                    "Connection Pool");

  /**
   * Holds only idle connections: reserve takes one out and then flags its slot, and release puts
   * the object back after checking its slot.
   */
  protected DynaQueue resourcesFree;
  /**
   * Slot i of this array and of the two below describe one connection. A null entry is an empty
   * slot, and all three arrays have the length actualArraySize.
   */
  protected Object[] resourcesAllocated;
  /**
   * True while a client holds the slot's connection. makeResources also sets it on an empty slot
   * to claim that slot while the factory builds a connection, so a set flag with a null entry
   * marks a slot being filled.
   */
  protected boolean[] resourcesBorrowed;
  /**
   * Creation or last refresh time in milliseconds, and zero for a slot emptied by shrinking.
   */
  protected long[] resourcesCreated;
  protected String url,driver;
  /**
   * Count of live connections: makeResources adds one for each connection it creates and
   * shrink_internal subtracts one for each connection it closes.
   */
  protected int size;
  /**
   * Upper bound on size. makeResources scans only the slots below this index, and raising it
   * always grows the arrays first.
   */
  protected int capacity = 1;
  /**
   * Length of the slot arrays. growArrays only ever enlarges it, so after capacity is lowered it
   * stays larger than capacity.
   */
  protected int actualArraySize = 1;
  /**
   * How many connections reserve tries to add when the free queue is empty. Raising capacity
   * through the managed properties forces it to at least 1.
   */
  protected int capacityIncrement = 1;
  /**
   * Floor for shrinking: shrink_internal keeps at least this many connections.
   */
  protected int initialCapacity;
  /**
   * Length of the usage ring. poolUseHistory holds one borrowed-count sample per trigger tick,
   * poolHistCollected counts samples until the ring is full, and oldestUsageCount is then the next
   * index to overwrite.
   */
  protected int poolHistorySize;
  protected int[] poolUseHistory;
  protected int poolHistCollected;
  protected int oldestUsageCount;
  /**
   * Integer mean of the collected samples, recomputed on each tick. A scheduled shrink keeps at
   * least this many connections.
   */
  protected int runningAverage;
  /**
   * Number of borrowed slots at the latest sample.
   */
  protected int lastUsageCount;
  /**
   * Clients blocked in reserve right now. waitersHigh is the largest value this has reached, and
   * longestWaitSecs is the longest completed wait rounded to seconds.
   */
  protected int waiters;
  protected int waitersHigh;
  protected int longestWaitSecs;
  /**
   * Factory that makeResources, reset and resetThisOne use to create and refresh connections.
   */
  protected T3ResourceFactory rf;
  /**
   * A null aclName turns off both permission checks in this class; the system user also bypasses
   * them.
   */
  protected String poolName,aclName;
  /**
   * Configuration read by the constructor. enable and disable write the "enabled" key back into
   * this same object.
   */
  protected Properties props;
  /**
   * requested counts counted reserves and released counts counted releases, so requested minus
   * released is the in-use figure shown by getInfo, toHtml and the managed properties.
   */
  protected int requested;
  protected int released;
  /**
   * created counts connections made by makeResources; recycled counts connections closed by
   * shrink_internal.
   */
  protected int created;
  protected int recycled;
  /**
   * When false, trigger never shrinks the pool. Setting the property still runs one immediate
   * shrink, whatever the new value.
   */
  protected boolean allowShrinking = false;
  /**
   * Number of five-second trigger ticks between shrink attempts. The constructor sets it from
   * poolHist.
   */
  private int shrinkCycles; // set on startup
  /**
   * Ticks left until the next shrink attempt; see shrinkTime.
   */
  private int shrinkCount;
  private int waitSecs;
  private boolean enabled = true;
  private Context ctx; // used in the constructor
  private LogOutputStream log;
  /**
   * Table queried with select count(*) to test connections. Null or empty turns every test off.
   */
  private String testTable;
  /**
   * When true, a connection is tested as it is released or reserved. Only a props value equal to
   * "true", in any letter case, turns either flag on.
   */
  private boolean testOnRelease = false;
  private boolean testOnReserve = false;
  /**
   * Minutes between tests of idle connections in trigger. The constructor accepts only values of 1
   * or more.
   */
  private int testRefreshMinutes = 5;

  /**
   * Negative codes for getInfo, so they cannot collide with the numbered codes 0 to 12.
   */
  public final static int WAITERCOUNT = -1000;
  public final static int WAITERHIGHCOUNT = -1001;
  public final static int WAITTIMEHIGH = -1002;

  private static boolean verbose = false;

  private static final String MAXPOOLSIZE_LABEL = "Maximum pool size";
  private static final String MAXPOOLSIZE_TT =
  "Upper pool limit for DBMS connections";
  private static final String DEFAULTPOOLSIZE_LABEL = "Default pool size";
  private static final String DEFAULTPOOLSIZE_TT =
  "Initial number of DBMS connections in the pool";
  private static final String CURRENTINUSE_LABEL =
  "Connections currently in use";
  private static final String CURRENTINUSE_TT =
  "Current pool connections in use by clients";
  private static final String RECENTUSE_LABEL = "Recent use history";
  private static final String RECENTUSE_TT =
  "Graph of the recent usage counts";
  private static final String CURRENTPOOL_LABEL = "Current pool size";
  private static final String CURRENTPOOL_TT =
  "Connections currently in the pool";
  private static final String REQUESTS_LABEL =
  "Cumulative client connections granted";
  private static final String REQUESTS_TT =
  "Total number of clients that have used a pool connection";
  private static final String RELEASES_LABEL = "Client connection releases";
  private static final String RELEASES_TT = "Total connections used and released";
  private static final String CREATED_LABEL = "DBMS connections created";
  private static final String CREATED_TT =
  "Total connections created, either at startup or during pool expansion";
  private static final String CLOSED_LABEL = "DBMS connections closed";
  private static final String CLOSED_TT =
  "Total connections downsized during periods of less pool use, if shrinking is allowed";
  private static final String WAITING_LABEL = "Awaiting a pool connection";
  private static final String WAITING_TT =
  "Clients currently awaiting a pool connection";
  private static final String HIGHWATER_LABEL = "High watermark of waiters";
  private static final String HIGHWATER_TT =
  "Highest number of clients ever simultaneously awaiting a pool connection";
  private static final String LONGESTWAIT_LABEL =
  "High watermark for client wait (seconds)";
  private static final String LONGESTWAIT_TT =
  "Longest a client has ever awaited a connection";

  private static final String POOLENABLED_LABEL = "Is this pool enabled for use?";
  private static final String POOLENABLED_TT =
  "A pool is normally available, but may be disabled by an administrator";
  private static final String SHRINKING_LABEL =
  "Is automatic shrinking allowed?";
  private static final String SHRINKING_TT =
  "When allowed, the server periodically discards a certain number of unused connections to free up DBMS resources";
  private static final String SHRINK_PERIOD_LABEL = "Minutes to wait before shrinking";
  private static final String SHRINK_PERIOD_TT = "The period in minutes the server waits before shrinking the pool";
  private static final String TEST_TABLE_LABEL = "Test table name";
  private static final String TEST_TABLE_TT = "Name of table for connection test";
  private static final String REFRESH_MINS_LABEL = "Refresh minutes";
  private static final String REFRESH_MINS_TT =
   "Interval for connection test retries";
  private static final String TEST_RESERVE_LABEL = "Test connections on reserve";
  private static final String TEST_RESERVE_TT =
  "Server tests a connection after removing it from the pool and before giving it to the client";
  private static final String TEST_RELEASE_LABEL = "Test connections on release";
  private static final String TEST_RELEASE_TT =
  "Server tests a connection before returning it to the connection pool";
  private static final String URL_LABEL = "URL";
  private static final String URL_TT = "JDBC driver URL";
  private static final String DRIVER_LABEL = "Driver";
  private static final String DRIVER_TT = "JDBC driver";

  /**
   * Descriptors of the managed properties. getManagedProperties fills its result by position, so
   * entry i here must describe the value it puts at index i, and adding or moving an entry needs
   * the same change there.
   */
  private static final ManagedPropertyInfoDef[] knownProps =
  {new ManagedPropertyInfo(
      "Url",
      URL_LABEL,
      URL_TT,
      NotifyChangeType.NotifyNone,
       ModifyType.ModifyNone,
       DisplayTypeDictionary.nonSettableString, // display type
       null), // display subtype
   new ManagedPropertyInfo(
      "Driver",
      DRIVER_LABEL,
      DRIVER_TT,
      NotifyChangeType.NotifyNone,
       ModifyType.ModifyNone,
       DisplayTypeDictionary.nonSettableString, // display type
       null),

      new ManagedPropertyInfo("MaximumCapacity",
                              MAXPOOLSIZE_LABEL,
                              MAXPOOLSIZE_TT,
                              NotifyChangeType.NotifyOnChange,
                              ModifyType.ModifyChange,
                              DisplayTypeDictionary.settableNumber, // display type
                              null), // display subtype
      new ManagedPropertyInfo("InitialCapacity",
                              DEFAULTPOOLSIZE_LABEL,
                              DEFAULTPOOLSIZE_TT,
                              NotifyChangeType.NotifyOnChange,
                              ModifyType.ModifyChange,
                              DisplayTypeDictionary.settableNumber,
                              null),
      new ManagedPropertyInfo("CurrentInUse",
                              CURRENTINUSE_LABEL,
                              CURRENTINUSE_TT,
                              NotifyChangeType.NotifyAtInterval,
                              ModifyType.ModifyNone,
                              null,
                              null),
      new ManagedPropertyInfo("UseHistory",
                              RECENTUSE_LABEL,
                              RECENTUSE_TT,
                              NotifyChangeType.NotifyAtInterval,
                              ModifyType.ModifyNone,
                              DisplayTypeDictionary.nonSettableNumber,
                              DisplayTypeDictionary.stripChart),
      new ManagedPropertyInfo("CurrentPoolSize",
                              CURRENTPOOL_LABEL,
                              CURRENTPOOL_TT,
                              NotifyChangeType.NotifyAtInterval,
                              ModifyType.ModifyNone,
                              null,
                              null),
      new ManagedPropertyInfo("ConnectionRequests",
                              REQUESTS_LABEL,
                              REQUESTS_TT,
                              NotifyChangeType.NotifyAtInterval,
                              ModifyType.ModifyNone,
                              null,
                              null),
      new ManagedPropertyInfo("ConnectionReleases",
                              RELEASES_LABEL,
                              RELEASES_TT,
                              NotifyChangeType.NotifyAtInterval,
                              ModifyType.ModifyNone,
                              null,
                              null),
      new ManagedPropertyInfo("ConnectionCreates",
                              CREATED_LABEL,
                              CREATED_TT,
                              NotifyChangeType.NotifyAtInterval,
                              ModifyType.ModifyNone,
                              null,
                              null),
      new ManagedPropertyInfo("ConnectionRecycles",
                              CLOSED_LABEL,
                              CLOSED_TT,
                              NotifyChangeType.NotifyAtInterval,
                              ModifyType.ModifyNone,
                              null,
                              null),
      new ManagedPropertyInfo("NumberWaitingForConnection",
                              WAITING_LABEL,
                              WAITING_TT,
                              NotifyChangeType.NotifyAtInterval,
                              ModifyType.ModifyNone,
                              null,
                              null),
      new ManagedPropertyInfo("HighWatermarkWaitingForConnection",
                              HIGHWATER_LABEL,
                              HIGHWATER_TT,
                              NotifyChangeType.NotifyAtInterval,
                              ModifyType.ModifyNone,
                              null,
                              null),
      new ManagedPropertyInfo("LongestWaitInSeconds",
                              LONGESTWAIT_LABEL,
                              LONGESTWAIT_TT,
                              NotifyChangeType.NotifyAtInterval,
                              ModifyType.ModifyNone,
                              null,
                              null),
      new ManagedPropertyInfo("Enabled",
                              POOLENABLED_LABEL,
                              POOLENABLED_TT,
                              NotifyChangeType.NotifyOnChange,
                              ModifyType.ModifyChange,
                              DisplayTypeDictionary.settableBoolean, // display type
                              null), // display subtype
      new ManagedPropertyInfo("AllowShrinking",
                              SHRINKING_LABEL,
                              SHRINKING_TT,
                              NotifyChangeType.NotifyOnChange,
                              ModifyType.ModifyChange,
                              DisplayTypeDictionary.settableBoolean,
                              null),
      new ManagedPropertyInfo("shrinkPeriodMins",
                              SHRINK_PERIOD_LABEL,
                              SHRINK_PERIOD_TT,
                              NotifyChangeType.NotifyOnChange,
                              ModifyType.ModifyChange,
                              DisplayTypeDictionary.nonSettableNumber,
                              null),
      new ManagedPropertyInfo("testTable",
                              TEST_TABLE_LABEL,
                              TEST_TABLE_TT,
                              NotifyChangeType.NotifyOnChange,
                              ModifyType.ModifyChange,
                              DisplayTypeDictionary.nonSettableString,
                              null),
            new ManagedPropertyInfo("refreshMinutes",
                              REFRESH_MINS_LABEL,
                              REFRESH_MINS_TT,
                              NotifyChangeType.NotifyOnChange,
                              ModifyType.ModifyChange,
                              DisplayTypeDictionary.nonSettableNumber,
                              null),
                         new ManagedPropertyInfo("testConsOnReserve",
                              TEST_RESERVE_LABEL,
                              TEST_RESERVE_TT,
                              NotifyChangeType.NotifyOnChange,
                              ModifyType.ModifyChange,
                              DisplayTypeDictionary.nonSettableBoolean,
                              null),
      new ManagedPropertyInfo("testConsOnRelease",
                              TEST_RELEASE_LABEL,
                              TEST_RELEASE_TT,
                              NotifyChangeType.NotifyOnChange,
                              ModifyType.ModifyChange,
                              DisplayTypeDictionary.nonSettableBoolean,
                              null),
      new ManagedPropertyInfo("DestroyPool",
                              "Destroy connection pool",
                              "Destroy this JDBC connection pool",
                              NotifyChangeType.NotifyOnChange,
                              ModifyType.ModifyChange,
                              DisplayTypeDictionary.command,
                              null),
     new ManagedPropertyInfo("ResetPool",
                              "Reset connection pool",
                              "Reset this JDBC connection pool",
                              NotifyChangeType.NotifyOnChange,
                              ModifyType.ModifyChange,
                              DisplayTypeDictionary.command,
                              null)};

  /**
   * Argument list of the DestroyPool command. Its single boolean selects shutdownHard when true
   * and shutdownSoft when false.
   */
  private static final ManagedPropertyInfoDef[] destroyPoolArgInfo =
  {new ManagedPropertyInfo("HardOrSoft",
                          "Hard shutdown",
                           "Whether to destroy pool using hard or soft shutdown",
                           NotifyChangeType.NotifyOnChange,
                           ModifyType.ModifyChange,
                           DisplayTypeDictionary.settableBoolean,
                           null)};

  private static InterfaceInfo[] notifyTypes =
  {new InterfaceInfo("weblogic.common.managedobject.BaseManagedObjectDef",
                             NotifyChangeType.NotifyAtInterval),
   new InterfaceInfo("weblogic.common.managedobject.BaseManagedPropertyDef", NotifyChangeType.NotifyNone)};

  /**
   * Metadata shared by every pool, returned by getManagedObjectMetaData.
   */
  private static MetaData moMetaData = new MetaData(
                                      I18nString.create("POOL",
                                        "Pool"),
                                      "/weblogic/admin/images/pool.gif",
                                       notifyTypes);

  /**
   * Set by startUpdater and cancelled as the last step of shutdown, which stops the five-second
   * trigger.
   */
  private ScheduledTriggerDef std; // crucial to remember this for shutdown
  /**
   * Seconds since the last test round. Each trigger tick adds 5 while testTable is non-null, and a
   * new round resets it to zero.
   */
  private int secondsCounter;

  public String getResourceName() {
    return poolName;
  }

  /**
   * Builds one table row with these columns in order: name, in-use count (requested minus
   * released), size, capacity, requested, released, waiters, waiter high mark, longest wait and
   * the enabled flag. A null pool name prints as "null".
   */
  public HtmlElement toHtml(LinkMaker linkMaker) {
      TableRowElement row = new TableRowElement();

      row.addElement(
        new TableDataElement(new FontElement(String.valueOf(poolName)).setFontFace("Helvetica")).
        setBgColor("#EEEEEE")).

        addElement(
        new TableDataElement(new FontElement(String.valueOf(requested - released)).
        setFontFace("Helvetica")).
        setBgColor("#FFF0C7")).

        addElement(
        new TableDataElement(new FontElement(String.valueOf(size)).setFontFace("Helvetica")).
        setBgColor("#FFF0C7")).

        addElement(
        new TableDataElement(new FontElement(String.valueOf(capacity)).setFontFace("Helvetica")).
        setBgColor("#FFB35A")).

        addElement(
        new TableDataElement(new FontElement(String.valueOf(requested)).
        setFontFace("Helvetica")).
        setBgColor("#EAD0CC")).

        addElement(
        new TableDataElement(new FontElement(String.valueOf(released)).setFontFace("Helvetica")).
        setBgColor("#EAD0CC")).

        addElement(
        new TableDataElement(new FontElement(String.valueOf(waiters)).setFontFace("Helvetica")).
        setBgColor("#CCA5C6")).

        addElement(
        new TableDataElement(new FontElement(String.valueOf(waitersHigh)).setFontFace("Helvetica")).
        setBgColor("#CCA5C6")).

        addElement(
        new TableDataElement(new FontElement(String.valueOf(longestWaitSecs)).setFontFace("Helvetica")).
        setBgColor("#CCA5C6")).

        addElement(
        new TableDataElement(new FontElement(String.valueOf(enabled)).setFontFace("Helvetica")).
        setBgColor("#CCA5C6"));
      return row;
  }

  protected MetaData getManagedObjectMetaData () {
    return moMetaData;
  }

  /**
   * Maps a numeric code to a statistic. Code 6 is derived: 10 granted and 7 released gives 3 in
   * use. Code 0 is size, not capacity, and trigger relies on that. Codes 10 and 11 both return
   * lastUsageCount, code 12 returns 1 or 0 for enabled, and any code not listed returns -1.
   */
  public int getInfo(int what) {
    switch (what) {
      case 0 :
        return size;
      case 1 :
        return initialCapacity;
      case 2 :
        return capacity;
      case 3 :
        return capacityIncrement;
      case 4 :
        return requested;
      case 5 :
        return released;
      case 6 :
        return (requested - released);
      case 7 :
        return created;
      case 8 :
        return recycled;
      case 9 :
        return runningAverage;
      case 10 :
        return lastUsageCount;
      case 11 :
        return lastUsageCount;
      case WAITERCOUNT :
        return waiters;
      case WAITERHIGHCOUNT :
        return waitersHigh;
      case WAITTIMEHIGH :
        return longestWaitSecs;
      case 12 :
        return enabled ? 1 : 0;
      default :
      return -1;
    }
  }

  /**
  Checks the admin permission on this pool's ACL unless the caller is the system user.
  */
  private void checkAdminPermissions() {
    // The two nested ifs run the ACL check only when the caller is not the system user and the
    // pool has an ACL. The check returns nothing, so a denial can only reach the caller as an
    // exception, which aborts the operation.
    if (!(Security.getCurrentUser().getName().equals(T3Srvr.
       getT3Srvr().getSystemUser())))
    if (aclName !=null)
     Security.checkPermission("ResourceAllocator", aclName,
             Security.getRealm().getPermission("admin"),'.');
  }

  /**
  @return Properties for this pool
  @throws security-admin admin check
  */
  public Properties getProperties() {
    // Returns the same Properties object the constructor stored, so callers also see later
    // "enabled" updates.
    checkAdminPermissions();
    return props;
  }

  /**
  @return the name of the ACL for this pool
  */
  public String aclName() {
    return aclName;
  }

  /**
   * The body is empty, so the factory passed to the constructor stays in use.
   */
  public void setResourceFactory(T3ResourceFactory rf) {
  }

  /**
   * Slots are sized to max. The initCap connections are made after the permission check and
   * before the pool is bound in JNDI as weblogic.jdbc.connectionPool.<name>. props must not be
   * null. Any failure while binding, including a name already bound, closes those connections and
   * is rethrown as a ResourceException, and the scheduled updater is then never started.
   */
  public ResourceAllocator (int max, int increment, int initCap, String nom,
    String acl, boolean shrinkingAllowed, int poolHist, Properties props,
     T3ResourceFactory rf, String urlPass, String driverPass) throws
     ResourceException
  {
    // The slot arrays and the queue start with exactly max entries, so capacity and
    // actualArraySize are equal until a later change.
    this.capacity = max;
    this.actualArraySize = (max);
    this.capacityIncrement = increment;
    this.initialCapacity = initCap;
    this.poolName = nom;
    resourcesFree = new DynaQueue(poolName,actualArraySize);
    resourcesAllocated = new Object[actualArraySize];
    resourcesBorrowed = new boolean[actualArraySize];
    resourcesCreated = new long[actualArraySize];
    this.aclName = acl;
    this.props = props;
    this.url = urlPass;
    this.driver = driverPass;
    // Log stream named after the pool; logInfo writes every message here.
    log = new LogOutputStream("JDBC Pool " + this.poolName);


    // Parses refreshTestMinutes. A non-number and a value below 1 both land in the catch and
    // restore the default; for example "0" throws inside the try and leaves 5.
    String tmp = (String)this.props.get("refreshTestMinutes");
    if (tmp != null)
    try {
     testRefreshMinutes = new Integer(tmp).intValue();
     if (testRefreshMinutes < 1) throw new Exception("period cannot be negative");
     logInfo("pool "+this.poolName+" will be tested at a "+
            testRefreshMinutes +" minute interval.");
    } catch (Exception tex1) {
    // continue with defaults
     testRefreshMinutes = 5;
     logInfo("cannot set refreshTestMinutes with '"+tmp+"'. Will use 5 minutes.");
    }

    // May stay null, which turns off the reserve, release and periodic tests.
    testTable = (String)this.props.get("testTable");

    tmp = (String)this.props.get("testConnsOnRelease");
    if (tmp != null && tmp.equalsIgnoreCase("true"))
      this.testOnRelease = true;

    tmp = (String)this.props.get("testConnsOnReserve");
    if (tmp != null && tmp.equalsIgnoreCase("true"))
      this.testOnReserve = true;

    // poolHist is used twice: as the number of usage samples kept and as the number of five-second
    // ticks between shrink attempts. For example, 60 keeps five minutes of samples and spaces
    // shrink attempts at least five minutes apart.
    setHistorySize(poolHist);
    setCycles(poolHist);
    allowShrinking(shrinkingAllowed);
    // Reassigns the static display name, which affects every pool.
    i18nName = I18nString.create("Connection Pool");
    if (verbose)
        System.err.println("ResourceAllocator: creating i18nName from Connection Pool");
    this.rf = rf;
    // The admin check runs before makeResources, so a denied caller fails before any database
    // connection is opened.
    checkAdminPermissions();
    // Creates up to initCap connections but stops at capacity. A factory failure leaves the
    // constructor with no JNDI binding and no updater.
    makeResources(initCap);
    try {
      Environment env = new Environment();
      env.setCreateIntermediateContexts(true);
      env.setReplicateBindings(false);
      ctx = env.getInitialContext();
      NamingEnumeration enumeration=null;
      try {
        // Any failure to list leaves enumeration null and skips the duplicate scan; ctx.bind below
        // is then the only guard against a name already taken.
        enumeration = ctx.list("weblogic.jdbc.connectionPool");
      } catch (Exception e) {
        // no worries
        }
      if (enumeration != null) {
        while (enumeration.hasMore()) {
          NameClassPair pair = (NameClassPair)enumeration.nextElement();
          String name = pair.getName();
          // Thrown inside the outer try, so it also goes through the catch that closes the new
          // connections and wraps the message.
          if (this.poolName.equals(name))
          throw new weblogic.common.ResourceException("weblogic.jdbc.connectionPool." +
              poolName + " already bound!");
        }
      }
        ctx.bind("weblogic.jdbc.connectionPool."+poolName,this);
    } catch (Exception cnb) {
      // Passing true clears every borrowed flag, so the wait loop in disposeOfConnections ends
      // after its first one-second pause.
      disposeOfConnections(true);
      throw new ResourceException("failed to make pool " +
        poolName + ":\n" + cnb);
    } finally {
      try {
        // Any exception from close is ignored, including the NullPointerException raised when
        // getInitialContext failed and ctx was never set.
        ctx.close();
      } catch (Exception dis) {}
    }
    // Reached only after a successful bind, so a failed construction never schedules a trigger.
    startUpdater();
  }

  /**
   * Registers this object as both schedule source and trigger target: schedule picks the next run
   * time and trigger does the work. A TimeTriggerException is only printed, which leaves std unset
   * and the pool running with no usage sampling, shrinking or periodic tests.
   */
  private void startUpdater() {
    Scheduler scheduler = new Scheduler(this);
    Trigger trigger = new Trigger(this);
    try {
      std = T3Srvr.getT3Srvr().getT3Services().time().getScheduledTrigger( scheduler, trigger );
      std.schedule();
    } catch (TimeTriggerException ttex) { ttex.printStackTrace(); }
  }

  // methods of Allocator

  int markBorrowed(Object th) {
    // Finds the slot holding the same object (by identity, not equals), sets its borrowed flag and
    // returns its index, or -1 when no slot holds it. It scans all actualArraySize slots, not only
    // those below capacity.
    synchronized (this) {
      for (int i = 0;i < actualArraySize;i++) {
        if (resourcesAllocated[i] == th) {
          resourcesBorrowed[i] = true;
          if (verbose)
              System.out.println("ResourceAllocator: markBorrowed: reserved resource #" +
                              i + " as " + th);
          return i;
        }
      }
     return -1;
   }
  }

  // methods of Pool

    /**
     * Get (reserve) a database connection and it must be returned
     * synchronously using release().
     */
    public Object reserve() throws ResourceException {
      // Checks the reserve permission for the calling thread's current user, then waits with no
      // time limit.
      return reserve(Security.getCurrentUser());
    }

    /**
     * Get (reserve) a database connection and it must be returned
     * synchronously using release().
     */
    public Object reserve(Principal me) throws ResourceException {
     return reserve(me, true, 0);
    }

    /**
     * Get (reserve) a database connection, but do not wait if there are none
     * in the pool. The connection it must be returned synchronously using
     * release().
     */
    public Object reserveNoWait() throws ResourceException {
      return reserveNoWait(Security.getCurrentUser());
    }

    /**
     * Get (reserve) a database connection, but do not wait if there are none
     * in the pool. The returned connection must be returned synchronously using
     * release().
     */
    public Object reserveNoWait(Principal me) throws ResourceException {
     return reserve(me, false, 0);
    }

    /**
     * Uncounted reserve that does not wait, used by trigger's test round. It neither bumps
     * requested nor grows the pool, and it throws as soon as the free queue is empty, which ends
     * that round.
     */
    private Object reserveUnused() throws ResourceException {
      return reserve(Security.getCurrentUser(), false, 0, false);
    }

    /**
     * Get (reserve) a database connection, but will only wait for the specified period
     * in seconds.
     */
    public Object reserveWaitSecs(int secs) throws ResourceException {
      // Zero or a negative secs means waiting with no limit, because reserve applies a timeout
      // only when secs is positive.
      return reserveWaitSecs(Security.getCurrentUser(),secs);
    }

    public Object reserveWaitSecs(Principal me, int secs) throws ResourceException {
      return reserve(me, true, secs);
    }

    /**
     * pleaseWait declares whether to wait for a free connection,
     * secs is the number of seconds to wait for a connection. 0 means wait
     * without a time limit.
     */
    private Object reserve(Principal me, boolean pleaseWait, int secs)
      throws ResourceException
    {
      return reserve(me, pleaseWait, secs, true);
    }

    /**
     * pleaseWait declares whether to wait for a free connection,
     * secs is the number of seconds to wait for a connection. 0 means wait
     * without a time limit. count is false for internal use: the request
     * is not counted and the pool does not grow.
     */
    private Object reserve(Principal me, boolean pleaseWait, int secs,
                 boolean count)
      throws ResourceException
    {
      // Reserving needs the "reserve" permission on the ACL for the given principal, not the admin
      // permission.
      if (!(me.getName().equals(T3Srvr.getT3Srvr().getSystemUser())))
       if (aclName !=null)
            Security.checkPermission("ResourceAllocator", me, aclName,
             Security.getRealm().getPermission("reserve"),'.');
      // A disabled pool refuses before touching the queue, so no connection changes hands.
      if (!enabled)
        throw new ResourceException(
             "Connection pool has been administratively disabled");
       Object th = null;
       // First path: an idle connection is already in the queue.
       th = resourcesFree.get();  // do we get a resource (not sync'd at this level)
       if (th != null) { // not waiting
        // The slot index it returns is not needed here; the call only flags the slot.
        markBorrowed(th);
        // Internal reserves skip the counter, so requested minus released stays a count of client
        // use.
        if (count)
          synchronized (this) {
            requested++;
          }
        // When a test on reserve fails, resetThisOne refreshes the connection. Only if that
        // refresh also fails is the connection put back (counted the same way the reserve was) and
        // an exception raised, so the caller never receives a connection whose refresh failed.
        if (testOnReserve) {
         if (testTable == null || testTable.equals("")) {
           logInfo("pool is set for testOnReserve but no test table is defined.");
         } else {
          ConnectionEnv env = (ConnectionEnv)th;
          try { // do testing from table used by health test
            env.test("select count(*) from "+testTable);
          } catch (Exception fail) {
            logInfo("A connection from pool "+poolName+
               " was tested during reserve with a select count(*) from "+
               testTable +" and failed:\n");
             logInfo(fail.toString());
             logInfo("This connection will now be refreshed.");
             try {
              resetThisOne(env);
             } catch (Exception fail2) {
               String msg="Refreshing this bad pool connection failed:\n" + fail2.toString();
               logInfo(msg);
               release(th, count);
               throw new ResourceException(msg);
             }
          }
        }
      }
        return th;
      }
       // Internal callers stop here without growing, so a test round cannot enlarge the pool.
       if (!count) // internal use, no growth
        throw new ResourceException("No resources available");
       // Second path: grow by capacityIncrement, capped by capacity. With capacity 10, size 8 and
       // increment 5 only 2 are added, and at size 10 nothing is added. A factory failure
       // propagates to the caller.
       makeResources(capacityIncrement);
       // Another thread may take the new connection first, so this get can still come back empty
       // and fall through to waiting.
       th = resourcesFree.get();
       if (th != null) { // not waiting
        markBorrowed(th);
        synchronized (this) {
          requested++;
        }
        if (testOnReserve) {
         if (testTable == null || testTable.equals("")) {
           logInfo("pool is set for testOnReserve but no test table is defined.");
         } else {
          ConnectionEnv env = (ConnectionEnv)th;
          try { // do testing from table used by health test
            env.test("select count(*) from "+testTable);
          } catch (Exception fail) {
            logInfo("A connection from pool "+poolName+" was tested during reserve with a select count(*) from "+
               testTable +" and failed:\n");
            logInfo(fail.toString());
            logInfo("This connection will now be refreshed.");
            try {
              resetThisOne(env);
            } catch (Exception fail2) {
              String msg = "Refreshing this bad pool connection failed:\n" + fail2.toString();
              logInfo(msg);
              // On this path and the waiting path, the release after a failed refresh is always
              // counted.
              release(th);
              throw new ResourceException(msg);
            }
          }
        }
      }
        return th;
      }
      // Third path: no idle connection and no room to grow.
      if (!pleaseWait) {
        throw new ResourceException("No resources available");
      } else {
        // Start time for the wait statistics.
        long now = System.currentTimeMillis();

        try {
          synchronized (this) {
            // The caller counts as a waiter before blocking. The finally below undoes this on
            // every exit, including timeouts and test failures.
            waiters++;
            if (waiters > waitersHigh)
              waitersHigh = waiters;
          }
          // A positive secs becomes a millisecond timeout, so 30 becomes 30000; otherwise the get
          // blocks with no limit.
          if (secs > 0) {
            th = resourcesFree.getW(secs * 1000);
          } else {
            th = resourcesFree.getW();  // we are synced by our queue
          }
          // A null result ends the wait with an exception whose message says whether the pool was
          // disabled in the meantime.
          if (th == null) {
            if (!enabled)
              throw new ResourceException("Connection pool has been disabled");
            throw new ResourceException("None available");
          }
          markBorrowed(th);
          synchronized (this) {
            requested++;
          }
          // Rounds the elapsed time to the nearest second: 2499 ms gives 2999 / 1000 = 2, and 2500
          // ms gives 3.
          int wait = (int) (System.currentTimeMillis() - now + 500) / 1000;
          synchronized (this) {
            if (wait > longestWaitSecs)
              longestWaitSecs = wait;
          }
          if (testOnReserve) {
            if (testTable == null || testTable.equals("")) {
             logInfo("pool is set for testOnReserve but no test table is set.");
            } else {
             ConnectionEnv env = (ConnectionEnv)th;
             try { // do testing from table used by health test
              env.test("select count(*) from "+testTable);
             } catch (Exception fail) {
             logInfo("A connection from pool "+poolName+" was tested during reserve with a select count(*) from "+
              testTable +" and failed:\n");
              logInfo(fail.toString());
              logInfo("This connection will now be refreshed.");
              try {
                resetThisOne(env);
              } catch (Exception fail2) {
                String msg="Refreshing this bad pool connection failed:\n" + fail2.toString();
                logInfo(msg);
                release(th);
                throw new ResourceException(msg);
              }
           }
          }
        }
        } finally {
         synchronized (this) {
           waiters--;
         }
        }
        return th;
       } // end of pleaseWaits
    } // end of reserve

  /**
   * Creates up to extra connections, one per loop. The loop stops early once size reaches capacity
   * or no empty slot below capacity remains. A slot is claimed under the lock by setting its
   * borrowed flag, so a concurrent call cannot pick it, while the slow factory call runs outside
   * the lock. Connections made before a failure stay in the pool.
   */
  private void makeResources(int extra) throws ResourceException {
    int grow = 0;
    // find a free spot
    while (grow < extra) {
      int i;
      if (size >= capacity) // don't exceed limit of pool
        return;
      i = -1;
      synchronized (this) {
        for (int clean = 0;clean < capacity;clean++) {
          if (resourcesBorrowed[clean] == false) {
            if (resourcesAllocated[clean] == null) {
              resourcesBorrowed[clean] = true; // take it cleanly
              i = clean;
              break;
            }
          }
        }
      }
      if (i == -1)
        return; // out of allocated space
      Object res;
      try {
        // The new connection is told which pool it belongs to. The cast requires the factory to
        // produce ConnectionEnv objects.
        res = rf.createResource();
        ((ConnectionEnv)res).setResourceAllocator(this);
      } catch (ResourceException haha) {
        // Frees the claimed slot so it can be used again, then rethrows.
        resourcesBorrowed[i] = false;
        throw haha;
      }
      if (verbose)
          System.out.println("ResourceAllocator: makeResources() resource " + res +
                       " made available #" + i + " as " + res);
      // The slot is filled, dated and queued in one locked step, so a connection is fully recorded
      // in its slot before reserve can take it from the queue.
      synchronized (this) {
        resourcesAllocated[i] = res;
        resourcesBorrowed[i] = false;
        resourcesCreated[i] = System.currentTimeMillis();
        try {
          resourcesFree.put(res);
        } catch (QueueFullException qf) {
          // The slot is emptied again and the counters are left unchanged.
          resourcesAllocated[i] = null;
          resourcesBorrowed[i] = false;
          resourcesCreated[i] = 0;
          throw new ResourceException("Queue full prematurely.");
        }
        size++;
        created++;
        grow++;
      }
    }
  }

  /**
   * release a resource.
   * recordIt says whether the release is counted
   */
  private void release(Object th, boolean recordIt) {
  // Finds the connection's slot by identity among all actualArraySize slots. A borrowed slot is
  // queued again and unflagged. A slot that is not borrowed, such as a second release of the same
  // connection, raises an Error, and so does an object the pool never allocated. The whole step,
  // including any test on release, holds the lock.
  try {
    synchronized (this) {
      for (int i = 0;i < actualArraySize;i++) {
        if (resourcesAllocated[i] == th) {
          if (resourcesBorrowed[i] == true) {
            // Another thread may take the object from the queue at once, but its markBorrowed call
            // waits for this lock, so the flag is cleared here before it is set again.
            resourcesFree.put(th);
            resourcesBorrowed[i] = false;
            if (recordIt)
             released++;
             // The test runs after the connection is already back in the queue. A failure triggers
             // a refresh, and a failed refresh is only logged, so the release still returns
             // normally.
             if (testOnRelease) {
              if (testTable == null || testTable.equals("")) {
               logInfo("pool is set for testOnRelease but no test table is defined.");
              } else {
               ConnectionEnv env = (ConnectionEnv) th;
               try { // do testing from table used by health test
                 env.test("select count(*) from " + testTable);
               } catch (Exception fail) {
                 logInfo("A connection from pool " + poolName +
                  " was tested during release with a select count(*) from " +
                  testTable + " and failed:\n");
               logInfo(fail.toString());
               logInfo("This connection will now be refreshed.");
               try {
                resetThisOne(env);
               } catch (Exception deeperFail) {
                logInfo("refreshing a bad pool connection failed:\n" + deeperFail.toString());
               }
              }
            }
          }
            return;
          }
          throw new Error(i + " Was already released:" + th);
       }
     }
    }
    throw new Error("Not an allocated resource:" + th);
    } catch (QueueFullException qf) {
      throw new Error("Queue was full and should not have been.");
    }
  }

  public void release(Object th) {
    // Client releases are always counted.
    release(th, true);
  }

  /**
   * refresh the resources we have.
   */
  public void refreshResources() throws ResourceException {
    // Same as reset, including its admin check.
    reset();
  }

  /**
   * Refreshes every allocated connection through the factory, including connections clients hold
   * now, and restamps their creation times. It holds the lock the whole time, so markBorrowed
   * calls and releases wait. A factory failure stops the loop and leaves later slots untouched.
   */
  public synchronized void reset() throws ResourceException {
    checkAdminPermissions();
    logInfo("Connection pool "+poolName+
     " reset by "+Security.getCurrentUser().getName());
    for (int i = 0;i < resourcesAllocated.length;i++) {
      if (resourcesAllocated[i] != null) {
        rf.refreshResource(resourcesAllocated[i]);
        resourcesCreated[i] = System.currentTimeMillis();
      }
    }
  }

  /**
   * Refreshes the one connection that matches by identity and ignores an object found in no slot.
   * It has no permission check; reserve, release and trigger call it.
   */
  private synchronized void resetThisOne(Object badOne) throws ResourceException {
    for (int i = 0;i < resourcesAllocated.length;i++) {
      if (resourcesAllocated[i] != null) {
        if (resourcesAllocated[i] == badOne) {
          rf.refreshResource(resourcesAllocated[i]);
          resourcesCreated[i] = System.currentTimeMillis();
        }
      }
    }
  }

  // internal
  private synchronized void growArrays(int growBy) {
    // Enlarges the free queue and the three slot arrays by growBy, copying the existing slots and
    // marking the new ones empty. Callers pass the new limit minus actualArraySize, so arrays that
    // are already large enough stay as they are. For example, 10 slots left after capacity was
    // lowered to 6, then raised to 8, gives growBy -2 and no change.
    if (growBy <= 0)
      return;

    resourcesFree.resize(growBy);
    actualArraySize += growBy;
    Object[] nres = new Object[actualArraySize];
    boolean[] nbor = new boolean[actualArraySize];
    long[] ncre = new long[actualArraySize];

    for (int i = 0;i < resourcesAllocated.length;i++) { // copy all the existing entries
      nres[i] = resourcesAllocated[i];
      nbor[i] = resourcesBorrowed[i];
      ncre[i] = resourcesCreated[i];
    }
    for (int i = resourcesAllocated.length;i < actualArraySize;i++) {
      nres[i] = null;
      nbor[i] = false;
      ncre[i] = 0l;
    }
    resourcesAllocated = nres;
    resourcesBorrowed = nbor;
    resourcesCreated = ncre;
  }

  /**
   * Ignores the locale and returns the shared static name.
   */
  public I18nStringDef getClassDisplayName(String locale) throws
  RemoteException {
    if (verbose)
      System.err.println("ResourceAllocator: getClassDisplayName returning " +
       i18nName);
    return i18nName;
  }

  public I18nStringDef getInstanceDisplayName() throws
  RemoteException {
    return I18nString.create(this.getResourceName(),
        this.getResourceName());
   }

  /**
   * Builds one value for each entry of knownProps, matched by index, so both arrays must stay in
   * the same order. CurrentInUse and UseHistory both carry requested minus released.
   */
  public BaseManagedPropertyDef[] getManagedProperties() throws
  RemoteException {

    BaseManagedPropertyDef[] result =
            new BaseManagedPropertyDef[knownProps.length];
    int i = 0;
    result[i] = new InfoManagedProperty(knownProps[i],
                     url);
    i++;

    result[i] = new InfoManagedProperty(knownProps[i],
                     driver);
    i++;

    result[i] = new InfoManagedProperty(knownProps[i], new Integer(capacity));
    i++;

    result[i] = new InfoManagedProperty(knownProps[i],
                     new Integer(initialCapacity));
    i++;

    result[i] = new InfoManagedProperty(knownProps[i],
                     new Integer(requested - released));
    i++;

    result[i] = new InfoManagedProperty(knownProps[i],
                     new Integer(requested - released));
    i++;

    result[i] = new InfoManagedProperty(knownProps[i], new Integer(size));
    i++;
    result[i] = new InfoManagedProperty(knownProps[i], new Integer(requested));
    i++;
    result[i] = new InfoManagedProperty(knownProps[i], new Integer(released));
    i++;
    result[i] = new InfoManagedProperty(knownProps[i], new Integer(created));
    i++;
    result[i] = new InfoManagedProperty(knownProps[i], new Integer(recycled));
    i++;
    result[i] = new InfoManagedProperty(knownProps[i], new Integer(waiters));
    i++;
    result[i] = new InfoManagedProperty(knownProps[i],
                     new Integer(waitersHigh));
    i++;
    result[i] = new InfoManagedProperty(knownProps[i],
                     new Integer(longestWaitSecs));
    i++;
    result[i] = new InfoManagedProperty(knownProps[i], new Boolean(enabled));
    i++;
    result[i] = new InfoManagedProperty(knownProps[i],
                     new Boolean(allowShrinking));
    i++;
    // Converts ticks to minutes. trigger runs every 5 seconds, which is 12 ticks per minute, so 60
    // cycles report 5 and 30 report 2 after integer division.
    int cycles = shrinkCycles;
    if (cycles != 0)
        cycles = shrinkCycles / 12;
    result[i] = new InfoManagedProperty(knownProps[i],
                new Integer(cycles));
    i++;
    result[i] = new InfoManagedProperty(knownProps[i],
                (this.testTable == null)? new String("") :
                new String(testTable));
     i++;
   result[i] = new InfoManagedProperty(knownProps[i],
                new Integer(testRefreshMinutes));
     i++;
    result[i] = new InfoManagedProperty(knownProps[i],
                new Boolean(this.testOnReserve));
    i++;
    result[i] = new InfoManagedProperty(knownProps[i],
                new Boolean(this.testOnRelease));
    i++;

    // The DestroyPool entry carries its argument list instead of a value, with HardOrSoft set to
    // false (soft).
    InfoManagedProperty[] args = new InfoManagedProperty[destroyPoolArgInfo.length];
    args[0] = new InfoManagedProperty(destroyPoolArgInfo[0],
                new Boolean(false));

    result[i] = new InfoManagedProperty(knownProps[i], args);
    i++;

    // ResetPool is a command and has no value.
    result[i] = new InfoManagedProperty(knownProps[i],  null);


    return result;
  }

  /**
   * Dispatches on the property name. The value is cast to the type each property expects, so a
   * value of another type fails with a ClassCastException, and names not handled here go to the
   * superclass.
   */
  public void setManagedPropertyValue(Object mo, Object value) throws
  PropertyChangeException, ObjectNotFoundException, RemoteException {
    // Raising the maximum grows the arrays if needed and at once creates the difference; 10 to 15
    // calls makeResources(5) after capacity is already 15, so the size check lets them through.
    // Lowering it also clamps initialCapacity and shrinks right away to max(initialCapacity,
    // in-use): size 10 with 3 in use and a new maximum of 4 closes 6 idle connections. An equal
    // value changes nothing.
    if (mo.equals("MaximumCapacity")) {
      int newValue = ((Integer)value).intValue();
      if (newValue <= 0) {
        throw new InvalidValueException(null, "Maximum Capacity must be greater than 0", null);
      } else if (newValue > capacity) {
        growArrays(newValue - actualArraySize);
        if (capacityIncrement == 0)
          capacityIncrement = 1;
        // Taken before capacity is overwritten on the next line.
        int grow = newValue - capacity;
        capacity = newValue;
        updateManagedProperty("MaximumCapacity");
        try {
          makeResources(grow);
        } catch (ResourceException ex) {
          throw new ModifyFailedException(null, "Failed to create more connections for the pool: " + ex.getMessage(), null);
        }
      }else if (newValue < capacity) {
        capacity = newValue;
        updateManagedProperty("MaximumCapacity");
        if (newValue < initialCapacity) {
          initialCapacity = newValue;
          updateManagedProperty("InitialCapacity");
        }
        try {
          // Passing true makes the shrink ignore runningAverage.
          shrink_internal(true);
        } catch (ResourceException ex) {
          throw new ModifyFailedException(null, ex.getMessage(), null);
        }
      }
    } else if (mo.equals("InitialCapacity")) {
      // A new default above capacity raises capacity too, but only creates newValue minus the old
      // capacity: capacity 10, size 4 and new default 12 creates 2 and leaves size 6. A value
      // between the old default and capacity is only recorded. A lower value is recorded and idle
      // connections are closed down to max(new default, in-use).
      int newValue = ((Integer)value).intValue();
      if (newValue < 0) {
        throw new InvalidValueException(null, "Default capacity must be zero or greater", null);
      } else if (newValue > capacity) {
        growArrays(newValue - actualArraySize);
        if (capacityIncrement == 0)
          capacityIncrement = 1;
        int grow = newValue - capacity;
        capacity = newValue;
        try {
          makeResources(grow);
        } catch (ResourceException ex) {
          throw new ModifyFailedException(null, "Failed to create more connections for the pool: " + ex.getMessage(), null);
        }
        updateManagedProperty("MaximumCapacity");
        initialCapacity = newValue;
        updateManagedProperty("InitialCapacity");
      } else if (newValue > initialCapacity) {
        initialCapacity = newValue;
        updateManagedProperty("InitialCapacity");
      } else if (newValue < initialCapacity) {
        initialCapacity = newValue;
        updateManagedProperty("InitialCapacity");
        try {
          shrink_internal(true);
        } catch (ResourceException ex) {
          throw new ModifyFailedException(null, ex.getMessage(), null);
        }
      }
    } else if (mo.equals("AllowShrinking")) {
      // Either value triggers an immediate shrink to max(initialCapacity, in-use); turning
      // shrinking off does not skip it.
      allowShrinking = ((Boolean)value).booleanValue();
      updateManagedProperty("AllowShrinking");
      try {
        shrink_internal(true);
      } catch (ResourceException ex) {
        throw new ModifyFailedException(null, ex.getMessage(), null);
      }
      return;
    } else if (mo.equals("Enabled")) {
      // Exceptions from enable or disable, including a denied permission, are swallowed, and the
      // change notice is still sent.
      boolean state = ((Boolean)value).booleanValue();
      if (state)
        try {
          enable();
        } catch (Exception succeeded) {
          ;
        }
      else
        try {
          disable(false);
        } catch (Exception succeeded) {
          ;
        }
      updateManagedProperty("Enabled");
    } else if (mo.equals("DestroyPool")) {
      // value must be the argument array. Its first entry's Boolean selects a hard (true) or soft
      // shutdown.
      InfoManagedProperty[] infoProp = (InfoManagedProperty[])value;
      boolean state = ((Boolean)infoProp[0].getValue()).booleanValue();
      // The notice goes out before the shutdown starts, so it is sent even when the shutdown
      // fails.
      updateManagedProperty("DestroyPool");
      try {
          if (state)
              shutdownHard();
          else
              shutdownSoft();
      } catch (Exception ex2) {
          throw new PropertyChangeException("PoolDestroyFailure", "Failed to destroy pool"+ex2.toString(), null);
      }
    } else if (mo.equals("ResetPool")) {
      // As with DestroyPool, the notice is sent before reset runs.
      updateManagedProperty("ResetPool");
      try {
          reset();
      } catch (ResourceException ex2) {
          throw new PropertyChangeException("PoolResetFailure", "Failed to reset pool"+ex2.toString(), null);
      }
    } else
      super.setManagedPropertyValue(mo, value);
  }

  /**
   * Returns the allocated resources as managed objects, wrapping plain
   * connections; empty slots are left out.
   */
  public BaseManagedObjectDef[] getManagedSubObjects() {
    // Scans the first capacity slots, and returns null outright when capacity is zero.
    if (capacity == 0)
      return null;
    BaseManagedObjectDef[] moLen = new BaseManagedObjectDef[capacity];
    int ctr = 0;
    for (int i = 0;i < capacity;i++) {
      if (resourcesAllocated[i] instanceof ManagedObjectDef) {
        moLen[i] = (ManagedObjectDef)resourcesAllocated[i];
        ctr++;
      } else if (resourcesAllocated[i] instanceof Connection) {
        // a plain connection is presented through a wrapper
        moLen[i] = new ConnectionMOWrapper((Connection)resourcesAllocated[i]);
        ctr++;
      }
    }
    // Slots holding neither a ManagedObjectDef nor a Connection stay null in the first pass and
    // are dropped by the compaction. If every slot matched, the full array is returned unchanged.
    if (ctr < capacity) {
      // compress
      BaseManagedObjectDef[] fineLen = new BaseManagedObjectDef[ctr];
      ctr = 0;
      for (int j = 0;j < capacity;j++) {
        if (moLen[j] != null)
          fineLen[ctr++] = moLen[j];
      }
      return fineLen;
    }
    return moLen;
  }

  /**
   * public call: requires admin permission
   */
  public void shrink() throws ResourceException {
    // The only public way to shrink, and it runs shrink_internal with an admin check.
    checkAdminPermissions();
    shrink_internal(true);
  }

  /**
   * Holds the lock throughout, counts borrowed slots, then closes idle connections from the queue
   * until size reaches max(initialCapacity, in-use), raised to runningAverage when the scheduler
   * calls with internal false. With size 8, default 2, 3 in use and average 4, a scheduled call
   * keeps 4 and closes 4, while an internal call keeps 3 and closes 5. If the queue empties first,
   * an exception reports it and the connections already closed stay closed.
   */
  public void shrink_internal(boolean internal) throws ResourceException {
    int currInUse = 0;
    int howMuchSmaller = 0;
    int howMuchNeeded = -1;
    Object freezero = null;
    synchronized (this) {
    for (int f = 0;f < actualArraySize;f++) {
      if (resourcesBorrowed[f])
        currInUse++;
    }
    // dont ever shrink below enough for what we think we may need
      howMuchNeeded = Math.max(initialCapacity, currInUse);
      if (!internal)  // the scheduled shrink also keeps the running average
        howMuchNeeded = Math.max(howMuchNeeded, runningAverage);
      while (size > howMuchNeeded) {
        freezero = resourcesFree.get(); // can't freeze, immediate take
        // if no free ones then shouldn't have been called since we were
        // depending on the update thread's books.
        if (freezero == null)
          throw new ResourceException("Unable to shrink pool "+poolName+" from "
            +size + " to " +howMuchNeeded);
          // markBorrowed finds the slot; freeResource then empties it and destroys the connection.
          freeResource(freezero, markBorrowed(freezero));
          recycled++;
          size--;
        }
      }
  }

  /**
   * Called once per trigger tick. It counts borrowed slots among the first capacity slots and
   * stores the count in the ring, filling it in order until poolHistCollected reaches
   * poolHistorySize and then overwriting the oldest sample. It returns the larger of the integer
   * average and the latest sample: samples 2, 4 and 5 average 11/3 = 3, and with 5 as the latest
   * sample it returns 5.
   */
  public int maintainUseAverage() {
    synchronized (this) {
      lastUsageCount = 0;
      for (int f = 0;f < capacity;f++) {
        if (resourcesBorrowed[f])
          lastUsageCount++;
      }
      if (poolHistCollected < poolHistorySize)
        poolUseHistory[poolHistCollected++] = lastUsageCount;
      else
        poolUseHistory[oldestUsageCount++] = lastUsageCount;
      // While the ring is filling, oldestUsageCount stays 0, so this only fires after a full lap
      // of overwrites, for example after index 2 is written in a ring of size 3.
      if (oldestUsageCount == poolHistorySize)
        oldestUsageCount = 0; // wrap around the history ring
    }
    // plain average over the collected samples
    runningAverage = 0;
    // The average is computed outside the lock and covers only the samples collected so far, so
    // the first ticks average fewer values.
    for (int g = 0;g < poolHistCollected;g++)
      runningAverage += poolUseHistory[g];
    runningAverage /= poolHistCollected;
    return Math.max(runningAverage, lastUsageCount);
  }

  /**
   * The caller must hold the lock and adjust size and recycled itself. The slot is emptied before
   * the connection is destroyed.
   */
  private void freeResource(Object possibleConnEnv, int which) {
    resourcesBorrowed[which] = false;
    resourcesCreated[which] = 0l;
    resourcesAllocated[which] = null;
    ((ConnectionEnv)possibleConnEnv).destroy(true);
  }

  /**
   * Counts down once per call, returns true when the count reaches zero or below, then starts
   * over. With shrinkCycles 3 it returns false, false, true; with 0 it returns true on every call.
   * trigger only calls it on ticks where the pool is larger than both its default and current use,
   * so only those ticks advance the countdown.
   */
  private boolean shrinkTime() {
    shrinkCount--;
    if (shrinkCount <= 0) {
      shrinkCount = shrinkCycles;
      return true;
    }
    return false;
  }

  /**
   * Also restarts the countdown, so the next shrink attempt comes x eligible ticks later.
   */
  public void setCycles(int x) {
    shrinkCycles = x;
    shrinkCount = x;
  }

  public void setInitialCapacity(int x) {
    initialCapacity = x;
  }

  /**
   * A new buffer is allocated only for a positive size.
   */
  public void setHistorySize(int x) {
    poolHistorySize = x;
    if (poolHistorySize > 0)
      poolUseHistory = new int[poolHistorySize];
  }

  public void allowShrinking(boolean x) {
    allowShrinking = x;
  }

  /**
   * Each run is scheduled 5000 ms after the given time. This five-second tick is what the minute
   * conversions in getManagedProperties and trigger assume.
   */
  public long schedule( long now ) {
    return now+5000;
  }

  /*
   * Run the callback.
   */
  public void trigger( Schedulable sched ) {
    // Each tick samples usage, may shrink, and may then run a test round over the idle
    // connections. The test round is independent of the shrink outcome.
    int usedNow;
    int cap,init;
    // The test clock advances whenever testTable is non-null, even when it is empty and no test
    // will run.
    if (testTable != null)
      secondsCounter+=5;
    try {
      // Code 0 is the current pool size, so cap holds size. A shrink is considered only when the
      // pool is larger than both its default and the demand reported by maintainUseAverage, and
      // shrinkTime says its cycle is up.
      cap = getInfo(0);
      init = getInfo(1);
      usedNow = maintainUseAverage();
      if (cap > init && cap > usedNow) // do not do for default size
        if (shrinkTime()) {
          if (allowShrinking)
            shrink_internal(false);  // if cycle says yes and we're big
        }
    } catch (Exception badTrig) {
      // Failures here are printed and do not prevent the test round below.
      badTrig.printStackTrace();
    }

    // A round starts once the counter reaches the refresh interval; 5 refresh minutes means 300
    // seconds, reached after 60 ticks.
    if (testTable != null && secondsCounter >= testRefreshMinutes * 60 &&
          !testTable.equals("")) { // do testing from table used by health test
          secondsCounter = 0;
          // Keyed by toString, so each connection taken is recorded once and released once in the
          // finally block.
          Hashtable conns = new Hashtable();
          ConnectionEnv env=null;
          try {
            // Takes idle connections one at a time with reserveUnused until the queue is empty,
            // testing each one. While they are held, clients find the queue empty and either grow
            // the pool or wait.
            while (true) {
             try {
              env = (ConnectionEnv) reserveUnused();
              // avoid getting one twice
              // when you reserve (get) one from pool, it
              // is not available
              conns.put(env.toString(), env);
            } catch (Exception giveup) {
              break;
            }
          try {
             env.test("select count(*) from " + testTable);
              } catch (Exception fail) {
                logInfo("A connection from pool " + poolName +
                  " was tested with a select count(*) from " +
                  testTable + " and failed:\n");
             logInfo(fail.toString());
             logInfo("This connection will now be refreshed.");
              try {
               resetThisOne(env);
              } catch (Exception deeperFail) {
               logInfo("Refreshing a bad pool connection failed:\n");
               logInfo(deeperFail.toString());
               logInfo("further refreshing postponed.");
               // A failed refresh ends the round early; the connections already taken are still
               // returned.
               break;
              }
             }
            }
          } finally {
            Enumeration nums = conns.elements();
            while (nums.hasMoreElements()) {
              // These releases are not counted, matching the uncounted reserves, so the requested
              // and released totals do not change.
              release((ConnectionEnv) nums.nextElement(), false);
            }
          }
        }
    }

  /**
   * turn off the pool.
   */
  public void shutdownHard() throws Exception {
    shutdown(true);
  }

  public void shutdownSoft() throws Exception {
    shutdown(false);
  }

  /**
   * Steps in order: refuse new reserves, close connections, unbind the JNDI name, drop the pool
   * from the ConnectionPool workspace, cancel the trigger. A soft shutdown blocks in
   * disposeOfConnections until every client has released its connection.
   */
  private void shutdown(boolean hard) throws Exception {
    checkAdminPermissions();
    logInfo("Connection pool shutdown of "+
     poolName+ " by "+ Security.getCurrentUser().getName());
    enabled = false;
    // Because enabled was just cleared, disable here writes enabled=false into props and returns
    // at its already-disabled check.
    if (hard)
      disable(true);  // don't wait
    disposeOfConnections(hard);
    // the constructor's context is closed: unbind through a new one
    Environment env = new Environment();
    env.setReplicateBindings(false);
    Context c = env.getInitialContext();
    try {
      c.unbind("weblogic.jdbc.connectionPool."+poolName);
    } finally {
      c.close();
    }
    ConnectionPool.dropPoolFromWorkspace(poolName);
    std.cancel();
  }

  /**
   * Disables the pool; connections in use stay with their users.
   */
  public void disableFreezingUsers() throws Exception {
    disable(false);
  }

  /**
   * Disables the pool and replaces the connections currently in use.
   */
  public void disableDroppingUsers() throws Exception {
    disable(true);
  }

  /**
   * disables the pool and its connections; drop also replaces
   * the connections currently in use
   */
  private void disable(boolean drop) throws Exception {
    // props is updated before the already-disabled check, so the setting is recorded either way.
    // Once enabled is cleared, reserve refuses, and every allocated connection, held or idle, is
    // disabled too.
    checkAdminPermissions();
    logInfo("Connection pool disable of "+
     poolName+ " by "+ Security.getCurrentUser().getName());
    props.put("enabled","false");
    if (!enabled) {
      logInfo("but it's already disabled, so no-op.");
      return;
    }
    enabled = false;
    // disable every allocated connection, in use or not
    for (int i = 0;i < actualArraySize;i++) {
      if (resourcesAllocated[i] != null)
         ((ConnectionEnv)resourcesAllocated[i]).disable();
    }
    if (drop) {
      bootOffCurrentUsersAndReplaceConns();
    }
  }

  /**
   * Mirrors disable: props is updated first, and the connections are re-enabled before the flag is
   * set, so reserve resumes only after every connection is enabled. For a pool that is already
   * enabled, only the property is recorded.
   */
  public void enable() throws ResourceException {
    checkAdminPermissions();
    logInfo("Connection pool enable of "+
     poolName+ " by "+ Security.getCurrentUser().getName());
    props.put("enabled","true");
    if (enabled) {
      return;
    }
    for (int i = 0;i < actualArraySize;i++) {
      if (resourcesAllocated[i] != null)
         ((ConnectionEnv)resourcesAllocated[i]).enable();
    }
    enabled = true;
  }

  /**
   * Destroys every connection a client holds, empties those slots and asks makeResources for the
   * same number of replacements. A failure to replace them is only logged.
   */
  private void bootOffCurrentUsersAndReplaceConns() {
    int num = 0;
    for (int i = 0;i < actualArraySize;i++) {
      if (resourcesBorrowed[i]) {
        ((ConnectionEnv)resourcesAllocated[i]).destroy(true);
        num++;
        resourcesBorrowed[i] = false;  // early intervention
        resourcesAllocated[i] = null;
      }
    }
     try {
      // Nothing needs replacing when no connection was in use.
      if (num <= 0)
       return;
      makeResources(num);
    } catch (Exception noop) {
      logInfo("pool "+poolName+" failed to replenish "+num+" connections during hard disable.");
    }
  }

  /**
   * closes the free connections; now also closes those in use, otherwise
   * waits until they are released
   */
  private void disposeOfConnections(boolean now) {
    // Closes the JDBC connection inside each ConnectionEnv directly and ignores close errors. With
    // now false, connections in use stay with their clients and the loop below polls every second
    // until all are released; they come back through the queue and are closed last. With now true,
    // held connections are closed and their slots cleared at once. Idle connections closed here
    // keep their slots.
    while (true) { // close the free connections first
      if (resourcesFree.empty())
        break;
      ConnectionEnv env = (ConnectionEnv)resourcesFree.get();
       try {
         env.conn.jconn.close();
       } catch (Exception dropIt) {
         ;
       }
    }
    if (now) { // close the connections still in use
     for (int i = 0;i < actualArraySize;i++) {
      if (resourcesBorrowed[i]) {
        ConnectionEnv env = (ConnectionEnv)resourcesAllocated[i];
        try {
          env.conn.jconn.close();
        } catch (Exception dropIt) {
          ;
        }
        resourcesBorrowed[i] = false;  // early intervention
        resourcesAllocated[i] = null;
       }
      }
    }
    // wait until nothing is borrowed any more
    boolean allFree = false;
    // This loop has no time limit; it ends only when no slot is flagged borrowed.
    while (!allFree) {
      try {
        Thread.sleep(1000); // one second
      } catch (Exception stopSleepin) {
        ;
      }
      allFree = true;
      for (int i = 0;i < actualArraySize;i++) {
        if (resourcesBorrowed[i])
          allFree = false;
      }
    }
    // then close what was released in the meantime
    while (!resourcesFree.empty()) {
      ConnectionEnv env = (ConnectionEnv)resourcesFree.get();
      try {
        env.conn.jconn.close();
      } catch (Exception dropIt) {
        ;
      }
    }
  }

  /**
   * Every message goes to the pool's own log stream, created in the constructor.
   */
  private void logInfo(String tellMe) {
    log.info(tellMe);
  }

}
