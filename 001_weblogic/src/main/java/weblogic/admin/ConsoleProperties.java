/*
 * Gathers the console's configurable settings as package-visible static PropertyDescriptor fields.
 * Each is built from a dotted key under the weblogic.console prefix, a short label, a longer
 * description and a typed default: a Boolean, Integer, String, Color, null, or a constant such as
 * PlaceMode.newTab or Alignment.Left. Private int constants at the top hold the numeric defaults,
 * so derived delays and sizes are written as arithmetic in one place. The class has no methods or
 * instance state; code in weblogic.admin reads the fields directly, and each descriptor is created
 * once when the class is initialized.
 */
package weblogic.admin;

import java.awt.Color;

import weblogic.common.internal.WLColor;
import weblogic.ui.Alignment;

/**
 * Holds only static constants and descriptors; nothing here depends on an instance, so the fields
 * can be read without constructing the class.
 */
public class ConsoleProperties {
   /**
    * Shared default, in milliseconds, for both the polled-property and the sub-object update
    * intervals, so both polls start at 5000 ms and changing this value moves both.
    */
   private static final int DEF_UPDATE_INTERVAL = 5000;
   /**
    * Given as a fully qualified class name string, not a Class reference, and passed through
    * unchanged as the help-viewer descriptor's String default.
    */
   private static final String DEF_HTML_VIEWER_CLASS = "weblogic.admin.JfcHelpContent";
   /**
    * Default worker thread count, wrapped as an Integer by numWorkThreadsDescr.
    */
   private static final int DEF_NUM_WORK_THREADS = 5;
   /**
    * Heap defaults are in megabytes, matching the "(MB)" labels; both are 32, the floor named in
    * the heap-size description, so the minimum and maximum heap start equal.
    */
   private static final int DEF_SERVER_HEAP_SIZE = 32;
   private static final int DEF_SERVER_MIN_HEAP_SIZE = 32;
   /**
    * Counted in seconds, unlike the millisecond delays below; the expand-wait description also
    * says seconds, so keep that unit when changing it.
    */
   private static final int EXPAND_WAIT_TIME = 20; // seconds
   /**
    * 2 * 60 * 1000 = 120000 ms, giving a two-minute server startup grace period.
    */
   private static final int MAX_SERVER_STARTUP_DELAY = (2 * 60 * 1000);
   /**
    * 30 * 1000 = 30000 ms, a quarter of the 120000 ms startup grace period.
    */
   private static final int DEF_SERVER_SOCKET_CONNECT_DELAY = (30 * 1000);
   /**
    * Outline selector defaults are 250 wide by 500 high and the scrolled collection defaults 650
    * by 500, so both start with the same height.
    */
   private static final int PREF_SELECTOR_WIDTH = 250;
   private static final int PREF_SELECTOR_HEIGHT = 500;
   private static final int PREF_SCRL_M_O_WIDTH = 650;
   private static final int PREF_SCRL_M_O_HEIGHT = 500;
   /**
    * 1024 * 1024 = 1048576, one binary megabyte, used to scale the memory-test size below.
    */
   private static final int MEG = (1024 * 1024);
   /**
    * 8 * 1048576 = 8388608, the default memory a new display must have available.
    */
   private static final int NEW_DISPLAY_MEM_TEST_SIZE = (8 * MEG);
   /**
    * 256 * 1024 = 262144, a quarter of MEG; 8388608 / 262144 = 32 chunks make up the new-display
    * requirement.
    */
   private static final int MEM_TEST_CHUNK_SIZE = (256 * 1024);

