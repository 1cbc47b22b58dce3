/*
 * Keeps the server-wide registry of EJB deployments, keyed by deployment name, and drives their
 * deploy, update and undeploy steps. Construction does the startup work in a fixed order: it
 * empties or creates a temporary deployment directory next to the server log, binds itself into
 * JNDI, creates its management object, binds the configured mail sessions, then deploys the jars
 * listed in the deploy property. Public operations are synchronized on the instance and share the
 * deployments map and the listener set. After a deploy or undeploy returns normally, every
 * registered listener is told. New deployments that fail are taken back out of the map, while
 * undeployed ones stay listed.
 */
package weblogic.ejb.internal;

import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.HashSet;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.Map;
import com.sun.java.util.collections.Set;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.mail.Session;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingException;

import weblogic.common.LicenseException;
import weblogic.common.internal.ServerUtil;
import weblogic.ejb.common.DeploymentException;
import weblogic.ejb.common.EJBDeployment;
import weblogic.ejb.common.EJBDeploymentInfo;
import weblogic.ejb.common.EJBDeploymentListener;
import weblogic.ejb.common.EJBManager;
import weblogic.ejb.common.UpdatableDeployment;
import weblogic.ejb.deployment.JarLoadException;
import weblogic.jndi.Environment;
import weblogic.logging.LogManager;
import weblogic.logging.LogOutputStream;
import weblogic.management.ConfigurationError;
import weblogic.t3.services.BooleanProperty;
import weblogic.t3.services.Config;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.HashtableProperty;
import weblogic.t3.services.StringListProperty;
import weblogic.t3.srvr.T3Srvr;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;
import weblogic.utils.TypeConversionUtils;
import weblogic.utils.jar.JarUtils;

/**
 * All administrative interaction goes through the EJBManager
 * EJB manager handles the deploy's and undeploys of beans
 */
public final class EJBManagerImpl implements EJBManager, PlatformConstants {
	/**
	 * Returns the current singleton without creating it, so it is null until a manager has been
	 * constructed.
	 */
	public static EJBManager get(){return theEJBManager;}

	/**
	 * Looks up by exact name; null means nothing is registered under it, which checkIsNotInUse,
	 * deploy(name), undeploy and getUpdatable all rely on.
	 */
	private synchronized EJBDeployment getDeployment(String name){
		return (EJBDeployment) deployments.get(name);
	}

	/**
	 * Hands out the live map, not a copy; callers read it while holding this instance's lock, as
	 * getDeployments and getDeploymentInfos do.
	 */
	private Map getAll(){return deployments;}

	/**
	 * Registers without deploying, then sends notifyAdd to each listener while still holding the
	 * lock.
	 */
	synchronized void add(EJBDeployment d){
		silentAdd(d);
		Iterator iter = listeners.iterator();
		while(iter.hasNext()){
			EJBDeploymentListener l = (EJBDeploymentListener) iter.next();
			l.notifyAdd(d);
		}
	}
	private void silentAdd(EJBDeployment d){
		deployments.put(d.getName(), d);
	}
	private void silentRemove(String name){
		deployments.remove(name);
	}

	/**
	 * The listener set is a HashSet, so adding the same listener twice keeps one entry and it is
	 * notified once per event.
	 */
	public synchronized void addListener(EJBDeploymentListener l){
		listeners.add(l);
	}
	/**
	 * Returns false when the listener was not registered.
	 */
	public synchronized boolean removeListener(EJBDeploymentListener l){
		return listeners.remove(l);
	}
	protected Set getListeners(){return listeners;}

	/**
	* this is the proper name for deploying EJBs at startup time.
	*/
	public static final String DEPLOY_PROPERTY_NAME = "weblogic.ejb.deploy";

