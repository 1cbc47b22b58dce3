package weblogic.ejb.ui.deployer;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

import javax.swing.JOptionPane;

import weblogic.ejb.deployment.dd.DeploymentUnit;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.DeploymentUnitAdapter;
import weblogic.ejb.ui.common.Util;

/**
 * This class represents the Deployer project tree root.
 * It manages the (load and save) operations for all individual 
 * EJB Archive Projects.
 * <p> 
 * In the model of a tree: just as a single tree can support a dynamically 
 * changing number of sub-trees, a <code>DeployerProjectRootNode</code> 
 * can support a number of Deployer projects.
 * <p>
 * This class is derived from {@link AbstractProjectRootNode}.
 */
public class DeployerProjectRootNode extends AbstractProjectRootNode
    implements DeployerConstants
{

  // Constants
  //
  private static final boolean debug = 
    DebugManager.get("DeployerProjectRootNode.debug");
  private static final String NODE_LABEL = 
    DeployerConstants.DEPLOYER_PROJECT_ROOT_LABEL;
  /**
   * Directory under the Deployer home that holds installed projects; it has package visibility, so
   * other classes in this package can use it.
   */
  static final String PROJECT_ROOT_FILENAME = "deployer-projects";
  private static final String PROPERTIES_FILENAME = "deployer.properties";
  /**
   * Key whose value lists project jar paths joined by commas; storeProjects writes it and
   * load(Properties) reads it back.
   */
  private final String JAR_PATHS_KEY = "deployer-project.jar-paths";

  /**
   * Constructs a DeployerProjectRootNode object with the given Deployer
   * GUI and Deployer project tree.
   *
   * @param deployerFrame The Deployer GUI to which this root node belongs.
   * @param deployerTree The Deployer project tree to which this node 
   * will belong.
   */
  public DeployerProjectRootNode(DeployerFrame deployerFrame,
      DeployerTree deployerTree)
  {
    super(NODE_LABEL, deployerFrame, deployerTree);
  }

  // Accessors
  //
  /**
   * Gets the Root File where the installed Deployer projects can be found.
   */
  public File getProjectRoot() {
    // Both the home directory and the project root are created on every call if they are missing;
    // mkdirs leaves existing directories alone, so repeated calls change nothing.
    File home = deployerFrame.getHome();
    home.mkdirs();
    File projectRoot = new File(home, PROJECT_ROOT_FILENAME);
    projectRoot.mkdirs();
    return projectRoot;
  }

  /**
   * Gets the name of the properties file. For this root it is
   * the name of the file where this node stores its sub-nodes.
   */
  public String getPropertiesFilename() {
    return PROPERTIES_FILENAME;
  }

  /**
   * Flag the root that the work of loading is done.
   */
  public void loadResult(boolean success) {
    // The success flag is ignored: loading always ends by hiding the worker dialog.
    getWorkerDialog().setVisible(false);
  }

  /**
   * The project name starts from the deployment unit's name and is passed through
   * getUniqueProjectName(String).
   */
  String getUniqueProjectName(DeploymentUnitAdapter da) {
      return getUniqueProjectName(Util.getDeploymentUnitName(da.getDeploymentUnit()));
  }

  // Operations
  //

  DeployerProject createDeployerProject(DeploymentUnitAdapter da) {
      return new DeployerProject(deployerFrame,
                                 getUniqueProjectName(da),
                                 da);
  }

  /**
   * Loads the given object.
   */
  public void load(Object object) {
    // Objects of any other type are ignored without error.
    if(object instanceof File) {
      load((File) object);
    } else if(object instanceof Properties) {
      load((Properties) object);
    }
  }

  /**
   * Loads the deployable jar represented by the given file.
   */
  public void load(File jarFile) {
    Object[] params = {jarFile.getName()};
    String message = 
        Util.format(DeployerConstants.DEPLOYER_PROJECT_LOADING_MESSAGE, params);
    getWorkerDialog().setTitle(message);

    // Load the deployable jar
    DeploymentUnit du;
    // A null unit means the jar could not be loaded. No node is added, and the failure is reported
    // with the absolute path rather than the bare name.
    if (((du = loadDeploymentUnit(jarFile)) != null)) {
      DeployerProject dp = createDeployerProject(new DeploymentUnitAdapter(du));
      DeployerProjectNode pn =
          new DeployerProjectNode(deployerFrame, dp, deployerTree);
      addProjectNodeLater(pn);
      // Only a single jar loaded this way is selected; the bulk load in load(Properties) leaves
      // the selection alone.
      deployerTree.selectNode(pn);
    }
    else {
      params[0] = jarFile.getAbsolutePath();
      message = 
          Util.format(DeployerConstants.DEPLOYER_PROJECT_LOAD_FAILED_MESSAGE, params);
      appendMessage(message);
    }

  }

  /**
   * Runs the loader worker for these properties inside the frame's worker dialog.
   */
  protected void startLoaderWorker(Properties props) {
    deployerFrame.startWorkerDialog(getLoaderWorker(props), false);
  }

  /**
   * Loads all the deployable jars represented by the given properties object.
   */
  public void load(Properties props) {
    String jarPaths;
    // When the key is missing there are no saved projects, and nothing is loaded. Paths are comma
    // separated, matching storeProjects.
    if ((jarPaths = props.getProperty(JAR_PATHS_KEY)) != null) {
      String[] paths = Util.splitCompletely(jarPaths, ",");
      Object[] params = new Object[1];
      String message;
      // Each jar is loaded on its own. One that fails is reported, and the rest still load.
      for (int i = 0; i < paths.length; ++i) {
        File jarFile = new File(paths[i]);
        params[0] = jarFile.getName();
        message = 
              Util.format(DeployerConstants.DEPLOYER_PROJECT_LOADING_MESSAGE, params);
        getWorkerDialog().setTitle(message);

        // Load the deployable jar
        DeploymentUnit du;
        if (((du = loadDeploymentUnit(jarFile)) != null)) {
          DeployerProject dp;
          try {
            dp = createDeployerProject(new DeploymentUnitAdapter(du));
          } catch (RuntimeException e) {
            reportError(e);
            params[0] = jarFile.getAbsolutePath();
            message = 
                Util.format(DeployerConstants.DEPLOYER_PROJECT_LOAD_FAILED_MESSAGE, params);
            appendMessage(message);
            continue;
          }
          DeployerProjectNode pn = 
              new DeployerProjectNode(deployerFrame, dp, deployerTree);
          addProjectNodeLater(pn);
        }
        else {
          params[0] = jarFile.getAbsolutePath();
          message = 
              Util.format(DeployerConstants.DEPLOYER_PROJECT_LOAD_FAILED_MESSAGE, params);
          appendMessage(message);
        }
      }
    }
  }

  /**
   * Returns false to stop the close, either on Cancel or when saving throws. Unmodified projects
   * always close. If the user declines the overwrite confirmation, the project closes without
   * being saved.
   */
  boolean canCloseProjectNode(AbstractProjectNode pn) {
    // If the project has been modified, give the user the chance to
    // save the project.
    DeployerProjectNode dpn = (DeployerProjectNode) pn;
    AbstractProject dp = dpn.getDeployerProject();
    if (dp.isModified()) {
      Object[] params = {dp.getName()};
      String message = 
          Util.format(DeployerConstants.DEPLOYER_PROJECT_MODIFIED_MESSAGE, params);

      // Give the user a chance to escape
      switch (Util.confirmWithCancel(deployerFrame, DeployerConstants.FULL_DEPLOYER_TITLE, message)) {
        case JOptionPane.YES_OPTION : // Save the project
          if (testSaveModifiedProjectNode(pn)) {
            try {
              saveProjectNode(dpn);
            }
            catch (IOException e) {
              deployerFrame.reportError(e);
              return false;
            }
          }
          break;
        case JOptionPane.CANCEL_OPTION : // Escape
          return false;
        case JOptionPane.NO_OPTION :
          break;
      }
    }
    return true;
  }

  /**
   * Asks for confirmation only when the project reports that its source jar has changed. Otherwise
   * it returns true, meaning go ahead and save.
   */
  boolean testSaveModifiedProjectNode(AbstractProjectNode pn) {
    DeployerProject dp = ((DeployerProjectNode) pn).getDeployerProject();
    if (dp.hasSourceChanged()) {
      Object[] params = new Object[1];
      params[0] = dp.getJarFile().getName();
      String message = 
          Util.format(DeployerConstants.DEPLOYER_PROJECT_OVERWRITE_MODIFIED_MESSAGE, params);
      return Util.confirm(deployerFrame, DeployerConstants.FULL_DEPLOYER_TITLE, message);
    }
    return true;
  }
  
  /**
   * Returns whether the caller should go on saving. Yes also turns off further source-change
   * checks for this project. Revert reloads the selected project node from disk.
   */
  boolean handleExternalSourceChange(DeployerProject dp) {
    boolean save = true;
    Object[] options = {"Yes", "No", "Revert"};
    Object[] params = {dp.getName()};
    String message = 
        Util.format(DeployerConstants.DEPLOYER_PROJECT_MODIFIED_QUERY_MESSAGE, params);
    switch (JOptionPane.showOptionDialog(deployerFrame,
        message,
        "Warning",
        JOptionPane.DEFAULT_OPTION,
        JOptionPane.QUESTION_MESSAGE,
        null,
        options,
        options[0])) {
     case JOptionPane.YES_OPTION : // Stop checking this project for source changes.
      dp.setIgnoringSourceChanges(true);
      save = true;
      break;
      case JOptionPane.NO_OPTION :
      save = false;
      break;
    // showOptionDialog returns the index of the chosen button, so Revert (index 2) arrives as
    // CANCEL_OPTION, which is 2. Closing the dialog returns CLOSED_OPTION (-1), which matches no
    // case and leaves save true.
    case JOptionPane.CANCEL_OPTION : // Revert to the version on disk.
      revertProjectNode(deployerFrame.getSelectedProjectNode());
      save = false;
      break;
    }
    return save;
  }

  /**
   * Reverts the project represented by the given project node
   * to the version represented by the jar file on disk.
   */
  void revertProjectNode(AbstractProjectNode pn) {
    DeployerProjectNode dpn = (DeployerProjectNode) pn;
    if (dpn != null) {
      AbstractProject dp = dpn.getDeployerProject();
      // The node is removed before its jar is handed to the loader worker, so the reloaded project
      // takes its place rather than appearing beside it.
      removeProjectNode(dpn);
      startLoaderWorker(dp.getJarFile());
    }
  }

  /**
   * Store all projects to a properties file.
   */
  void storeProjects() {
    // Other keys in the properties file are kept; only the jar paths entry is rewritten.
    File propsFile = getPropertiesFile();
    Properties props = deployerFrame.loadProperties(propsFile);
    StringBuffer jarPaths = new StringBuffer();

    // Get rid of old project jar paths
    props.remove(JAR_PATHS_KEY);

    // Record new project jar paths.
    for (int i = 0; i < getProjectNodeCount(); ++i) {
      DeployerProjectNode pn = (DeployerProjectNode) getProjectNodeAt(i);
      DeployerProject dp = pn.getDeployerProject();
      jarPaths.append(dp.getDeploymentUnit().getJarFileName());
      jarPaths.append(",");
    }

    // Store them 
    if (jarPaths.length() > 0) {
      // Get rid of the trailing comma. 
      jarPaths.setLength(jarPaths.length() - 1);
      // With projects a.jar and b.jar the buffer holds "a.jar,b.jar," and is stored as
      // "a.jar,b.jar". With no projects the key stays removed, so the next load(Properties) loads
      // nothing.
      props.put(JAR_PATHS_KEY, jarPaths.toString());
    }
    deployerFrame.saveProperties(propsFile, props);
  }

  boolean manages(File jarFile) {
    if (debug) {
      System.err.println
        ("DeployerProjectRootNode.manages");
      System.err.println
        ("  jarFile.absolutePath=" 
         +jarFile.getAbsolutePath());
    }
    boolean isMine = false;
    // Ownership is decided by the suffix alone and is case sensitive: "x.jar" matches, but "x.JAR"
    // does not.
    if (jarFile.getAbsolutePath().endsWith(".jar")) {
      isMine = true;
    }
    if (debug) {
      System.err.println
        ("  isMine=" +isMine);
    }
    return isMine;
  }

  public void loadProject(File jarFile) {
    if (debug) {
      System.err.println
        ("DeployerProjectRootNode.loadProject");
      System.err.println
        ("  jarFile.absolutePath=" 
         +jarFile.getAbsolutePath());
    }
    // The jar is handed to the loader worker rather than loaded on this call.
    startLoaderWorker(jarFile);
  }
    
}
