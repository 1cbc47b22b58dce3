package weblogic.ejb.ui.common;

import java.awt.Component;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JList;

/**
 * A combo box listing the .gif and .jpg images found under a root
 * directory, each shown with its icon.
 */

public class IconField 
extends MappedComboBox
{

  /**
   * Debugging aid
   */
  private final static boolean debug = Boolean.getBoolean("IconField.debug");

  /**
   * May be null; the constructor then builds no map and the box starts empty.
   */
  private File rootDir;

  // Derived from MappedComboBox.MapEntry.
  public static class FileEntry
  extends MappedComboBox.MapEntry {
    // The "key" is the name, minus the root directory.
    // The "value" is the File.
    ImageIcon icon;

    /**
     * The key is the path relative to the root and the value is the File. The icon is loaded only
     * for a non-null file, so getIcon can return null.
     */
    protected FileEntry(String name, File file) {
      super(name, file);
      if (file != null) {
        this.icon = new ImageIcon(file.getPath());
      }
    }
    public String getName() {
      return toString();
    }
    public ImageIcon getIcon() {
      return icon;
    }

    // ************************************************************************
    // Interface Cleanable
    // ************************************************************************

    public void cleanup() {
      super.cleanup();
      icon = null;
    }
  }

  static class FileCellRenderer
  extends DefaultListCellRenderer {

    private IconField owner;

    FileCellRenderer(IconField owner) {
      this.owner = owner;
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

      // Value may be null (no selection); the null check below covers that.
      FileEntry entry = (FileEntry)value;

      // Call back to the default implementation to take care of highlighting.
      super.getListCellRendererComponent(list, value, index,isSelected, cellHasFocus);

      if (entry != null) {
        setIcon(entry.getIcon());
      }
      return this;
    }
  }

  private FileCellRenderer renderer;

  // ************************************************************************
  // Ctor
  // ************************************************************************

  public IconField(File rootDir) {
    this.rootDir = rootDir;

    // With a null root no map is built and the box starts with no items.
    if (rootDir != null) {
      setMap(buildMap());
    }
    renderer = new FileCellRenderer(this);
    setRenderer(renderer);
  }
  
  public File getRootDir() {
    return this.rootDir;
  }
  
  public void setRootDir(File f) {
    this.rootDir = f;
    refresh();
  }

  protected MappedComboBox.Map buildMap() {

    // Paths are cut by the length of this prefix. For example, root "/img" and file "/img/a/b.gif"
    // give "/a/b.gif", and then "a/b.gif".
    if (this.rootDir == null)
      return new MappedComboBox.Map(new FileEntry[0]);
    String base = this.rootDir.getAbsolutePath();

    Hashtable h = new Hashtable();
    // Gather all the files:
    Util.gatherFiles(rootDir, h);

    // extract the entries and put them in the map:
    Vector v = new Vector();
    // Hashtable enumeration order is not defined, so entries are not sorted.
    for(Enumeration en = h.keys(); en.hasMoreElements(); ) {
      String key = (String) en.nextElement();
      // Discard all but images:
      File file = (File)h.get(key);
      // The suffix test is case-sensitive, so ".GIF" or ".jpeg" files are skipped.
      if (!(key.endsWith(".gif") || key.endsWith(".jpg")))
	continue;
      String path = file.getAbsolutePath().substring( base.length());
      // JAR file paths should always be in Unix format:
      path = path.replace(File.separatorChar, '/');
      // Strip the leading '/' so the path is relative to the root:
      if (path.startsWith("/"))
	path = path.substring(1);
      v.addElement( new FileEntry(path,file));
    }
    FileEntry[] map = new FileEntry[v.size()];
    v.copyInto(map);
    return new MappedComboBox.Map(map);
  }

  /**
   * Rebuild the map from the root directory.
   * May be called, e.g., when the root becomes valid, or
   * there's been a change to its contents.
   */
  public void refresh() {
    setMap( buildMap());
  }

  // ************************************************************************
  // Interface Cleanable
  // ************************************************************************

  public void cleanup() {
    if (debug)
      System.out.println("IconField.cleanup");
    super.cleanup();
    // The renderer is detached before its reference is dropped.
    this.setRenderer(null);
    this.rootDir = null;
    this.renderer = null;
  }
}