	/**
	 * A list of Mail Session classes to be bound into the JNDI tree
	 *
	 * <p>
	 * For EJPs, include the javax.mail.Session connection factory
	 * with the following string like:
	 * <pre>
	   	-Dweblogic.resource.MailSession=mail.smtp.host=HOST,mail.smtp.user=USER
	 * </pre>
	 * you can add multiple mail sessions
	 * binding it into JNDI with the appropriate name in the following way:
	 * <pre>
	 * -Dweblogic.resource.MailSession.jndiname=mail.smtp.host=HOST,mail.smtp.user=USER
	 * </pre>
	 * The MailSession properties must be delimited with commas. For example if different
	 * properties are bound into the names info, foo, adm, the configuration would look this:
	 * <pre>
	 * weblogic.resource.MailSession.info=...properties...
	 * weblogic.resource.MailSession.foo=...properties...
	 * weblogic.resource.MailSession.adm=...properties...
	 * </pre>
	 *
	 * @see javax.mail.Session
	 *
	 */
	public final static HashtableProperty mailResourceProp =
		new HashtableProperty(
		"weblogic.resource.MailSession",
		"Adds a javax.mail.Session connection factory resource into JNDI",
		null
	);

	/**
	 * Its list is read once in the constructor and handed to deployBeans, which skips licensing
	 * and deployment when the list is empty.
	 */
	private static final StringListProperty deployProp =
		new StringListProperty(
		DEPLOY_PROPERTY_NAME,
		"list of EJB jar files and/or serialized deployment descriptors",
		""		
		);

	/**
	 * Prefix shared by the debug switches below, each defaulting to false; for example the locking
	 * switch is read from weblogic.debug.ejb.locking.
	 */
	private static final String EJB_DEBUG = "weblogic.debug.ejb.";
	final static BooleanProperty securityDebugProp =
		new BooleanProperty(
		EJB_DEBUG+"security",
		"",
		false		
		);
	final static BooleanProperty callsDebugProp =
		new BooleanProperty(
		EJB_DEBUG+"calls",
		"",
		false		
		);
	final static BooleanProperty lockingDebugProp =
		new BooleanProperty(
		EJB_DEBUG+"locking",
		"",
		false		
		);
	final static BooleanProperty persistenceDebugProp =
		new BooleanProperty(
		EJB_DEBUG+"persistence",
		"",
		false		
		);
	final static BooleanProperty cacheDebugProp =
		new BooleanProperty(
		EJB_DEBUG+"cache",
		"",
		false		
		);
	final static BooleanProperty freepoolDebugProp =
		new BooleanProperty(
		EJB_DEBUG+"freepool",
		"",
		false		
		);
	final static BooleanProperty deploymentDebugProp =
		new BooleanProperty(
		EJB_DEBUG+"deployment",
		"",
		false		
		);
		
	private static final String DEPLOYMENT_MESSAGE = 
	"Possible reasons include: " + EOL
	+ "1. The pathname to the bean is incorrect" + EOL
	+ "2. The bean or an interface class have been modified but" + EOL
	+ "   the deployment descriptor has not been rebuilt" + EOL
	+ "3. javax_ejb.zip and/or javax_jts.zip are not in the classpath" + EOL 
	+ "4. A class that the bean or the interface classes depend on" + EOL
	+ "   is not in the EJB jar file or the classpath" + EOL
	+ "5. The database mappings in the deployment descriptor do not" + EOL
	+ "   match the database definition";

	/**
	 * Static, but reassigned by every constructor call.
	 */
	private static LogOutputStream log;

	/**
	 * Set by the constructor itself, so building a second manager replaces the instance that get
	 * and getEJBManager return.
	 */
	private static EJBManagerImpl theEJBManager = null;

	/**
	 * Deployment name to EJBDeployment, guarded by this instance's lock.
	 */
	private Map deployments;
	/**
	 * Listeners told of add, deploy and undeploy events.
	 */
	private Set listeners;

	private EJBManagerMO ejbMgrMO;
	
	/**
	 * Lazily constructs the singleton; since the constructor also stores itself, both assignments
	 * name the same object.
	 */
	public static EJBManagerImpl getEJBManager() {
		if (theEJBManager == null) {
			theEJBManager = new EJBManagerImpl();
		}
		return theEJBManager;
	}
	/**
	 * Created on first call unless the constructor already made it; the null check matters because
	 * the management object registers itself as a listener when built.
	 */
	public EJBManagerMO getEJBManagerMO() {
		if (ejbMgrMO == null) {
			ejbMgrMO = new EJBManagerMO( this );
		}
		return ejbMgrMO;

	}
	
	
	/**
	 * Set by initializeTempDir and read through the static getTempDir.
	 */
	private File tempDir;
	
