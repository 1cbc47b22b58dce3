package weblogic.ejb.ui.deployer;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;

/**
 * This class is a wrapper around AWT's native <code>FileDialog</code>.
 * <p>
 * A <code>FileChooser</code> has the following capabilities:
 * <ul>
 * <li>Start in the last directory used, or the current user directory.
 * <li>Default to <tt>*.jar</tt> files when loading.
 * <li>Provide the caller a {@link java.io.File} rather than a filename
 * string.
 * </ul>
 */
public class FileChooser extends FileDialog {
  // Class variables
  static String lastDir;

  /**
   * Constant to indicate intention to read file.
   */
  static final int LOAD = FileDialog.LOAD;

  /**
   * Constant to indicate intention to write file.
   */
  static final int SAVE = FileDialog.SAVE;

  /**
   * Constructor.
   * Create a <code>FileChooser</code> with a specified title 
   * in a given parent frame.
   * @param parent The owner frame in which the file chooser will lie.
   * @param title The title of this file chooser.
   * @param type An integer indicating if this file chooser is being used 
   * to load a file or to save a file, e.g., {@link #LOAD}, {@link #SAVE}.
   */
  public FileChooser(Frame parent, String title, int type) {
    super(parent, title);
    // lastDir is shared by all choosers, so each new one opens where the last file was picked.
    // Until a file is picked, it starts in the process working directory.
    setDirectory((lastDir != null) ? lastDir : System.getProperty("user.dir")); 
    setMode(type);
    // Modal, so showing the dialog blocks until the user picks a file or cancels, and getRealFile
    // can be called right after.
    setModal(true);
    if (type == LOAD) {
      // For LOAD only, the file field is pre-filled with the *.jar pattern.
      setFile("*.jar");
    }
  }

  /**
   * Constructor.
   * Create a <code>FileChooser</code> with a specified title 
   * in a given parent frame. Its type defaults to LOAD.
   *
   * @param parent The owner frame in which the file chooser will lie.
   * @param title The title of this file chooser.
   */
  public FileChooser(Frame parent, String title)
  { 
    this(parent, title, LOAD);
  }

  // Operations
  //
  /**
   * Gets the {@link java.io.File} reference for the file displayed in
   * this file chooser.
   */
  public File getRealFile() 
  {
    // getFile is null when the user cancels; null is then returned and lastDir is left unchanged.
    // Only a real choice updates lastDir.
    String fileName = getFile();
    if (fileName != null) {
      return new File(lastDir = getDirectory(), fileName);
    }
    else {
      return null;
    }
  }

}
