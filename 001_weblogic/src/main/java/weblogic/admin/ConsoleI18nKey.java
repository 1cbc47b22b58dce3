/*
 * Holds the console's user-facing strings as shared constants, each built once when the class is
 * first initialized and then read by whatever code needs that text. Each plain descriptor pairs a
 * short identifier string with default English text. The UI-component variant adds a third string:
 * a short label first, then a longer description. Some texts carry numbered slots such as {0} and
 * {1}, which a caller must fill before display. There are no methods and no mutable state, so each
 * entry is defined entirely by the strings passed to its constructor.
 */
package weblogic.admin;

import weblogic.utils.I18nDescriptor;
import weblogic.utils.I18nUIComponentDescriptor;

/**
 * Only static final fields live here, and none reads another, so their order affects nothing.
 * Adding an entry means writing both an identifier string and its English default. Field names do
 * not always match identifier strings, so look a text up by its string, not by its field name.
 */
public class ConsoleI18nKey {
    /**
     * ABOUT and ABOUT_HINT share the same default text but use different identifiers ("About" and
     * "AboutHelp"), so a translation can word the menu entry and its hint differently.
     */
    public static final I18nDescriptor ABOUT = 
        new I18nDescriptor("About", "About WebLogic Console");
    public static final I18nDescriptor ABOUT_CONTENTS_UNAVAILABLE = 
        new I18nDescriptor("AboutContentsUnavailable", "Contents unavailable");    
    public static final I18nDescriptor ABOUT_HINT = 
        new I18nDescriptor("AboutHelp", "About WebLogic Console");
    public static final I18nDescriptor ADD_TO_CURRENT_TAB = 
        new I18nDescriptor("AddToCurrentTab", "Add to tab");
    public static final I18nDescriptor APPLY = 
        new I18nDescriptor("Apply", "Apply");
    /**
     * APPLY_PROP_CHANGES_HINT and CANCEL_PROP_CHANGES_HINT form a pair describing the two ways out
     * of pending property edits; keep their wording parallel when changing one.
     */
    public static final I18nDescriptor APPLY_PROP_CHANGES_HINT = 
        new I18nDescriptor("ApplyPropChangesHint", 
            "Apply pending property changes");
    public static final I18nDescriptor ATTACH_TO_SERVER =
        new I18nDescriptor("AttachToServer", 
            "Attach to a WebLogic Server or Cluster");
    /**
     * The single slot receives whatever text the caller passes as argument 0; passing "-foo"
     * yields "Unrecognized command line arguments: -foo".
     */
    public static final I18nDescriptor BAD_CMD_LINE_ARG = 
        new I18nDescriptor("BadCmdLineArg", 
            "Unrecognized command line arguments: {0}");
    /**
     * The escaped quotes put literal double quotes around the value, so "1.2.3" gives: Cluster
     * multicast address "1.2.3" is invalid. SERVER_CLUSTER_ADDR_NOT_MULTICAST below covers the
     * other case, an address that is valid but not multicast.
     */
    public static final I18nDescriptor BAD_SERVER_CLUSTER_ADDR = 
        new I18nDescriptor("BadServerClusterAddr", 
            "Cluster multicast address \"{0}\" is invalid");
    public static final I18nDescriptor BROWSE = 
        new I18nDescriptor("Browse", "Browse");
    public static final I18nDescriptor CANCEL = 
        new I18nDescriptor("Cancel", "Cancel");
    public static final I18nDescriptor CANCEL_PROP_CHANGES_HINT = 
        new I18nDescriptor("CancelPropChangesHint", 
            "Cancel pending property changes");
    public static final I18nDescriptor CANNOT_LOAD_FILE = 
        new I18nDescriptor("CannotLoadFile", "Cannot load file");
    /**
     * CANNOT_OPEN, CANNOT_READ and CANNOT_WRITE end with a period after the slot, while
     * CANNOT_LOAD_FILE above takes no argument at all.
     */
    public static final I18nDescriptor CANNOT_OPEN = 
        new I18nDescriptor("CannotOpen", "Cannot open {0}.");
    public static final I18nDescriptor CANNOT_READ = 
        new I18nDescriptor("CannotRead", "Cannot read {0}.");
    public static final I18nDescriptor CANNOT_SAVE_OBJECT = 
        new I18nDescriptor("CannotSaveObject", 
            "Cannot save object {0}.");
    public static final I18nDescriptor CANNOT_WRITE = 
        new I18nDescriptor("CannotWrite", "Cannot write {0}.");
    /**
     * This is the first three-string descriptor: "ClassPath" is the identifier, "JVM classpath"
     * the short label and the last string the longer description. Every later
     * I18nUIComponentDescriptor here keeps that same order.
     */
    public static final I18nUIComponentDescriptor CLASS_PATH_PROP_INFO = 
        new I18nUIComponentDescriptor("ClassPath", "JVM classpath", 
            "WebLogic Console JVM's classpath");    
    public static final I18nDescriptor CLOSE_HINT = 
        new I18nDescriptor("CloseHint", "Remove from the display");
    public static final I18nDescriptor COMMAND = 
        new I18nDescriptor("Command", "Command");
    public static final I18nDescriptor COMMANDS = 
        new I18nDescriptor("Commands", "Commands");
    public static final I18nDescriptor COMMAND_BUTTON = 
        new I18nDescriptor("CommandButton", "Command Button");
    /**
     * The description says "if set", so the same label must read sensibly when the value is
     * absent.
     */
    public static final I18nUIComponentDescriptor COMPILER_PROP_INFO = 
        new I18nUIComponentDescriptor("Compiler", "JIT compiler", 
            "WebLogic Console JVM's JIT compiler, if set");    
    public static final I18nDescriptor CONFIG_LEVEL = 
        new I18nDescriptor("ConfigLevel", 
            "WebLogic server configuration properties");
    public static final I18nDescriptor CONFIGURE_NEW_SERVER =
        new I18nDescriptor("ConfigureNewServer", 
            "Configure a new WebLogic Server or Cluster");
    public static final I18nDescriptor CONFIGURE_SERVER_TITLE =
        new I18nDescriptor("ConfigureServerTitle", "Configure a new WebLogic Server");        
    public static final I18nDescriptor CONNECTION_LOST =
        new I18nDescriptor("ConnectionLost", "Connection lost to server {0}.");
    /**
     * The embedded \n breaks the message into two lines. The server goes in the first line and the
     * reconnect notice in the second, unlike the one-line CONNECTION_LOST.
     */
    public static final I18nDescriptor CONNECTION_LOST_RECONNECTING = 
        new I18nDescriptor("ConnectionLostReconnecting", 
            "Connection lost to {0}.\nAttempting to reconnect.");
    public static final I18nDescriptor CONSOLE_FEATURES =
        new I18nDescriptor("ConsoleFeatures", "WebLogic Console features");
    public static final I18nDescriptor CONSOLE_SUBSYSTEM = 
        new I18nDescriptor("ConsoleSubsystem", "Console subsystem");
    public static final I18nDescriptor CONTEXT_HINT = 
        new I18nDescriptor("ContextHelp", "Context sensitive help");
    public static final I18nDescriptor COPYRIGHT = 
        new I18nDescriptor("Copyright", 
            "Copyright \u00a9 1997, 1998 Acme Corp. Copyright \u00a9 1999, 2000 by Globex Corp.  All rights reserved.");
    public static final I18nDescriptor DEFAULT_PROPS_MO = 
        new I18nDescriptor("DefaultProperties", "Default Properties");
    public static final I18nDescriptor DELIBERATE_DISCONNECT =
        new I18nDescriptor("DeliberateDisconnect", "Deliberate disconnect from {0}"); 
    public static final I18nDescriptor DISCONNECT =
        new I18nDescriptor("Disconnect", "Disconnect");        
    public static final I18nDescriptor DISMISS_DIALOG = 
        new I18nDescriptor("DismissDialog", "Dismiss this dialog");
    /**
     * The label and description both say the option exists for debugging, so it is worded for
     * developers rather than operators.
     */
    public static final I18nUIComponentDescriptor DISPLAY_M_O_ID_PROP_INFO = 
        new I18nUIComponentDescriptor("DisplayMOId", "Display MO IDs", 
            "Display ManagedObject IDs for debugging");    
    public static final I18nDescriptor DOUBLE_CLICK_TO_EDIT = 
        new I18nDescriptor("DoubleClickToEdit", "Double click to edit this field");
    public static final I18nDescriptor DUMP_CONTENTS = 
        new I18nDescriptor("DumpContents", "Print contents to a text file");
    public static final I18nDescriptor DUMP_TITLE = 
        new I18nDescriptor("DumpTitle", 
            "Print console contents to a text file");
    public static final I18nDescriptor EXIT = 
        new I18nDescriptor("Exit", "Exit");
    /**
     * The hint explains the fading-color display, so its wording must stay true to how values age
     * on screen.
     */
    public static final I18nDescriptor FADE_HINT = 
        new I18nDescriptor("FadeHint", 
            "Fading color indicates time since last update of value");
    public static final I18nDescriptor FILE = 
        new I18nDescriptor("File", "File");
    public static final I18nDescriptor HELP = 
        new I18nDescriptor("Help", "Help");
    /**
     * HELP_CONTENT and HELP_OPERATION use the identifiers "Content" and "Operation" with no "Help"
     * prefix, so they do not sort beside "HelpTitle" among the strings.
     */
    public static final I18nDescriptor HELP_CONTENT = 
        new I18nDescriptor("Content", "What is this?");
    public static final I18nDescriptor HELP_OPERATION = 
        new I18nDescriptor("Operation", "How do I use this?");
    public static final I18nDescriptor HELP_TITLE = 
        new I18nDescriptor("HelpTitle", "WebLogic Console Help");
    public static final I18nDescriptor INCOMPATIBLE = 
        new I18nDescriptor("Incompatible", "Incompatible");
    public static final I18nDescriptor INVALID_URL = 
        new I18nDescriptor("InvalidURL", "Invalid URL: {0}");
    /**
     * The slot comes first, so the caller's name leads the message: "Port" gives "Port: Invalid
     * value".
     */
    public static final I18nDescriptor INVALID_VALUE = 
        new I18nDescriptor("InvalidValue", "{0}: Invalid value");
    public static final I18nUIComponentDescriptor JVM_VENDOR_PROP_INFO = 
        new I18nUIComponentDescriptor("JVMVendor", "JVM vendor",
            "Vendor of the Console's JVM");    
    public static final I18nUIComponentDescriptor JVM_VERSION_PROP_INFO = 
        new I18nUIComponentDescriptor("JVMVersion", "JVM version",
            "Version of the Console's JVM");    
    public static final I18nDescriptor LIST = 
        new I18nDescriptor("List", "List");
    public static final I18nDescriptor LOADING_INDICATOR =
        new I18nDescriptor("LoadingIndicator", 
            "Animates while loading a ManagedObject");
    /**
     * The default text is identical to STOP_LOADING_HINT's. The identifiers differ, so each can be
     * translated on its own.
     */
    public static final I18nDescriptor LOADING_MANAGED_OBJECT = 
        new I18nDescriptor("LoadingManagedObject", 
            "Stop currently loading ManagedObject");
    public static final I18nUIComponentDescriptor LOG_BAD_HELP_PROP_INFO = 
        new I18nUIComponentDescriptor("LogBadHelp", "Log missing help", 
            "Log requests for help which cannot be satisfied");
    public static final I18nDescriptor MERGE_BACK_HINT = 
        new I18nDescriptor("MergeBackHint", 
            "Put this container in the tab folder");
    public static final I18nDescriptor MESSAGES = 
        new I18nDescriptor("Messages", "Messages");
    /**
     * The text adds no unit after the slot, so the argument must carry its own unit for the
     * message to be complete.
     */
    public static final I18nDescriptor MIN_SERVER_HEAP = 
        new I18nDescriptor("MinServerHeap", 
            "Minimum server heap size is {0}");
    public static final I18nDescriptor NAME_UNOBTAINABLE = 
        new I18nDescriptor("NameUnobtainable", "Name unobtainable");
    public static final I18nDescriptor NEW_WINDOW = 
        new I18nDescriptor("NewWindow", "New window");