	public EJBManagerImpl() {
		theEJBManager = this;
		deployments = new HashMap();
		listeners = new HashSet();

		log = new LogOutputStream("EJB");

		// Each startup step that fails ends the constructor early. For example, a temp directory
		// problem leaves the manager without a JNDI binding and with no beans deployed, even
		// though it is already the singleton.
		try {
			initializeTempDir();
		} catch (ConfigurationException e) {
			log.error("**************** Configuration Exception ************" + StackTraceUtils.throwable2StackTrace(e));
			return;
		}
		
		String[] jarsToDeploy = deployProp.getStringListValue();
		
		try {
			bindToJNDI();
		} catch (NamingException e) {
			log.error("******************* JNDI exception *********************", e);
			return;
		}

		// Built after the JNDI bind and before deployBeans, so the management object is already
		// listening when the startup deployments are announced.
		if( ejbMgrMO == null ) {
			ejbMgrMO = new EJBManagerMO( this );
		}
		
		// Mail sessions are bound before any bean is deployed.
		bindDataSources();
		deployBeans(jarsToDeploy);
	}


        /**
	 * Declare all the startup properties used by this module.
	 *
	 * @param config is the configuration of the System Property Table 
	 */
	public static void declareProperties(Config config) throws ConfigurationException {
		// The debug switches are registered as private properties; the deploy list and the mail
		// session table are not.
		config.addProperty(deployProp);
		config.addProperty(mailResourceProp);
		config.addProperty(securityDebugProp.setPrivate(true));
		config.addProperty(callsDebugProp.setPrivate(true));
		config.addProperty(lockingDebugProp.setPrivate(true));
		config.addProperty(persistenceDebugProp.setPrivate(true));
		config.addProperty(cacheDebugProp.setPrivate(true));
		config.addProperty(freepoolDebugProp.setPrivate(true));
		config.addProperty(deploymentDebugProp.setPrivate(true));
	}

	public synchronized void deploy(String name, File f) throws DeploymentException {		
		// Both checks run before any work, so a taken name or a missing file fails without
		// touching the map.
		checkIsNotInUse(name);
		if(!f.exists()){
			String s;
			try{
				// The canonical path is only used for the message; if resolving it fails, the
				// absolute path is shown instead.
				s = f.getCanonicalPath();
			}catch(IOException e){
				s = "possible or approximate path: "+f.getAbsolutePath();
			}
			throw new DeploymentException("Non-existent file: "+f+" ("+s+")",
																		new FileNotFoundException());
		}
		EJBJarDeployment ejbJar=null;
		try{
			// Both packed jars and directories are accepted as sources.
			if(JarUtils.isJar(f)||f.isDirectory()){
				ejbJar = new EJBJarDeployment(name, f);
			}else{
				throw new DeploymentException("File "+f+" is not a JAR",
																			new JarLoadException());
			}
		}catch(IOException e){
			if(e instanceof DeploymentException){
				throw new DeploymentException("DeploymentException opening JAR file "+f,
																			new JarLoadException(e));
			}else{
				throw new DeploymentException("IOException opening JAR file "+f ,
																		new JarLoadException());
			}
		}
		deployNew(ejbJar);
	}

	/**
	 * Unlike the File overload, no existence or jar check is made here; failures come from
	 * building the deployment or from deployNew.
	 */
	public synchronized void deploy(String name, URL url) throws DeploymentException {
		checkIsNotInUse(name);
		deployNew(new EJBJarDeployment(name, url));
	}

	/**
	 * Redeploys a deployment already in the map, for example one left there by undeploy; an
	 * unknown name fails.
	 */
	public synchronized void deploy(String name) throws DeploymentException {
		EJBDeployment d = getDeployment(name);
		if(d==null){
			throw new DeploymentException("Deployment "+name+" not found.");
		}else{
			deploy(d);
		}
	}

