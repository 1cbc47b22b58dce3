/*
 * Walks an administrator through configuring a local server and builds the managed-object tree
 * that holds its properties. getMO drives the whole path: it shows a dialog through getConfigInfo,
 * creates the home, optional cluster and server directories, and seeds weblogic.properties in the
 * home directory. It then finds or creates a DefaultProperties object and nests beneath it a host
 * folder, a home-directory properties object, an optional cluster object and a server object.
 * createSubSystems finally groups the server object's properties into subsystem objects. The
 * confirmed dialog result is kept in myConfigInfo, and every directory and admin helper reads from
 * it, returning null or false while it is unset.
 */
package weblogic.admin;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.StringTokenizer;

import javax.swing.SwingUtilities;

import weblogic.common.internal.QuickSort;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.BaseManagedPropertyDef;
import weblogic.common.managedobject.DisplayTypeDictionary;
import weblogic.common.managedobject.Folder;
import weblogic.common.managedobject.InfoManagedProperty;
import weblogic.common.managedobject.InterfaceInfo;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.common.managedobject.ManagedPropertyDef;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.MetaData;
import weblogic.common.managedobject.ModifyType;
import weblogic.common.managedobject.NotifyChangeType;
import weblogic.rmi.RemoteException;
import weblogic.t3.services.BooleanPropertyClient;
import weblogic.t3.services.BooleanPropertyDef;
import weblogic.t3.services.StringPropertyClient;
import weblogic.t3.services.StringPropertyDef;
import weblogic.utils.I18nString;
import weblogic.utils.ObjectNotFoundException;
import weblogic.utils.collections.WLArrayList;

/**

  class ServerConfigurer -- Used to setup a server for starting.
                

 **/


public class ServerConfigurer {
  // Constants to describe the config dir layout

  private static final boolean debug           = false;
  private static final boolean debugExceptions = true;
  private static final boolean validate        = true;

  static final String PROPERTY_DEFS_FILE_NAME ="/weblogic/admin/ServerProperties.defaults";
  	// This location /weblogic/admin/ServerProperties.defaults and its name (ServerProperties.defaults)
  	// appear in numerous other files. Beware.
  
  private static final String PROPERTY_FILE_NAME    ="weblogic.properties";

  /**
   * Icon recorded in the metadata of each host folder that getMO creates.
   */
  private static final String CONFIG_IMAGE          ="/weblogic/admin/images/configFolder.gif";
  

  
  // All of the attributes that I want to change/set/store.

  static final ManagedPropertyInfo myServerNameArg = 
    new ManagedPropertyInfo("-Dweblogic.system.name",
			    ConsoleProperties.serverNameDescr.getDefaultLabel(),
			    ConsoleProperties.serverNameDescr.getDefaultHint(),
			    NotifyChangeType.NotifyOnChange,
			    ModifyType.ModifyChange,
			    DisplayTypeDictionary.settableString, null);
   /**
    * Unlike the name, root and cluster fields, whose ids are -D system property flags, this id
    * comes from an i18n key; setupGlobalProperties writes it as the key of the admin user line in
    * weblogic.properties.
    */
   static final ManagedPropertyInfo myServerUserArg = 
    new ManagedPropertyInfo(ConsoleI18nKey.USER_PROP_INFO.getKey(),ConsoleI18nKey.USER_PROP_INFO,
			    NotifyChangeType.NotifyOnChange, 
			    ModifyType.ModifyChange, 
			    DisplayTypeDictionary.settableString, null);
  /**
   * Shown with the password display type; its id is the key of the password line written by
   * setupGlobalProperties.
   */
  static final ManagedPropertyInfo myServerPasswordArg = 
    new ManagedPropertyInfo(ConsoleI18nKey.PASSWORD_PROP_INFO.getKey(),ConsoleI18nKey.PASSWORD_PROP_INFO,
			    NotifyChangeType.NotifyOnChange, 
			    ModifyType.ModifyChange, 
			    DisplayTypeDictionary.settablePassword, null);
  /**
   * The directory entered here becomes the root from which the home, cluster and server directory
   * names are all derived.
   */
  static final ManagedPropertyInfo myServerWebLogicRootArg = 
    new ManagedPropertyInfo("-Dweblogic.system.home",
			    ConsoleProperties.serverWebLogicRootDescr.getDefaultLabel(),
			    ConsoleProperties.serverWebLogicRootDescr.getDefaultHint(),
			    NotifyChangeType.NotifyOnChange, 
			    ModifyType.ModifyChange, 
			    DisplayTypeDictionary.settableDirectoryName,null);
   /**
    * Defaults to "localhost" in the dialog; its value decides whether getMO builds anything at
    * all.
    */
   static final ManagedPropertyInfo myServerHostNameArg =
    new ManagedPropertyInfo(ConsoleI18nKey.SERVER_START_HOST_PROP_INFO.getKey(),ConsoleI18nKey.SERVER_START_HOST_PROP_INFO,
			    NotifyChangeType.NotifyOnChange, 			    
			    ModifyType.ModifyChange, 
			    DisplayTypeDictionary.settableString, null);
  /**
   * When true, an extra cluster directory level and a cluster properties object are inserted
   * between the home and the server.
   */
  static final ManagedPropertyInfo myServerClusterJoinArg = 
    new ManagedPropertyInfo("-Dweblogic.cluster.enable",
			    ConsoleProperties.serverClusterJoinDescr.getDefaultLabel(),
			    ConsoleProperties.serverClusterJoinDescr.getDefaultHint(),
			    NotifyChangeType.NotifyOnChange,
			    ModifyType.ModifyChange, 
			    DisplayTypeDictionary.settableBoolean, null);  
  static final ManagedPropertyInfo myServerClusterNameArg = 
    new ManagedPropertyInfo("-Dweblogic.cluster.name",
			    ConsoleProperties.serverClusterNameDescr.getDefaultLabel(),
			    ConsoleProperties.serverClusterNameDescr.getDefaultHint(),
			    NotifyChangeType.NotifyOnChange, 
			    ModifyType.ModifyChange, 
			    DisplayTypeDictionary.settableString, null);


 
  
