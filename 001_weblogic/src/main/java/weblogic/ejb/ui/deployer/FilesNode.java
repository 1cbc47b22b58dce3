package weblogic.ejb.ui.deployer;

import weblogic.ejb.ui.common.DeployerTreeNode;

/**
 * <code>JarFilesPanel</code> wrapper class. This class represents the 
 * main position in the UI
 * from which the files descriptor node can be accessed.
 */
public class FilesNode extends DeployerTreeNode 
                       implements DeployerConstants {

  // Constants
  //
  private static final boolean debug = false;

  // Instance variables
  //
  private DeployerFrame deployerFrame;
  private AbstractProject project;
  private AbstractEJBJarProjectNode projectNode;
  /**
   * Only filesPanel becomes the node's component; the other references are kept for the lifetime
   * of the node.
   */
  private JarFilesPanel filesPanel;

  // Constants
  //
  private static final String FILES_LABEL = "Files";
  private static final String FILES_TIP = "Files in this EJB-JAR";

  /**
   * Constructs a <code>FilesNode</code> object with the given Deployer GUI,
   * project, Deployer project tree and project node.
   * Sets up the tip and creates a files panel.
   *
   * @param deployerFrame The Deployer GUI to which this node belongs.
   * @param project The deployable jar project; usually a 
   * {@link DeployerProject} object.
   * @param deployerTree The Deployer project tree to which this node belongs.
   * @param projectNode The deployable jar {@link AbstractEJBJarProjectNode}
   * to which this node belongs.
   */
  public FilesNode(DeployerFrame deployerFrame, 
                   AbstractProject project,
                   DeployerTree deployerTree,
                   AbstractEJBJarProjectNode projectNode) 
  {
    // FILES_LABEL is the text shown for this node in the tree.
    super(FILES_LABEL, deployerFrame, deployerTree);
    this.deployerFrame = deployerFrame;
    this.project = project;
    this.projectNode = projectNode;
    // The panel receives both the project and its project node, and it is shown as this node's
    // component.
    filesPanel = new JarFilesPanel(deployerFrame, project, projectNode);
    setComponent(filesPanel);
    setTip(FILES_TIP);
  }

}