	/**
	 * Names are unique keys; reusing one is rejected instead of overwriting the map entry.
	 */
	private void checkIsNotInUse(String name) throws DeploymentException {
		if(getDeployment(name)!=null){
			throw new DeploymentException(
				"deployment name "+name+" is already in use");
		}
	}

	/**
	 * The entry is put before deploying, so the name is taken while deploy runs; if deploy throws,
	 * finally removes it and the failed deployment leaves no trace. This path writes the map
	 * directly, so listeners get notifyDeployed but not notifyAdd.
	 */
	private void deployNew(EJBDeployment d) throws DeploymentException {
		boolean success=false;
		try {
			deployments.put(d.getName(), d);
			deploy(d);
			success=true;
		} finally {
			if (!success) deployments.remove(d.getName());
		}
	}
	/**
	 * Listeners are told only after d.deploy() returns normally; an exception skips every
	 * notification.
	 */
	private void deploy(EJBDeployment d) throws DeploymentException {
		d.deploy();
		Iterator iter = listeners.iterator();
		while(iter.hasNext()){
			EJBDeploymentListener l = (EJBDeploymentListener) iter.next();
			l.notifyDeployed(d);
		}
	}

    	/**
    	 * Any Throwable, including a failed cast of the old deployment, is printed and wrapped in
    	 * a DeploymentException. The new jar deployment is built with the old deployment passed
    	 * in.
    	 */
    	public synchronized void update(String name, File f)
        throws DeploymentException {
		try{
			EJBDeploymentImpl old = (EJBDeploymentImpl) getUpdatable(name);
			EJBJarDeployment ejbJar = 
				new EJBJarDeployment(name, f, old);
			update((UpdatableDeployment) old, ejbJar);
		}catch(Throwable t){
			t.printStackTrace();
			throw new DeploymentException("Error updating "+name+" from "+f, t);
		}
    	}

    	/**
    	 * Same steps as the File overload, but exceptions propagate as thrown, without wrapping.
    	 */
    	public synchronized void update(String name, URL url)
        throws DeploymentException {
		EJBDeploymentImpl old = (EJBDeploymentImpl) getUpdatable(name);
		EJBJarDeployment ejbJar = new EJBJarDeployment(name, url, old);
		update((UpdatableDeployment) old, ejbJar);
    	}

    	/**
    	 * Rebuilds from the deployment's recorded source. A File or URL source goes to the
    	 * matching overload; anything else, null included, is rejected.
    	 */
    	public synchronized void update(String name) throws DeploymentException {
		UpdatableDeployment d = getUpdatable(name);
		Object source = d.getSource();
		if(source instanceof File){
			update(name, (File) source);
		}else if(source instanceof URL){
			update(name, (URL) source);
		}else{
			throw new DeploymentException(
				"Unknown source for "+name+": "+source);
		}
    	}

	/**
	* If the old deployment is deployed, deploy the new one and then
	* update the old one. In every case the new deployment replaces
	* the old one under its name.
	*/
	private void update(UpdatableDeployment old, UpdatableDeployment d)
        throws DeploymentException {

		String name = old.getName();
		// An old deployment that is not deployed is only swapped out in the map, and the new one
		// stays undeployed.
		if(old.isDeployed()){
			try{
				// The new deployment is deployed before the old one is updated; if this fails, the
				// old one is untouched and the map is unchanged.
				d.deploy();
			}catch(Exception e){
				throw new DeploymentException(
					"Exception redeploying "+name, e);
			}
			try{
				// A failure here comes after the new deployment is already deployed, while the map
				// still holds the old one.
				old.update();
                        }catch(Throwable t){
				t.printStackTrace();
				String msg =
					"Error updating EJB Deployment "+
					old.getName()+
					". You may want to shutdown the "+
					"server and restart the server.";
				throw new DeploymentException(msg, t);
			}
		}
		// No listener receives an event for an update.
		deployments.put(d.getName(), d);
       	}