  /**
   * Supplies the managed-object graph root searched for DefaultProperties, plus the dialog parent
   * and product image.
   */
  private ConsolePanel                         myConsole;
  /**
   * Stays null until a dialog is confirmed, so getMO prompts again on its next call after a
   * cancel.
   */
  private ServerConfigInfo                     myConfigInfo;  //deduced from properties dialog

  /**
   * Root object returned by getMO; null until a local setup finds or creates it.
   */
  private PropertiesMO myMO;
  /**
   * Filled lazily by getHostName; null until a lookup succeeds.
   */
  private String myHostName;				

  /**
   * Client-side holders whose current values seed the dialog fields in getConfigInfo.
   */
  private BooleanPropertyDef myServerClusterJoinProp;
  private StringPropertyDef myServerClusterNameProp;
  private StringPropertyDef myServerNameProp;

  private StringPropertyDef myServerWebLogicRootProp;
		
  /**
   * declareProperties must run here because getConfigInfo reads the four holders it creates.
   */
  public ServerConfigurer(ConsolePanel theConsole) {
    myConsole = theConsole;
    myConfigInfo = null;
    myHostName = null;
    myMO = null;

    declareProperties();
  }


  /* 
     these are all of the properties we maintain
  */
   public void declareProperties() {
     // The join flag default comes from ConsoleProperties and must be a Boolean for this cast.
     myServerClusterJoinProp = new BooleanPropertyClient(ConsoleProperties.serverClusterJoinDescr.getFullName(),
				 I18nString.create(ConsoleProperties.serverClusterJoinDescr.getHint()),
				 ((Boolean)ConsoleProperties.serverClusterJoinDescr.getDefaultValue()).booleanValue()); 

     myServerClusterNameProp = new StringPropertyClient(ConsoleProperties.serverClusterNameDescr.getFullName(),
				 I18nString.create(ConsoleProperties.serverClusterNameDescr.getHint()),
				 (String) ConsoleProperties.serverClusterNameDescr.getDefaultValue());

     myServerNameProp = new StringPropertyClient(ConsoleProperties.serverNameDescr.getFullName(),
				 I18nString.create(ConsoleProperties.serverNameDescr.getHint()),
				 (String) ConsoleProperties.serverNameDescr.getDefaultValue());
    
     // The root default is built from the platform separator rather than ConsoleProperties, e.g.
     // "/weblogic" on Unix.
     myServerWebLogicRootProp = new StringPropertyClient(ConsoleProperties.serverWebLogicRootDescr.getFullName(),
				 I18nString.create(ConsoleProperties.serverWebLogicRootDescr.getHint()),
				 new String(System.getProperty("file.separator") + "weblogic"));
     
   }


