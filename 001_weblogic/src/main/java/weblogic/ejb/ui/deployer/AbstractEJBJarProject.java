package weblogic.ejb.ui.deployer;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Collection;
import com.sun.java.util.collections.Iterator;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

import weblogic.ejb.deployment.dd.DeploymentUnit;
import weblogic.ejb.deployment.dd.DescriptorWriter;
import weblogic.ejb.deployment.dd.PersistenceDescriptor;
import weblogic.ejb.persistence.spi.CMPDeployer;
import weblogic.ejb.ui.common.BeanDescriptorAdapter;
import weblogic.ejb.ui.common.ContainerTransactionAdapter;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.DeploymentUnitAdapter;
import weblogic.ejb.ui.common.MethodPermissionAdapter;
import weblogic.ejb.ui.common.Util;
import weblogic.utils.jars.JarFileObject;
import weblogic.utils.jars.Manifest;

/**
 * An abstract Project implementation for EJB jar deployment units.
 * This requires "ZIP like" access to the jarFile (including saving).<p>
 * <br><br>
 *
 */
public abstract class AbstractEJBJarProject extends AbstractProject {

  private static final boolean debug  =
  DebugManager.get("AbstractEJBJarProject.debug");

  //
  // name of the directory we use to save the basic EJB files (JARs)
  static final String JAR_DIR = "ejb-jar";
  // the ./META-INF where we save the EJB XML descriptors
  static final String META_DIR = "META-INF";

  // time stamp of last update.
  private long timestamp;

  // true if the user has told us to ignore changes to the original .jar
  // originally false
  private boolean ignoringSourceChanges;

  // ----------------------------------------------------------------------
  // Constructors

  /**
   * Create a new project with the given project information.
   *
   * @param deployerFrame The main application frame.
   * @param projectName DeploymentUnit filename.
   * @param adaptor DeploymentUnit adapter.
   */
  public AbstractEJBJarProject(DeployerFrame deployerFrame,
                               String projectName,
                               DeploymentUnitAdapter adaptor) {
    super(deployerFrame, projectName, adaptor);

    if (debug) System.err.println("AbstractEJBJarProject");

    ignoringSourceChanges = false;
    // Relies on home being available once the superclass constructor returns.
    destDir = new File(home, JAR_DIR);
    if (debug) System.err.println("  destDir=" + destDir);

    // A failure to create the directory is only printed. Construction still succeeds.
    if (!destDir.exists()) {
      try {
        if (destDir.mkdirs() == false) {
          System.err.println("********** Unable to create destination directory \"" + destDir.getPath() + "\"");
        }
      } catch (Exception e) {if (debug) e.printStackTrace();}
    }
  }

  // ----------------------------------------------------------------------

  public void setHome(File file) {
    super.setHome(file);
    // Keeps destDir under the new home, so the descriptor and jar directories move with it.
    setDestDir(new File(file, JAR_DIR));
  }

  protected long getTimeStamp() {
    return timestamp;
  }

  protected void setTimeStamp(long stamp) {
    timestamp = stamp;
  }

  public void setIgnoringSourceChanges(boolean ignore) {
    ignoringSourceChanges = ignore;
  }

  public boolean isIgnoringSourceChanges() {
    return ignoringSourceChanges;
  }

  // ----------------------------------------------------------------------

  public void revert() {
    if (debug) {
      System.err.println("AbstractEJBJarProject.revert");
      System.err.println("*** Unimplemented ***");
    }
  }

  /**
   * These hold the entries preSaveHook takes out until postSaveHook puts them back. Both are empty
   * between saves.
   */
  private ArrayList badContainerTransactions = new ArrayList();
  private ArrayList badMethodPermissions = new ArrayList();