	/**
	 * Undeploying keeps the entry in the map, so the name stays taken and deploy(name) can bring
	 * it back. Listeners are told only if d.undeploy() returns normally.
	 */
	public synchronized void undeploy(String name) throws DeploymentException {
        	EJBDeployment d = getDeployment(name);
		if(d==null){
			throw new DeploymentException(
					"EJB home: '"+name+"' does not exist");
		}
		d.undeploy();
		Iterator iter = listeners.iterator();
		while(iter.hasNext()){
			EJBDeploymentListener l = (EJBDeploymentListener) iter.next();
			l.notifyUndeployed(d);
		}
	}

	/**
	 * Copies the values into a new array under the lock, so callers get a snapshot they can read
	 * without holding it.
	 */
	public EJBDeployment[] getDeployments() {
		Map all = getAll();
		synchronized(this){
			Collection coll = all.values();
			return (EJBDeployment[]) coll.toArray(
				new EJBDeployment[coll.size()]);
		}
	}

	/**
	 * Builds one InfoImpl per deployment, in the map's iteration order, turning each status code
	 * into text through statusToString.
	 */
	public EJBDeploymentInfo[] getDeploymentInfos() {
		Map all = getAll();
		synchronized(this){
			Collection coll = all.values();
			EJBDeploymentInfo[] result = 
				new EJBDeploymentInfo[coll.size()];

			Iterator iter = coll.iterator();
			int i=0;
			while(iter.hasNext()){
				EJBDeployment d = (EJBDeployment) iter.next();
				String name = d.getName();
				String status = statusToString(d.getStatus());
				String sourceInfo = d.getSourceInfo();
				result[i++] = new InfoImpl(name, status, sourceInfo);
			}
			return result;
		}
	}

	/**
	 * Holds the three strings captured when the infos were built; it does not follow later status
	 * changes.
	 */
	private static class InfoImpl implements EJBDeploymentInfo {
		String name;
		String status;
		String source;
		InfoImpl(String name, String status, String source){
			this.name = name;
			this.status = status;
			this.source = source;
		}

		public String getName(){return name;}
		public String getStatus(){return status;}
		public String getSourceInfo(){return source;}
	}


	/**
	* returns the temporary deployment directory.
	*/
	static File getTempDir(){return theEJBManager.tempDir;}

	/**
	* make sure the tmp ejb directory exists and is emptied
	*/
	private void initializeTempDir() throws ConfigurationException {
		//make a tmp place for ejb jar's
		try {
			// The directory sits beside the server log; a log at /srv/weblogic.log gives
			// /srv/tmp_deployments. An IOException while reading the log location becomes a
			// ConfigurationException, which the constructor logs before stopping.
			File weblogicLog = LogManager.logfileProp.getValue();
			String servDir = weblogicLog.getParent(); 
			tempDir = new File(servDir, "tmp_deployments");
		} catch (IOException e) {
			throw new ConfigurationException("Unable to create a tmp ejb directory: " +
								"Unable to determine the location of weblogic.log, can't create deployment directory at that location: "
								+ StackTraceUtils.throwable2StackTrace(e));
		} 
		String err = "unable to create a tmp directory in weblogic.home: " + tempDir;
		try {
			// An existing directory is emptied and reused rather than recreated; a plain file with
			// that name stops startup with a ConfigurationError.
			if (tempDir.exists()) {
				if (!tempDir.isDirectory()) {
					throw new ConfigurationError(err+". "+tempDir+
					"exists and is not a directory."+
					"Please delete it and restart the server");
				}
				recursiveDelete(tempDir);
				return;
			}
			// mkdir creates only the last level, so the directory holding the log must already
			// exist.
			if (!tempDir.mkdir()) {
				throw new ConfigurationError(err);
			}
		} catch (SecurityException e) {
			log.error(err + " due to a security exception: " + e);
			throw new ConfigurationError(e);
		}
	}

	/**
	 * Deletes the files under f. Directories are descended into but not deleted, so the top
	 * directory and any subdirectories remain, emptied. Failures are logged as warnings and never
	 * thrown.
	 */
	private void recursiveDelete(File f) {
		if (!f.isDirectory()) {
			if (!f.delete()) {
				log.warning("Unable to delete " + f
					+ " from temporary deployment directory.");
			}
			return;
		}
		String[] list = f.list();
		// list returns null when the directory cannot be read, and that case only warns.
		if(list==null){
			log.warning("Unable to read temporary directory "+f+
			".  This directory will not be cleaned.");
		}else{
			for(int i=0; i<list.length; i++){
				recursiveDelete(new File(f, list[i]));
			}
		}
	}