  /**
   * Top level managed property object, this determines the target machine
   * the server is going to be configured for, and then
   * sets up the necessary directory structure for the server.
   *
   * @return the default properties object
   *
   */
  
  public BaseManagedObjectDef getMO() {

    // Only the first call, or a call after a cancelled dialog, prompts the user; a confirmed
    // result is reused by later calls.
    if (myConfigInfo == null) {
      myConfigInfo = getConfigInfo();
    }
    
    if (myConfigInfo != null) {
      
      String hostName = myConfigInfo.getHostName();
      
      // Only a local target is set up; for any other host a stack trace is printed and myMO is
      // returned as it stands.
      if (isLocalHost(hostName)) {
	// Directories must exist before setupGlobalProperties writes into the home directory; a
	// failure in either step skips the tree building and only prints a stack trace.
	if (setupDirectories()) {

	  if (setupGlobalProperties()) {
	    // Find or create a default properties object

	    ManagedObjectNode treeChild;
	    // Scans the graph root's direct children for the "DefaultProperties" id so that repeated
	    // calls reuse one root object instead of creating another.
	    for (treeChild = (ManagedObjectNode)myConsole.getManagedObjectGraphRoot().getFirstChild(); treeChild != null; treeChild = (ManagedObjectNode)treeChild.getNextSibling()) {
	      Object id = treeChild.getParentRelativeId();
	      if (id != null && id.equals("DefaultProperties")) {
		myMO = (PropertiesMO)treeChild.getManagedObject();
		break;
	      }
	    }
	    
	    // No existing node was found, so a fresh root is built from the shared defaults file with
	    // no backing directory.
	    if (myMO == null) {
	      myMO = new PropertiesMO(I18nString.create("DefaultProperties","Default properties"),
				      PROPERTY_DEFS_FILE_NAME,
				      null);
	    }
	    
	    
	    // The host name is not normalized (case, domain suffix etc.); we simply look for a folder
	    // named by that string, and create one with its subtree if it is missing.

	    Folder hostFolder = null;
	    
	    // A missing host folder is created with change notification and the config icon; a
	    // RemoteException ends the build early with whatever myMO holds.
	    try {
	      hostFolder = (Folder) myMO.getManagedSubObject(hostName);
	      } catch (weblogic.utils.ObjectNotFoundException onfe) {
		InterfaceInfo[] myInfo = {
		    new InterfaceInfo(BaseManagedObjectDef.class.getName(), 
				      NotifyChangeType.NotifyOnChange)};

		MetaData md = new MetaData(I18nString.create(hostName),
					   CONFIG_IMAGE,
					   myInfo);

		  hostFolder = new Folder(hostName, md);
		  myMO.addSubObject(hostFolder);
	      } catch (RemoteException re) {
		re.printStackTrace();
		return myMO;
	      }

	    // The host-level object is keyed by the home path with each non-alphanumeric character
	    // replaced, e.g. "/wl/home" becomes "_wl_home", while its label shows the raw path and its
	    // file is weblogic.properties in that directory.
	    String homeDir = getHomeDirectoryName();

	    // Each server is potentially in a different 'root' dir, and thus has its own set of global properties
	    PropertiesMO hostGlobal = getPropertiesSubObject(hostFolder,
							     mungeDir(homeDir),
							     homeDir,
							     homeDir+File.separatorChar+PROPERTY_FILE_NAME);

	    String clusterDir = null;

	    PropertiesMO clusterGlobal = null;
	      // Without a cluster the server object hangs directly under hostGlobal; with one, a
	      // cluster object keyed by the cluster name sits between them, giving host, then cluster,
	      // then server.
	      clusterGlobal = hostGlobal; // the hostGlobal is used directly if not in a cluster

	    if (isCluster()) {
	      clusterDir = myConfigInfo.getClusterName();
	      clusterGlobal = getPropertiesSubObject(hostGlobal,clusterDir,clusterDir,
						     getClusterDirectoryName() + File.separatorChar + PROPERTY_FILE_NAME);
	    }

	    // The server object is keyed by the server name and backed by weblogic.properties in the
	    // server directory.
	    String serverDir = myConfigInfo.getServerName();
	    PropertiesMO serverGlobal = getPropertiesSubObject(clusterGlobal,serverDir,serverDir,
							       getServerDirectoryName() + File.separatorChar +PROPERTY_FILE_NAME);
	    
	    // Runs on every successful local pass, after the server object has been found or created.
	    createSubSystems(serverGlobal);

	  } else {
	    new Exception("Could not set up local global properties").printStackTrace();
	  }
	    
	} else {
	  new Exception("Could not set up local directories").printStackTrace();
	}
      } else {
	new Exception("Not implemented yet").printStackTrace();
      }
    }
    return myMO;
  } 

