/*
 * Icon chooser for a project's extracted files that adds a "(none)" choice to the inherited list.
 * For provider projects only, it listens for file-set changes in the jar spec and rebuilds the
 * list when they occur. A rebuild keeps the previous selection by key, falling back to the none
 * entry when nothing was selected. cleanup must be called to unregister that listener, and it also
 * drops the project reference.
 */
package weblogic.ejb.ui.deployer;

import com.sun.java.util.collections.Collection;

import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.IconField;
import weblogic.ejb.ui.common.MappedComboBox;
import weblogic.ejb.ui.common.TargettedIconField;
import weblogic.ejb.ui.jarbuilder.EJBJarSpec;
import weblogic.ejb.ui.jarbuilder.EJBJarSpecListener;
import weblogic.ejb.ui.jarbuilder.EJBSpec;

public class DeployerIconField extends TargettedIconField implements EJBJarSpecListener
{
  private final static boolean debug = DebugManager.get("DeployerIconField.debug");

  // ---- Project fields ----
  private Project project;

  // Key of the entry standing for "no icon"
  private static final String NO_ICON_KEY = "(none)";

  public DeployerIconField(
    Project project,
    String defaultIconDir,
    Object owner,
    String text)
  {
    super(project.getDestDir(), defaultIconDir, owner, text);
    this.project = project;
    if (project instanceof ProviderProject)
      ((ProviderProject)project).getEJBJarSpec().addEJBJarSpecListener(this);
  }

  // ---- EJBJarSpecListener Interface ----
  public void beanAdded(EJBJarSpec jarSpec, EJBSpec bean)
  {}

  public void beanRemoved(EJBJarSpec jarSpec, String beanName)
  {}

  public void fileSetChanged(EJBJarSpec jarSpec, Collection addedFiles, Collection removedFiles)
  {
    // The selection is captured before refresh, which may rebuild the entries, and is then
    // restored by its key string.
    MappedComboBox.MapEntry selectedItem = (IconField.FileEntry)getSelectedItem();
    refresh();
    selectKeyedEntry(selectedItem == null ? null : selectedItem.toString());
  }

  protected MappedComboBox.Map buildMap()
  {
    MappedComboBox.Map map = super.buildMap();
    // The none entry is added after the inherited entries, so every map this builds contains it.
    map.addEntry(new NoFileEntry(this));
    return map;
  }

  public void selectKeyedEntry(String keyString)
  {
    if (keyString == null)
      keyString = NO_ICON_KEY;
    super.selectKeyedEntry(keyString);
  }

  public void cleanup()
  {
    if(debug) System.out.println("DeployerIconField.cleanup");
    super.cleanup();
    // This mirrors the constructor's registration; because project is then set to null, a second
    // cleanup call skips this removal.
    if (project instanceof ProviderProject)
      ((ProviderProject)project).getEJBJarSpec().removeEJBJarSpecListener(this);
    project = null;
  }

  // ---- Static Inner Class ----
  // Entry standing for "no icon"; it reports a null file name
  static class NoFileEntry extends IconField.FileEntry
  {
    private DeployerIconField owner;

    NoFileEntry(DeployerIconField iconField)
    {
      super(NO_ICON_KEY, null);
      owner = iconField;
      this.owner = iconField;
    }

    public String getName()
    {
      String name = super.getName();
      if (name.equals(NO_ICON_KEY))
        name = null;
      return name;
    }
  }
}