	/**
	* bind 'this' to JNDI as "weblogic.ejb.EJBManager",
	*/
	private void bindToJNDI() throws NamingException {
		// Bindings are not replicated to other servers, and missing intermediate contexts are
		// created. If the name is already bound, bind throws a NamingException, which ends the
		// constructor.
		Environment e = new Environment();

		e.setReplicateBindings(false);
		e.setCreateIntermediateContexts(true);
		Context c = e.getInitialContext();
		
		c.bind("weblogic.ejb.EJBManager", this);
	}
	                                                                          
	/**
	 * Tries three license lookups in turn, each only after the previous one threw
	 * LicenseException. It logs an error and returns false only when all three fail; other
	 * exceptions are not caught here.
	 */
	private boolean checkLicensing() {
	  try {
	    ServerUtil.findFile("WebLogic" + T3Srvr.logSuffix()).checkAccess(0,T3Srvr.logVal());
	  }
	  catch (LicenseException le) {
	    try {
	      ServerUtil.findFile("Tengah" + T3Srvr.logSuffix()).checkAccess(0,T3Srvr.logVal());
	    }
	    catch (LicenseException lex) {
	      try {
	        ServerUtil.findFile("eventKona" + T3Srvr.logSuffix()).checkAccess(0,T3Srvr.logVal());
	      }
	      catch (LicenseException lexc) {
	      	log.error("*************** License Exception *****************" + EOL +
	          "*****Attempting to deploy EJBs when not licensed**:" + EOL +
	          "         Please contact sales@vendor.example         " + EOL + EOL);
	        return false;
	      }
	    }
	  }
	  return true;
	}
	
	/**
	 * Each entry is trimmed and then used as both the deployment name and the file path. A failing
	 * jar is logged and the remaining ones are still tried.
	 */
	private void deployBeans(String[] jarsToDeploy) {
		if(jarsToDeploy.length>0){
			if( checkLicensing() ) {
				log.info("Enterprise JavaBeans initializing");
				for(int i=0; i<jarsToDeploy.length; i++){
					String jarName = jarsToDeploy[i].trim();
					try{
						deploy(jarName, new File(jarName));
					}catch(DeploymentException e){
						String msg = deploymentErrorMessage(jarName, e);
						log.error(msg, e);
					}
				}
			}
		}
		//find out how many beans got deployed and how many failed
		EJBDeployment[] deployments = getDeployments();
		// Counts every deployment still in the map and each bean inside it; jars whose deployment
		// failed were already removed and are not counted. For example, two loaded jars holding
		// three beans, one of which did not deploy, log 2 jar files, 3 EJBs, 2 deployed and 1
		// failed.
		int deployedCount = 0;
		int errorCount = 0;
		EJBDeploymentImpl deployment;
		Iterator infos;
		for (int i = 0; i < deployments.length; i++) {
			deployment = (EJBDeploymentImpl) deployments[i];
			infos = deployment.getBeanInfos().values().iterator();
			while(infos.hasNext()){
				boolean succ = ((BeanInfo) infos.next()).isDeployed();
				if(succ){
					deployedCount++;
				} else {
					errorCount++;
				}
			}
		}
		log.info(deployments.length + " EJB jar files loaded, containing "
							+ (deployedCount + errorCount) + " EJBs");
		log.info(deployedCount + " deployed, " + errorCount + " failed to deploy.");
	}