  /**
   * Looks up a child by id and, when none exists, creates one labelled humanServerName and backed
   * by the dirName file; the parent must be a Folder or a PropertiesMO, since any other type fails
   * the cast. A RemoteException yields null.
   */
  public PropertiesMO getPropertiesSubObject(ManagedObjectDef mo, String serverId, String humanServerName,String dirName) {

    PropertiesMO configObj = null;
    try {
      configObj = (PropertiesMO) mo.getManagedSubObject(serverId);
    } catch (weblogic.utils.ObjectNotFoundException onfe) {
      //Create it
      configObj = new PropertiesMO(I18nString.create(serverId,humanServerName), PROPERTY_DEFS_FILE_NAME, dirName);

      if (mo instanceof Folder) {
	((Folder)mo).addSubObject(configObj);
      } else {
	((PropertiesMO) mo).addSubObject(configObj);
      }
    } catch (RemoteException re) {
      re.printStackTrace();
      configObj = null;
    }
    return configObj;
  }


  /**
   * Keeps the length and replaces every non-letter, non-digit with '_', e.g. "/wl/home" gives
   * "_wl_home".
   */
  private String mungeDir(String inHomeDir) {
    StringBuffer newName = new StringBuffer(inHomeDir.length());

    for (int count=0; count < inHomeDir.length(); count++) {
      char myChar = inHomeDir.charAt(count);
      if (Character.isLetterOrDigit(myChar)) {
	newName.append(myChar);
      }
      else {
	newName.append('_');
      }
    }
    return newName.toString();
  }



  /**
   * Builds one subsystem object per distinct prefix of the server object's property ids. For
   * example, ids weblogic.cluster.name, weblogic.system.home and weblogic.system.name yield a
   * weblogic.cluster group holding one id and a weblogic.system group holding two.
   */
  public void createSubSystems(PropertiesMO serverGlobal) {
    // Groups the sorted property ids by their first two name segments,
    // one subsystem object per group.

    BaseManagedPropertyDef[] propDefs = serverGlobal.getProperties();
    String[] propId = new String[propDefs.length];
    for (int count=0; count < propDefs.length; count++) {
      propId[count]=(String) propDefs[count].getId();
    }

    // Sorting puts ids that share a prefix next to each other, and the single pass below depends
    // on that.
    QuickSort.sort (propId);
    int previousStart = 0;
    String previousSub = null;
    int count;
    for (count = 0; count < propId.length; count++) {
      // An id without dots, e.g. "debug", is its own prefix; otherwise the first two dot-separated
      // segments form it, so "weblogic.system.name" gives "weblogic.system".
      StringTokenizer st = new StringTokenizer(propId[count],".");
      String currentSub = st.nextToken();
      if (st.hasMoreTokens()) {
	currentSub = currentSub + "." + st.nextToken();;
      }
      if (previousSub == null)
	previousSub = currentSub;
      // A change of prefix closes the group running from previousStart up to, but not including,
      // count.
      if (!previousSub.equals(currentSub)) {
	String[] subset = new String[count - previousStart];
	System.arraycopy(propId,previousStart,subset,0,count-previousStart);
	PropertiesSubSystemMO pssmo = new PropertiesSubSystemMO(previousSub,serverGlobal.getConfig(), subset);
	serverGlobal.addSubObject(pssmo);
	previousStart = count;
	previousSub = currentSub;
      }
    }
    // The loop emits a group only when the prefix changes, so the last group is flushed here; with
    // ids a.b.x, a.b.y and c.d.z the loop emits a.b and this step emits c.d.
    String[] subset = new String[count - previousStart];
    System.arraycopy(propId,previousStart,subset,0,count-previousStart);
    PropertiesSubSystemMO pssmo = new PropertiesSubSystemMO(previousSub,serverGlobal.getConfig(), subset);
    serverGlobal.addSubObject(pssmo);
  }


