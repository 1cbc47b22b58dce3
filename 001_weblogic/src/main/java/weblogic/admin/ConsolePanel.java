/*
 * Runs the administration console's main panel: a menu bar and toolbar above a split pane that
 * pairs a tree selector over a ManagedObjectGraph with collections (a tab folder and optional
 * frames) that display managed objects. The constructor reads settings through a ConfigClient,
 * derives status images and builds the components on the event thread. Commands arriving in
 * actionPerformed go to a WorkDispatcher as reflected Methods, and tree changes return to the
 * event thread through RunnableMethod. Remote VMs behind nodes are tracked, so a lost server's
 * nodes and displays can be dropped and its top-level connections retried.
 */
package weblogic.admin;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.FilteredImageSource;
import java.io.File;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.HelpInfoDef;
import weblogic.common.managedobject.HelpSetDef;
import weblogic.common.managedobject.HelpSetImpl;
import weblogic.common.managedobject.JavaRemoteManageable;
import weblogic.gui.ConnectInfo;
import weblogic.gui.T3GUIClient;
import weblogic.logging.LogManager;
import weblogic.rmi.RemoteException;
import weblogic.rmi.extensions.DeathOfPeerListener;
import weblogic.rmi.extensions.PeerNotActiveException;
import weblogic.rmi.extensions.RemoteObjectHelper;
import weblogic.rmi.extensions.RemoteObjectHelperFactory;
import weblogic.rmi.extensions.RemoteVM;
import weblogic.t3.services.BooleanPropertyClient;
import weblogic.t3.services.BooleanPropertyDef;
import weblogic.t3.services.ConfigClient;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.IntegerPropertyClient;
import weblogic.t3.services.IntegerPropertyDef;
import weblogic.t3.services.StringPropertyClient;
import weblogic.t3.services.StringPropertyDef;
import weblogic.ui.Alignment;
import weblogic.ui.Factory;
import weblogic.ui.UII18nKey;
import weblogic.ui.def.ButtonDef;
import weblogic.ui.def.ComponentDef;
import weblogic.ui.def.ContainerDef;
import weblogic.ui.def.ImageDef;
import weblogic.ui.def.ImageLoadException;
import weblogic.ui.def.TabFolderDef;
import weblogic.ui.impl.DialogFrame;
import weblogic.ui.impl.ErrorBox;
import weblogic.ui.jfc.JfcFrame;
import weblogic.ui.jfc.JfcImage;
import weblogic.ui.jfc.JfcPanel;
import weblogic.ui.layout.WLGridBagLayout;
import weblogic.utils.AssociationTable;
import weblogic.utils.I18nString;
import weblogic.utils.InconsistentStructureException;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.RunnableMethod;
import weblogic.utils.UnsyncHashtable;
import weblogic.utils.WorkDispatcher;
import weblogic.utils.model.I18nStringDef;

/**
 * A Panel for displaying and managing Managed Objects.
 *
 * <P>This panel displays and allows interaction with a tree of
 * Managed Objects. The tree is provided by a <tt>ManagedObjectGraph</tt>.
 * </P>
 */