   /**
    * Every descriptor passes its arguments in the same order: key, short label, long description,
    * default value; Boolean and int defaults are passed as wrapper objects.
    */
   static final PropertyDescriptor allowChangingLookAndFeelDescr
         = new PropertyDescriptor("weblogic.console.allowChangingLookAndFeel",
                                  "Allow changing look and feel", "Allow changing the look and feel",
                                  new Boolean(false));
   /**
    * Defaults to false, like the other allow flags in this group.
    */
   static final PropertyDescriptor allowIIOPDescr
         = new PropertyDescriptor("weblogic.console.allowIIOP",
                                  "Allow communication using IIOP",
                                  "Allow communication with a server using the IIOP protocol",
                                  new Boolean(false));
   /**
    * Covers both new configurations and editing an existing one while the server is not running,
    * under a single flag that defaults to false.
    */
   static final PropertyDescriptor allowNewServerConfigurationDescr
         = new PropertyDescriptor("weblogic.console.allowNewServerConfiguration",
                                  "Allow configuring a new server",
                                  "Allow configuring a new server or an existin server configuration when the server is not running",
                                  new Boolean(false));
   /**
    * Defaults to false; the description scopes it to top-level objects.
    */
   static final PropertyDescriptor allowObjectLookupDescr
         = new PropertyDescriptor("weblogic.console.allowObjectLookup",
                                  "Allow object lookup",
                                  "Allow lookup of an arbitrary top level object",
                                  new Boolean(false));
   /**
    * Defaults to false, so remote server starts are off by default.
    */
   static final PropertyDescriptor allowRemoteServerStartDescr
         = new PropertyDescriptor("weblogic.console.allowRemoteServerStart",
                                  "Allow starting a remote server",
                                  "Allow starting a server on a remote machine",
                                  new Boolean(false));
   /**
    * Debug mode defaults to false.
    */
   static final PropertyDescriptor debugDescr
         = new PropertyDescriptor("weblogic.console.debug",
                                  "Debug", "Debug mode", new Boolean(false));
   /**
    * Plain green for direct colour maps, while the indexed variant below uses an explicit RGB
    * triple; separate keys let each colour-map type be set on its own.
    */
   static final PropertyDescriptor directColorMapChangeHighlightColorDescr
         = new PropertyDescriptor("weblogic.console.directColorMapChangeHighlightColor",
                                  "Change highlight color (direct colormap)",
                                  "Initial color for a changed value for direct color maps",
                                  Color.green);
   /**
    * Cyan default; modifiablePropertyBackgroundColorDescr below has the same description text but
    * a white default, and the two are distinct keys.
    */
   static final PropertyDescriptor editingPropertyColorDescr
         = new PropertyDescriptor("weblogic.console.editingPropertyColor",
                                  "Editing property color",
                                  "Background color for modifiable property displays",
                                  Color.cyan);
   /**
    * Wraps EXPAND_WAIT_TIME, so the default is 20 and the unit is seconds.
    */
   static final PropertyDescriptor expandWaitTimeDescr
         = new PropertyDescriptor("weblogic.console.expandWaitTime",
                                  "Expand wait time",
                                  "Maximum time to wait for object display to appear (seconds)",
                                  new Integer(EXPAND_WAIT_TIME));
   /**
    * Default is DEF_HTML_VIEWER_CLASS; the key keeps the spelling hTMLViewerClassName, which must
    * match exactly wherever it is looked up.
    */
   static final PropertyDescriptor hTMLViewerClassNameDescr
         = new PropertyDescriptor("weblogic.console.hTMLViewerClassName",
                                  "HTML viewer class name", "Class to use for html help viewer",
                                  DEF_HTML_VIEWER_CLASS);
   /**
    * Defaults to false; the description says true forces the connection to the named server.
    */
   static final PropertyDescriptor ignoreLoadBalancingDescr
         = new PropertyDescriptor("weblogic.console.ignoreLoadBalancing",
                                  "Ignore load balancing",
                                  "Ignore cluster load balancing and force connection to the " +
                                  "specified server",
                                  new Boolean(false));
   /**
    * RGB (48, 242, 48) is a green given by components, paired with the direct colour-map key
    * above.
    */
   static final PropertyDescriptor indexedColorMapChangeHighlightColorDescr
         = new PropertyDescriptor("weblogic.console.indexedColorMapChangeHighlightColor",
                                  "Change highlight color (indexed colormap)",
                                  "Initial color for a changed value for indexed color maps",
                                  new Color(48, 242, 48));
   /**
    * Orange, the same default as the ancestor-of-master-selected background further down, though
    * the two keys are independent.
    */
   static final PropertyDescriptor invalidPropertyColorDescr
         = new PropertyDescriptor("weblogic.console.invalidPropertyColor",
                                  "Invalid property color",
                                  "Background color for invalid property displays",
                                  Color.orange);
   /**
    * Image defaults here and below are paths rooted at /weblogic/, given as String objects.
    */
   static final PropertyDescriptor mainIconNameDescr
         = new PropertyDescriptor("weblogic.console.mainIconName",
                                  "Main icon name", "Path to the main window icon image file",
                                  new String("/weblogic/admin/images/icon.gif"));
   /**
    * Foreground colours: cyclic references and undisplayed objects both default to black, and
    * displayed objects to blue, so the first two look alike until one is changed.
    */
   static final PropertyDescriptor managedObjectCyclicReferenceColorDescr
         = new PropertyDescriptor("weblogic.console.managedObjectCyclicReferenceColor",
                                  "Managed cbject cyclic reference color",
                                  "Foreground color for cyclic references",
                                  Color.black);
   static final PropertyDescriptor managedObjectDisplayedColorDescr
         = new PropertyDescriptor("weblogic.console.managedObjectDisplayedColor",
                                  "Displayed object color",
                                  "Foreground color for displayed object",
                                  Color.blue);
   static final PropertyDescriptor managedObjectNotDisplayedColorDescr
         = new PropertyDescriptor("weblogic.console.managedObjectNotDisplayedColor",
                                  "Undisplayed object color",
                                  "Foreground color for object which is not displayed",
                                  Color.black);
   /**
    * The three selection backgrounds default to orange, WLColor.awtlemon and yellow, each under
    * its own key so each can be changed separately.
    */
   static final PropertyDescriptor managedObjectAncestorOfMasterSelectedBackgroundColorDescr
         = new PropertyDescriptor("weblogic.console.managedObjectAncestorOfMasterSelectedBackgroundColor",
                                  "Background color for ancestor of master selected object",
                                  "Background color for ancestor of hidden selected object which is not a cyclic reference",
                                  Color.orange);
   static final PropertyDescriptor managedObjectAncestorOfSelectedBackgroundColorDescr
         = new PropertyDescriptor("weblogic.console.managedObjectAncestorOfSelectedBackgroundColor",
                                  "Background color for ancestor of selected object",
                                  "Background color for ancestor of hidden selected object",
                                  WLColor.awtlemon);
   static final PropertyDescriptor managedObjectSelectedBackgroundColorDescr
         = new PropertyDescriptor("weblogic.console.managedObjectSelectedBackgroundColor",
                                  "Background color for selected object",
                                  "Background color for currently selected object",
                                  Color.yellow);
   /**
    * White default for modifiable property backgrounds, distinct from the cyan editing colour
    * above.
    */
   static final PropertyDescriptor modifiablePropertyBackgroundColorDescr
         = new PropertyDescriptor("weblogic.console.modifiablePropertyBackgroundColor",
                                  "Background color for modifiable property",
                                  "Background color for modifiable property displays",
                                  Color.white);
   /**
    * Wraps DEF_NUM_WORK_THREADS, giving a default of 5 worker threads.
    */
   static final PropertyDescriptor numWorkThreadsDescr
         = new PropertyDescriptor("weblogic.console.numWorkThreads",
                                  "Number of worker threads", "Number of worker threads",
                                  new Integer(DEF_NUM_WORK_THREADS));
   /**
    * Default placement is the PlaceMode.newTab constant rather than a string or number.
    */
   static final PropertyDescriptor placeModeDescr
         = new PropertyDescriptor("weblogic.console.placeMode", "Place mode",
                                  "Initial placement mode for new object displays", PlaceMode.newTab);
   /**
    * Scrolled-collection height and width default to PREF_SCRL_M_O_HEIGHT and PREF_SCRL_M_O_WIDTH,
    * 500 and 650.
    */
   static final PropertyDescriptor preferredScrollManagedObjectCollectionHeightDescr
         = new PropertyDescriptor("weblogic.console.preferredScrollManagedObjectCollectionHeight",
                                  "Scrolled object preferred height",
                                  "Preferred height for a scrolled set of displays",
                                  new Integer(PREF_SCRL_M_O_HEIGHT));
   static final PropertyDescriptor preferredScrollManagedObjectCollectionWidthDescr
         = new PropertyDescriptor("weblogic.console.preferredScrollManagedObjectCollectionWidth",
                                  "Scrolled object preferred width",
                                  "Preferred width for a scrolled set of displays",
                                  new Integer(PREF_SCRL_M_O_WIDTH));
   /**
    * Outline selector height and width default to PREF_SELECTOR_HEIGHT and PREF_SELECTOR_WIDTH,
    * 500 and 250.
    */
   static final PropertyDescriptor preferredSelectorHeightDescr
         = new PropertyDescriptor("weblogic.console.preferredSelectorHeight",
                                  "Outline selector preferred height",
                                  "Preferred height for the outline selector",
                                  new Integer(PREF_SELECTOR_HEIGHT));
   static final PropertyDescriptor preferredSelectorWidthDescr
         = new PropertyDescriptor("weblogic.console.preferredSelectorWidth",
                                  "Outline selector preferred width",
                                  "Preferred width for the outline selector",
                                  new Integer(PREF_SELECTOR_WIDTH));
   /**
    * About button image path under /weblogic/admin/images/, beside the main icon and web link
    * images.
    */
   static final PropertyDescriptor productAboutButtonImageNameDescr
         = new PropertyDescriptor("weblogic.console.productAboutButtonImageName",
                                  "Product about button image name",
                                  "Path to the about button image file",
                                  new String("/weblogic/admin/images/about.gif"));
   /**
    * The product logo sits under /weblogic/graphics/, the same directory as the splash image.
    */
   static final PropertyDescriptor productImageNameDescr
         = new PropertyDescriptor("weblogic.console.productImageName",
                                  "Product image name",
                                  "Path to the product image file",
                                  new String("/weblogic/graphics/logo-trans.gif"));
   /**
    * A bare file name with no directory part, given as a literal String default.
    */
   static final PropertyDescriptor propFileNameDescr
         = new PropertyDescriptor("weblogic.console.propFileName",
                                  "Console properties file name",
                                  "Console properties file name",
                                  "console.properties");
   /**
    * Default is the Alignment.Left constant from weblogic.ui.
    */
   static final PropertyDescriptor propertyLabelAlignmentDescr
         = new PropertyDescriptor("weblogic.console.propertyLabelAlignment",
                                  "Property label alignment",
                                  "Alignment type for property labels in property boxes",
                                  Alignment.Left);
   /**
    * Wraps DEF_UPDATE_INTERVAL, 5000 ms, the same value the sub-object interval uses.
    */
   static final PropertyDescriptor propertyUpdateIntervalDescr
         = new PropertyDescriptor("weblogic.console.propertyUpdateInterval",
                                  "Property update interval",
                                  "Update interval for polled properties (milliseconds)",
                                  new Integer(DEF_UPDATE_INTERVAL));
   /**
    * One of the few flags that default to true.
    */
   static final PropertyDescriptor realTimeTableScrollDescr
         = new PropertyDescriptor("weblogic.console.realTimeTableScroll",
                                  "Scroll tables in real time",
                                  "Control of real time scrolling in table displays",
                                  new Boolean(true));
   /**
    * Defaults to false.
    */
   static final PropertyDescriptor redirectSysOutAndSysErrDescr
         = new PropertyDescriptor("weblogic.console.redirectSysOutAndSysErr",
                                  "Redirect System.out and System.err",
                                  "Redirect System.out and System.err to console message window",
                                  new Boolean(false));
   /**
    * Defaults to true, so the startup resource check is on unless set otherwise.
    */
   static final PropertyDescriptor resourceCheckDescr
         = new PropertyDescriptor("weblogic.console.resourceCheck",
                                  "Check required resources",
                                  "Perform resource check during startup",
                                  new Boolean(true));
   /**
    * Defaults to false.
    */
   static final PropertyDescriptor separateLoadThreadDescr
         = new PropertyDescriptor("weblogic.console.separateLoadThread",
                                  "Use separate load thread",
                                  "Use separate thread when loading a new object",
                                  new Boolean(false));
   /**
    * This descriptor and the three after it pass null as their default instead of a value.
    */
   static final PropertyDescriptor serverBindAddrDescr
         = new PropertyDescriptor("weblogic.console.serverBindAddr",
                                  "Bind address",
                                  "IP address at which server will listen for requests",
                                  null);
   static final PropertyDescriptor serverJavaClassPathDescr
         = new PropertyDescriptor("weblogic.console.serverJavaClassPath",
                                  "Server JVM classpath",
                                  "Classpath used by the Java virtual machine when starting a server",
                                  null);
   static final PropertyDescriptor serverJavaSecurityPolicyDescr
         = new PropertyDescriptor("weblogic.console.serverJavaSecurityPolicy",
                                  "Server Java security policy file",
                                  "Java 1.2 security policy file used by the server",
                                  null);
   static final PropertyDescriptor serverWebLogicClassPathDescr
         = new PropertyDescriptor("weblogic.console.serverWebLogicClassPath",
                                  "Server WebLogic classpath",
                                  "Additional classpath used by the WebLogic server",
                                  null);
   /**
    * Defaults to false, while the cluster name and multicast address below still carry defaults of
    * their own.
    */
   static final PropertyDescriptor serverClusterJoinDescr
         = new PropertyDescriptor("weblogic.console.serverClusterJoin",
                                  "Enable cluster",
                                  "Check if server should be part of a cluster",
                                  new Boolean(false));
   /**
    * Literal default "mycluster".
    */
   static final PropertyDescriptor serverClusterNameDescr
         = new PropertyDescriptor("weblogic.console.serverClusterName",
                                  "Cluster name",
                                  "Name of the cluster the server should join",
                                  "mycluster");
   /**
    * Wraps DEF_SERVER_HEAP_SIZE, 32 MB, the minimum named in its own description.
    */
   static final PropertyDescriptor serverHeapSizeDescr
         = new PropertyDescriptor("weblogic.console.serverHeapSize",
                                  "Java heap (MB)",
                                  "Maximum Java heap size (32 MB minimum)",
                                  new Integer(DEF_SERVER_HEAP_SIZE));
   /**
    * Listen port 7001; the SSL port below defaults to the next number, 7002.
    */
   static final PropertyDescriptor serverListenPortDescr
         = new PropertyDescriptor("weblogic.console.serverListenPort",
                                  "Listen port",
                                  "Listen port for server",
                                  new Integer(7001));
   /**
    * Wraps DEF_SERVER_MIN_HEAP_SIZE, also 32 MB, so the minimum and maximum heap defaults are
    * equal.
    */
   static final PropertyDescriptor serverMinHeapSizeDescr
         = new PropertyDescriptor("weblogic.console.serverMinHeapSize",
                                  "Minimum java heap (MB)",
                                  "Minimum heap size for server when started",
                                  new Integer(DEF_SERVER_MIN_HEAP_SIZE));

