package weblogic.ui.jfc;

import java.io.File;

import javax.swing.filechooser.FileSystemView;

import weblogic.io.common.T3FileSystem;
import weblogic.io.common.internal.T3FileLocal;

/**
 * JfcFileSystemView provides access to unix,windows and generic filesystems and was
 * derived from the FileSystemView class that <CODE>JFileChooser</CODE> uses
 *
 */
public abstract class JfcFileSystemView extends FileSystemView {
  static final boolean debug = false;
  /**
   * One shared view for each separator kind, created when it is first asked for.
   */
  private static FileSystemView windowsFileSystemView = null;
  private static FileSystemView unixFileSystemView = null;
  private static FileSystemView genericFileSystemView = null;

  static T3FileSystem myT3FileSystem = null;

  public static FileSystemView getFileSystemView(T3FileSystem t3fs) {
    char localSep = File.separatorChar;

    // The static file system is replaced on every call, a null one included, so file creation in
    // all views follows the most recent call.
    if ((myT3FileSystem = t3fs) != null) {
      String sep = myT3FileSystem.separator();
      // Only the first character of the remote separator decides the view.
      localSep = sep.charAt(0);
    }
    // '\\' selects the Windows view, '/' the Unix view, and any other separator the generic view.
    if (localSep == '\\') {
      if (windowsFileSystemView == null) {
        windowsFileSystemView = new WindowsFileSystemView();
      }
      return windowsFileSystemView;
    } else if (localSep == '/') {
      if (unixFileSystemView == null) {
        unixFileSystemView = new UnixFileSystemView();
      }
      return unixFileSystemView;
    } else {
      if (genericFileSystemView == null) {
        genericFileSystemView = new GenericFileSystemView();
      }
      return genericFileSystemView;
    }
  }

  /**
   * Creates a first class member File. DO NOT use java.io.File
   *
   * @param containingDir the File instance's abstract containing dir .
   * @param filename The filename of the new file, relative to containingDir.
   *
   * @return new File( logical filename signature)
   *
   */
  public File createFileObject(File containingDir, String filename) {
    File t3file = null;
    // With no containing directory, the filename is resolved on its own.
    if (containingDir == null) {
      if (myT3FileSystem != null) {
        t3file = (File) myT3FileSystem.getFile(filename);
      } else {
        t3file = new T3FileLocal(filename);
      }
    } else {
      if (myT3FileSystem != null) {
        t3file = (File) myT3FileSystem.getFile(containingDir.getAbsolutePath(), filename);
      } else {
        t3file = new T3FileLocal(containingDir.getAbsolutePath(), filename);
      }
    }
    return t3file;
  }

  /**
   * Creates a first class member File. DO NOT use java.io.File
   *
   * @param fullFilename The full filename of the new file, relative to the System's root.
   *
   * @return new File( logical filename signature)
   *
   */
  public File createFileObject(String fullFilename) {
    File t3file = null;
    if (myT3FileSystem != null) {
      t3file = (File) myT3FileSystem.getFile(fullFilename);
    } else {
      t3file = new T3FileLocal(fullFilename);
    }
    return t3file;
  }

  /**
   * Returns the parent directory of <i>dir</i>.
   *
   * @param dir the directory to lookup the parent of
   *
   * @return parent directory
   *
   */
  public File getParentDirectory(File dir) {
    File parent = null;
    // A null dir gives a null parent.
    if (dir != null) {
      parent = createFileObject(dir.getAbsolutePath());
      // For "/a/b" the parent path is "/a". At a root the path is null, and the file for dir
      // itself is returned.
      String path = parent.getParent();
      if (path != null) {
        if (myT3FileSystem != null) {
          parent = (File) myT3FileSystem.getFile(path);
        } else {
          parent = new T3FileLocal(path);
        }
      }
    }
    return parent;
  }
  
}
