package weblogic.ejb.ui.deployer;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.Iterator;
import com.sun.java.util.collections.Map;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.JOptionPane;

import weblogic.ejb.deployment.dd.DDProcessingException;
import weblogic.ejb.deployment.dd.DeploymentUnit;
import weblogic.ejb.deployment.dd.DescriptorLoader;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.Util;
import weblogic.ejb.ui.jarbuilder.EJBJarSpec;
import weblogic.ejb.ui.jarbuilder.Entry;
import weblogic.ejb.ui.jarbuilder.JarEntry;
import weblogic.ejb.ui.jarbuilder.JarSpecListener;
import weblogic.ejb.ui.jarbuilder.NewJarDialog;
import weblogic.xml.dom.DOMParserException;

/**
 * Root tree node for provider projects. It keeps provider.properties in myProps, which maps each
 * jar's project key to the encoded path of that project's save file.
 */
public class ProviderProjectRootNode extends AbstractProjectRootNode
implements JarSpecListener, DeployerConstants {
  private static final boolean debug
      = DebugManager.get("ProviderProjectRootNode.debug");

  private static final String NODE_LABEL = PROVIDER_PROJECT_ROOT_LABEL;



  // JarBuilder
  private NewJarDialog newJarWizard;

  static final String PROJECT_ROOT_FILENAME = "provider-projects";
  private static final String PROPERTIES_FILENAME = "provider.properties";


  ////////////////////////////////////////////////////////////////////////////
  // Static attributes
  ////////////////////////////////////////////////////////////////////////////



  private static Method myAddProjectNodeMethod = null;
  private static Method myStartLoaderWorkerMethod = null;


  /////////////////////////////////////////////////////////////////////////////
  // attributes
  /////////////////////////////////////////////////////////////////////////////

  private Properties myProps;

  /////////////////////////////////////////////////////////////////////////////
  // Constructor
  /////////////////////////////////////////////////////////////////////////////

  public ProviderProjectRootNode(DeployerFrame deployerFrame,
				 DeployerTree deployerTree) {
    super(NODE_LABEL, deployerFrame, deployerTree);
    // The properties are read once here. manages() and load() look keys up in this copy, and
    // storeProjects() writes it back.
    myProps = deployerFrame.loadProperties(getPropertiesFile());

    if (debug) {
      // dump properties
      System.err.println("ProviderProjectRootNode");
      System.err.println("  properties:");
      Enumeration keys = myProps.keys();
      String key, value;
      while (keys.hasMoreElements()) {
	key = (String) keys.nextElement();
	value = (String) myProps.get(key);
	System.err.println("    " + key + "=" + value);
	System.err.println("      key.length=" + key.length());
	System.err.println("      value.length=" + value.length());
      }
    }
  }

  ////////////////////////////////////////////////////////////////////////////
  // New project
  ///////////////////////////////////////////////////////////////////////////

  /** Shows the new jar wizard.
   */
  public void newProject() {
    // The wizard is built on first use and then reused. reset() clears whatever the previous run
    // left in it before it is shown again.
    if (newJarWizard == null) {
      newJarWizard = new NewJarDialog(deployerFrame,this);
      newJarWizard.addHelpListener(deployerFrame);
    }
    newJarWizard.reset();
    newJarWizard.setVisible(true);
  }

  public void newProject(String path) {
    if (newJarWizard == null) {
      newJarWizard = new NewJarDialog(deployerFrame,this);
      newJarWizard.addHelpListener(deployerFrame);
    }
    newJarWizard.reset();
    newJarWizard.setPath(path);
    newJarWizard.setVisible(true);
  }

  /** Check whether a particular jar file is one that we manage.
   */
  boolean manages(File jarFile) {
    if (debug) {
      System.err.println("ProviderProjectRootNode.manages");
      System.err
	  .println("  jarFile.absolutePath=" + jarFile.getAbsolutePath());
    }
    String projectKey = AbstractProject.getProjectKey(jarFile);
    // A jar counts as managed only if its project key already has an entry in provider.properties.
    boolean isMine = myProps.get(projectKey) != null;
    if (debug) {
      System.err.println("  isMine=" + isMine);
    }
    return isMine;
  }

  ///////////////////////////////////////////////////////////////////////////
  // JarSpecListener Implementation
  //
  // When a new project has been created by the new jar wizard, we are
  // notified via the newJar() method.
  ///////////////////////////////////////////////////////////////////////////

  /** This is the response to the new jar wizard invoked from this
    plugin.
   *  @param jarEntry The desired jar file destination
   */
  public void newJar(JarEntry jarEntry) {
    if (debug) {
      System.err.println("ProviderProjectRootNode.newJar");
      System.err.println("  newJar=" + jarEntry);
    }

    // Create the Project
    EJBJarSpec ejbJarSpec = new EJBJarSpec(jarEntry);
    // Wizard-created projects are saved at once. load() passes false because the project is being
    // rebuilt from an existing save file.
    createProject(ejbJarSpec,true);
  }

  private ProviderProject createProject(EJBJarSpec ejbJarSpec, boolean doSave) {
    if (debug) {
      System.err.println("ProviderProjectRootNode.createProject");
      System.err.println("  ejbJarSpec=" + ejbJarSpec);
      System.err.println("  ejbJarSpec.jarEntry.path=" + ejbJarSpec.getJarEntry().getPath());

    }

    Entry jarEntry = ejbJarSpec.getJarEntry();

    // If there is already a project with the same jar file path,
    // notify user and skip creation at this time.

    boolean duplicatePath = false;

    String jarFilePath = ejbJarSpec.getJarEntry().getPath();

    // Paths are compared as exact strings, so two different spellings of the same file are not
    // treated as duplicates.
    Iterator i = deployerFrame.projects().iterator();
    while (i.hasNext()) {
      AbstractProjectNode node = (AbstractProjectNode) i.next();
      String p = node.getProject().getDeploymentUnitAdapter().getJarFileName();

      if (debug) {
	System.err.println("  jarFilePath=" + p);
      }

      if (jarFilePath.equals(p)) {
	duplicatePath = true;
	break;
      }
    }

    ProviderProject project = null;

    // For a duplicate, the user is told and null is returned. No project or node is created.
    if (duplicatePath) {

      String msg;
      msg = "Another project already exists for jar file \"" + jarFilePath + "\"\n" +
	    "Please choose another jar file name or close the existing \n" +
	    "project which uses the jar file of that name.";

      JOptionPane.showMessageDialog( deployerFrame, msg, deployerFrame.getTitle(), JOptionPane.ERROR_MESSAGE );
    } else {
      String projectName = getUniqueProjectName(jarEntry.getName());

      // If construction fails, the error is shown and project stays null. No node is added and the
      // caller gets null.
      try {
	project = new ProviderProject(deployerFrame, projectName,
				      ejbJarSpec,doSave);
      } catch(NoClassDefFoundError ncdfe) {
	String className = ncdfe.getMessage();
	String msg = "Unable to load project because required class\n    "
			    + className + "\nis not present.";
        JOptionPane.showMessageDialog( deployerFrame, msg,
		 deployerFrame.getTitle(), JOptionPane.ERROR_MESSAGE );
      } catch(IOException e) {
	String emsg = e.getMessage();
	String msg = emsg;
        JOptionPane.showMessageDialog( deployerFrame, msg,
		 deployerFrame.getTitle(), JOptionPane.ERROR_MESSAGE );
      }

      if (project != null) {
	addProjectNode(project);
      }

    }

    return project;
  }

  ////////////////////////////////////////////////////////////////////////////
  // Project nodes and files
  ///////////////////////////////////////////////////////////////////////////

  /** This is used to create a new project node for the children of the
    *  plugin node, and then to insert the project node into the tree in
    *  the appropriate place.
   *  @param  project The recently created Project object
   */
  public void addProjectNode(ProviderProject project) {
      // Create a new project node to represent this new Project in the tree
      ProviderProjectNode pNode = new ProviderProjectNode(
	  deployerFrame, project, deployerTree);

      // method is called to alert the tree that a new node has been added.
      addProjectNodeLater(pNode);
  }

  /**
   * Both directories are created on every call. mkdirs() does nothing when they already exist.
   */
  public File getProjectRoot() {
    File deployerHome = deployerFrame.getHome();
    deployerHome.mkdirs();
    File projectRoot = new File(deployerHome, PROJECT_ROOT_FILENAME);
    projectRoot.mkdirs();
    return projectRoot;
  }

  public String getPropertiesFilename() {
    return PROPERTIES_FILENAME;
  }

  ////////////////////////////////////////////////////////////////////////////
  // ProjectRootNode Implementation
  ////////////////////////////////////////////////////////////////////////////

  public void loadProjects(Properties properties) {
  }

  public void loadProject(File jarFile) {
    startLoaderWorker(jarFile);
  }

  /**
   * Runs through the loader worker via load(Object). Every failure path appends a status message
   * and returns early, leaving no project behind.
   */
  public void load(File jarFile) {
    Object[] args = new Object[1];
    args[0] = jarFile.getName();
    String workerMessage = Util.format(PROVIDER_PROJECT_LOADING_MESSAGE,
        args);
    String stat;
    DeploymentUnit deploymentUnit = null;
    ArrayList fileList = new ArrayList();

    if (debug) {
      System.err.println("ProviderProjectRootNode.load");
      System.err.println("  jarFile.absolutePath=" + jarFile.getAbsolutePath());
    }

    // Initialize the status area
    getWorkerDialog().setTitle(workerMessage);

    // figure out where the save file for this jar file is.
    // its name is read from myProps
    String projectKey = AbstractProject.getProjectKey(jarFile);
    String encodedProjectName = myProps.getProperty(projectKey);
    // A missing key is treated as an assertion failure. Callers should only load jars for which
    // manages() returns true.
    if (encodedProjectName==null) {
      // dump the properties for debugging
      if (debug) {
	System.err.println("  myProps:");
	Enumeration keys = myProps.keys();
	while (keys.hasMoreElements()) {
	  System.err.println("    " + keys.nextElement());
	}
      }
      throw new weblogic.utils.AssertionError("Can't locate project property in provider.properties");
    }
    // This reverses the mungeFileName() encoding that storeProject() applies to the save-file
    // path.
    String projectFilename = AbstractProject.unmungeFileName(encodedProjectName);
    File smfFile = new File(projectFilename);

    // Attempt to read the file 
    BufferedReader in;

    // The save file has a header line with the name of the jar file,
    // then a line passed to the EJBJarSpec as its first argument.
    // Following that, there is a line in the file for each 'File'
    // currently contained in the Project.
    // This is our 'smf'.
    String l0 = null, l1 = null;
    String l;
    File f;

    args[0] = smfFile.getName();
    Util.format(PROVIDER_PROJECT_LOADING_MESSAGE, args);

    try {
      in = new BufferedReader(new FileReader(smfFile));
    } catch (FileNotFoundException ex) {
      reportError(ex);
      args[0] = smfFile.getAbsolutePath();
      stat =  Util.format(PROVIDER_PROJECT_LOAD_FAILED_MESSAGE, args);
      appendMessage(stat);
      return;
    }

    try {
      l0 = in.readLine();
      l1 = in.readLine();

      // Every line after the two header lines becomes a File, including a blank line. A file
      // shorter than two lines leaves l0 or l1 null.
      l = in.readLine();
      while (l != null) {
        f = new File(l);
        fileList.add(f);        // add it to our array of files

        // read another filename, if there is one...
        l = in.readLine();
      }
    } catch (IOException ex) {
      reportError(ex);
      args[0] = smfFile.getAbsolutePath();
      stat =  Util.format(PROVIDER_PROJECT_LOAD_FAILED_MESSAGE, args);
      appendMessage(stat);
      return;
    } finally {
      try {
        in.close();
      } catch (IOException ex) {
      }
    }

    // We've now got the name of the jar file and the names of all the
    // component files.  Now create the DeploymentUnit object from the
    // descriptors in ejb-jar/META-INF next to the save file.
    File moduleDir = new File(smfFile.getParent());
    File ejbJarDir = new File(moduleDir, "ejb-jar");
    File metaInfDir = new File(ejbJarDir, "META-INF");
    File xmlFile = new File(metaInfDir, "ejb-jar.xml");
    File wlsXmlFile = new File(metaInfDir, "weblogic-ejb-jar.xml");
    if (!wlsXmlFile.exists()) {
      wlsXmlFile = null;
    }

    try {
      DescriptorLoader loader = new DescriptorLoader(xmlFile, wlsXmlFile);
      deploymentUnit = loader.createDeploymentUnit();
    } catch(DOMParserException dpEx) {
      if (debug) {
	dpEx.printStackTrace();
      }

      deployerFrame.reportError(dpEx);
    } catch(DDProcessingException ddEx) {
      if (debug) {
	ddEx.printStackTrace();
      }

      deployerFrame.reportError(ddEx);
    } catch(IOException ioEx) {
      if (debug) {
	ioEx.printStackTrace();
      }
      
      deployerFrame.reportError(ioEx);
    }

    // Each parse or read error above has already been reported and leaves deploymentUnit null, so
    // the load stops here.
    if (deploymentUnit == null) {
      args[0] = smfFile.getAbsolutePath();
      stat =  Util.format(PROVIDER_PROJECT_LOAD_FAILED_MESSAGE, args);
      appendMessage(stat);
      return;
    }

    // The jar file name comes from the save file's first line, not from the jar that was
    // requested.
    deploymentUnit.setJarFileName(l0);

    // Now create the EJBJarSpec object
    EJBJarSpec ejbJarSpec;

    ejbJarSpec = new EJBJarSpec(l1, l0, deploymentUnit);

    // now create the Project object
    ProviderProject newProject = createProject(ejbJarSpec,false);
    // Null means either a duplicate path or a failed construction, and createProject has already
    // told the user.
    if (newProject == null) {
      return;
    }


    // We defer setting the filelist until after we've successfully
    // loaded the DeploymentUnit object and created the project.

    try {
      // The initializing flag is set only while the saved file list is loaded into the spec.
      newProject.setInitializing(true); 
      ejbJarSpec.newFileList(fileList);

    } catch (ClassNotFoundException notFoundEx) {
      reportError(notFoundEx);
      args[0] = smfFile.getAbsolutePath();
      stat =  Util.format(PROVIDER_PROJECT_LOAD_FAILED_MESSAGE, args);
      appendMessage(stat);
    } catch (FileNotFoundException fnfEx) {
      reportError(fnfEx);
      args[0] = smfFile.getAbsolutePath();
      stat =  Util.format(PROVIDER_PROJECT_LOAD_FAILED_MESSAGE, args);
      appendMessage(stat);
    } catch(NoClassDefFoundError ncdfe) {

      if (debug) {
	ncdfe.printStackTrace();
	Thread.dumpStack();
      }
      reportError(ncdfe);
      args[0] = smfFile.getAbsolutePath();
      stat =  Util.format(PROVIDER_PROJECT_LOAD_FAILED_MESSAGE, args);
      appendMessage(stat);
    } finally {
      newProject.setInitializing(false);
    }

    // This runs even if the file list failed, so a freshly loaded project starts out unmodified.
    newProject.setModified(false); 

  }

  /**
     Writes out the provider.properties file in the form of a java
     properties file which indexes the jar name to the name of the
     EJBJarSpec file for the module.
  */
  void storeProjects() {
    if (debug) {
      System.err.println("ProviderProjectRootNode.storeProjects");
    }

    File propFile = getPropertiesFile();
    StringBuffer stringBuffer = new StringBuffer();

    // Iterate over the projects, assembling a properties file.
    int projectCount = getProjectNodeCount();
    if (projectCount > 0) {
      for (int i = 0; i < projectCount; i++) {
	ProviderProject project
	  = (ProviderProject) getProjectNodeAt(i).getProject();

	String projectKey
	  = AbstractProject.getProjectKey(project.getJarFile());
	storeProject(project,myProps);
      }
    }

    // write it out to our properties files
    deployerFrame.saveProperties(propFile,myProps);
  }

  /**
   * Key is the jar's project key and value is the encoded save-file path. load() reads this pair
   * back.
   */
  void storeProject(ProviderProject project, Properties properties) {
    if (debug) {
      System.err.println("ProviderProjectRootNode.storeProject");
    }
    File jarFile = project.getJarFile();
    File ejbJarSpecFile = project.getEJBJarSpecFile();
    properties.put(AbstractProject.getProjectKey(jarFile),
		   AbstractProject.mungeFileName(ejbJarSpecFile));
  }

  void saveProjectNode(AbstractProjectNode projectNode) throws IOException {
    ProviderProject project = (ProviderProject) projectNode.getProject();
    EJBJarSpec ejbJarSpec = project.getEJBJarSpec();
    // Saving is refused while the spec has unresolved classes. The user gets the list instead and
    // nothing is written.
    if (ejbJarSpec.hasMissingClasses()) {
      notifyNoSave(project, ejbJarSpec);
    } else {
      super.saveProjectNode(projectNode);
    }
  }

  void saveProjectNodeAs(AbstractProjectNode projectNode) throws IOException {
    ProviderProject project = (ProviderProject) projectNode.getProject();
    EJBJarSpec ejbJarSpec = project.getEJBJarSpec();
    if (ejbJarSpec.hasMissingClasses()) {
      notifyNoSave(project, ejbJarSpec);
    } else {
      super.saveProjectNodeAs(projectNode);
    }
  }

  /**
     Tells the user that the jar can not be saved because of
     unresolved class references.
  */
  private void notifyNoSave(ProviderProject project, EJBJarSpec ejbJarSpec) {
    String msg = "Jar file\n    " + project.getName() + ".jar\n"
	+ "can not be saved because the file set contains unresolved references\n"
	+ "for the following classes:";
    // Each key is a class name, and its value is a collection of required classes listed beneath
    // it.
    Map missingClassMap = ejbJarSpec.getMissingClassMap();
    Iterator classNameIterator = missingClassMap.keySet().iterator();
    while (classNameIterator.hasNext()) {
      String className = (String) classNameIterator.next();
      Iterator requiredClassIterator
	  = ((Collection) missingClassMap.get(className)).iterator();
      msg = msg + "\n    " + className + " requires";
      while (requiredClassIterator.hasNext()) {
	msg = msg + "\n      " + requiredClassIterator.next();
      }
    }
    msg = msg + "\nPlease add the additional files necessary to obtain these classes,"
	+ "\nor remove the files which reference them.";
    JOptionPane.showMessageDialog( deployerFrame, msg,
      deployerFrame.getTitle(), JOptionPane.ERROR_MESSAGE );
  }  

  ////////////////////////////////////////////////////////////////////////
  // Loader worker callbacks
  //
  // load(Object) and loadResult(boolean) handle the object passed
  // to the loader worker.
  ////////////////////////////////////////////////////////////////////////
  
  public void load(Object obj) {
    if (debug) {
      System.err.println("ProviderProjectRootNode.load");
      System.err.println("  obj.class=" + obj.getClass().getName());
      System.err.println("  thread=" + Thread.currentThread().getName());
    }
    // Properties and File are dispatched. Any other type is ignored, and loadProjects does nothing
    // in this class.
    if (obj instanceof Properties) {
      loadProjects(((Properties) obj));
    } else if (obj instanceof File) {
      load((File) obj);
    }
  }

  public void loadResult(boolean success) {
    // The worker dialog is hidden whether or not the load succeeded.
    getWorkerDialog().setVisible(false);
  }

}

// eof: ProviderProjectRootNode.java