    public static final I18nDescriptor NEW_TAB = 
        new I18nDescriptor("NewTab", "New tab");
        
    public static final I18nDescriptor NO_HELP = 
        new I18nDescriptor("NoHelp", "Could not locate help.");    
    public static final I18nDescriptor NO_RECONNECT = 
        new I18nDescriptor("NoReconnect", 
            "Unable to reconnect to {0}.");
    /**
     * The literals joined with + form one compile-time constant, and the split is only for source
     * layout. The \n sequences produce four display lines. The last two sentences match
     * NO_SERVER_START word for word; only the sentence about the output streams differs.
     */
    public static final I18nDescriptor NO_SERVER_SOCKET_CONNECT_ON_START = 
        new I18nDescriptor("NoServerSocketConnectOnStart", 
            "Unable to start server.\nNo connection from " + 
            "remote server for System.out and System.err streams.\n" + 
            "Check root directory (weblogic.system.home) in " + 
            "login dialog.\nCheck output in Console subsystem \"Messages\" tab.");
    /**
     * The message ends in a question about proceeding with shutdown, so the dialog showing it
     * needs a yes/no choice. The \n puts the question on its own line.
     */
    public static final I18nDescriptor NO_SERVER_LOG_DISPLAY = 
        new I18nDescriptor("NoServerLogDisplay", 
            "Unable to display log for server {0};\nproceed with shutdown anyway?");
    public static final I18nDescriptor NO_SERVER_LOG_TITLE = 
        new I18nDescriptor("NoServerLogTitle", "Cannot display {0} log.");    
    /**
     * NO_SERVER_NAME, NO_SERVER_PASSWORD and NO_USER_NAME share one sentence shape for empty
     * required fields. None takes an argument.
     */
    public static final I18nDescriptor NO_SERVER_NAME = 
        new I18nDescriptor("NoServerName", "Server name must not be empty.");
    public static final I18nDescriptor NO_SERVER_PASSWORD = 
        new I18nDescriptor("NoServerPassword", "Server password must not be empty.");        
    public static final I18nDescriptor NO_SERVER_START = 
        new I18nDescriptor("NoServerStart", 
            "Unable to start server.\n" + 
            "Check root directory (weblogic.system.home) in " + 
            "login dialog.\nCheck output in Console subsystem \"Messages\" tab.");
    public static final I18nDescriptor NO_WL_SYS_HOME_DIR = 
        new I18nDescriptor("NoWLSysHomeDir", 
            "Directory {0} does not exist.");
    public static final I18nDescriptor NOT_SET = 
        new I18nDescriptor("NotSet", "Not set");
    public static final I18nDescriptor NO_USER_NAME = 
        new I18nDescriptor("NoUserName", "User name must not be empty.");
    /**
     * OK and OK_CAPS both default to "OK" but have separate identifiers, so a translation may
     * render them differently.
     */
    public static final I18nDescriptor OK = 
        new I18nDescriptor("OK", "OK");
    public static final I18nDescriptor OK_CAPS = 
        new I18nDescriptor("OKCaps", "OK");
    public static final I18nDescriptor ON_OFF_FLAG = 
        new I18nDescriptor("OnOffFlag", "On/off flag");
    public static final I18nDescriptor OPTIONS = 
        new I18nDescriptor("Options", "Options");
    /**
     * The parentheses are part of the text itself, so callers place it after a value without
     * adding their own.
     */
    public static final I18nDescriptor PARENS_OCTAL = 
        new I18nDescriptor("Octal", "(Octal)");
    public static final I18nDescriptor PANEL_TABLE = 
        new I18nDescriptor("PanelTable", "Panel table");
    public static final I18nUIComponentDescriptor PASSWORD_PROP_INFO = 
        new I18nUIComponentDescriptor("Password", "Password",
            "System password of server");    
    public static final I18nDescriptor PER_CENT_STRIP_CHART = 
        new I18nDescriptor("PerCentStripChart", "Percent strip chart");
    public static final I18nDescriptor PLACEMENT_MODE = 
        new I18nDescriptor("PlacementMode", "Placement mode");
    /**
     * The four PLACEMENT_MODE_ texts describe the options under PLACEMENT_MODE: add to the current
     * tab, a new window, a new tab, or replace the current tab. They are longer forms of
     * ADD_TO_CURRENT_TAB, NEW_WINDOW, NEW_TAB and REPLACE_TAB.
     */
    public static final I18nDescriptor PLACEMENT_MODE_CURRENT_TAB = 
        new I18nDescriptor("PlacementModeInCurrentTab", 
            "Add new selection to current tab");
    public static final I18nDescriptor PLACEMENT_MODE_NEW_FRAME = 
        new I18nDescriptor("PlacementModeNewFrame", 
            "Place new selection in a new window");
    public static final I18nDescriptor PLACEMENT_MODE_NEW_TAB = 
        new I18nDescriptor("PlacementModeNewTab", 
            "Place new selection in a new tab");
    public static final I18nDescriptor PLACEMENT_MODE_REPLACE_CURRENT = 
        new I18nDescriptor("PlacementModeReplaceCurrent", 
            "Replace current tab with new selection");
    public static final I18nDescriptor PRINT = 
        new I18nDescriptor("Print", "Print");
    /**
     * The PROP_ error texts all put the property name in escaped double quotes through slot {0}.
     * "Port" gives: Property change error for property "Port".
     */
    public static final I18nDescriptor PROP_CHANGE_ERR = 
        new I18nDescriptor("PropChangeError", 
            "Property change error for property \"{0}\".");
    public static final I18nDescriptor PROP_DISPLAY_OPTIONS_TITLE = 
        new I18nDescriptor("PropDisplayOptionsTitle", "Display as");
    public static final I18nDescriptor PROP_IMPLEMENTATION = 
        new I18nDescriptor("PropImplementationError", 
            "Implementation error for property \"{0}\".");
    public static final I18nDescriptor PROP_INVALID_TYPE = 
        new I18nDescriptor("PropInvalidType", 
            "Invalid value type for property \"{0}\".");
    /**
     * Besides naming the property, this text states the rule that a user-modifiable property must
     * not have the notify type "none". The \n splits the rule onto its own line.
     */
    public static final I18nDescriptor PROP_INVALID_NOTIFY_TYPE = 
        new I18nDescriptor("PropInvalidNotifyType", 
            "Implementation error: Invalid notify type for property " + 
            "\"{0}\".\nIf a property is user-modifiable, it must " + 
            "not have notify type of \"none\"");
    public static final I18nDescriptor PROP_INVALID_VALUE = 
        new I18nDescriptor("PropInvalidValue", 
            "Invalid value for property \"{0}\".");
    public static final I18nDescriptor PROP_INCOMPATIBLE_VALUE = 
        new I18nDescriptor("PropIncompatibleValue", 
            "Incompatible value for property \"{0}\".");
    public static final I18nDescriptor PROP_MODIFY_FAILED =
        new I18nDescriptor("PropMOdifyFailed", 
            "Modify failed for property \"{0}\".");
    public static final I18nDescriptor PROP_NOT_MODIFIABLE =
        new I18nDescriptor("PropNotModifiable", 
            "Property \"{0}\" is not modifiable.");
    public static final I18nDescriptor PROPERTIES = 
        new I18nDescriptor("Properties", "Properties");
    /**
     * RECONNECT is the success counterpart of NO_RECONNECT and CONNECTION_LOST_RECONNECTING; all
     * three take the server in slot {0}.
     */
    public static final I18nDescriptor RECONNECT = 
        new I18nDescriptor("Reconnect", 
            "Connection re-established to {0}.");
    public static final I18nDescriptor RELOAD_SAVED_CONFIG = 
        new I18nDescriptor("ReloadConfig", 
            "Restore console configuration");
    /**
     * The identifier "ReloadSavedConfig" belongs to this _DESCRIP field, while RELOAD_SAVED_CONFIG
     * uses "ReloadConfig". The default text matches RESTORE_TITLE's exactly.
     */
    public static final I18nDescriptor RELOAD_SAVED_CONFIG_DESCRIP = 
        new I18nDescriptor("ReloadSavedConfig", 
            "Restore console configuration from a file");
    public static final I18nDescriptor REPLACE_TAB = 
        new I18nDescriptor("ReplaceTab", "Replace tab");
    /**
     * RES_REQ_1 ends with two spaces and the following RES_REQ_ texts start with \n, so the pieces
     * read as one message when set one after another. RES_REQ_2 tells the user which argument
     * turns the check off.
     */
    public static final I18nDescriptor RES_REQ_1 =
        new I18nDescriptor("MinimumResourceRequirements", "Runtime environment requirements not met.  ");
    public static final I18nDescriptor RES_REQ_2 =
        new I18nDescriptor("MinimumResourceRequirementsNoCheck", "\nTo disable this message, start the console using the \"-noResourceCheck\" argument.");
    /**
     * Slot {0} takes the required heap and {1} the actual heap, both in MB. With 64 and 32 the
     * text reads "Minimum heap space required is 64 MB." then, on the next line after two spaces,
     * "Your heap space is 32 MB." and a trailing line break.
     */
    public static final I18nDescriptor RES_REQ_MEM =
        new I18nDescriptor("MemoryResourceRequirements", "\nMinimum heap space required is {0} MB.\n  Your heap space is {1} MB.\n");
    /**
     * RES_REQ_JDK, RES_REQ_JIT and RES_REQ_SWING share one shape: slot {0} is the required value
     * and {1} the value found. Each yields two lines, the second indented by two spaces.
     */
    public static final I18nDescriptor RES_REQ_JDK =
        new I18nDescriptor("JDKResourceRequirements", "\nJava environment must be {0}.\n  Your java environment is {1}.");
    public static final I18nDescriptor RES_REQ_JIT =
        new I18nDescriptor("JITResourceRequirements", "\nJIT compiler must be {0}.\n  Your JIT compiler is {1}.");
    public static final I18nDescriptor RES_REQ_SWING =
        new I18nDescriptor("SwingResourceRequirements", "\nSwing library must be {0}.\n  Your swing library is {1}.");
    public static final I18nDescriptor RES_REQ_TITLE =
        new I18nDescriptor("ResourceCheckTitle", "Runtime environment");                        
    public static final I18nDescriptor RESTORE_TITLE = 
        new I18nDescriptor("RestoreTitle", 
            "Restore console configuration from a file");
    public static final I18nDescriptor REVERT = 
        new I18nDescriptor("Revert", "Revert");
    public static final I18nDescriptor SAVE = 
        new I18nDescriptor("Save", "Save");
    public static final I18nDescriptor SAVE_CONFIG = 
        new I18nDescriptor("SaveConfig", "Save console configuration");
    public static final I18nDescriptor SAVE_CONFIG_DESCRIP = 
        new I18nDescriptor("SaveConfigDescription", 
            "Save current console configuration");
    /**
     * The identifier here is "SaveTitle", not "SaveConfigTitle", while SAVE_CONFIG_DESCRIP uses
     * "SaveConfigDescription".
     */
    public static final I18nDescriptor SAVE_CONFIG_TITLE = 
        new I18nDescriptor("SaveTitle", 
            "Save console configuration to a file");
    public static final I18nDescriptor SAVE_SERVER_CONFIG =
        new I18nDescriptor("SaveServerConfig", "Save server configuration");        
    public static final I18nDescriptor SERVER_CLUSTER_ADDR_NOT_MULTICAST =
        new I18nDescriptor("ServerClusterAddrNotMulticast", "Server cluster address \"{0}\" is not a multicast address.");
    public static final I18nDescriptor SERVER_FEATURES =
        new I18nDescriptor("ServerFeatures", "WebLogic Server features");
    /**
     * The text ends with "using" and no punctuation, so it reads as the opening of a sentence that
     * needs more text after it. SERVER_START_ATTEMPT below ends the same way.
     */
    public static final I18nDescriptor SERVER_REMOTE_START_ATTEMPT = 
        new I18nDescriptor("ServerRemoteStartAttempt", 
            "Attempting to start server on remote host \"{0}\" using");    
    /**
     * The \n breaks split the notice into four display lines. The single slot is the server name,
     * which also appears in SERVER_SHUTDOWN_TITLE's "{0} Shutdown".
     */
    public static final I18nDescriptor SERVER_SHUTDOWN_PATIENCE = 
        new I18nDescriptor("ServerShutdownPatience", 
            "Shutting down server {0}.\nPlease be patient as " + 
            "the server cleans up and exits.\nWhen shutting down the server " + 
            "is complete, all displays\nrelated to the server will be removed " + 
            "from the WebLogic Console.");
    /**
     * The slot comes before the word, so "myserver" gives "myserver Shutdown".
     */
    public static final I18nDescriptor SERVER_SHUTDOWN_TITLE = 
        new I18nDescriptor("ServerShutdownTitle", "{0} Shutdown");
    public static final I18nUIComponentDescriptor SERVER_START_ADVANCED_PROP_INFO = 
        new I18nUIComponentDescriptor("ServerStartAdvanced", 
            "Advanced", "Set more advanced startup configuration parameters");    
    public static final I18nDescriptor SERVER_START_ATTEMPT = 
        new I18nDescriptor("ServerStartAttempt", 
            "Attempting to start server on the machine running the console using");
    public static final I18nDescriptor SERVER_STARTED = 
        new I18nDescriptor("ServerStarted", "Server started successfully.");
    public static final I18nUIComponentDescriptor SERVER_START_HOST_PROP_INFO = 
        new I18nUIComponentDescriptor("ServerStartHost", "Host name",
            "Name or IP address of system on which to start server");
    /**
     * SERVER_START_KILLED and SERVER_START_NO_START_MSG describe the same timeout. They differ
     * only in whether the text reports that the server process was killed.
     */
    public static final I18nDescriptor SERVER_START_KILLED = 
        new I18nDescriptor("ServerStartKilled", 
            "Server start message not received in allotted time, server process killed.");        
    public static final I18nDescriptor SERVER_START_NO_START_MSG = 
        new I18nDescriptor("ServerStartNoStartMsg", 
            "Server start message not received in allotted time.");        
    public static final I18nDescriptor START_SERVER = 
        new I18nDescriptor("StartServer", 
            "Start a new WebLogic Server or Cluster");
    public static final I18nDescriptor START_SERVER_HINT =
        new I18nDescriptor("StartServerHint", 
            "Start a new WebLogic Server or Cluster on this machine");
    public static final I18nDescriptor START_SERVER_TITLE =
        new I18nDescriptor("StartServerTitle", "Start a new WebLogic Server");        
    public static final I18nDescriptor STOP_LOADING_HINT = 
        new I18nDescriptor("StopLoadingHint", 
            "Stop currently loading ManagedObject");
    public static final I18nDescriptor STRIP_CHART = 
        new I18nDescriptor("StripChart", "Strip chart");
    public static final I18nDescriptor RESTORE = 
        new I18nDescriptor("Restore", "Restore");
    public static final I18nDescriptor T3CONSOLE = 
        new I18nDescriptor("T3Console", "WebLogic Console");
    public static final I18nDescriptor TABLE = 
        new I18nDescriptor("Table", "Table");
    public static final I18nDescriptor TEAR_OFF_HINT = 
        new I18nDescriptor("TearOffHint", "Put this container in a new window");
    public static final I18nDescriptor TEXT = 
        new I18nDescriptor("Text", "Text");
    /**
     * The \n splits the warning into two lines. The text asks the user to close displays before
     * opening more.
     */
    public static final I18nDescriptor TOO_MANY_OPEN_MOS = 
        new I18nDescriptor("TooManyOpenMOs", 
            "Running low on memory;\n" + 
            "please close some displays before opening any more.");
    /**
     * The label and description both state the value in K, so the number shown beside them must
     * use that unit.
     */
    public static final I18nUIComponentDescriptor TOTAL_HEAP_SIZE_PROP_INFO = 
        new I18nUIComponentDescriptor("TotalHeapSize", "Size of current heap (K)",
            "Total Java heap currently allocated in K");    
    public static final I18nDescriptor TREE_VIEW = 
        new I18nDescriptor("TreeView", "Tree view");
    public static final I18nDescriptor UNKNOWN = 
        new I18nDescriptor("Unknown", "unknown");
    public static final I18nDescriptor UPDATE = 
        new I18nDescriptor("Update", "Update");
    public static final I18nDescriptor UPDATE_HINT = 
        new I18nDescriptor("UpdateHint", 
            "Update values in this ManagedObject display from the server");
    /**
     * Both strings give the value as a percentage of the allocated heap, so the number shown
     * beside them is a share, not a size.
     */
    public static final I18nUIComponentDescriptor USED_HEAP_SPACE_PCT_PROP_INFO = 
        new I18nUIComponentDescriptor("UsedHeapSpacePct",
            "Amount of heap used (%)", 
            "Amount of allocated Java heap currently in use (%)");    
    public static final I18nUIComponentDescriptor USER_PROP_INFO = 
        new I18nUIComponentDescriptor("User", "User",
            "User (Usually \"system\")");    
    public static final I18nUIComponentDescriptor VALIDATE_M_O_R_O_R_PROP_INFO = 
        new I18nUIComponentDescriptor("ValidateMOROR", "Validate MO RORs",
            "Validate ManagedObject remote object references");    
    /**
     * The slot follows the word, so whatever version string the caller passes is printed after
     * "Version ".
     */
    public static final I18nDescriptor VERSION = 
        new I18nDescriptor("Version", "Version {0}");
    public static final I18nDescriptor WEBLOGIC_HOME_DIR = 
        new I18nDescriptor("WebLogicHomeDir", "WebLogic home directory");
    /**
     * Only the link's caption text is held here; the identifier "WebsiteLink" names the entry.
     */
    public static final I18nDescriptor WEBSITE_LINK = 
        new I18nDescriptor("WebsiteLink", "Visit the WebLogic website");        
}