public class ConsolePanel extends JfcPanel implements TreeModelListener, ActionListener,
    WindowListener, DeathOfPeerListener, HelpInfoDef {
//************************************************************************************
// Static
//************************************************************************************

  // Static Variables

  private static final boolean debug = false;
  private static final boolean debugValidate = false;
  private static final boolean debugTrace = false;
  private static final boolean verbose = false;
  private static final boolean validate = true;

  /**
   * Resource path handed to HelpSetImpl the first time getHelpSet is called.
   */
  private static final String HELP_MAP =
    "/weblogic/admin/help/Help.map";
  /**
   * MEG is 2 to the 20th power bytes, so MIN_MEM_REQ comes to 24 × 1,048,576 = 25,165,824 bytes.
   */
  private static final int MEG = 1048576;
  private static final int MIN_MEM_REQ = 24 * MEG;

  /**
   * Passed to ResourceRequirement only when the resource-check property is true.
   */
  private static final String MIN_SWING_REQ = "1.1";

  // The JDKs the console is known to work with.
  private static final JDKVersion[] myValidJDKs = {
      new JDKVersion(
          "Sun Microsystems Inc.", "1.1.6"
      ),
      new JDKVersion(
          "Sun Microsystems Inc.", "1.1.6", "symcjit", "3.00.050"
      ),
      new JDKVersion(
          "Symantec Corporation", "1.1.6", null, "3.00.050"
      ),
      new JDKVersion(
          "Microsoft Corp.", "1.1", null, "unknown"
      )
  };

  /**
   * Each row pairs two names, and the table goes to T3GUIClient. The login paths pick this full
   * table only while the allow-IIOP property is true; otherwise they use the table below, which
   * differs only by lacking the IIOP row.
   */
  private static final String[][] VALID_PROTOCOLS =
   { {"T3", "Socket"}, {"T3S", "SSL"}, {"HTTP", "HTTP"},
     {"ADMIN", "ADMIN"}, {"IIOP", "IIOP"} };
  private static final String[][] VALID_PROTOCOLS_NO_IIOP =
   { {"T3", "Socket"}, {"T3S", "SSL"}, {"HTTP", "HTTP"},
     {"ADMIN", "ADMIN"} };

  // Hold a single About Box
  private static JfcFrame myAboutBox;

  private static final int myInitMOGraphSize = 119;
  /**
   * Number of highlight fade steps. FadeColors builds this many images, getHilightFadeImage maps
   * modes 0 through 4 onto them, and any higher mode falls back to the stable image.
   */
  private static final int myNumFadeColors = 5;

  private static Color[] myChangeFadeColors = null;

  private static final int DEF_TOOLBAR_MEMBER_HORZ_SPACE = 5;
  private static final int DEF_TOOLBAR_MEMBER_VERT_SPACE = 0;
  private static final int DEF_TOOLBAR_VERT_SPACE = 2;

  /**
   * Bounds for the expand-wait property. expandSubObjectAndWait polls once per second per unit, so
   * the maximum of 300 allows about five minutes of waiting.
   */
  private static final int MIN_EXPAND_WAIT_TIME = 1;
  private static final int MAX_EXPAND_WAIT_TIME = 300;
  /**
   * Bounds for the work-thread property, whose value sizes the WorkDispatcher once in the
   * constructor.
   */
  private static final int MIN_NUM_WORK_THREADS = 5;
  private static final int MAX_NUM_WORK_THREADS = 24;
  /**
   * Bounds shared by the property and sub-object update intervals, which also feed the fade
   * interval computed in the constructor.
   */
  private static final int MIN_UPDATE_INTERVAL = 1000; // 1 sec
  private static final int MAX_UPDATE_INTERVAL = 60000; // 60 secs

  private static ImageDef myNewMOImg = null;
  private static ImageDef myRetryImg = null;
  private static ImageDef myCancelImg = null;

  /**
   * Although these icons are static, every constructor reassigns them, so all panels share the
   * icons loaded by the most recently constructed one.
   */
  private static Icon myDefaultMOIcon = null;
  private static Icon myCyclicRefMOIcon = null;

  /**
   * A one-element array holding null. It is passed as the argument list when the connect Method is
   * dispatched, so connectToMOViaDialogAndDisplay receives null and the login path falls back to a
   * fresh InputArgs.
   */
  private static Object[] myUnusedArgs = {
    null
  };

  // Methods for handling reflection

  private static Method myConnectToMOViaDialogAndDisplayMethod = null;
  /**
   * These Method fields are filled once, by the first constructor that finds the connect Method
   * still null, and every instance shares them. They are invoked reflectively through
   * RunnableMethod or WorkDispatcher.submitWork, so their names and parameter types must stay in
   * step with the public methods they point to.
   */
  private static Method myStartServerMethod = null;
  private static Method myConfigureNewServerMethod = null;
  private static Method myHandleDeathOfPeerMethod = null;
  private static Method myAddTopNodeMethod = null;
  private static Method myAddTopLevelNodeMethod = null;
  private static Method myRemoveTopLevelNodeMethod = null;
  private static Method mySetupGUIMethod = null;
  private static Method myClearMethod = null;

  // Cached classes, resolved lazily through loadClassByName.
  static Class objectClass;
  static Class consolePanelClass;
  static Class eventObjectClass;
  static Class managedObjectNodeClass;
  static Class managedObjectCollectionDefClass;
  static Class errorBoxClass;

  // Public Static Methods

  public static Method getConnectMethod() {
    // Null until the first ConsolePanel has been constructed.
    return myConnectToMOViaDialogAndDisplayMethod;
  }

  /**
   * Serves as the fallback image in createImage.
   */
  final ImageDef getDefaultImage() {
    return myPropImage;
  }

//************************************************************************************
// Instance Variables
//************************************************************************************

  private ConfigClient myConfig;

  /**
   * Each property client below is created in initConfig from its ConsoleProperties descriptor and
   * registered with myConfig. The accessors read the current value on every call, so none of them
   * may be used before initConfig has run.
   */
  private StringPropertyDef myPropFileNameProp;
  private BooleanPropertyDef myAllowObjectLookupProp;
  private BooleanPropertyDef myAllowNewServerConfigurationProp;
  private BooleanPropertyDef myAllowIIOPProp;
  private BooleanPropertyDef myAllowRemoteServerStartProp;
  private BooleanPropertyDef myAllowChangingLookAndFeelProp;
  private BooleanPropertyDef myDebugProp;
  private ColorPropertyDef myDirectColorMapChangeHighlightColorProp;
  private ColorPropertyDef myEditingPropertyColorProp;
  private IntegerPropertyDef myExpandWaitTimeProp;
  private StringPropertyDef myHTMLViewerClassNameProp;
  private ColorPropertyDef myIndexedColorMapChangeHighlightColorProp;
  private ColorPropertyDef myInvalidPropertyColorProp;
  private StringPropertyDef myMainIconNameProp;
  private ColorPropertyDef myManagedObjectCyclicReferenceColorProp;
  private ColorPropertyDef myManagedObjectDisplayedColorProp;
  private ColorPropertyDef myManagedObjectNotDisplayedColorProp;
  private ColorPropertyDef myManagedObjectSelectedBackgroundColorProp;
  private ColorPropertyDef myManagedObjectAncestorOfMasterSelectedBackgroundColorProp;
  private ColorPropertyDef myManagedObjectAncestorOfSelectedBackgroundColorProp;
  private ColorPropertyDef myModifiablePropertyBackgroundColorProp;
  private IntegerPropertyDef myNumWorkThreadsProp;
  private PlaceModePropertyDef myPlaceModeProp;
  private IntegerPropertyDef myPreferredScrollManagedObjectCollectionHeightProp;
  private IntegerPropertyDef myPreferredScrollManagedObjectCollectionWidthProp;
  private IntegerPropertyDef myPreferredSelectorHeightProp;
  private IntegerPropertyDef myPreferredSelectorWidthProp;
  private StringPropertyDef myProductAboutButtonImageNameProp;
  private StringPropertyDef myProductImageNameProp;

  private AlignmentPropertyDef myPropertyLabelAlignmentProp;

  private IntegerPropertyDef myPropertyUpdateIntervalProp;
  private BooleanPropertyDef myRealTimeTableScrollProp;
  private BooleanPropertyDef myRedirectSysOutAndSysErrProp;
  private BooleanPropertyDef myResourceCheckProp;
  private BooleanPropertyDef mySeparateLoadThreadProp;
  private BooleanPropertyDef myShowLoginProp;
  private BooleanPropertyDef myShowSplashProp;
  private StringPropertyDef mySplashImageNameProp;
  private ColorPropertyDef myStripChartTraceColorProp;
  private IntegerPropertyDef mySubObjectUpdateIntervalProp;
  private StringPropertyDef myWebLinkProp;
  private StringPropertyDef myWebLinkImageNameProp;
  private ColorPropertyDef myValidatedPropertyColorProp;

  /**
   * Memory-probe settings, in bytes. The property clients hold the configured values, and the two
   * ints cache them right after configure() for expandSubObject.
   */
  private IntegerPropertyDef  myMemoryTestChunk;
  private int                 myMemTestChunk;
  private IntegerPropertyDef  myNewDisplayMemory;
  private int                 myTotTestMem;

  private String myHostName;

  private ComponentDef myTail;
  private ConsoleToolBar myToolBar;

  private ConsoleMenuBar myMenuBar;
  private HelpManager myHelpManager;

  /**
   * Property status images. The stable, editing, validated and invalid ones are hue-filtered
   * copies of myPropImage made in the constructor.
   */
  private ImageDef myEditingPropImage;
  private ImageDef myPropImage;
  private ImageDef myStablePropImage;
  private ImageDef myValidatedPropImage;
  private ImageDef myInvalidPropImage;
  /**
   * Holds myNumFadeColors images, indexed by fade step.
   */
  private ImageDef[] myFadeImages;

  private JScrollPane mySelectorScrollPane;
  private JSplitPane myPaneAdjuster;
  private JfcOutlineSelector myMOSelector;
  /**
   * Root of the managed-object tree. It is also the selector's TreeModel and the monitor that
   * guards tree traversal.
   */
  private ManagedObjectGraph myMOGraph;
  /**
   * Node that most recently received the user focus. It may be a cyclic reference, which
   * getUserFocusMaster resolves.
   */
  private ManagedObjectNode myUserFocus;
  private ManagedObjectLoader myMOLoader;
  /**
   * Current place mode. It starts at the configured default and changes only through setPlaceMode.
   */
  private PlaceMode myMOPlaceMode;
  private Runtime myRuntime;
  private T3Cnsl myT3Console;
  /**
   * Set of remote VMs whose death this panel listens for, keyed and valued by the peer.
   * treeNodesInserted fills it, and handleDeathOfPeer removes a peer when handling its death,
   * which is how repeated notifications are ignored.
   */
  private UnsyncHashtable myConnections;
  /**
   * Display collections. Element 0 is the tab folder created in setupGUI, and getPrimaryCollection
   * depends on that; frames opened in newFrame mode are appended here and removed again when
   * closed.
   */
  private Vector myMOCollections;

  private boolean myBringingWindowToFront;
  /**
   * Ensures the root-expansion workaround in addTopLevelNode runs at most once.
   */
  private boolean myRootHasBeenExpanded;
  /**
   * Set by shutdown; once it is true, handleDeathOfPeer does no reconnect work.
   */
  private boolean myShutdownInProcess;
  /**
   * Peers whose loss is expected, each mapped to the node being shut down. addShutdown fills it
   * and handleDeathOfPeer clears the entry.
   */
  private UnsyncHashtable myShutdowns;
  /**
   * Half the larger of the two update intervals, set once in the constructor.
   */
  private int myFadeInterval;
  private String myServerWebLogicRoot;
  private HelpSetDef myHelpSet;
  private ConsoleManagedObject myMO;
  private WorkDispatcher myWorkDispatcher;

  private boolean myDisplayMOIds;
  private boolean myValidateMOROR;
  private boolean myLogBadHelp;
  /**
   * Links application objects such as nodes to transient UI such as error boxes, so windowClosing
   * and death-of-peer handling can find and dismiss them.
   */
  private AssociationTable myTransientUICmps;

  private ServerStarter myServerStarter;
  /**
   * Most recent login client, kept so that a new AttachToNewServer command can cancel a dialog
   * that is still open.
   */
  private T3GUIClient myLoginBox;

  private ManagedObjectNode myLoadedNode;

//************************************************************************************
// Methods
//************************************************************************************

  // Accessors

  final boolean isAllowChangingLookAndFeel() {
    // Like the other property accessors, this reads the property client on each call, so the next
    // call sees any later setValue on the property.
    return myAllowChangingLookAndFeelProp.getValue();
  }

  final boolean isAllowNewServerConfiguration() {
    return myAllowNewServerConfigurationProp.getValue();
  }

  final boolean isAllowRemoteServerStart() {
    return myAllowRemoteServerStartProp.getValue();
  }

  final boolean isDebug() {
    return myDebugProp.getValue();
  }

  final boolean isDisplayMOIds() {
    return myDisplayMOIds;
  }

  final boolean isValidateMOROR() {
    return myValidateMOROR;
  }

  final boolean isLogBadHelp() {
    return myLogBadHelp;
  }

  /**
   * Null until setupGUI has run on the event thread.
   */
  public final JfcOutlineSelector getOutlineSelector() {
    return myMOSelector;
  }

  public final ManagedObjectGraph getManagedObjectGraphRoot() {
    return myMOGraph;
  }

  public final HelpManager getHelpManager() {
    return myHelpManager;
  }

  /**
   * The box is static and shared. It is null until About is first chosen, and each new panel's
   * constructor resets it to null.
   */
  public final ContainerDef getAboutBox() {
    return myAboutBox;
  }

  public final ImageDef getEditingPropertyImage() {
    return myEditingPropImage;
  }

  public final ImageDef getValidatedPropertyImage() {
    return myValidatedPropImage;
  }

  public final ImageDef getInvalidPropertyImage() {
    return myInvalidPropImage;
  }

  /**
   * Returns the panel's own array, not a copy.
   */
  public final ImageDef[] getFadeImages() {
    return myFadeImages;
  }

  final ImageDef getPropertyImage() {
    return myPropImage;
  }

  public final ImageDef getStablePropertyImage() {
    return myStablePropImage;
  }

  public final Alignment getPropertyLabelAlignment() {
    return myPropertyLabelAlignmentProp.getValue();
  }

  public final Color getDirectCMChangeHighlightColor() {
    return myDirectColorMapChangeHighlightColorProp.getValue();
  }

  public final Color getIndexCMChangeHighlightColor() {
    return myIndexedColorMapChangeHighlightColorProp.getValue();
  }

  public final Color getModifiablePropertyBackgroundColor() {
    return myModifiablePropertyBackgroundColorProp.getValue();
  }

  public final Color getMOCyclicRefColor() {
    return myManagedObjectCyclicReferenceColorProp.getValue();
  }

  public final Color getMODisplayedColor() {
    return myManagedObjectDisplayedColorProp.getValue();
  }

  public final Color getMONotDisplayedColor() {
    return myManagedObjectNotDisplayedColorProp.getValue();
  }

  public final Color getMOAncestorOfMasterSelectedBackgroundColor() {
    return myManagedObjectAncestorOfMasterSelectedBackgroundColorProp.getValue();
  }

  public final Color getMOAncestorOfSelectedBackgroundColor() {
    return myManagedObjectAncestorOfSelectedBackgroundColorProp.getValue();
  }

  public final Color getMOSelectedBackgroundColor() {
    return myManagedObjectSelectedBackgroundColorProp.getValue();
  }

  /**
   * Returns the configured default. getPlaceMode returns the current mode, which setPlaceMode may
   * have changed since.
   */
  public final PlaceMode getDefaultPlaceMode() {
    return myPlaceModeProp.getValue();
  }

  public final String getMainIconName() {
    return myMainIconNameProp.getValue();
  }

  /**
   * Read once by the constructor to size the WorkDispatcher; changing the property later does not
   * resize it.
   */
  private final int getNumWorkThreads() {
    return myNumWorkThreadsProp.getValue();
  }

  public final String getProductAboutButtonImage() {
    return myProductAboutButtonImageNameProp.getValue();
  }

  public final String getProductImageName() {
    return myProductImageNameProp.getValue();
  }

  public final Color getStripChartTraceColor() {
    return myStripChartTraceColorProp.getValue();
  }

  public final String getSplashImageName() {
    return mySplashImageNameProp.getValue();
  }

  public final String getWebLink() {
    return myWebLinkProp.getValue();
  }

  public final String getWebLinkImageName() {
    return myWebLinkImageNameProp.getValue();
  }

  public final boolean isRealTimeTableScroll() {
    return myRealTimeTableScrollProp.getValue();
  }

  public final int getPreferredScrollMOCollectionHeight() {
    return myPreferredScrollManagedObjectCollectionHeightProp.getValue();
  }

  public final int getPreferredScrollMOCollectionWidth() {
    return myPreferredScrollManagedObjectCollectionWidthProp.getValue();
  }

  public final int getPreferredSelectorHeight() {
    return myPreferredSelectorHeightProp.getValue();
  }

  public final int getPreferredSelectorWidth() {
    return myPreferredSelectorWidthProp.getValue();
  }

  public final boolean isSeparateLoadThread() {
    return mySeparateLoadThreadProp.getValue();
  }

  /**
   * Takes effect on the next expandSubObject, which chooses between the loader and a synchronous
   * load.
   */
  public final void setSeparateLoadThread(boolean value) {
    mySeparateLoadThreadProp.setValue(value);
  }

  public final void setDisplayMOIds(boolean displayMOIds) {
    myDisplayMOIds = displayMOIds;
  }

  public final void setValidateMOROR(boolean validateMOROR) {
    myValidateMOROR = validateMOROR;
  }

  public final void setLogBadHelp(boolean logBadHelp) {
    myLogBadHelp = logBadHelp;
  }

  public final ConsoleToolBar getToolbar() {
    return myToolBar;
  }

  public final ConsoleMenuBar getMenuBar() {
    return myMenuBar;
  }

  public final Factory getFactory() {
    return myT3Console.getFactory();
  }

  /**
   * The constructor casts this parent to JfcFrame, and createAndDisplayAboutBox does the same.
   */
  public final Frame getDialogParent() {
    return myT3Console.getDialogParent();
  }

  public final T3Cnsl getT3Console() {
    return myT3Console;
  }

  public final ManagedObjectLoader getManagedObjectLoader() {
    return myMOLoader;
  }

  final public int getPropertyUpdateInterval() {
    return myPropertyUpdateIntervalProp.getValue();
  }

  public final int getSubObjectUpdateInterval() {
    return mySubObjectUpdateIntervalProp.getValue();
  }

  public final int getContentsUpdateInterval(Class mangedObjectClass) {
    // The class is currently ignored; all classes share the sub object interval.
    return mySubObjectUpdateIntervalProp.getValue();
  }

  /**
   * Computed once in the constructor from the two update intervals.
   */
  public final int getFadeInterval() {
    return myFadeInterval;
  }

  public final PlaceMode getPlaceMode() {
    return myMOPlaceMode;
  }

  /**
   * Counts the tab folder too, even while it is hidden in newFrame mode.
   */
  public final int getManagedObjectCollectionCount() {
    return myMOCollections.size();
  }

  /**
   * Returns the live Vector, which windowClosing and addManagedObjectBox change.
   */
  public final Vector getMOCollections() {
    return myMOCollections;
  }


  public final int getHilightFadeCount() {
    return myNumFadeColors;
  }

  public final WorkDispatcher getWorkDispatcher() {
    return myWorkDispatcher;
  }

  /**
    * Returns the default managed object icon.
    *
    */
  public final Icon getDefaultMOIcon() {
    return myDefaultMOIcon;
  }

  public final Icon getCyclicRefMOIcon() {
    return myCyclicRefMOIcon;
  }

  public final String getHTMLViewerClassName() {
    return myHTMLViewerClassNameProp.getValue();
  }

  public final boolean isResourceCheck() {
    return myResourceCheckProp.getValue();
  }

  public final boolean isShowSplash() {
    return myShowSplashProp.getValue();
  }

  public final boolean isShowLogin() {
    return myShowLoginProp.getValue();
  }

  private final int getExpandWaitTime() {
    return myExpandWaitTimeProp.getValue();
  }

  /**
    * Constructs a new instance.
    */
  public ConsolePanel(T3Cnsl t3Console) {
    // The constructor must not run on the AWT event thread, because it builds the GUI with
    // SwingUtilities.invokeAndWait, which throws an Error when called from that thread. The
    // statements are ordered by dependency: the server starter comes before initConfig, the
    // configuration before the work dispatcher and the images, and the graph, console and
    // collection vector before setupGUI.
    super();
    // Only the connect Method is tested here. If its lookup failed, the next constructor retries
    // the whole block.
    if (myConnectToMOViaDialogAndDisplayMethod == null) {
      try {
        // Create the reflection Method variables for the work dispatcher.
        Class[] argTypes = { objectClass != null
                                 ? objectClass
                                 : (objectClass = loadClassByName("java.lang.Object")) };
        // Each class reference uses the same idiom: the cached static Class is used if set;
        // otherwise loadClassByName resolves it and stores it in the field inside the expression.
        myConnectToMOViaDialogAndDisplayMethod =
          ( consolePanelClass != null
                    ? consolePanelClass
                    : (consolePanelClass = loadClassByName("weblogic.admin.ConsolePanel")) ).
            getMethod("connectToMOViaDialogAndDisplay", argTypes);
        // A null parameter-type array makes getMethod look for a method with no parameters.
        myStartServerMethod = ( consolePanelClass != null
                                          ? consolePanelClass
                                          : (consolePanelClass = loadClassByName("weblogic.admin.ConsolePanel")) ).
          getMethod("startServer", null);
        myConfigureNewServerMethod = ( consolePanelClass != null
                                                 ? consolePanelClass
                                                 : (consolePanelClass = loadClassByName("weblogic.admin.ConsolePanel")) ).
          getMethod("configureNewServer", null);
        // handleDeathOfPeer is looked up with EventObject as its parameter, matching the
        // RunnableMethod used in its off-thread branch.
        Class[] samArgTypes = { eventObjectClass != null
                                  ? eventObjectClass
                                  : (eventObjectClass = loadClassByName("java.util.EventObject")) };
        myHandleDeathOfPeerMethod = ( consolePanelClass != null
                                                ? consolePanelClass
                                                : (consolePanelClass = loadClassByName("weblogic.admin.ConsolePanel")) ).
          getMethod("handleDeathOfPeer", samArgTypes);
        // The three node methods share one parameter-type array holding ManagedObjectNode.
        Class[] anArgTypes = { managedObjectNodeClass != null
                                 ? managedObjectNodeClass
                                 : (managedObjectNodeClass = loadClassByName("weblogic.admin.ManagedObjectNode")) };
        myAddTopNodeMethod = ( consolePanelClass != null
                                         ? consolePanelClass
                                         : (consolePanelClass = loadClassByName("weblogic.admin.ConsolePanel")) ).
          getMethod("addTopNode", anArgTypes);
        myAddTopLevelNodeMethod = ( consolePanelClass != null
                                              ? consolePanelClass
                                              : (consolePanelClass = loadClassByName("weblogic.admin.ConsolePanel")) ).
          getMethod("addTopLevelNode", anArgTypes);
        myRemoveTopLevelNodeMethod = ( consolePanelClass != null
                                                 ? consolePanelClass
                                                 : (consolePanelClass = loadClassByName("weblogic.admin.ConsolePanel")) ).
          getMethod("removeTopLevelNode", anArgTypes);
        mySetupGUIMethod = ( consolePanelClass != null
                                       ? consolePanelClass
                                       : (consolePanelClass = loadClassByName("weblogic.admin.ConsolePanel")) ).
          getMethod("setupGUI", null);
        myClearMethod = ( consolePanelClass != null
                                    ? consolePanelClass
                                    : (consolePanelClass = loadClassByName("weblogic.admin.ConsolePanel")) ).
          getMethod("clear", null);
      } catch (NoSuchMethodException x) {
        // A failed lookup only prints a trace, leaving this Method and every later one in the
        // block null.
        x.printStackTrace();
      } catch (SecurityException x) {
        x.printStackTrace();
      }
    }
    myHostName = null;
    myBringingWindowToFront = false;
    myRootHasBeenExpanded = false;
    // myAboutBox is static, so this drops the box shared with any earlier panel.
    myAboutBox = null;
    myShutdownInProcess = false;
    // Used by expandSubObject for the free-memory check and for explicit garbage collection.
    myRuntime = Runtime.getRuntime();

    // Debug flags for integration testing.
    myDisplayMOIds = false;
    myValidateMOROR = false;
    myLogBadHelp = false;
    // Must exist before initConfig, which asks it to declare its properties on the ConfigClient.
    myServerStarter = new ServerStarter(this);
    // Create the config client and the properties.
    initConfig();
    // Sized from the configured thread count, so it has to follow initConfig.
    myWorkDispatcher = new WorkDispatcher(getNumWorkThreads());
    myMOLoader = new ManagedObjectLoader(this);
    // Must be set before setupGUI, which takes its component factory from the console.
    myT3Console = t3Console;
    // Verify that the JVM and Swing meet the requirements.
    if (isResourceCheck()) {
      ResourceRequirement requirement = new ResourceRequirement();
      requirement.setSwingRequirement(MIN_SWING_REQ);
      requirement.checkRequirements();
    }
    // Initialize values used later
    myFadeInterval = Math.max(getPropertyUpdateInterval(), getSubObjectUpdateInterval()) / 2;
    myHelpManager = new HelpManager(this);
    myUserFocus = null;
    // Created before setupGUI, which installs it as the selector's model and registers this panel
    // as its listener.
    myMOGraph = new ManagedObjectGraph(this, myInitMOGraphSize);
    myConnections = new UnsyncHashtable(5);
    // createImage falls back to getDefaultImage, which returns this very field. That field is
    // still null at this point, so a missing resource here leaves myPropImage null.
    myPropImage =
      createImage(
        ( consolePanelClass != null
                    ? consolePanelClass
                    : (consolePanelClass = loadClassByName("weblogic.admin.ConsolePanel")) ),
        "/weblogic/admin/images/blue-ball.gif", null);
    // Initialize the base images by hue-filtering the property image.
    HueFilter filter = new HueFilter(getBackground());
    // All four status images come from one FilteredImageSource over the property image, built with
    // a HueFilter seeded from the panel background.
    FilteredImageSource src =
      new FilteredImageSource(
        myPropImage.getImage().getSource(), filter);
    Toolkit toolkit = Toolkit.getDefaultToolkit();
    Image pictureBox = toolkit.createImage(src);

    // The stable image is taken before any primary color is set, so it uses the filter as
    // constructed. Each of the next three images sets a configured color first.
    myStablePropImage = new JfcImage(pictureBox, null);
    filter.setPrimaryColor(myEditingPropertyColorProp.getValue());
    myEditingPropImage = new JfcImage(toolkit.createImage(src), null);

    filter.setPrimaryColor(myValidatedPropertyColorProp.getValue());
    myValidatedPropImage = new JfcImage(toolkit.createImage(src), null);

    filter.setPrimaryColor(myInvalidPropertyColorProp.getValue());
    myInvalidPropImage = new JfcImage(toolkit.createImage(src), null);

    // Builds myNumFadeColors highlight images for getHilightFadeImage.
    myFadeImages = FadeColors.getFadeImages(this, myNumFadeColors);


    // Shared icons. Through createImage, a missing resource falls back to myPropImage.
    myDefaultMOIcon =
      createImage(
        ( consolePanelClass != null
                    ? consolePanelClass
                    : (consolePanelClass = loadClassByName("weblogic.admin.ConsolePanel")) ),
        "/weblogic/admin/images/managedObject.gif", null);
    myCyclicRefMOIcon =
      createImage(
        ( consolePanelClass != null
                    ? consolePanelClass
                    : (consolePanelClass = loadClassByName("weblogic.admin.ConsolePanel")) ),
        "/weblogic/admin/images/cyclicRef.gif", null);
    // Must exist before setupGUI adds the tab folder as element 0.
    myMOCollections = new Vector(1);

    // Setup the components. This method should be run in the AWT Event Thread
    try {
      // Runs setupGUI on the event thread and blocks until it finishes. An exception inside it is
      // only printed, and construction continues.
      SwingUtilities.invokeAndWait(new RunnableMethod(this, mySetupGUIMethod, null));
    } catch (InvocationTargetException x){
      x.printStackTrace();
    } catch (InterruptedException x){
      x.printStackTrace();
    }

    // Created lazily in getHelpSet.
    myHelpSet = null;
    myShutdowns = new UnsyncHashtable(5);
    // Created after setupGUI. Until then logToConsole drops messages, because it checks for a null
    // myMO.
    myMO = new ConsoleManagedObject(this);
    // When enabled, standard output and standard error each write into a pipe whose reading end a
    // ConsoleOutputRedirector drains on its own named thread. initConfig forces this property off
    // in debug mode.
    if (myRedirectSysOutAndSysErrProp.getValue()) {
      // Capture stdout and stderr so that they are not written to the command window.
      PipedInputStream inStringStream = null;
      PipedOutputStream outStringStream = null;
      PipedInputStream inStringSock = null;
      PipedOutputStream outStringSock = null;
      try {
        inStringStream = new PipedInputStream();
        outStringStream = new PipedOutputStream(inStringStream);
        inStringSock = new PipedInputStream();
        outStringSock = new PipedOutputStream(inStringSock);
      } catch (IOException i) {
        i.printStackTrace();
      }
      // outStringSock is created last, so a non-null value means both pipes were connected.
      // Otherwise the standard streams are left untouched.
      if (outStringSock != null) {
        // Get rid of any previously opened streams.
        System.out.close();
        System.err.close();
        System.setOut(new PrintStream(outStringStream));
        System.setErr(new PrintStream(outStringSock));
        ConsoleOutputRedirector stringStreamSession = new ConsoleOutputRedirector(inStringStream, null, this, null, null);
        Thread ssxThreadStream = new Thread(stringStreamSession, "consoleStdOut");
        ssxThreadStream.start();
        ConsoleOutputRedirector stringSockSession = new ConsoleOutputRedirector(inStringSock, null, this, null, null);
        Thread ssxThreadSock = new Thread(stringSockSession, "consoleStdErr");
        ssxThreadSock.start();
      }
    }
    // Created last; expandSubObject and windowClosing use it.
    myTransientUICmps = new AssociationTable();

    // Getting a reference to the frame.
    JfcFrame rootFrame = (JfcFrame) myT3Console.getDialogParent();

    // Updating all of the components to the current UI.
    SwingUtilities.updateComponentTreeUI(rootFrame.getRootPane());
    SwingUtilities.updateComponentTreeUI(this.getOutlineSelector());
    // Once the look and feel of the root pane and the selector has been refreshed, the frame is
    // invalidated, packed to its preferred size and repainted.
    rootFrame.invalidate();
    rootFrame.pack();
    rootFrame.repaint();
  }

  /**
   * Lays out three grid rows on this panel: the menu bar, the toolbar, then a split pane of
   * selector and tab folder. It must run on the event thread; the constructor invokes it through
   * the reflected Method with invokeAndWait.
   */
  public void setupGUI() {
    Factory factory = myT3Console.getFactory();
    this.setLayout(new WLGridBagLayout(this));
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.insets = new Insets(0, 0, 0, 0);
    gbc.gridy = 0;
    gbc.gridx = 0;

    // Create and setup menu bar
    myMenuBar = new ConsoleMenuBar(this);
    // Row 0 is the menu bar, stretched horizontally with 2-pixel top and bottom insets.
    gbc.anchor = GridBagConstraints.WEST;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    // Setup so the console does not look squished when created.
    gbc.insets = new Insets(2, 0, 2, 0);
    this.add(myMenuBar, gbc);
    gbc.gridy++;

    // Create and setup the toolbar
    myToolBar = new ConsoleToolBar(this);

    gbc.anchor = GridBagConstraints.WEST;
    gbc.fill = GridBagConstraints.BOTH;
    // Setup so the console does not look squished when created.
    gbc.insets = new Insets(2, 0, 2, 0);
    // Row 1 is the toolbar. Only the split pane added below receives nonzero weights, so extra
    // space goes to the split pane.
    this.add((ComponentDef)myToolBar, (Object)gbc);

    gbc.gridy++;

    // Create and setup outline selector.
    myMOSelector = new JfcOutlineSelector();
    // The selector displays myMOGraph, and the panel listens for the graph's TreeModelEvents to
    // keep displays and peer tracking in step.
    myMOSelector.setName("outlineSelector");
    myMOSelector.setConsole(this);
    myMOSelector.setModel(myMOGraph);
    // Register this panel as the listener for TreeModelEvents.
    this.myMOGraph.addTreeModelListener(this);

    // create a scrollpane and put the tree in the viewport
    mySelectorScrollPane = new JScrollPane();
    mySelectorScrollPane.setVerticalScrollBarPolicy(
      JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    mySelectorScrollPane.setHorizontalScrollBarPolicy(
      JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    mySelectorScrollPane.getViewport().add(myMOSelector);
    // The size of the MO Selector is configurable.
    mySelectorScrollPane.setPreferredSize(
      new Dimension(getPreferredSelectorWidth(), getPreferredSelectorHeight()));
    // Keeps the selector at least 100 pixels wide within the split pane, while its minimum height
    // stays as Swing computes it.
    mySelectorScrollPane.setMinimumSize(
      new Dimension(100, mySelectorScrollPane.getMinimumSize().height));

    // Create and setup managed object collection.
    gbc.anchor = GridBagConstraints.NORTH;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.fill = GridBagConstraints.BOTH;

    // The primary collection comes from the factory by type name. It must be a
    // ManagedObjectCollectionDef, and the cast to Component below requires it to be an AWT
    // component as well.
    ManagedObjectCollectionDef tabFolder =
      (ManagedObjectCollectionDef)
        factory.createObject("ManagedObjectTabFolder", "configs");
    tabFolder.setPlaceMode(getDefaultPlaceMode());
    // Becomes element 0 of myMOCollections, the primary collection.
    myMOCollections.addElement(tabFolder);

    // create a join between selector and tabFolder
    myPaneAdjuster =
      new JSplitPane(
        JSplitPane.HORIZONTAL_SPLIT, false,
        mySelectorScrollPane, (Component) tabFolder);
    myPaneAdjuster.setName("paneAdjuster");

    // New frames don't need the tab folder.
    if (getPlaceMode() == PlaceMode.newFrame) {
      // In newFrame mode each display opens in its own frame, so the tab folder stays hidden until
      // addManagedObjectBox shows it under another mode.
      tabFolder.setVisible(false);
    }
    this.add(myPaneAdjuster, gbc);
    gbc.gridx++;

  }


  public ConsoleManagedObject getManagedObject() {
    return myMO;
  }

  /**
   * Builds an id from the local address bytes and the clock. Each byte is written as a signed
   * decimal and the bytes are joined with underscores, followed by a dot and the time value. For
   * address bytes 10, 0, 0, 200 the prefix is "10_0_0_-56.", since 200 is -56 as a signed byte. If
   * the host cannot be resolved, the address is empty and the id starts with the dot.
   */
  private String generateUniqueId() {
    byte[] ipAdr;
    String uniqueStr = "";
    try {
      ipAdr =
        InetAddress.getLocalHost().getAddress();
    } catch (UnknownHostException x) {
      x.printStackTrace();
      ipAdr = new byte[0];
    }
    for (int ii = 0; ii < ipAdr.length; ii++) {
      if (ii > 0) {
        uniqueStr = new StringBuffer(uniqueStr).append('_').toString();
      }
      uniqueStr = new StringBuffer(uniqueStr).append(Byte.toString(ipAdr[ii])).toString();
    }
    uniqueStr = new StringBuffer(uniqueStr).append('.').toString();
    uniqueStr =
      new StringBuffer(uniqueStr).
        append(Long.toString(System.currentTimeMillis() & (long) 0xFFFFFFFF)).toString();
    return uniqueStr;
  }


  /**
    * Initialize the instance variables used for configurations.
    */
  private void initConfig() {
    // The property file is only used if it can be read.
    myConfig = new ConfigClient();
    // The ConfigClient is pointed at the default property file only when that file can be read;
    // otherwise no file name is set.
    if (new File(
          (String) ConsoleProperties.propFileNameDescr.getDefaultValue()
         ).canRead()){
      myConfig.setPropertyFileName(
        (String) ConsoleProperties.propFileNameDescr.getDefaultValue());
    }

    // Every property below follows one pattern: the descriptor's full name, its hint wrapped in an
    // I18nString, and its default value cast to the property's type.
    myPropFileNameProp =
      new StringPropertyClient(
        ConsoleProperties.propFileNameDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.propFileNameDescr.getHint()),
        (String) ConsoleProperties.propFileNameDescr.getDefaultValue()
      );

    myAllowChangingLookAndFeelProp =
      new BooleanPropertyClient(
        ConsoleProperties.allowChangingLookAndFeelDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.allowChangingLookAndFeelDescr.getHint()),
        ((Boolean) ConsoleProperties.allowChangingLookAndFeelDescr.getDefaultValue()).booleanValue()
      );
    myAllowNewServerConfigurationProp =
      new BooleanPropertyClient(
        ConsoleProperties.allowNewServerConfigurationDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.allowNewServerConfigurationDescr.getHint()),
        ((Boolean) ConsoleProperties.allowNewServerConfigurationDescr.getDefaultValue()).booleanValue()
      );
    myAllowObjectLookupProp =
      new BooleanPropertyClient(
        ConsoleProperties.allowObjectLookupDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.allowObjectLookupDescr.getHint()),
        ((Boolean) ConsoleProperties.allowObjectLookupDescr.getDefaultValue()).booleanValue()
      );
    myAllowIIOPProp =
      new BooleanPropertyClient(
        ConsoleProperties.allowIIOPDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.allowIIOPDescr.getHint()),
        ((Boolean) ConsoleProperties.allowIIOPDescr.getDefaultValue()).booleanValue()
      );
    myAllowRemoteServerStartProp =
      new BooleanPropertyClient(
        ConsoleProperties.allowRemoteServerStartDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.allowRemoteServerStartDescr.getHint()),
        ((Boolean) ConsoleProperties.allowRemoteServerStartDescr.getDefaultValue()).booleanValue()
      );
    myDebugProp =
      new BooleanPropertyClient(
        ConsoleProperties.debugDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.debugDescr.getHint()),
        ((Boolean) ConsoleProperties.debugDescr.getDefaultValue()).booleanValue()
      );
    myDirectColorMapChangeHighlightColorProp =
      new ColorPropertyClient(
        ConsoleProperties.directColorMapChangeHighlightColorDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.directColorMapChangeHighlightColorDescr.getHint()),
        (Color) ConsoleProperties.directColorMapChangeHighlightColorDescr.getDefaultValue()
      );
    myEditingPropertyColorProp =
      new ColorPropertyClient(
        ConsoleProperties.editingPropertyColorDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.editingPropertyColorDescr.getHint()),
        (Color) ConsoleProperties.editingPropertyColorDescr.getDefaultValue()
      );
    // Integer properties also take a minimum and a maximum; here the expand wait time is bounded
    // to 1 through 300.
    myExpandWaitTimeProp =
      new IntegerPropertyClient(
        ConsoleProperties.expandWaitTimeDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.expandWaitTimeDescr.getHint()),
        ((Integer) ConsoleProperties.expandWaitTimeDescr.getDefaultValue()).intValue(),
        MIN_EXPAND_WAIT_TIME, MAX_EXPAND_WAIT_TIME
      );
    myHTMLViewerClassNameProp =
      new StringPropertyClient(
        ConsoleProperties.hTMLViewerClassNameDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.hTMLViewerClassNameDescr.getHint()),
        (String) ConsoleProperties.hTMLViewerClassNameDescr.getDefaultValue()
      );
    myIndexedColorMapChangeHighlightColorProp =
      new ColorPropertyClient(
        ConsoleProperties.indexedColorMapChangeHighlightColorDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.indexedColorMapChangeHighlightColorDescr.getHint()),
        (Color) ConsoleProperties.indexedColorMapChangeHighlightColorDescr.getDefaultValue()
      );
    myInvalidPropertyColorProp =
      new ColorPropertyClient(
        ConsoleProperties.invalidPropertyColorDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.invalidPropertyColorDescr.getHint()),
        (Color) ConsoleProperties.invalidPropertyColorDescr.getDefaultValue()
      );
    myMainIconNameProp =
      new StringPropertyClient(
        ConsoleProperties.mainIconNameDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.mainIconNameDescr.getHint()),
        (String) ConsoleProperties.mainIconNameDescr.getDefaultValue()
      );
    myManagedObjectCyclicReferenceColorProp =
      new ColorPropertyClient(
        ConsoleProperties.managedObjectCyclicReferenceColorDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.managedObjectCyclicReferenceColorDescr.getHint()),
        (Color) ConsoleProperties.managedObjectCyclicReferenceColorDescr.getDefaultValue()
      );
    myManagedObjectDisplayedColorProp =
      new ColorPropertyClient(
        ConsoleProperties.managedObjectDisplayedColorDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.managedObjectDisplayedColorDescr.getHint()),
        (Color) ConsoleProperties.managedObjectDisplayedColorDescr.getDefaultValue()
      );
    myManagedObjectNotDisplayedColorProp =
      new ColorPropertyClient(
        ConsoleProperties.managedObjectNotDisplayedColorDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.managedObjectNotDisplayedColorDescr.getHint()),
        (Color) ConsoleProperties.managedObjectNotDisplayedColorDescr.getDefaultValue()
      );
    myManagedObjectAncestorOfMasterSelectedBackgroundColorProp =
      new ColorPropertyClient(
        ConsoleProperties.managedObjectAncestorOfMasterSelectedBackgroundColorDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.managedObjectAncestorOfMasterSelectedBackgroundColorDescr.getHint()),
        (Color) ConsoleProperties.managedObjectAncestorOfMasterSelectedBackgroundColorDescr.getDefaultValue()
      );
    myManagedObjectAncestorOfSelectedBackgroundColorProp =
      new ColorPropertyClient(
        ConsoleProperties.managedObjectAncestorOfSelectedBackgroundColorDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.managedObjectAncestorOfSelectedBackgroundColorDescr.getHint()),
        (Color) ConsoleProperties.managedObjectAncestorOfSelectedBackgroundColorDescr.getDefaultValue()
      );
    myManagedObjectSelectedBackgroundColorProp =
      new ColorPropertyClient(
        ConsoleProperties.managedObjectSelectedBackgroundColorDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.managedObjectSelectedBackgroundColorDescr.getHint()),
        (Color) ConsoleProperties.managedObjectSelectedBackgroundColorDescr.getDefaultValue()
      );
    myModifiablePropertyBackgroundColorProp =
      new ColorPropertyClient(
        ConsoleProperties.modifiablePropertyBackgroundColorDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.modifiablePropertyBackgroundColorDescr.getHint()),
        (Color) ConsoleProperties.modifiablePropertyBackgroundColorDescr.getDefaultValue()
      );
    myNumWorkThreadsProp =
      new IntegerPropertyClient(
        ConsoleProperties.numWorkThreadsDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.numWorkThreadsDescr.getHint()),
        ((Integer) ConsoleProperties.numWorkThreadsDescr.getDefaultValue()).intValue(),
        MIN_NUM_WORK_THREADS, MAX_NUM_WORK_THREADS
      );
    myPlaceModeProp =
      new PlaceModePropertyClient(
        ConsoleProperties.placeModeDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.placeModeDescr.getHint()),
        (PlaceMode) ConsoleProperties.placeModeDescr.getDefaultValue()
      );
    // The four preferred-size properties are bounded to 100 through 10000. The selector sizes feed
    // the scroll pane's preferred size in setupGUI.
    myPreferredScrollManagedObjectCollectionHeightProp =
      new IntegerPropertyClient(
        ConsoleProperties.preferredScrollManagedObjectCollectionHeightDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.preferredScrollManagedObjectCollectionHeightDescr.getHint()),
        ((Integer) ConsoleProperties.preferredScrollManagedObjectCollectionHeightDescr.getDefaultValue()).intValue(),
        100, 10000
      );
    myPreferredScrollManagedObjectCollectionWidthProp =
      new IntegerPropertyClient(
        ConsoleProperties.preferredScrollManagedObjectCollectionWidthDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.preferredScrollManagedObjectCollectionWidthDescr.getHint()),
        ((Integer) ConsoleProperties.preferredScrollManagedObjectCollectionWidthDescr.getDefaultValue()).intValue(),
        100, 10000
      );
    myPreferredSelectorHeightProp =
      new IntegerPropertyClient(
        ConsoleProperties.preferredSelectorHeightDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.preferredSelectorHeightDescr.getHint()),
        ((Integer) ConsoleProperties.preferredSelectorHeightDescr.getDefaultValue()).intValue(),
        100, 10000
      );
    myPreferredSelectorWidthProp =
      new IntegerPropertyClient(
        ConsoleProperties.preferredSelectorWidthDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.preferredSelectorWidthDescr.getHint()),
        ((Integer) ConsoleProperties.preferredSelectorWidthDescr.getDefaultValue()).intValue(),
        100, 10000
      );
    myProductAboutButtonImageNameProp =
      new StringPropertyClient(
        ConsoleProperties.productAboutButtonImageNameDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.productAboutButtonImageNameDescr.getHint()),
        (String) ConsoleProperties.productAboutButtonImageNameDescr.getDefaultValue()
      );
    myProductImageNameProp =
      new StringPropertyClient(
        ConsoleProperties.productImageNameDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.productImageNameDescr.getHint()),
        (String) ConsoleProperties.productImageNameDescr.getDefaultValue()
      );
    myPropertyLabelAlignmentProp =
      new AlignmentPropertyClient(
        ConsoleProperties.propertyLabelAlignmentDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.propertyLabelAlignmentDescr.getHint()),
        (Alignment) ConsoleProperties.propertyLabelAlignmentDescr.getDefaultValue()
      );

    // Both update intervals are bounded to 1000 through 60000 milliseconds.
    myPropertyUpdateIntervalProp =
      new IntegerPropertyClient(
        ConsoleProperties.propertyUpdateIntervalDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.propertyUpdateIntervalDescr.getHint()),
        ((Integer)ConsoleProperties.propertyUpdateIntervalDescr.getDefaultValue()).intValue(),
        MIN_UPDATE_INTERVAL, MAX_UPDATE_INTERVAL
      );
    myRealTimeTableScrollProp =
      new BooleanPropertyClient(
        ConsoleProperties.realTimeTableScrollDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.realTimeTableScrollDescr.getHint()),
        ((Boolean) ConsoleProperties.realTimeTableScrollDescr.getDefaultValue()).booleanValue()
      );
    myRedirectSysOutAndSysErrProp =
      new BooleanPropertyClient(
        ConsoleProperties.redirectSysOutAndSysErrDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.redirectSysOutAndSysErrDescr.getHint()),
        ((Boolean) ConsoleProperties.redirectSysOutAndSysErrDescr.getDefaultValue()).booleanValue()
      );

    myResourceCheckProp =
      new BooleanPropertyClient(
        ConsoleProperties.resourceCheckDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.resourceCheckDescr.getHint()),
        ((Boolean) ConsoleProperties.resourceCheckDescr.getDefaultValue()).booleanValue()
      );
    mySeparateLoadThreadProp =
      new BooleanPropertyClient(
        ConsoleProperties.separateLoadThreadDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.separateLoadThreadDescr.getHint()),
        ((Boolean) ConsoleProperties.separateLoadThreadDescr.getDefaultValue()).booleanValue()
      );
    myShowLoginProp =
      new BooleanPropertyClient(
        ConsoleProperties.showLoginDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.showLoginDescr.getHint()),
        ((Boolean) ConsoleProperties.showLoginDescr.getDefaultValue()).booleanValue()
      );
    myShowSplashProp =
      new BooleanPropertyClient(
        ConsoleProperties.showSplashDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.showSplashDescr.getHint()),
        ((Boolean) ConsoleProperties.showSplashDescr.getDefaultValue()).booleanValue()
      );
    mySplashImageNameProp =
      new StringPropertyClient(
        ConsoleProperties.splashImageNameDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.splashImageNameDescr.getHint()),
        (String) ConsoleProperties.splashImageNameDescr.getDefaultValue()
      );
    myStripChartTraceColorProp =
      new ColorPropertyClient(
        ConsoleProperties.stripChartTraceColorDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.stripChartTraceColorDescr.getHint()),
        (Color) ConsoleProperties.stripChartTraceColorDescr.getDefaultValue()
      );
    mySubObjectUpdateIntervalProp =
      new IntegerPropertyClient(
        ConsoleProperties.subObjectUpdateIntervalDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.subObjectUpdateIntervalDescr.getHint()),
        ((Integer)ConsoleProperties.subObjectUpdateIntervalDescr.getDefaultValue()).intValue(),
        MIN_UPDATE_INTERVAL, MAX_UPDATE_INTERVAL
      );
    myWebLinkProp =
      new StringPropertyClient(
        ConsoleProperties.webLinkDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.webLinkDescr.getHint()),
        (String) ConsoleProperties.webLinkDescr.getDefaultValue()
      );
    myWebLinkImageNameProp =
      new StringPropertyClient(
        ConsoleProperties.webLinkImageNameDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.webLinkImageNameDescr.getHint()),
        (String) ConsoleProperties.webLinkImageNameDescr.getDefaultValue()
      );
    myValidatedPropertyColorProp =
      new ColorPropertyClient(
        ConsoleProperties.validatedPropertyColorDescr.getFullName(),
        I18nString.create(
          ConsoleProperties.validatedPropertyColorDescr.getHint()),
        (Color) ConsoleProperties.validatedPropertyColorDescr.getDefaultValue()
      );

    // Bytes of free memory that expandSubObject requires before opening a new display, compared
    // with Runtime.freeMemory(); the lower bound is 1024.
    myNewDisplayMemory =
      new IntegerPropertyClient(
        ConsoleProperties.newDisplayMemory.getFullName(),
        I18nString.create(
          ConsoleProperties.newDisplayMemory.getHint()),
        ((Integer) ConsoleProperties.newDisplayMemory.getDefaultValue()).intValue(),
        1024, Integer.MAX_VALUE
      );

    // Size in bytes of each block the memory probe in expandSubObject allocates; the probe also
    // divides by it. The lower bound is 1024.
    myMemoryTestChunk =
      new IntegerPropertyClient(
        ConsoleProperties.memoryTestChunk.getFullName(),
        I18nString.create(
          ConsoleProperties.memoryTestChunk.getHint()),
        ((Integer) ConsoleProperties.memoryTestChunk.getDefaultValue()).intValue(),
        1024, Integer.MAX_VALUE
      );

    // All registrations share one try, so a ConfigurationException on one property prints a trace
    // and skips every registration after it.
    try {
      myConfig.addProperty(myPropFileNameProp);
      myConfig.addProperty(myAllowChangingLookAndFeelProp);
      myConfig.addProperty(myAllowNewServerConfigurationProp);
      myConfig.addProperty(myAllowObjectLookupProp);
      myConfig.addProperty(myAllowIIOPProp);
      myConfig.addProperty(myAllowRemoteServerStartProp);
      myConfig.addProperty(myDebugProp);
      myConfig.addProperty(myDirectColorMapChangeHighlightColorProp);
      myConfig.addProperty(myEditingPropertyColorProp);
      myConfig.addProperty(myExpandWaitTimeProp);
      myConfig.addProperty(myHTMLViewerClassNameProp);
      myConfig.addProperty(myIndexedColorMapChangeHighlightColorProp);
      myConfig.addProperty(myInvalidPropertyColorProp);
      myConfig.addProperty(myMainIconNameProp);
      myConfig.addProperty(myManagedObjectCyclicReferenceColorProp);
      myConfig.addProperty(myManagedObjectDisplayedColorProp);
      myConfig.addProperty(myManagedObjectNotDisplayedColorProp);
      myConfig.addProperty(myManagedObjectAncestorOfMasterSelectedBackgroundColorProp);
      myConfig.addProperty(myManagedObjectAncestorOfSelectedBackgroundColorProp);
      myConfig.addProperty(myManagedObjectSelectedBackgroundColorProp);
      myConfig.addProperty(myModifiablePropertyBackgroundColorProp);
      myConfig.addProperty(myNumWorkThreadsProp);
      myConfig.addProperty(myPlaceModeProp);
      myConfig.addProperty(myPreferredScrollManagedObjectCollectionHeightProp);
      myConfig.addProperty(myPreferredScrollManagedObjectCollectionWidthProp);
      myConfig.addProperty(myPreferredSelectorHeightProp);
      myConfig.addProperty(myPreferredSelectorWidthProp);
      myConfig.addProperty(myProductAboutButtonImageNameProp);
      myConfig.addProperty(myProductImageNameProp);
      myConfig.addProperty(myPropertyLabelAlignmentProp);
      myConfig.addProperty(myPropertyUpdateIntervalProp);
      myConfig.addProperty(myRealTimeTableScrollProp);
      myConfig.addProperty(myRedirectSysOutAndSysErrProp);
      myConfig.addProperty(myResourceCheckProp);
      myConfig.addProperty(mySeparateLoadThreadProp);
      myConfig.addProperty(myShowLoginProp);
      myConfig.addProperty(myShowSplashProp);
      myConfig.addProperty(mySplashImageNameProp);
      myConfig.addProperty(myStripChartTraceColorProp);
      myConfig.addProperty(mySubObjectUpdateIntervalProp);
      myConfig.addProperty(myWebLinkProp);
      myConfig.addProperty(myWebLinkImageNameProp);
      myConfig.addProperty(myValidatedPropertyColorProp);

      myConfig.addProperty(myMemoryTestChunk);
      myConfig.addProperty(myNewDisplayMemory);
    } catch (ConfigurationException x){
      x.printStackTrace();
    }
    // The server starter and the log manager declare their own properties on the same client,
    // before configure() fills them in.
    try {
      myServerStarter.declareProperties(myConfig);
      // Declare some properties for logging.
      LogManager.declareProperties(myConfig);
    } catch (ConfigurationException x){
      x.printStackTrace();
    }

    // Populate the properties.
    myConfig.configure();
    // Cached once after configuration, so later property changes do not reach the memory probe.
    myTotTestMem = myNewDisplayMemory.getValue();
    myMemTestChunk = myMemoryTestChunk.getValue();

    // The current place mode starts at the configured default.
    myMOPlaceMode = getDefaultPlaceMode();
    // In debug mode output stays on the real standard streams, because the constructor reads this
    // property after initConfig returns.
    if (isDebug()){
      myRedirectSysOutAndSysErrProp.setValue(false);
    }
  }

  /**
    *
    * Add a ManagedObjectBox to this panel, placing it according to the
    * current place mode.
    */
  public void addManagedObjectBox(ManagedObjectContainerDef containerDef){
    // Places a new display according to the current place mode, then marks its node visible and
    // focused in the selector. In newTab and addToCurrent modes the box joins the primary
    // collection; in replaceCurrent mode it replaces the displays of the selected tab; in newFrame
    // mode it gets a frame of its own.
    ManagedObjectCollectionDef moCollection = null;
    Factory factory = myT3Console.getFactory();
    if (getPlaceMode() == PlaceMode.newTab ||
        getPlaceMode() == PlaceMode.addToCurrent) {
      moCollection =
        (ManagedObjectCollectionDef)
          myMOCollections.elementAt(0);
      // The box is added while holding the AWT tree lock.
      synchronized (getTreeLock()) {
        moCollection.addManagedObjectBox(containerDef);
      }
      // The first display shown in a hidden collection makes that collection visible. The nearest
      // enclosing Window is then resized to its preferred size and packed.
      if (!moCollection.isVisible()) {
        moCollection.setVisible(true);
        // Resize the enclosing window to fit.
        Container jce = this;
        // Walks up the parent chain until a Window is found. If the panel is not inside one,
        // nothing is resized.
        while (jce != null && !(jce instanceof Window)) {
          jce = jce.getParent();
        }
        if (jce != null) {
          jce.setSize(jce.getPreferredSize());
          ((Window) jce).pack();
        }
      }
    } else if (getPlaceMode() == PlaceMode.replaceCurrent) {
      // Replacement treats the primary collection as a tab folder. Every container in the selected
      // tab stops gathering, the first one is kept, and the rest are removed from that tab.
      moCollection =
        (ManagedObjectCollectionDef)
          myMOCollections.elementAt(0);
      TabFolderDef tabs = (TabFolderDef) moCollection;
      int selection = tabs.getSelectedIndex();
      ManagedObjectContainerDef keep = null;
      ManagedObjectContainerDef kidContainer;

      ManagedObjectCollectionDef selectedFolder;
      // With no tab selected (index -1), nothing is stopped or kept, and the new box is simply
      // added.
      if (selection >= 0) {
        selectedFolder =
          (ManagedObjectCollectionDef)
            tabs.getCard(selection);
        ManagedObjectNodeEnumeration children =
          selectedFolder.getManagedObjects();
        while (children.hasMoreElements()) {
          kidContainer =
            selectedFolder.getManagedObjectContainer(
              (ManagedObjectNode)children.nextElement());
          kidContainer.stopGathering();
          if (keep == null) {
            keep = kidContainer;
          }
          else {
            selectedFolder.removeManagedObjectBox(kidContainer);
          }
        }
      }
      // Adding the new box and removing the kept one happen within a single hold of the tree lock.
      synchronized (getTreeLock()) {
        moCollection.addManagedObjectBox(containerDef);
        if (keep != null) {
          moCollection.removeManagedObjectBox(keep);
        }
      }
      if (!moCollection.isVisible()) {
        moCollection.setVisible(true);
        // Resize the enclosing window to fit.
        Container jce = this;
        while (jce != null && !(jce instanceof Window)) {
          jce = jce.getParent();
        }
        if (jce != null) {
          jce.setSize(jce.getPreferredSize());
          ((Window) jce).pack();
        }
      }
    } else if (getPlaceMode() == PlaceMode.newFrame){
      // In newFrame mode a ManagedObjectFrame is created through the factory and appended to
      // myMOCollections.
      moCollection =
        (ManagedObjectCollectionDef)
        factory.createObject("ManagedObjectFrame", "moFrame");
      synchronized (getTreeLock()) {
        moCollection.addManagedObjectBox(containerDef);
      }
      // This panel listens to the frame, so windowClosing can drop it from myMOCollections when
      // the user closes it.
      myMOCollections.addElement(moCollection);
      ((Frame) moCollection).addWindowListener(this);
      moCollection.setVisible(true);
    }
    // The node's visibility state changes first; markDisplayed then gives it the user focus and
    // repaints its rows.
    containerDef.getManagedObjectNode().visibilityChange(true);
    // Highlight the displayed MO in the selector
    markDisplayed(containerDef.getManagedObjectNode(), true);
  }



  /**
    *
    * Add a ManagedObjectNode Root to my managed object tree.  When the
    * first node tree is added a workaround expands the root of the
    * managed object selector in the left hand column.
    */
  public void addTopLevelNode(ManagedObjectNode node) {
    // must run in the AWT Event Thread
    if (!SwingUtilities.isEventDispatchThread()){
      // When called off the event thread, the method re-enters itself on that thread through the
      // reflected addTopLevelNode Method and invokeAndWait, then returns. Exceptions from the
      // event-thread run are only printed.
      try {
        SwingUtilities.invokeAndWait(
          new RunnableMethod(
            this,
            myAddTopLevelNodeMethod,
            node
        ));
      } catch (InvocationTargetException x) {
        x.printStackTrace();
      } catch (InterruptedException x) {
        x.printStackTrace();
      }
      return;
    }
    try {
       // A structure exception from the graph is printed, and the workaround below still runs.
       myMOGraph.addNode(node, null);
    } catch (InconsistentStructureException i) {
      i.printStackTrace();
    }

    // Workaround to expand the top of the managed object tree.
    if (!myRootHasBeenExpanded               &&
        myMOGraph.getChildCount() == 2) {
      // The expansion happens once, when the graph has exactly two children after this insert. The
      // expanded path runs from the graph root to the new node.
      myRootHasBeenExpanded = true;
      Object[] path = new Object[2];
      path[0] = this.myMOGraph;
      path[1] = node;
      myMOSelector.expandPath(new TreePath(path));
    }
  }

  /**
   * Shows a new top-level node through expandSubObject, which only focuses it if it is already
   * displayed.
   */
  public void addTopLevelDisplay(ManagedObjectNode node) {
    expandSubObject(node);
  }

  /**
    *
    * Remove a ManagedObjectNode root from my managed object tree.
    */
  public void removeTopLevelNode(ManagedObjectNode node) {
    // run in the AWT Event Thread
    if (!javax.swing.SwingUtilities.isEventDispatchThread()){
      // Like addTopLevelNode, this moves itself onto the event thread with invokeAndWait and then
      // returns.
      try {
        javax.swing.SwingUtilities.invokeAndWait(
          new RunnableMethod(
            this,
            myRemoveTopLevelNodeMethod,
            node
        ));
      } catch (java.lang.reflect.InvocationTargetException x){
        x.printStackTrace();
      } catch (InterruptedException x){
        x.printStackTrace();
      }
      return;
    }
    ManagedObjectNode moNode;
    // The disconnect is logged with the node's localized instance name before anything is removed.
    Object[] msg = { node.getLocalizedInstanceName() };
    this.logToConsole(I18nString.create(ConsoleI18nKey.DELIBERATE_DISCONNECT, msg));
    // Tree lock first, then the graph monitor; every method in this class that takes both uses
    // this order.
    synchronized (this.getTreeLock()) {
      synchronized (myMOGraph) {
        // Only direct children of the graph may be removed here; any other node raises an
        // AssertionError.
        if (((ManagedObjectNode)node.getParent()) != myMOGraph) {
          throw new weblogic.utils.AssertionError("Node is not a top level node");
        }
        // Each known node that is the removed node itself, or for which node.isDescendant(moNode)
        // holds, stops gathering. Both its display container (if any) and the node stop before the
        // subtree leaves the graph.
        for (ManagedObjectNodeEnumeration knownNodes = getKnownManagedObjects();
             knownNodes.hasMoreElements(); )
        {
          moNode = (ManagedObjectNode)knownNodes.nextElement();
          if (node.isDescendant(moNode) || node == moNode) {
            ManagedObjectContainerDef containerDef = getManagedObjectContainer(moNode);

            if (containerDef != null) {
              containerDef.stopGathering();
            }
            moNode.stopGathering();
          }
        }
        try {
          // A node the graph cannot find only prints a trace.
          myMOGraph.removeNode(node, false);
        } catch (ObjectNotFoundException n){
          n.printStackTrace();
        }
      }
    }

  }


  /**
    *
    * Returns the ManagedObjectContainerDef corresponding to the node.
   */
  public ManagedObjectContainerDef getManagedObjectContainer(ManagedObjectNode node) {
    // Returns the container from the first collection that displays the node, or null when none
    // does.
    ManagedObjectContainerDef mobContainerDef = null;
    for (int ii = 0; ii < myMOCollections.size(); ii++) {
      // the container may be null.
      mobContainerDef =
        ((ManagedObjectCollectionDef) myMOCollections.elementAt(ii)).getManagedObjectContainer(node);
      if (mobContainerDef != null){
        break;
      }
    }
    return mobContainerDef;
  }

  /**
   * The dispatcher is stopped first so no new work starts. Then every collection stops, then every
   * node from the graph root onward in getNextNode order.
   */
  public void stopGathering() {
    myWorkDispatcher.stopDispatching();
    for (int ii = 0; ii < myMOCollections.size(); ii++) {
      ((ManagedObjectCollectionDef) myMOCollections.elementAt(ii)).stopGathering();
    }
    for (ManagedObjectNode node = myMOGraph; node != null; node = (ManagedObjectNode) node.getNextNode()) {
      node.stopGathering();
    }
  }

  /**
    * Return the outermost ManagedObjectCollection for a specific
    * ManagedObjectContainerDef.
    *
    */
  public ManagedObjectCollectionDef getTopCollection(ManagedObjectContainerDef containerDef) {
    // Climbs from the container through successive ManagedObjectCollectionDef ancestors and
    // returns the outermost one. The ObjectNotFoundException raised when no further ancestor
    // exists ends the climb, so a container with no collection ancestor at all yields null.
    synchronized (getTreeLock()) {
      synchronized (myMOGraph) {
        ManagedObjectCollectionDef moCollection = null;
        try {
          moCollection =
            (ManagedObjectCollectionDef)
              containerDef.getAncestorDerivedFrom(
                managedObjectCollectionDefClass != null
                  ? managedObjectCollectionDefClass
                  : (managedObjectCollectionDefClass = loadClassByName("weblogic.admin.ManagedObjectCollectionDef"))
              );
          for (ManagedObjectCollectionDef collection = moCollection;
               collection != null; ) {
            moCollection = collection;
            collection =
              (ManagedObjectCollectionDef)
                collection.getAncestorDerivedFrom(
                  managedObjectCollectionDefClass != null
                    ? managedObjectCollectionDefClass
                    : (managedObjectCollectionDefClass = loadClassByName("weblogic.admin.ManagedObjectCollectionDef"))
                );
          }
        }
        // thrown once there is no further collection ancestor
        catch (ObjectNotFoundException x){
        }
        return moCollection;
      }
    }
  }

  /**
    * Return the current primary ManagedObjectCollection.
    *
    */
  public ManagedObjectCollectionDef getPrimaryCollection() {
    // Element 0, the tab folder created in setupGUI.
    return ( (ManagedObjectCollectionDef) myMOCollections.elementAt(0));
  }

  /**
   * A cyclic reference is resolved to its master first. The first collection holding a container
   * for the node receives the focus, and the result tells whether any collection displays the
   * node. expandSubObject and addTopNode treat false as the need for a new display.
   */
  public boolean setUserFocus(ManagedObjectNode tempNode) {
    if (tempNode.isCyclicReference()){
      tempNode = tempNode.getMasterReference();
    }
    ManagedObjectCollectionDef moCollection = null;
    ManagedObjectContainerDef mobContainerDef = null;
    synchronized (getTreeLock()) {
      for (int ii = 0; ii < myMOCollections.size(); ii++) {
        moCollection =
          (ManagedObjectCollectionDef) myMOCollections.elementAt(ii);
        mobContainerDef =
          moCollection.getManagedObjectContainer(tempNode);
        if (mobContainerDef != null){
          moCollection.setUserFocus(tempNode);
          break;
        }
      }
    }
    if (mobContainerDef != null) {
      return true;
    }
    return false;
  }


  /**
   * Records the focus and mirrors it in the selector.
   */
  public void newUserFocus(ManagedObjectNode node) {
    myUserFocus = node;
    myMOSelector.setUserFocus(myUserFocus);
  }


  /**
   * Null when no node has the focus yet.
   */
  ManagedObjectNode getUserFocusMaster(){
    ManagedObjectNode node = myUserFocus;
    if (node != null){
      node = node.getMasterReference();
    }
    return node;
  }

  /**
    *
    * Returns true if the passed node is displayed in a collection.
    */
  public boolean isDisplayed(ManagedObjectNode tempNode) {
    // Same search as setUserFocus, but without changing the focus. A cyclic reference counts as
    // displayed when its master is.
    ManagedObjectCollectionDef moCollection = null;
    if (tempNode.isCyclicReference()){
      tempNode = tempNode.getMasterReference();
    }
    boolean result = false;
    for (int ii = 0; ii < myMOCollections.size(); ii++) {
      moCollection =
        (ManagedObjectCollectionDef) myMOCollections.elementAt(ii);
      if (moCollection.getManagedObjectContainer(tempNode) != null) {
        result = true;
      }
      if (result){
        break;
      }
    }
    return result;
  }

  /**
    * Returns the image for the specified highlight fade step.
    */
  public final ImageDef getHilightFadeImage(int mode) {
    // The mode must be non-negative. Modes 0 to 4 pick fade images, and any higher mode settles on
    // the stable image.
    ImageDef result;
    if (mode < myNumFadeColors) {
      result = myFadeImages[mode];
    } else {
      result = getStablePropertyImage();
    }
    return result;
  }

  /**
    * Set the place mode for this panel and all its MO Collections.
    */
  public void setPlaceMode(PlaceMode placeMode) {
    // Updates the panel's mode and pushes it to every existing collection.
    myMOPlaceMode = placeMode;
    for (int ii = 0; ii < myMOCollections.size(); ii++) {
      ((ManagedObjectCollectionDef)myMOCollections.elementAt(ii)).
        setPlaceMode(placeMode);
    }
  }


  /**
    * Finds the node for a managed object, adding a new one under the
    * passed parent (or at the top level) if there is none yet.
    */
  public ManagedObjectNode getNode(BaseManagedObjectDef mo,
                            ManagedObjectNode parent,
                            boolean isTenuous) {
    // Returns the existing node when the graph already holds one for this object, and ignores
    // parent and isTenuous in that case. Otherwise a new node is attached under parent (flagged
    // tenuous if asked) or at the top level when parent is null. A structure exception is printed
    // and the unattached node is still returned.
    ManagedObjectNode node = null;
    node = myMOGraph.findNode(mo);
    if (node == null) {
      node = new ManagedObjectNode(mo, null);

      try {
        if (parent != null) {
          parent.addNode(node, null);
          if (isTenuous) {
            node.setTenuousChild(true);
          }
        }
        else {
          myMOGraph.addNode(node, null);
        }
      }
      catch (InconsistentStructureException i) {
        i.printStackTrace();
      }
    }
    return node;
  }

  /**
    *
    * Convenience to load and expand a ManagedObject */
  public void expandObject(BaseManagedObjectDef mo) {
    // The object becomes a top-level node if the graph does not already know it.
    ManagedObjectNode newNode = getNode(mo, null, false);
    expandSubObject(newNode);
  }

  /**
    *
    * Displays the passed node. If it is already displayed it only gets
    * the user focus; otherwise it is loaded, provided enough memory is free.
    */
  public boolean expandSubObject(ManagedObjectNode managedObjectNode) {
    // Returns false only when the memory probe fails. True also covers the case where the node was
    // already displayed and only received the focus.
    boolean result = true;

    if (managedObjectNode.isCyclicReference()){
      managedObjectNode = managedObjectNode.getMasterReference();
    }

    if (!setUserFocus(managedObjectNode)){
      Frame parent = getDialogParent();
      // When free memory falls below the configured amount, the collector runs and a probe tries
      // to allocate that amount in chunks. An OutOfMemoryError during the probe is caught and
      // turned into an error box instead of a new display.
      if (myRuntime.freeMemory() < myTotTestMem) {
        myRuntime.gc();
        OutOfMemoryError memExcept = null;
        byte[][] testMem;
        // Probe whether the memory for a new display can be allocated.
        try {
          // Ceiling division. For example, 10,000,000 bytes in 1,048,576-byte chunks gives
          // (10,000,000 + 1,048,575) / 1,048,576 = 10 chunks, or 10,485,760 bytes in all.
          testMem = new byte[(myTotTestMem + myMemTestChunk - 1) / myMemTestChunk][];
          for (int ii=0; ii<testMem.length; ii++) {
            testMem[ii] = new byte[myMemTestChunk];
          }
        } catch (java.lang.OutOfMemoryError m){
          testMem = null;
          memExcept = m;
        }
        // The probe is released and the collector runs again, so the memory is free for the real
        // display.
        testMem = null;
        myRuntime.gc();
        if (memExcept != null) {

          // Posting an Error Box to notify out of memory.
          ErrorBox memoryFullDialog =
            new ErrorBox(parent);
          memoryFullDialog.setNameAndIntern("MemoryFullNotice");
          memoryFullDialog.setErrorMessage(
            I18nString.create(ConsoleI18nKey.TOO_MANY_OPEN_MOS  ));
          // Linked to the node so that expandSubObjectAndWait can find the box and wait for its
          // dismissal, and so that windowClosing can drop the link.
          myTransientUICmps.addAssociation(managedObjectNode, memoryFullDialog);
          memoryFullDialog.addWindowListener(this);
          memoryFullDialog.post(null, true);
          result = false;
        }
      }
      if ( result ) {
        // With a separate load thread, the ManagedObjectLoader takes over and this branch does not
        // restore the default cursor. Otherwise the display is built here and the cursor is
        // restored at once.
        if (isSeparateLoadThread()) {
          if (parent != null) {
            T3Cnsl.setWaitCursor();
          }
          myMOLoader.startLoading(managedObjectNode);
        } else {
          if (parent != null) {
            T3Cnsl.setWaitCursor();
          }
          addManagedObjectBox(loadSubObject(managedObjectNode));
          if (parent != null) {

            T3Cnsl.setDefaultCursor();
          }
        }
      }         // end if result
    }
    return result;
  }

  /**
    * Expands the node and waits until its container shows up or the
    * expand wait time runs out.
    */
  public boolean expandSubObjectAndWait(ManagedObjectNode node) {
    // Returns true only once a container for the node exists. It polls once per second, up to the
    // expand wait time. With a wait time of 3 it checks three times and sleeps after each miss, so
    // it gives up after about three seconds.
    int expandWaitTime;
    boolean result;
    if (result = expandSubObject(node)) {
      ManagedObjectContainerDef tempContainer = null;
      expandWaitTime = getExpandWaitTime();
      while (tempContainer == null && expandWaitTime-- > 0) {
        tempContainer = getManagedObjectContainer(node);
        if (tempContainer == null) {
          try {
            Thread.currentThread();
            Thread.sleep(1000L);
          } catch (InterruptedException e) {
          }
        }
      }
      if (tempContainer == null){
        result = false;
      }
    }
    // On failure, if an error box is linked to the node (such as the memory notice from
    // expandSubObject), the caller blocks until the user dismisses it.
    if (!result) {
      // Wait until an error dialog posted for this node is dismissed.
      ErrorBox objectLookupError = (ErrorBox)
        myTransientUICmps.getAssociatedObjectOfClass(node, errorBoxClass != null ? errorBoxClass : (errorBoxClass = loadClassByName("weblogic.ui.impl.ErrorBox")));
      if (objectLookupError != null) {
        ((DialogFrame)objectLookupError).waitForDismiss();
      }
    } // end if result
    return result;
  }

  /**
    *
    * Convenience to load a ManagedObjectPath.
    */
  public ManagedObjectNode loadNode(ManagedObjectPath path,
                                    ManagedObjectPathListener loadListener) {
    // Must run off the event thread. Each ancestor path from index 0 to length() - 1 is loaded
    // through the graph in turn. The first failure is reported to the listener and stops the walk,
    // so the result is the last node loaded, or null. An empty path loads nothing and returns
    // null.
    ManagedObjectNode result = null;
    // loadNode must never be called from the AWT Event Dispatch Thread
    if (javax.swing.SwingUtilities.isEventDispatchThread()) {
      throw new weblogic.utils.AssertionError(
        "ConsolePanel.loadNode called in AWT event dispatch thread");
    }

    for (int ii = 0; ii < path.length(); ii++) {
      ManagedObjectPath ap = path.getAncestorPath(ii);
      result = myMOGraph.load(ap);
      if (result == null) {
        if (loadListener != null){
          loadListener.setFailedPath( ap );
        }
        break;     // bail at failed fetch
      }
    }
    return result;
  }


  /**
    * Creates a container for the node and populates it.
    */
  ManagedObjectContainerDef loadSubObject(ManagedObjectNode managedObjectNode) {
    // The container is named by the node's parent-relative id, or "untitled" when there is none.
    Factory factory = myT3Console.getFactory();
    Object parentRelativeId = managedObjectNode.getParentRelativeId();
    ManagedObjectContainerDef containerDef =
      (ManagedObjectContainerDef)
      factory.createObject(
        "ManagedObjectContainer",
        (parentRelativeId != null)
                ? parentRelativeId.toString()
                : "untitled"
      );
    containerDef.setConsole(this);
    containerDef.populate(managedObjectNode);
    return containerDef;
  }


  /**
    * Convenience to walk the managed Object Collections and
    * provides us the total number of visible Managed Objects.
    */
  public int getManagedObjectCount() {
    // Counts every displayed object across all collections by walking each enumeration, so an
    // object displayed in two collections counts twice.
    int moCount = 0;
    for (int ii = 0; ii < myMOCollections.size(); ii++) {
      ManagedObjectCollectionDef moCollection = (ManagedObjectCollectionDef) myMOCollections.elementAt(ii);
      for (ManagedObjectNodeEnumeration moEnum = moCollection.getManagedObjects(); moEnum.hasMoreElements();) {
        moCount++;
        moEnum.nextElement();
      }
    }
    return moCount;
  }

  /**
    * Return an enumeration of all nodes which are already attached
    * to the tree below the root.
    */
  private ManagedObjectNodeEnumeration getKnownManagedObjects() {
    // Copies the nodes after the root, in getNextNode order, while holding the graph monitor, so
    // the caller can iterate without holding it. The root itself is not included.
    ManagedObjectNodeEnumeration knownNodes = new ManagedObjectNodeEnumeration();
    synchronized (myMOGraph) {
      for (ManagedObjectNode node =
             (ManagedObjectNode) myMOGraph.getFirstChild(); node != null;
           node = (ManagedObjectNode) node.getNextNode()) {
        knownNodes.append(node);
      }
    }
    return knownNodes;
  }

  /**
    *
    * Marks every managed object of the passed collection as no longer displayed.
    */
  public void displayRemoved(ManagedObjectCollectionDef collectionDef) {
    // Called when a frame closes, before the frame stops gathering.
    ManagedObjectNodeEnumeration navigation = collectionDef.getManagedObjects();
    while (navigation.hasMoreElements()) {
      displayRemoved( (ManagedObjectNode) navigation.nextElement());
    }
  }

  /**
    *
    * Marks the passed node as no longer displayed.
    *
    * @param node the node that is no longer displayed.
    */
  public void displayRemoved(ManagedObjectNode node) {
    // Only the graph monitor is taken here, not the tree lock.
    synchronized (myMOGraph) {
      node.visibilityChange(false);
    }
  }

  /**
    * Gives the node the user focus and repaints its rows in the selector.
    */
  private void markDisplayed(ManagedObjectNode node, boolean visible) {
    // Gives the node the focus, then repaints every visible selector row whose node, after
    // resolving cyclic references, is that same node, so cyclic references to it are redrawn too.
    // A null node is passed to newUserFocus and nothing is repainted.
    newUserFocus(node);
    if (node != null) {
      if (node.isCyclicReference()) {
        node = node.getMasterReference();
      }
      for (int rowCount = myMOSelector.getRowCount(),ii=0; ii < rowCount; ii++) {
        TreePath currentPath = myMOSelector.getPathForRow(ii);
        Object[] objs = currentPath.getPath();
        ManagedObjectNode currentNode = (ManagedObjectNode)objs[objs.length-1];
        if (currentNode.isCyclicReference()){
          currentNode = currentNode.getMasterReference();
        }
        if (currentNode == node) {
          Rectangle rect = myMOSelector.getRowBounds(ii);
          myMOSelector.repaint(rect);
        }
      }
    }
  }

  /**
    *
    * Handle action events
    * Invoked when the user invokes any action listed.
    */
  public void actionPerformed(ActionEvent e) {

    // Dispatches on the action command string. Commands that contact a server run as work on the
    // WorkDispatcher rather than on the event thread.
    String commandStr = e.getActionCommand();

    myT3Console.getFactory();

    if (commandStr.equals("DumpContents")) {
      ConsoleDumpVisitor dumpVisitor = new ConsoleDumpVisitor(this);
      dumpVisitor.dump();
    } else if (commandStr.equals(ConsoleSaveRestoreVisitor.getSaveCommand())) {
      ConsoleSaveRestoreVisitor saveRestoreVisitor = new ConsoleSaveRestoreVisitor(this);
      saveRestoreVisitor.saveConfiguration();
    } else if (commandStr.equals(ConsoleSaveRestoreVisitor.getRestoreCommand())) {
      ConsoleSaveRestoreVisitor saveRestoreVisitor = new ConsoleSaveRestoreVisitor(this);
      saveRestoreVisitor.restoreConfiguration();
    } else if (commandStr.equals("AttachToNewServer")) {
      // Cancel a login dialog that is still open.
      if (myLoginBox != null) {
        // A login dialog still open from an earlier attach is cancelled by clicking its cancel
        // button before a new one starts.
        ButtonDef cancelButtonDef = myLoginBox.getCancelButton();
        if (cancelButtonDef != null) {
          cancelButtonDef.doClick();
        }
      }
      // myUnusedArgs makes the reflected call receive a single null argument.
      getWorkDispatcher().
        submitWork(this, myConnectToMOViaDialogAndDisplayMethod, myUnusedArgs);
    } else if (commandStr.equals("StartNewServer")) {
      // Cancel a start server dialog that is still open.
      if (myServerStarter != null) {
        // Likewise, an open start-server command dialog is cancelled before the next start
        // request.
        CommandComposer commandComp = myServerStarter.getCommandComposer();
        if (commandComp != null) {
          CommandDialog commandDialog = commandComp.getDialog();
          if (commandDialog != null) {
            ButtonDef cancelButtonDef = commandDialog.getCancelButton();
            if (cancelButtonDef != null) {
              cancelButtonDef.doClick();
            }
          }
        }
      }
      getWorkDispatcher().
        submitWork(this, myStartServerMethod, null);
    } else if (commandStr.equals("ConfigureNewServer")) {
      getWorkDispatcher().
        submitWork(this, myConfigureNewServerMethod, null);
    } else if (commandStr.equals("About")) {
      createAndDisplayAboutBox();
    } else if (commandStr.equals("Exit")) {
      // Exit goes through the console's own window-closing handler with a null event.
      getT3Console().windowClosing(null);
    }

  }

  /**
    *
    * Clear this ConsolePanel of all managed objects.
    */
  public void clear() {
    // On the event thread, top-level nodes are removed one at a time until the graph has no
    // children. On any other thread, the method re-enters itself on the event thread with
    // invokeAndWait.
    if ( SwingUtilities.isEventDispatchThread() ) {

      ManagedObjectNode node;
      synchronized (getTreeLock()) {
        synchronized (myMOGraph) {
          while ((node = (ManagedObjectNode) myMOGraph.getFirstChild()) != null) {
            removeTopLevelNode(node);
          }
        }

      }
    } else {
      try {
        SwingUtilities.invokeAndWait(
          new RunnableMethod(this, myClearMethod, null));
       } catch ( InvocationTargetException  q ) {
         q.printStackTrace();
       }
       catch ( InterruptedException  r) {
         r.printStackTrace();
       }
    }
  } // end clear

  /**
    *
    * Passes the visitor through the managed objects of every collection.
    *
    * @param visitor the visitor to apply
    * @param object passed on to the collections
    */
  public void traverseManagedObjects(ManagedObjectVisitor visitor, Object object) {
    for (int ii = 0; ii < myMOCollections.size(); ii++) {
      ManagedObjectCollectionDef moCollection = (ManagedObjectCollectionDef) myMOCollections.elementAt(ii);
      moCollection.traverseManagedObjects(visitor, object);
    }
  }

  /**
    *
    * Show the configured about dialog.
    */
  private void createAndDisplayAboutBox() {
    // The about box is created once and shared as a static. It is centered over the console frame,
    // with negative coordinates clamped to 0.
    JfcFrame frame = (JfcFrame) getDialogParent();
    Point frameLocation = frame.getLocation();
    Dimension frameSize = frame.getSize();
    if (myAboutBox == null) {
      ImageDef icon = T3Cnsl.getIconImage();
      myAboutBox =
         new AboutBox(myT3Console, "weblogic.admin.AboutWebLogic", icon);
    }
    // For a frame at (100, 50) sized 800 by 600 and a box of 400 by 300, the box goes to (100 +
    // 200, 50 + 150) = (300, 200).
    Point aboutLocation = new Point();
    // Get my size
    Dimension aboutSize = myAboutBox.getSize();
    // Center over the frame
    aboutLocation.x =
      frameLocation.x + ( (frameSize.width - aboutSize.width) / 2);
    aboutLocation.y =
      frameLocation.y + ( (frameSize.height - aboutSize.height) / 2);
    // Put me on the screen
    if (aboutLocation.x < 0) {
      aboutLocation.x = 0;
    }
    if (aboutLocation.y < 0) {
      aboutLocation.y = 0;
    }
    myAboutBox.setLocation(aboutLocation.x, aboutLocation.y);
    myAboutBox.setVisible(true);
  }

  /**
    * Invoked when a node in a managed object tree has changed
    * in some way.
    */
  public void treeNodesChanged(TreeModelEvent e) {

  }

  /**
    * Invoked when a node in a managed object tree has had
    * one or more child node inserted.
    */
  public void treeNodesInserted(TreeModelEvent e) {
    // Each child inserted under a visible, expanded path is told it is visible. Then, for every
    // new child whose object is a remote stub, this panel watches that child's remote VM for death
    // of peer and records the VM in myConnections.
    TreePath finalParentPath = e.getTreePath();
    Object[] treeObj = finalParentPath.getPath();
    int[] childIndices = e.getChildIndices();

    ManagedObjectNode parentNode =
      ( ( ManagedObjectNode) treeObj[treeObj.length - 1]);
    if (myMOSelector.isVisible(finalParentPath) &&
        myMOSelector.isExpanded(finalParentPath)) {
      for (int j = 0; j < childIndices.length; j++) {
        try {
          ( (ManagedObjectNode) parentNode.getChild(childIndices[j])).
            visibilityChange(true);
        } catch (ObjectNotFoundException x){
            x.printStackTrace();
        }
      }
    }

    // Watch the remote VMs of the new children for death of peer.
    synchronized (myConnections){
      for (int j = 0; j < childIndices.length; j++){
        try {
          ManagedObjectNode node = (ManagedObjectNode)parentNode.getChild(childIndices[j]);
          BaseManagedObjectDef mo = node.getManagedObject();
          if(RemoteObjectHelperFactory.instanceOfStub(mo)){
            RemoteObjectHelper helper = RemoteObjectHelperFactory.getRemoteObjectHelper(mo);
            RemoteVM peer = null;
            try {
              peer = helper.getRemoteVM();
              peer.addDeathOfPeerListener(this);
            }
            catch (PeerNotActiveException e0) {
              // An inactive peer is rethrown as a RemoteException and caught below, so only that
              // child is skipped and the remaining children are still processed.
              throw new RemoteException("Remote VM not available", e0);
            }
            // Each peer is recorded once, however many nodes live in it.
            if (myConnections.get(peer) == null){
              myConnections.put(peer, peer);
            }
          }
        }
        catch (ObjectNotFoundException e0) {
          e0.printStackTrace();
        }
        catch (RemoteException e0) {
          e0.printStackTrace();
        }
      }
    }
  }

  /**
    * Invoked when a node in a managed object tree has had
    * one or more child node removed.
    */
  public void treeNodesRemoved(TreeModelEvent e) {

    // this is the path to the parent, the removed nodes are in children.
    Object[] parentObjectPath = e.getTreePath().getPath();

    int[] childIndices = e.getChildIndices();
    ManagedObjectNode lastParentNode =
      (ManagedObjectNode) parentObjectPath[parentObjectPath.length - 1];

    // Only the removed children named in the event are handled. Each one's display container is
    // removed from every collection that shows it.
    Object[] removedNodes = e.getChildren();
    ManagedObjectNode tempNode;
    ManagedObjectContainerDef tempContainerDef;

    // a deleted node can be displayed in any number of the collections.
    if (removedNodes != null) {
      for (int i = 0; i < removedNodes.length; i++) {

        tempNode = (ManagedObjectNode) removedNodes[i];

        // remove the containers displaying tempNode from every collection
        for (int ii = 0; ii < myMOCollections.size(); ii++) {
          ManagedObjectCollectionDef moCollection =
            (ManagedObjectCollectionDef) myMOCollections.elementAt(ii);
          if ( (tempContainerDef =
                moCollection.getManagedObjectContainer(tempNode)) != null) {
            moCollection.removeManagedObjectBox(tempContainerDef);
          }
        }
      }
    }
  }

  /**
    * Invoked when the structure within one of my managed object tree
    * nodes has changed in some manner.
    */
  public void treeStructureChanged(TreeModelEvent e) {
    // A structure change under a visible, expanded path prints a NotImplemented trace and ends the
    // process with status 1. Other structure changes are ignored.
    TreePath finalParentPath = e.getTreePath();
    Object[] treeObj = finalParentPath.getPath();

    if (myMOSelector.isVisible(finalParentPath) &&
        myMOSelector.isExpanded(finalParentPath)) {

      // Structure changes of displayed nodes are not supported.
      new Exception("NotImplemented").printStackTrace();
      System.exit(1);
    }
  }

  /**
   * The window events other than closing are received but do nothing.
   */
  public void windowActivated(WindowEvent e) {
    Object wndCmp = e.getSource();
  }

  public void windowClosed(WindowEvent e) {
    Object wndCmp = e.getSource();
  }

  /**
    * Invoked when a window is in the process of being closed.
    * The close operation can be overridden at this point.
    */
  public void windowClosing(WindowEvent e) {

    // Closing a managed-object frame marks its objects as no longer displayed, stops their
    // gathering, drops the frame from myMOCollections and hides it.
    Object wndCmp = e.getSource();
    if (wndCmp instanceof ManagedObjectFrame) {
      ManagedObjectFrame moFrame = (ManagedObjectFrame) wndCmp;

      displayRemoved(moFrame);
      moFrame.stopGathering();
      myMOCollections.removeElement(moFrame);
      moFrame.setVisible(false);
    }
    // For any closing window, including the memory error box, the transient UI links recorded for
    // it are removed.
    removeTransientUIAssociations(wndCmp);
  }

  public void windowDeactivated(WindowEvent e) {
    Object wndCmp = e.getSource();
  }

  public void windowDeiconified(WindowEvent e) {
    Object wndCmp = e.getSource();
  }

  public void windowIconified(WindowEvent e) {
    Object wndCmp = e.getSource();
  }

  public void windowOpened(WindowEvent e) {
    Object wndCmp = e.getSource();
  }

  /**
    * Drops the transient UI associated with the passed object, hiding
    * the transient components unless the object is a component itself.
    */
  private void removeTransientUIAssociations(Object appSpecificObject) {
    // When the key is itself a component, its links are only removed. Otherwise each linked
    // component that is showing is hidden before its link is removed. Keys with no links are
    // ignored.
    Object[] transObjs =
      myTransientUICmps.getAssociations(appSpecificObject);
    if (transObjs != null) {
      if (appSpecificObject instanceof ComponentDef) {
        for (int ii = 0; ii < transObjs.length; ii++) {
          myTransientUICmps.removeAssociation(appSpecificObject, transObjs[ii]);
        }
      } else {
        for (int ii = 0; ii < transObjs.length; ii++) {
          if (transObjs[ii] instanceof ComponentDef) {
            ComponentDef compAsDef = (ComponentDef) transObjs[ii];
            if (compAsDef.isShowing()) {
              compAsDef.setVisible(false);
            }
          }
          myTransientUICmps.removeAssociation(appSpecificObject, transObjs[ii]);
        }
      }
    }
  }

  /**
    * Relates a Transient UI to an application object which may not be a Component.
    */
  public void addTransientUIAssociation(Object appSpecificObject, Object transUIObject) {
    myTransientUICmps.addAssociation(appSpecificObject, transUIObject);
  }

  /**
   * Gathering stops first; the flag then makes later death-of-peer notifications do nothing.
   */
  public void shutdown() {
    stopGathering();
    myShutdownInProcess = true;
  }

  /**
   * Records the node under its remote VM, so handleDeathOfPeer treats that VM's loss as a
   * shutdown: it logs the loss and does not reconnect that node. Nodes that are not remote stubs,
   * or whose VM is already dead, are not recorded.
   */
  public void addShutdown(ManagedObjectNode node) {
    BaseManagedObjectDef mo = node.getManagedObject();
    RemoteVM peer = null;
    if(RemoteObjectHelperFactory.instanceOfStub(mo)){
      RemoteObjectHelper helper = RemoteObjectHelperFactory.getRemoteObjectHelper(mo);
      peer = helper.getRemoteVM();
    }
    if (peer != null && !peer.isDead()){
      synchronized (myShutdowns){
        myShutdowns.put(peer, node);
      }
    }
  }

  /**
    * Invoked upon notification that a remote peer has disappeared.
    */
  public void handleDeathOfPeer(EventObject event) {
    // Handles a lost remote VM. On the event thread, while no shutdown is under way, a peer found
    // in myConnections is removed from it and processed, and an unknown peer is ignored. Off the
    // event thread, a known peer is re-posted to the event thread with invokeLater. On the event
    // thread during shutdown, nothing happens.
    Object peer = event.getSource();
    boolean isValidPeer = true;
    if (!myShutdownInProcess && SwingUtilities.isEventDispatchThread()){
      synchronized (myConnections){
        Object connection = myConnections.get(peer);
        if (connection != null){
          myConnections.remove(peer);
        }
        else {
          isValidPeer = false;
        }
      }
      if (isValidPeer) {
        boolean success = true;
        ManagedObjectNode shutdownNode = null;
        // Non-null when addShutdown recorded this peer.
        synchronized (myShutdowns){
          shutdownNode = (ManagedObjectNode)myShutdowns.get(peer);
        }
        ManagedObjectNode reconnectNode = null;
        Object[] msgArgs = null;
        synchronized (getTreeLock()){
          synchronized (myMOGraph){
            ManagedObjectNodeEnumeration moEnum;
            ManagedObjectCollectionDef moCollection;
            ManagedObjectContainerDef containerDef;
            // Elect a single reconnect target for the lost peer.
            collections:
            for (int j = 0; j < myMOCollections.size(); j++){
              // A reconnect candidate is a node whose object is a stub residing in the lost VM and
              // which holds connect info. The first such node displayed in any collection wins;
              // the graph's top-level nodes are searched next.
              moEnum = ((ManagedObjectCollectionDef)myMOCollections.elementAt(j)).getManagedObjects();
              ManagedObjectNode tempNode = null;
              while (moEnum.hasMoreElements()){
                tempNode = (ManagedObjectNode)moEnum.nextElement();
                if(RemoteObjectHelperFactory.instanceOfStub(tempNode.getManagedObject()) &&
                   RemoteObjectHelperFactory.getRemoteObjectHelper(tempNode.getManagedObject()).residesIn((RemoteVM)peer) &&
                   tempNode.getConnectInfo() != null){
                  reconnectNode = tempNode;
                  break collections;
                }
              }
            }
            if (reconnectNode == null){
              for (ManagedObjectNode tempNode = (ManagedObjectNode)myMOGraph.getFirstChild(); tempNode != null; tempNode = (ManagedObjectNode)tempNode.getNextSibling()){
                if(RemoteObjectHelperFactory.instanceOfStub(tempNode.getManagedObject()) &&
                   RemoteObjectHelperFactory.getRemoteObjectHelper(tempNode.getManagedObject()).residesIn((RemoteVM)peer) &&
                   tempNode.getConnectInfo() != null){
                  reconnectNode = tempNode;
                  break;
                }
              }
            }
            // The message argument is "host:port" of the lost VM, or an empty string if the source
            // is not a RemoteVM.
            msgArgs = new Object[1];
            if (peer instanceof RemoteVM){
              RemoteVM remoteVM = (RemoteVM)peer;
              String host = remoteVM.getHostName();
              String port = Integer.toString(remoteVM.getPort());
              msgArgs[0] = new StringBuffer(String.valueOf(host)).append(":").append(port).toString();
            } else {
              msgArgs[0] = "";
            }
            // Only an expected shutdown is logged here: as a plain loss when there is nothing to
            // reconnect, and as a loss with reconnect otherwise.
            if (shutdownNode != null){
              I18nStringDef msg;
              if (reconnectNode == null){
                msg = I18nString.create(ConsoleI18nKey.CONNECTION_LOST, msgArgs);
              } else {
                msg = I18nString.create(ConsoleI18nKey.CONNECTION_LOST_RECONNECTING, msgArgs);
              }
              logToConsole(msg);
            }
            // remove the old containers for this host
            for (int j = 0; j < myMOCollections.size(); j++) {
              // Displays of objects in the lost VM that have no connect info are removed from
              // every collection. Nodes with connect info keep their displays for the reconnect.
              moCollection = (ManagedObjectCollectionDef)myMOCollections.elementAt(j);
              moEnum = moCollection.getManagedObjects();
              ManagedObjectNode tempNode;
              while (moEnum.hasMoreElements()){
                tempNode = (ManagedObjectNode)moEnum.nextElement();
                if (RemoteObjectHelperFactory.instanceOfStub(tempNode.getManagedObject()) &&
                  RemoteObjectHelperFactory.getRemoteObjectHelper(tempNode.getManagedObject()).residesIn((RemoteVM)peer) &&
                  tempNode.getConnectInfo() == null){
                  moCollection.removeManagedObjectBox(moCollection.getManagedObjectContainer(tempNode));
                }
              }
            }
            ManagedObjectNode tempNode;
            ManagedObjectNode parentNode;
            ManagedObjectContainerDef uiDef;
            // Remove the nodes of the lost peer; the next node is always taken
            // from the last node that was kept.
            ManagedObjectNode previousNode = myMOGraph;
            // Walks the whole graph and detaches every node in the lost VM that has no connect
            // info. After a removal, the next node is taken from the last node kept, so the walk
            // continues from a node still in the tree.
            for (tempNode = myMOGraph; tempNode != null; tempNode = (ManagedObjectNode)previousNode.getNextNode()){
              if(RemoteObjectHelperFactory.instanceOfStub(tempNode.getManagedObject()) &&
                   RemoteObjectHelperFactory.getRemoteObjectHelper(tempNode.getManagedObject()).residesIn((RemoteVM)peer) &&
                   tempNode.getConnectInfo() == null){
                parentNode = (ManagedObjectNode)tempNode.getParent();
                if (parentNode != null){
                  try {
                    parentNode.removeNode(tempNode, false);
                  }
                  catch (ObjectNotFoundException e0) { }
                }
                removeTransientUIAssociations(tempNode);
              } else {
                previousNode = tempNode;
              }
            }
            success = true;
            // For an expected shutdown, the peer's shutdown entry is cleared. If the shutdown node
            // is itself the reconnect candidate, it is removed from the top level instead of being
            // reconnected.
            if (shutdownNode != null){
              if (reconnectNode != null && shutdownNode == reconnectNode){
                removeTopLevelNode(reconnectNode);
              }
              synchronized (myShutdowns){
                myShutdowns.remove(peer);
              }
              if (reconnectNode != null){
                removeTransientUIAssociations(reconnectNode);
              }
            }
            // Repeats the search over top-level nodes until no node in the lost VM with connect
            // info remains. A failed reconnect removes that node's displays, detaches the node and
            // sets success to false. A successful one logs the new host and port and refills the
            // node's display.
            if (reconnectNode != null && shutdownNode != reconnectNode){
              exit:
              do {
                reconnectNode = null;
                for ( tempNode = (ManagedObjectNode)myMOGraph.getFirstChild();
                      tempNode != null;
                      tempNode = (ManagedObjectNode)tempNode.getNextSibling() )
                {
                  if(RemoteObjectHelperFactory.instanceOfStub(tempNode.getManagedObject()) &&
                     RemoteObjectHelperFactory.getRemoteObjectHelper(tempNode.getManagedObject()).residesIn((RemoteVM)peer) &&
                     tempNode.getConnectInfo() != null){
                    reconnectNode = tempNode;
                    break;
                  }
                }
                if (reconnectNode != null){
                  // reconnect() returning null marks the failure.
                  if (reconnectNode.reconnect() == null){
                    success = false;
                    for ( int j = 0; j < myMOCollections.size(); j++ )
                    {
                      moCollection = (ManagedObjectCollectionDef)myMOCollections.elementAt(j);
                      uiDef = moCollection.getManagedObjectContainer(reconnectNode);
                      if (uiDef != null){
                        moCollection.removeManagedObjectBox(uiDef);
                        parentNode = (ManagedObjectNode)reconnectNode.getParent();
                        if (parentNode != null){
                          try {
                            parentNode.removeNode(reconnectNode, false);
                          }
                          catch (ObjectNotFoundException e1) { }
                        }
                      }
                    }
                    parentLoop:
                    for (tempNode = (ManagedObjectNode)myMOGraph.getFirstChild();
                         tempNode != null;
                         tempNode = (ManagedObjectNode)tempNode.getNextSibling())
                    {
                      if ( tempNode == reconnectNode ){
                        // remove the old MO, the reconnect failed
                        parentNode = (ManagedObjectNode)reconnectNode.getParent();
                        if (parentNode != null){
                          try {
                            parentNode.removeNode(reconnectNode, false);
                          }
                          catch (ObjectNotFoundException e2) { }
                        }
                        break parentLoop;
                      } else {
                        removeTransientUIAssociations(reconnectNode);
                      }
                    }
                    // Jumps to the loop condition, which is true here, so the search starts over.
                    continue exit;
                  }
                  // The log names the host and port of the VM in which the reconnected object now
                  // resides.
                  msgArgs = new Object[1];
                  RemoteObjectHelper helper = RemoteObjectHelperFactory.getRemoteObjectHelper(reconnectNode.getManagedObject());
                  RemoteVM remoteVM = helper.getRemoteVM();
                  String host = remoteVM.getHostName();
                  String port = Integer.toString(remoteVM.getPort());

                  msgArgs[0] = new StringBuffer(String.valueOf(host)).append(":").append(port).toString();
                  logToConsole(I18nString.create(ConsoleI18nKey.RECONNECT, msgArgs));

                  // get the containerDef and refresh the contents.
                  containerDef = getManagedObjectContainer(reconnectNode);
                  // The display, if any, is repopulated under the tree lock.
                  if (containerDef != null){
                    synchronized (getTreeLock()){
                      containerDef.rePopulate();
                    }
                  }
                }

              } while (reconnectNode != null);
            }
          }// synchronized moGraph
        }// synchronized Tree

        // msgArgs holds the last host:port composed, either from the lost VM or from the latest
        // reconnect.
        if (!success){
          logToConsole(I18nString.create(ConsoleI18nKey.NO_RECONNECT, msgArgs));
        }
      }
    }
    else {
      if (!SwingUtilities.isEventDispatchThread()){
        synchronized (myConnections){
          Object connection = myConnections.get(peer);
          if (connection == null){
            isValidPeer = false;
          }
        }
        if (isValidPeer){
          // The event is re-posted rather than handled here, so that all graph and display changes
          // happen on the event thread.
          SwingUtilities.invokeLater(new RunnableMethod(this, myHandleDeathOfPeerMethod, event));
        }
      }
    }
  }




  /**
    * Popup a login dialog and look up the managed object to connect to.
    * This must be called in a worker thread, not the event dispatch thread.
    */
  ManagedObjectNode connectToMOViaLoginDialog(InputArgs initArgs) {
    // Must run off the event thread. Opens a login dialog, looks up the chosen remote object,
    // unwraps a JavaRemoteManageable to its managed object, and returns either the graph's
    // existing node for it or a new node carrying the connection info. The new node is not
    // attached to the graph here. Any failure is printed and yields null.
    ManagedObjectNode newMO = null;
    if (SwingUtilities.isEventDispatchThread()){
      throw new weblogic.utils.AssertionError("ConsolePanel.connectToMOViaLoginDialog called in AWT event dispatch thread");
    }
    // A null argument, as sent through myUnusedArgs, gets default input values.
    if ( initArgs == null ) {
      initArgs = new InputArgs();
    }
    try {
      ConnectInfo connectInfo = new ConnectInfo();
      // see if IIOP was enabled
      String[][] protocols = null;
      // IIOP is offered only when the allow-IIOP property is true.
      if (myAllowIIOPProp.getValue()) {
        protocols = VALID_PROTOCOLS;
      } else {
        protocols = VALID_PROTOCOLS_NO_IIOP;
      }
      // Stored in myLoginBox so that a later attach command can cancel this dialog. The user name
      // passed is fixed as "system".
      myLoginBox =
        new T3GUIClient(
          getDialogParent(),
          myT3Console.isApplet() ? myT3Console : getDialogParent(),
          initArgs.getURL(),
          "system",
          initArgs.getPassword(),
          initArgs.getObjectName(),
          false,
          protocols,
          true,
          connectInfo,
          myAllowObjectLookupProp.getValue());
      myLoginBox.setWorkDispatcher(myWorkDispatcher);
      Object remoteObject = myLoginBox.lookup();

      if (remoteObject instanceof JavaRemoteManageable) {
        remoteObject = ( (JavaRemoteManageable) remoteObject).getManagedObject();
      }

      // A lookup result that is not a managed object leaves the result null.
      if (remoteObject instanceof BaseManagedObjectDef) {
        // Reuse an existing node if there is one
        newMO =
          myMOGraph.findNode((BaseManagedObjectDef) remoteObject);
        if ( newMO == null ) {
          newMO =
            new ManagedObjectNode(
              (BaseManagedObjectDef) remoteObject,
              connectInfo);
        }
      }

    } catch (Exception e) {
      e.printStackTrace();

    }
    // Return the node.
    return newMO;
  }





  /**
    * Connect to a MO without a dialog, using the passed arguments.
    */
  ManagedObjectNode connectToMO(InputArgs initArgs) {

    // Non-interactive variant of the login path. It requires a password in initArgs and returns
    // null at once without one. It calls lookupWithCurrentValues with the supplied values and
    // otherwise follows the same unwrap and reuse steps.
    ManagedObjectNode MOnode = null;
    if (initArgs.getPassword() != null) {
      try {

        ConnectInfo connectInfo = new ConnectInfo();

        myLoginBox =
          new T3GUIClient(
            getDialogParent(),
            myT3Console.isApplet() ? myT3Console : getDialogParent(),
            initArgs.getURL(),
            "system",
            initArgs.getPassword(),
            initArgs.getObjectName(),
            false,
            myAllowIIOPProp.getValue() ? VALID_PROTOCOLS : VALID_PROTOCOLS_NO_IIOP,
            false,
            connectInfo,
            myAllowObjectLookupProp.getValue());
        myLoginBox.setWorkDispatcher(myWorkDispatcher);
        Object remoteObject = myLoginBox.lookupWithCurrentValues();

        if (remoteObject instanceof JavaRemoteManageable) {
          remoteObject = ( (JavaRemoteManageable) remoteObject).getManagedObject();
        }

        if (remoteObject instanceof BaseManagedObjectDef) {
          // Reuse an existing node if there is one
          MOnode =
            myMOGraph.findNode((BaseManagedObjectDef) remoteObject);
          if ( MOnode == null ) {
            MOnode =
              new ManagedObjectNode(
                (BaseManagedObjectDef) remoteObject,
                connectInfo);
          }
        }
        // Return the node. null for a problem.
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return MOnode;
  }





  /**
    * Starts a server through the server starter.
    * Meant to run on a worker thread.
    */
  public void startServer() {

    // Meant for a worker thread. On the event thread it only prints a warning and still starts the
    // server.
    if (SwingUtilities.isEventDispatchThread()){
      System.err.println(
        "  ConsolePanel.startServer should not be running in the awt "+
        "event dispatch thread, but is.");
    }

    myServerStarter.startServer();
  } // end method start Server

  /**
    *
    *@see ServerConfigurer#ServerConfigurer(ConsolePanel)
    *
    * Meant to run on a worker thread.
    */
  public void configureNewServer() {
    // Gives the same thread warning, then loads and displays through expandObject any managed
    // object the ServerConfigurer returns.
    if (SwingUtilities.isEventDispatchThread()){
      System.err.println(
        "  ConsolePanel.configureNewServer should not be running in the awt "+
        "event dispatch thread, but is.");
    }

    ServerConfigurer myServerConfigurator = new ServerConfigurer(this);
    BaseManagedObjectDef mo = myServerConfigurator.getMO();

    if ( mo != null ){
      expandObject( mo );
    }

  } // end method configureNewServer

  /**
    *
    * Connect to a remote server and display it in the managed object
    * tree and the outline view.<P>
    *
    * Obtain connection information from the user via a dialog box.
    *
    */
  public void connectToMOViaDialogAndDisplay(Object args) {
    // Runs as dispatched work. A node from the login dialog goes back to the WorkDispatcher as a
    // separate addTopNode task, and a cancelled or failed login does nothing.
    ManagedObjectNode newMO = connectToMOViaLoginDialog((InputArgs)args);
    if (newMO != null){
      myWorkDispatcher.submitWork(this, myAddTopNodeMethod, newMO);
    }
  }

  /**
    * Adds node to toplevel tree and expands it.
    */
  public void addTopNode(ManagedObjectNode newMO){
    // A node for an object the graph does not yet hold is attached at the top level (on the event
    // thread). The node is then focused if displayed, or otherwise opened through
    // addTopLevelDisplay.
    if (myMOGraph.findNode(newMO.getManagedObject()) == null) {
      addTopLevelNode(newMO);
    }
    if (!setUserFocus(newMO)){
      addTopLevelDisplay(newMO);
    }
  }


  /**
   * Messages are dropped while myMO is null, that is, during the constructor before the console
   * managed object exists.
   */
  public void logToConsole(Object txt) {
    if (myMO != null) {
      myMO.logToConsole(txt);
    }
  }

  /**
    * Create an Image from a resource, falling back to the default image.
    */
  public ImageDef createImage(Class refClass, String iconImagePath, I18nStringDef compHint) {
    // Loads the image at a path resolved relative to refClass. A missing resource or a load
    // failure prints a trace, logs CANNOT_LOAD_IMAGE with the path, and returns the default image
    // (myPropImage).
    URL imageURL =
      refClass.getResource(iconImagePath);
    ImageDef imgDef = null;
    if (imageURL != null) {
      try {
        imgDef = JfcImage.createImage(imageURL, compHint);
      } catch (ImageLoadException w) {
        // Eat the exception, take default
        imgDef = null;
      }
    }
    if (imgDef == null) {
      Object[] msgArgs = {iconImagePath};
      ImageLoadException throwaway = new ImageLoadException(UII18nKey.CANNOT_LOAD_IMAGE, msgArgs);
      throwaway.printStackTrace();
      logToConsole(I18nString.create(UII18nKey.CANNOT_LOAD_IMAGE, msgArgs));
      imgDef = getDefaultImage();
    }
    return imgDef;
  }

  public HelpSetDef getHelpSet() throws RemoteException {
    // Built on first request and reused afterwards.
    if (myHelpSet == null){
      this.myHelpSet = new HelpSetImpl(this, HELP_MAP);
    }
    return myHelpSet;
  }

  public String getHelpId(Object o) throws RemoteException {
    // Returns the class name when called with null, and null for any other object.
    String helpId = this.getClass().getName();
    if (o != null){
      helpId = null;
    }
    return helpId;
  }

  /**
   * Turns ClassNotFoundException into the unchecked NoClassDefFoundError, so the lazy Class caches
   * can be filled inside expressions.
   */
  static Class loadClassByName(String name){
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException c){
      throw new NoClassDefFoundError(c.getMessage());
    }
  }



}