   static final PropertyDescriptor serverMulticastAddressDescr
         = new PropertyDescriptor("weblogic.console.serverMulticastAddress",
                                  "Multicast address",
                                  "Multicast IP address for cluster",
                                  "237.0.0.1");
   /**
    * Literal default "myserver".
    */
   static final PropertyDescriptor serverNameDescr
         = new PropertyDescriptor("weblogic.console.serverName",
                                  "Server name",
                                  "Name of server to start",
                                  "myserver");
   /**
    * Wraps DEF_SERVER_SOCKET_CONNECT_DELAY, 30000 ms.
    */
   static final PropertyDescriptor serverSocketConnectDelayDescr
         = new PropertyDescriptor("weblogic.console.serverSocketConnectDelay",
                                  "Server startup socket connection grace period",
                                  "Maximum time to wait for server to connect to System.out socket when started (milliseconds)",
                                  new Integer(DEF_SERVER_SOCKET_CONNECT_DELAY));
   /**
    * 7002, one above the plain listen port default.
    */
   static final PropertyDescriptor serverSSLListenPortDescr
         = new PropertyDescriptor("weblogic.console.serverSSLListenPort",
                                  "SSL listen port",
                                  "SSL listen port for server",
                                  new Integer(7002));
   /**
    * Wraps MAX_SERVER_STARTUP_DELAY, 120000 ms.
    */
   static final PropertyDescriptor serverStartupDelayDescr
         = new PropertyDescriptor("weblogic.console.serverStartupDelay",
                                  "Server startup grace period",
                                  "Maximum time to wait for server to start (milliseconds)",
                                  new Integer(MAX_SERVER_STARTUP_DELAY));