  /**
   * Drops container transactions and method permissions that have no method descriptors, so they
   * are not written to the descriptors.
   */
  private void preSaveHook() {

    DeploymentUnitAdapter dua = getDeploymentUnitAdapter();

    /*
    Cleanup Container Transactions
    */
    badContainerTransactions.clear();
    // Iterates over an array copy because entries are removed from the adapter's collection inside
    // the loop.
    Object objArray[]  =
      dua.getAllContainerTransactionAdapters().toArray();
    for (int i = 0; i < objArray.length; i++) {
      ContainerTransactionAdapter cta =
        (ContainerTransactionAdapter)objArray[i];
      if (cta.getAllMethodDescriptors().size() <= 0) {
        badContainerTransactions.add(cta);
        if (debug)
          System.out.println("removing ContainerTransaction:\n" +
          cta);
        dua.removeContainerTransactionAdapter(cta);
      }
    }

    /*
    Cleanup Method Permissions
    */
    badMethodPermissions.clear();
    objArray  = dua.getAllMethodPermissionAdapters().toArray();
    for (int i = 0; i < objArray.length; i++) {
      MethodPermissionAdapter mpa =
        (MethodPermissionAdapter)objArray[i];
      if (mpa.getAllMethodDescriptors().size() <= 0) {
        badMethodPermissions.add(mpa);
        if (debug)
          System.out.println("removing MethodPermission:\n" +
          mpa);
        dua.removeMethodPermissionAdapter(mpa);
      }
    }

  }


  /**
   * Save the deployment unit to disk: writes the descriptors and then
   * the jar file.
   */
  public void save()
  throws IOException {

    // Order matters. Empty entries are dropped before the descriptors are written. The old jar is
    // backed up before it is overwritten. The timestamp is read only after the new jar is saved.
    // postSaveHook runs even if anything here throws, so the dropped entries are always put back
    // into the deployment unit.
    if (debug) {
      System.err.println("AbstractEJBJarProject.save");
      System.err.println("  destDir=" + destDir);
      System.err.println("  jarFile=" + jarFile.getPath());
    }

    // temporarily drop entries without method descriptors
    preSaveHook();

    try {
      // create the ./backup file for the project
      backup();

      // update the descriptors based on the current
      // deployment-unit, this will replace any descriptors found in the
      // .jar with the one's that belong to the current editing.
      updateDescriptors();

      // obtain the manifest object to be exported as a JAR file
      Manifest mf = getManifest();

      // create the JAR
      JarFileObject jar = new JarFileObject(mf, jarFile);

      // save the JAR to the fileSystem
      jar.save();

      // if we got here, we have to assume we're safe on saved.
      setModified(false);

      // make sure to reset our timeStamp.
      timestamp = jarFile.lastModified();

      // reset the ephemeral edit mode
      ignoringSourceChanges = false;

    } finally {
      // post save hook for any state that we need to fixup
      postSaveHook();
    }

  }


  /**
   * Restores the entries in the order they were removed, then clears the lists so the next save
   * starts empty.
   */
  private void postSaveHook() {

    // add back the entries removed in preSaveHook
    DeploymentUnitAdapter dua = getDeploymentUnitAdapter();
    for (int i = 0; i < badContainerTransactions.size(); i++) {
      dua.addContainerTransactionAdapter((ContainerTransactionAdapter)
        badContainerTransactions.get(i));
    }
    badContainerTransactions.clear();

    for (int i = 0; i < badMethodPermissions.size(); i++) {
      dua.addMethodPermissionAdapter((MethodPermissionAdapter)
        badMethodPermissions.get(i));
    }
    badMethodPermissions.clear();

  }

  /**
   * Copy the jar file, if it exists, to a backup file named after it
   * with a trailing "~".
   */
  public void backup() {
    if (debug) {
      System.err.println("AbstractEJBJarProject.backup");
    }

    // Without an existing jar there is nothing to back up. A copy failure is swallowed, and the
    // save goes on without a backup.
    if (jarFile.exists()) {
      // this File obj creation does not mean the file exists.
      File f = new File(jarFile.getPath() + "~");
      try {
        Util.copyFile(jarFile, f);
      } catch (IOException e) {if (debug) e.printStackTrace();}
    }

  }

  /**
  * remove this EJB module from the working area so it can be deleted
  * by the GUI
  */
  public void remove() throws IOException {
    if( debug ) {
      System.err.println("AbstractEJBJarProject.remove");
    }

    // Deletes the whole home directory, not only destDir.
    cleanup( getHome() );
  }

  /**
  * protected method for any extract subclasses to hook into when cleaning up.
  */
  protected void cleanup( File home ) throws IOException {
    if( debug ) {
      System.err.println("AbstractEJBJarProject.cleanup");
    }

    // remove the given directory
    Util.recursiveDelete( home );
  }