	/**
	 * Uses its own InitialContext, separate from the one in bindToJNDI, and closes it at the end.
	 */
	private void bindDataSources() {
		Context initCtx = null;
		try { 
			Hashtable env = new Hashtable();
			env.put(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");
			env.put("weblogic.jndi.createIntermediateContexts", "true");
			initCtx = new InitialContext(env);
		} catch (Exception e) {
			log.error("Cannot intialize Mail Session resources because could not get JNDI context: " + e.toString());
			return; 
		}
		
		// Each key of the mail property is used as a JNDI name and its value as the session
		// properties; a null value gives a session with empty properties.
		Enumeration iter = mailResourceProp.keys();

		while(iter.hasMoreElements()){
			String name = (String)(iter.nextElement());
			String value = mailResourceProp.getValue(name);
			
			Properties d = new Properties();
			if(value!=null){
				TypeConversionUtils.stringToDictionary(value,d);
			}
			Session sess = null;
			try {
				// No authenticator is passed. A failure for one name is logged, and the loop moves
				// on to the next name.
				sess = Session.getInstance(d, null);  
			} catch (Exception e) {
				log.error("Error received when trying to create a mail session", e);
			}
			if (sess != null) {
				try {
					initCtx.bind(name, sess);
					log.info("Bound mail session to JNDI name \"" + name + "\"");
				} catch (NamingException e) {
					log.error("Could not bind a mail session to JNDI name " + name + " " + e.toString());
				} 
			} else {
				log.error("Unable to create a mail session to bind to JNDI Name " + name );
			}
		}
		try {
			initCtx.close();
		} catch (NamingException e) {
			log.error("Could not close JNDI context: " + e.toString());
		}
	}

	/**
	 * Counts the deployments whose status is anything other than 1; an empty map gives 0.
	 */
	private int getNumDeployments(Map deps) {
		int count = 0;
        	if (deps.size() > 0) {
            		Iterator iter = deps.values().iterator();
            		while (iter.hasNext()) {
				EJBDeployment item = (EJBDeployment) iter.next();
				// 1 is the "Deployed" status
            			if (item.getStatus() != 1) {
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * Both checks throw DeploymentException, so callers can use the result as an
	 * UpdatableDeployment without further tests.
	 */
	private UpdatableDeployment getUpdatable(String name)
        	throws DeploymentException {
	
		EJBDeployment ud = getDeployment(name);
		if (ud == null) {
			throw new DeploymentException(
					"No EJB Deployment named \""+name+"\" was found.");
		}
		if (!(ud instanceof UpdatableDeployment)) {
			throw new DeploymentException("Deployment " + name +
					" is not updatable");
		}
		return (UpdatableDeployment)ud;
	}


	/**
	 * Any code other than 0, 1 or -1, such as 2, gives "Invalid Status".
	 */
	private static String statusToString(int s) {
		String status = "Invalid Status";
		switch(s){
		case 0:  status = "Error"; break;
		case 1:  status = "Deployed"; break;
		case -1: status = "Undeployed"; break;
		}
		return status;
	}


	
    	/**
    	 * The checks on e.detail run in a fixed order and the first match wins; a detail of any
    	 * other type, or none, gets the generic list of causes.
    	 */
    	private String deploymentErrorMessage(String deploymentName, DeploymentException e) {

		String first = "Could not deploy: '" + deploymentName + "'";
		if (e.detail instanceof NameAlreadyBoundException) {
			return first + ": JNDI name in use" + EOL;
		}
		if (e.detail instanceof FileNotFoundException) {
			return first + ": File not found" + EOL;
		}
		if (e.detail instanceof ClassNotFoundException
			|| e.detail instanceof NoClassDefFoundError) 
		{
			return first + EOL
			+ "  A class that the bean or interface classes depend on" + EOL
			+ "  is not in the EJB jar file or the classpath" + EOL;
							
		}
		if (e.detail instanceof JarLoadException) {
			return first + ": file is not a valid jar file, or does not" + EOL
						+ " contain a valid bean" + EOL;
		}

		return first + EOL
		+ "Possible reasons include: " + EOL
		+ "1. The bean or an interface class has been modified but" + EOL
		+ "   the deployment descriptor has not been updated" + EOL
		+ "2. The database mappings in the deployment descriptor do not" + EOL
		+ "   match the database definition" + EOL
		+ "3. The jar file is not a valid jar file" + EOL
		+ "4. The jar file does not contain a valid bean";

	}

 	private final static boolean DEBUG = false;   	
 	private final static boolean DEBUG_EXCEPTIONS = true; 
    
}