   /**
    * Built at class initialization from the platform file separator, so the default is "/weblogic"
    * where the separator is "/" and "\weblogic" where it is "\".
    */
   static final PropertyDescriptor serverWebLogicRootDescr
         = new PropertyDescriptor("weblogic.console.serverWebLogicRoot",
                                  "WebLogic home",
                                  "Root directory of the server directory",
                                  new String(System.getProperty("file.separator")+"weblogic"));
   /**
    * Login screen defaults to off.
    */
   static final PropertyDescriptor showLoginDescr
         = new PropertyDescriptor("weblogic.console.showLogin",
                                  "Post server login",
                                  "Display login screen during startup",
                                  new Boolean(false));
   /**
    * Splash screen defaults to on, using splashImageNameDescr's image.
    */
   static final PropertyDescriptor showSplashDescr
         = new PropertyDescriptor("weblogic.console.showSplash",
                                  "Post splash",
                                  "Display splash screen during startup",
                                  new Boolean(true));
   /**
    * Splash image path under /weblogic/graphics/.
    */
   static final PropertyDescriptor splashImageNameDescr
         = new PropertyDescriptor("weblogic.console.splashImageName",
                                  "Splash image name",
                                  "Path to the splash screen image file",
                                  new String("/weblogic/graphics/splash.gif"));
   /**
    * Trace colour given as RGB components (101, 82, 101).
    */
   static final PropertyDescriptor stripChartTraceColorDescr
         = new PropertyDescriptor("weblogic.console.stripChartTraceColor",
                                  "Strip chart trace color",
                                  "Color for trace in strip chart displays",
                                  new Color(101, 82, 101));
   /**
    * Shares DEF_UPDATE_INTERVAL with the property update interval, so both default to 5000 ms.
    */
   static final PropertyDescriptor subObjectUpdateIntervalDescr
         = new PropertyDescriptor("weblogic.console.subObjectUpdateInterval",
                                  "Sub object update interval",
                                  "Update interval for polled sub objects (milliseconds)",
                                  new Integer(DEF_UPDATE_INTERVAL));
   /**
    * Defaults to true.
    */
   static final PropertyDescriptor useJITDescr
         = new PropertyDescriptor("weblogic.console.useJIT",
                                  "Subprocesses use JIT",
                                  "Allow spawned subprocesses to use the jit",
                                  new Boolean(true));
   /**
    * String default for the web link target, shown beside webLinkImageNameDescr's image.
    */
   static final PropertyDescriptor webLinkDescr
         = new PropertyDescriptor("weblogic.console.webLink",
                                  "Web link url",
                                  "URL for the web link",
                                  new String("http://www.vendor.example"));
   /**
    * Image path under /weblogic/admin/images/.
    */
   static final PropertyDescriptor webLinkImageNameDescr
         = new PropertyDescriptor("weblogic.console.webLinkImageName",
                                  "Web link image name",
                                  "Path to the web link image file",
                                  new String("/weblogic/admin/images/visit.gif"));
   /**
    * Blue, the same default as managedObjectDisplayedColorDescr, but under a separate key.
    */
   static final PropertyDescriptor validatedPropertyColorDescr
         = new PropertyDescriptor("weblogic.console.validatedPropertyColor",
                                  "Validated property color",
                                  "Background color for validated property displays",
                                  Color.blue);

   /**
    * Unlike the other fields, this name has no Descr suffix; its default wraps
    * NEW_DISPLAY_MEM_TEST_SIZE, 8388608.
    */
   static final PropertyDescriptor newDisplayMemory
         = new PropertyDescriptor("weblogic.console.newDisplayMemory",
                                  "Minimum memory required for new display",
                                  "The memory requirement for enuf-mem test",
                                  new Integer(NEW_DISPLAY_MEM_TEST_SIZE));

   /**
    * Default wraps MEM_TEST_CHUNK_SIZE, 262144; 32 of these chunks equal the newDisplayMemory
    * default of 8388608.
    */
   static final PropertyDescriptor memoryTestChunk
         = new PropertyDescriptor("weblogic.console.memoryTestChunk",
                                  "Memory test chunk",
                                  "Size of memory chunks to allocate for memory tests",
                                  new Integer(MEM_TEST_CHUNK_SIZE));
}