 /**
  * source of all of our configuration information
  * Brings up the property dialog (so a person can change anything 
  * they want), and then returns the information gathered
  * from the dialog, or null if the dialog was not confirmed.
  *
  */
  public ServerConfigInfo getConfigInfo() {
	    // Host defaults to "localhost", user to "system" and password to empty; the remaining
	    // fields take the current values of the client property holders.
	    WLArrayList e = new WLArrayList();

	    e.add(new InfoManagedProperty(myServerHostNameArg, 
					  "localhost"));

	    // current defaults if it's a cluster	

	    boolean isCluster = myServerClusterJoinProp.getValue();  
	    String name = myServerNameProp.getValue();

	    if (isCluster && name.equals("myserver")){
		try {
		    String inetAddr = InetAddress.getLocalHost().getHostAddress();
		    // we take the last number of the address here.
		    name = "server"+inetAddr.substring(inetAddr.lastIndexOf('.')+1);
		} catch ( UnknownHostException u) {};
	    }

	    e.add(new InfoManagedProperty(myServerNameArg,
					  name));
	    
	    e.add(new InfoManagedProperty(myServerUserArg, 
					  "system"));

      e.add(new InfoManagedProperty(myServerPasswordArg, ""));

      e.add(new InfoManagedProperty(myServerWebLogicRootArg, 
				    myServerWebLogicRootProp.getValue()));
      
      e.add(new InfoManagedProperty(myServerClusterJoinArg, 
				    new Boolean(myServerClusterJoinProp.getValue())));

      e.add(new InfoManagedProperty(myServerClusterNameArg, 
				    myServerClusterNameProp.getValue()));

      // The Class passed here sets the element type of the array, which is what the
      // ManagedPropertyDef[] cast expects.
      ManagedPropertyDef[] md = (ManagedPropertyDef[])e.toArray(managedPropertyDefClass());

      CommandDialog dialog =
	new CommandDialog(
			  myConsole.getDialogParent(),
			  I18nString.create(ConsoleI18nKey.CONFIGURE_SERVER_TITLE),
			  myConsole.getProductImageName(),
			  md);
      
      dialog.init(myConsole);

      // The caller waits in waitForDismiss for the dialog to close; running on the event dispatch
      // thread is reported on stderr but not prevented.
      if (SwingUtilities.isEventDispatchThread())
	System.err.println("  ServerConfigurer.XXX should not be running in the awt event dispatch thread, but is.");

      dialog.post(null, true,null);
      String response = dialog.waitForDismiss();
      ServerConfigInfo info;
      // Any response other than a case-insensitive "OK", including null, counts as a cancel and
      // yields null; otherwise the info is read from the same md array the dialog was given.
      if (response != null &&  response.equalsIgnoreCase("OK")) {

      info = new ServerConfigInfo(md);

      } else {
	info = null;
      }
      
      return info;
  }


  //
  // I/O SECTION: This actually creates the directory structure for the new server
  //


  /*
   *  use ServerConfigInfo to determine how to build up the new directory tree
   *  
   */
  private boolean setupDirectories() {
    // The non-short-circuit &= still tries the later directories after a failure, but each mkdir
    // creates only one level, so home must come before cluster and cluster before server.
    boolean success = true;
    
    success &= setupDirectory(new File(getHomeDirectoryName()));
    
    if (isCluster()) {
      success &= setupDirectory(new File(getClusterDirectoryName()));
    }
    
    success &= setupDirectory(new File(getServerDirectoryName()));
    
    return success;
  }
  
  /*
   *  Check to make sure all the directories show up
   *  Attempt to build them if possible
   */
  
  private boolean setupDirectory(File myDirectory) {
    boolean success = true;
    // An existing directory counts as success; mkdir returns false when the parent is missing or a
    // plain file already has that name.
    if (!myDirectory.isDirectory()) {
      success = myDirectory.mkdir();
    }
    return success;
  }


  /*
   *  set up the initial weblogic.properties file
   */
  