  /**
  * The weblogic-ejb-jar.xml descriptor file in the META-INF directory.
  */
  protected File getWLDescriptorFile() {
    // Lives under destDir, so it follows setDestDir and setHome.
    File metadir = new File(getDestDir(), META_DIR);
    return new File(metadir, "weblogic-ejb-jar.xml");
  }

  // write the type specific CMP data of each bean to its own file
  protected void updateCMPDescriptors() {

    // Every type annotation that has a CMP deployer gets its own file under destDir.
    Iterator beanDescriptorIterator = getDeploymentUnitAdapter().
    getAllBeanDescriptorAdapters().iterator();

    while (beanDescriptorIterator.hasNext()) {
      BeanDescriptorAdapter beanDescriptor = (BeanDescriptorAdapter)
        beanDescriptorIterator.next();
      PersistenceDescriptor persistenceDescriptor =
      beanDescriptor.getPersistenceDescriptor();
      if (persistenceDescriptor != null) {

        Collection typeAnnotations = persistenceDescriptor.
          getPersistenceTypeAnnotations();
        if (typeAnnotations != null) {

          Iterator typeInfoIterator = typeAnnotations.iterator();
          while (typeInfoIterator.hasNext()) {
            PersistenceDescriptor.PersistenceTypeInfo typeInfo =
              (PersistenceDescriptor.PersistenceTypeInfo)
              typeInfoIterator.next();
            if (typeInfo != null) {

              CMPDeployer cmpDeployer = beanDescriptor.getCMPDeployer(typeInfo);
              if (cmpDeployer != null) {

                // export specfic file
                String filename = typeInfo.getFileName();
                // A missing or empty name is generated and stored back, so later saves reuse the
                // same file.
                if (filename == null || filename.length() == 0) {
                  filename = typeInfo.generateFileName() + ".xml";
                  typeInfo.setFileName(filename);
                }
                // Stored names use '/'. For example, "META-INF/a.xml" becomes "META-INF\a.xml" on
                // Windows.
                String realPath = filename.replace('/', File.separatorChar);
                File f = new File(getDestDir(), realPath);

                FileOutputStream out = null;
                try {
                  // Creates parent directories such as META-INF when they do not exist yet.
                  new File(f.getParent()).mkdirs();
                  out = new FileOutputStream(f);
                  cmpDeployer.saveTypeSpecificData(out);
                  out.close();

                } catch (Exception e) {
                  if (out != null) {
                    try { out.close(); } catch (IOException ee) { }
                  }
                  // A failure is reported for this file only, and the loop goes on with the
                  // remaining types.
                  deployerFrame.reportError(e);
                }

              }
            }
          }
        }
      }
    }
  }

  /*
  Save the descriptors
  */
  protected void updateDescriptors() throws IOException {
    if (debug)
      System.err.println("AbstractEJBJarProject.updateDescriptors");

    //
    // Must write all CMP type specific data files
    //
    updateCMPDescriptors();

    // The CMP files are written first. A failure there does not stop the main descriptors from
    // being written.
    DeploymentUnit du = getDeploymentUnit();
    DescriptorWriter dw = new DescriptorWriter(du);
    try {

      // ejb-jar.xml is written before weblogic-ejb-jar.xml. An IOException is printed and thrown on
      // to save, and no "fileSet" change is fired.
      FileWriter fw = new FileWriter(getDescriptorFile());
      BufferedWriter bfw = new BufferedWriter(fw);
      try {
        dw.ejbJarToXML(bfw);
      } finally {
        bfw.close();
      }

      // A subclass overriding getWLDescriptorFile can return null to skip the WebLogic descriptor.
      if (getWLDescriptorFile() != null) {
        fw = new FileWriter(getWLDescriptorFile());
        bfw = new BufferedWriter(fw);
        try {
          dw.wlEjbJarToXML(bfw);
        } finally {
          bfw.close();
        }
      }

    } catch (IOException ioe) { ioe.printStackTrace(); throw ioe; }
    // Tells listeners that the files on disk have changed.
    firePropertyChange(FILE_SET, null, null);
  }

  protected File getDescriptorFile() {
    File metadir = new File(getDestDir(), META_DIR);
    return new File(metadir, "ejb-jar.xml");
  }

}
