package weblogic.ejb.ui.jarbuilder;

import com.sun.java.util.collections.ArrayList;

import java.awt.Component;
import java.awt.Container;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.UIManager;

import weblogic.ejb.ui.common.DebugManager;

  public
    class KFileChooser
    extends JFileChooser
  {
    // == Class data =========================================================
    private static final boolean debug = DebugManager.get("KFileChooser.debug");
    
    // == Instance data ======================================================
    private int desiredJList;
    /**
     * The current directory at the last getSelectedFiles call. showDialog reopens there. Any
     * setCurrentDirectory call clears it.
     */
    private File lastDirectory;
    
    
    // == Instance methods ===================================================
    /**
       Construct a KFileChooser with the working directory
       (the "user.dir" system property) as the current directory.
    */
    public KFileChooser() {
      super(new File(System.getProperty("user.dir")));
    }
    
    
    /**
       Construct a KFileChooser with given directory as the current
       directory.
       
       @param cd A File that specifies the current directory.
    */
    public KFileChooser(File cd) {
      super(cd);
    }
    
    
    // See JFileChooser()
    public
      int
      showDialog(Component parentDialog, String approveButtonText) {
        // This is non-null only if setCurrentDirectory has not run since the last
        // getSelectedFiles. An explicit directory change therefore wins over the remembered one.
        if (lastDirectory != null) setCurrentDirectory(lastDirectory);
        return super.showDialog(parentDialog, approveButtonText);
      }
    
    
    public
      void
      setCurrentDirectory(File dir) {
        super.setCurrentDirectory(dir);
        // Forget the remembered directory so showDialog does not override the one just set.
        lastDirectory = null;
      }
    
    
    /** {@inheritDoc}

    <p>
    <b>Implementation notes</b><br>
    The selection is read from the file list of the chooser; if that
    yields nothing, the single selected file is returned.
    */
    public
      File[]
      getSelectedFiles() {
        if (debug) System.err.println("  FileSupplementPanel.getSelectedFiles");
        
        File[] files = null;
        
        String lafName = UIManager.getLookAndFeel().getID();
        if (debug) System.err.println("  lafName=" + lafName);
        // The Motif chooser shows a directory list before the file list, so the second JList in
        // depth-first order holds the files.
        if (lafName.indexOf("Motif") >= 0) {
          // Descend the GUI hierarchy until we get to the second
          // JList.  The first contains a list of directories; the
          // second a list of files.
          desiredJList = 2;
        } else {
          // Find the first JList.
          desiredJList = 1;
        } // end of else
        
        
        // findJList counts desiredJList down to zero, so it must be set again before every search.
        JList fileList = findJList(this);
        
        if (fileList != null) {
          // Stick the selected files into an ArrayList.
          Object[] list = fileList.getSelectedValues();
          ArrayList fileListList = new ArrayList(list.length);
          for (int i=0; i<list.length; i++) {
            // Non-File entries in the list are skipped.
            if (list[i] instanceof File) fileListList.add(list[i]);
          }
          
          // Convert the selected files into a File[].
          if (fileListList.size() > 0) {
            files = new File[fileListList.size()];
            fileListList.toArray(files);
          }
        }
        
        // Fallback for when no list was found or it held no File. The result stays null when
        // nothing is selected.
        if (files == null) {
          File f = getSelectedFile();
          if (f != null) {
            files = new File[1];
            files[0] = f;
          }
        }
        
        if (debug) {
          System.err.println("  files=" + files);
          if (files != null) System.err.println("  files.length=" + files.length);
        }
        
        // Remembered so the next showDialog reopens in the directory the selection came from.
        lastDirectory = this.getCurrentDirectory();
        
        // Either null or a non-empty array, never an empty one.
        return files;
      }
    
    
    /**
       @param cmp  The component to start the search at.
       
       This method searches depth-first through the GUI component tree
       looking for a JList.
    */
    private
      JList
      findJList(Component cmp) {
        if (debug) {
          System.err.println("KFileChooser.findJList");
          System.err.println("  cmp.class=" + cmp.getClass().getName());
          System.err.println("  cmp.name=" + cmp.getName());
        }
        
        JList result = null;
        
        if (cmp instanceof JList) {
          // Every JList met in depth-first order decrements the counter. Only the one that brings
          // it to zero is returned.
          --desiredJList;
          if (desiredJList == 0) result = (JList) cmp;
        } else if (cmp instanceof Container) {
          Component[] children = ((Container) cmp).getComponents();
          for (int i=0; i<children.length; i++) {
            result = findJList(children[i]);
            // Stop at the first match so later lists are not counted.
            if (result != null) break;
          } // end of for()
        } // end of else
        
        
        if (debug) System.err.println("  list=" + result);
        
        return result;
      } // end of findJList()
    
  }
