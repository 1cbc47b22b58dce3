/*
 * Represents a deployer project built from an existing jar. Construction clears any earlier
 * extraction directory, records the jar's modification time and extracts the jar into destDir.
 * That timestamp lets hasSourceChanged detect later edits to the jar on disk, and when such a
 * change is found testCanModify lets the project root node decide the result. getManifest rebuilds
 * a manifest from the extracted files, carrying over headers from the existing MANIFEST.MF.
 */
package weblogic.ejb.ui.deployer;

import com.sun.java.util.collections.Iterator;

import java.beans.PropertyChangeSupport;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import weblogic.ejb.ui.common.DeploymentUnitAdapter;
import weblogic.ejb.ui.common.Util;
import weblogic.utils.jars.JarFileObject;
import weblogic.utils.jars.Manifest;
import weblogic.utils.jars.ManifestEntry;

public class DeployerProject extends AbstractEJBJarProject
{
  private final static String PROJECT_ROOT_NAME = "deployer-projects";

  private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

  // ---- Constructor ----
  public DeployerProject(
    DeployerFrame deployerFrame,
    String projectname,
    DeploymentUnitAdapter deploymentUnit)
  {
    super(deployerFrame, projectname, deploymentUnit);

    // Clean out an existing extraction directory
    if (home.exists() && destDir.exists())
    {
      try
      {
        // A failed cleanup is only printed; construction continues and extraction goes ahead over
        // whatever remains.
        cleanup(destDir);
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }

    // The timestamp is taken before extraction, so it reflects the jar as it was when read.
    setTimeStamp(jarFile.lastModified());

    JarFileObject jarFileObject = new JarFileObject(jarFile);

    try
    {
      // Extraction errors abort construction, so no project is built over an incomplete
      // destDir.
      jarFileObject.extract(destDir);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      throw new RuntimeException("Could not extract " + jarFile + ": " + e);
    }

  }

  public String getProjectRootName()
  {
    return PROJECT_ROOT_NAME;
  }

  public void setJarFile(File jarFile)
  {
    super.setJarFile(jarFile);
    // A newly set jar gets a fresh timestamp and change tracking is switched back on, so only
    // edits made after this call are reported.
    setTimeStamp(this.jarFile.lastModified());
    setIgnoringSourceChanges(false);
  }

  public boolean testCanModify()
  {
    // General check - is the project still open?
    boolean canModify = !isClosed();

    // hasSourceChanged is checked only for an open project that is not ignoring changes; a closed
    // project returns false without asking the root.
    if (canModify && !isIgnoringSourceChanges() && hasSourceChanged())
    {
      // The jar changed on disk; let the project root decide
      DeployerProjectRootNode projectRoot = deployerFrame.getDeployerProjectRoot();
      return projectRoot.handleExternalSourceChange(this);
    }
    else
    {
      return canModify;
    }
  }

  public boolean hasSourceChanged()
  {
    // The test is strictly greater: with a stored timestamp of 1000, a jar time of 1000 counts as
    // unchanged and 1001 as changed.
    if (jarFile.lastModified() > getTimeStamp())
      return true;
    return false;
  }

  protected Manifest getManifest() throws IOException
  {
    Manifest manifest = new Manifest();
    File metaInfDir = new File(destDir, "META-INF");
    File manifestFile = new File(metaInfDir, "MANIFEST.MF");

    manifest.stream(
      new BufferedInputStream(
        new FileInputStream(manifestFile)));

    // Gather every extracted file, keyed by name
    Hashtable fileList = new Hashtable();
    Util.gatherFiles(destDir, fileList);

    for (Enumeration e = fileList.keys(); e.hasMoreElements();)
    {
      String name = (String)e.nextElement();

      // Don't propagate an old MANIFEST.MF entry
      if (name.endsWith(manifestFile.getName()))
        continue;

      File file = (File)fileList.get(name);

      // Convert physical file into a manifest entry
      ManifestEntry manifestEntry = new ManifestEntry(destDir, file);

      // Now, merge in headers from the existing manifest entry of the same name
      ManifestEntry namedManifestEntry = getNamedEntry(manifest, manifestEntry.getName());

      if (namedManifestEntry != null)
      {
        for (Iterator i = namedManifestEntry.getHeaders(); i.hasNext();)
        {
          String header = (String)i.next();

          if (header != null)
          {
            // Every header except Name is copied, so the rebuilt entry keeps its own name while
            // taking over the old attributes.
            if (!header.equals("Name"))
              manifestEntry.addHeader(header, namedManifestEntry.getHeader(header));
          }
        }
      }

      manifest.addEntry(manifestEntry);
    }

    return manifest;
  }

  private ManifestEntry getNamedEntry(Manifest manifest, String name)
  {
    // A linear scan over all entries, so getManifest does one full pass per extracted file.
    for(Iterator i = manifest.getEntries().values().iterator(); i.hasNext(); )
    {
      ManifestEntry current = (ManifestEntry)i.next();
    
      String tempName = current.getHeader("Name");
      if((tempName != null) && (tempName.equals(name)))
        return current;
    }
    
    return null;
  }
}