  private boolean setupGlobalProperties() {
    // An existing file is never rewritten and only has to be a readable regular file; a new one
    // gets two lines, user id=admin id and password id=admin password.
    boolean success = false;
    File homeDir = new File(getHomeDirectoryName());
    File globalProp = new File(homeDir,PROPERTY_FILE_NAME);
    if (!globalProp.exists()) {
      try {
	FileWriter propFileRep = new FileWriter(globalProp);
	try {
	propFileRep.write( myServerUserArg.getId().toString()+"="+getAdminId()+"\n");
	propFileRep.write( myServerPasswordArg.getId().toString()+"="+getAdminPassword()+"\n");
	} finally {
	// Closing in finally releases the file even when a write fails; in that case the exception
	// skips the success assignment, so false is returned.
	propFileRep.close();
	}
	success = true;
      } catch (IOException ioe) {
	ioe.printStackTrace();
      }
    } else {
      if (globalProp.isFile()) 
	if (globalProp.canRead())
	  success = true;
    }
    return success;
  }
  
  
  /*
   *  we have enough info from the ConfigInfo structure to check
   * if this is the localhost
   */
  
  private boolean isLocalHost(String hostName) {
    boolean result = false;
    
    if (hostName == null) {
      result = true;
    } else {
      if (hostName.equals("")) {
	result = true;
      } else {
	if (hostName.equals("localhost")) {
	  result = true;
	} else {
	  result = false;
	}
      }
    }
    return result;
  }
  
  /**
   * Null until a dialog has been confirmed, as are the cluster and server names built from it.
   */
  private String getHomeDirectoryName() {
    String result = null;
    if (myConfigInfo != null) {
      result = myConfigInfo.getRootDirectory();
    }
    return result;
  }
  
  /**
   * Falls back to the home directory when clustering is off or the cluster name is null; root
   * "/wl" with cluster "c1" gives "/wl/c1".
   */
  private String getClusterDirectoryName() {
    String result = null;
    if (myConfigInfo != null) {
      result = getHomeDirectoryName();
      String tmpName = myConfigInfo.getClusterName();
      if (isCluster() && (result != null) && (tmpName != null)) {
	result = result+File.separatorChar+tmpName;
      }
    }
    return result;
  }
  
  /**
   * Appends the server name to the cluster or home directory, e.g. "/wl/c1/s1" or "/wl/s1"; if the
   * server name is null the result stays the home directory.
   */
  private String getServerDirectoryName(){
    String result = null;
    if (myConfigInfo != null)
      {
	result = this.getHomeDirectoryName();
	String tmpName = myConfigInfo.getServerName();
	if (result != null && tmpName != null)
	  {
	    if (this.isCluster())
	      {
		result = this.getClusterDirectoryName()+File.separatorChar+tmpName;
	      } else
	      {
		result = this.getHomeDirectoryName()+File.separatorChar+tmpName;
	      }
	  }
      }
    return result;
  }
  
  /**
   * False until a dialog is confirmed, so the cluster level is skipped whenever no config info
   * exists.
   */
  private boolean isCluster() {
    boolean result = false;
    if (myConfigInfo != null) {
      result = myConfigInfo.isClusterEnable();
    }
    return result;
  }
  
  /**
   * Both admin getters return null without config info, and that null is what
   * setupGlobalProperties would write.
   */
  private String getAdminId() {
    String result = null;
    if (myConfigInfo != null) {
      result = myConfigInfo.getAdminId();
    }
    return result;
  }
  
  private String getAdminPassword() {
    String result = null;
    if (myConfigInfo != null) {
      result = myConfigInfo.getAdminPassword();
    }
    return result;
  }
  
  /**
   * Resolves the local host name once and caches it; after a failed lookup the field stays null,
   * so the next call tries again.
   */
  private String getHostName() {
    if (myHostName == null) {
      try {
	myHostName = InetAddress.getLocalHost().getHostName();
      } catch (UnknownHostException e) {
	e.printStackTrace();
      }
    }
    return myHostName;
  }

static Class _managedPropertyDefClass;
/**
 * The first call loads the class by name and stores it; later calls return the stored Class.
 */
static Class managedPropertyDefClass() {
  return _managedPropertyDefClass = (_managedPropertyDefClass !=null) ? _managedPropertyDefClass : classForName("weblogic.common.managedobject.ManagedPropertyDef");
}

/**
 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so callers need
 * no throws clause.
 */
static Class classForName(String className) {
  try {
    return Class.forName(className);
  } catch (ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
  }
}
}
