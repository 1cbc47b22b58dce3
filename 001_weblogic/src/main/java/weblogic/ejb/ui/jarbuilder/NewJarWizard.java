package weblogic.ejb.ui.jarbuilder;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

import weblogic.utils.I18nString;

public class
  NewJarWizard
extends WizardPanel
implements HelpSource
{
  // == Class Data ==========================================================
  private static final boolean debug = false;
  

  // == Instance Data =======================================================
  private NewJarPanel				myNewJarPanel;
  private WizardPanel				myWizard;
  private JarEntry				myJarEntry;


  // == Instance Methods ====================================================

  public NewJarWizard(WizardListener wl) {
    super(wl);
    populate();
    // Cleared after populate; it is set only by validateContents.
    myJarEntry = null;
  }

  private void populate() {
    myNewJarPanel = new NewJarPanel();
    
    setCards(new JComponent[] {myNewJarPanel});
  }
  
  public void setPath(String path) {
    myNewJarPanel.setPath(path);
  }
  
  public JarEntry getJarEntry() {
    return myJarEntry;
  }
  
  // WizardPanel
  protected boolean canFinish(JComponent comp) {
    // we can always finish, because there is only one panel, and it will
    // always be sent on finish
    return true;
  }
  
  // WizardPanel
  protected boolean validateContents(JComponent comp)
    throws InvalidWizardPaneException
  {
    boolean result = false;
    Object params[] = new Object[1];

    // Only this panel is validated. For any other component the method returns false.
    if (comp == myNewJarPanel) {
      // entry must be complete
      myJarEntry = myNewJarPanel.getEntry();
      // path must be non-null, non-empty
      String jarPath = myJarEntry.getPath();
      // JarEntry turns empty text into null, so both tests mean the field was blank.
      if ((jarPath == null) || (jarPath.equals(""))) {
	throw new InvalidWizardPaneException(EJBJarBuilderI18nKey
					     .EMPTY_SELECTION_NOT_ALLOWED);
      }
      File jarFile = new File(jarPath);
      // Made absolute for the suffix test. The test is case-sensitive, so "app.JAR" and "app" are
      // both rejected.
      String jarFullPath =
	jarFile.getAbsolutePath().replace('/', File.separatorChar);
      if (!jarFullPath.endsWith(".jar")) {
	// path does not end in .jar
	params[0] = jarPath;
	throw new InvalidWizardPaneException(EJBJarBuilderI18nKey
					     .MUST_END_IN_JAR, params);
      }
      // relative or absolute path, file in directory, file exists
      if (jarFile.exists()) {
	// ask to confirm overwrite
	Window parent = (Window) NewJarWizard.this.getTopLevelAncestor();
	// Walks up to the owning Frame, whose title heads the overwrite prompt.
	while (parent instanceof Window && !(parent instanceof Frame)) {
	  // it can only be a Dialog, since our top level ancestor is not a
	  // Frame, and only Dialogs can modally block a Frame's completion
	  // of a toolkit event
	  parent = (Window) ((Dialog) parent).getParent();
	}
	String title = ((Frame) parent).getTitle();
	params[0] = jarPath;
	String message =
	  I18nString
	  .create(EJBJarBuilderI18nKey.JAR_FILE_ALREADY_EXISTS, params)
	  .getLocalizedString();
	int option =
	  JOptionPane.showConfirmDialog(parent, message, title,
					JOptionPane.OK_CANCEL_OPTION,
					JOptionPane.WARNING_MESSAGE);
	// Choosing cancel returns false without throwing.
	result = (option == JOptionPane.OK_OPTION);
      } else {
	// absolute or relative path to a non-existing file
	String jarPath2 = jarFullPath.substring(0, jarFullPath.length() - 4);
	int slashLoc = jarPath2.lastIndexOf(File.separatorChar);
	if (slashLoc >= 0) {
	  jarPath2 = jarPath2.substring(0, slashLoc + 1);
	}
	File jarDir;
	if (jarPath2 != null) {
	  jarDir = new File(jarPath2);
	} else {
	  if (jarFile.isAbsolute()) {
	    // obviously can't get from this to a directory
	    params[0] = jarPath;
	    throw new InvalidWizardPaneException(EJBJarBuilderI18nKey
						 .NO_JAR_DIR, params);
	  }
	  // relative from current directory
	  jarDir = new File(".");
	}
	// The target directory must exist and be writable, or validation throws with that directory's
	// path.
	if (jarDir.exists()) {
	  // directory exists
	  if (jarDir.canWrite()) {
	    result = true;
	  } else {
	    params[0] = jarDir.getPath();
	    throw new InvalidWizardPaneException(EJBJarBuilderI18nKey
						 .JAR_DIR_UNWRITEABLE, params);
	  }
	} else {
	  // directory does not exist
	  params[0] = jarDir.getPath();
	  throw new InvalidWizardPaneException(EJBJarBuilderI18nKey
					       .NO_JAR_DIR, params);
	}
      }
    }
    // After success the top-level window is repacked to fit the current contents.
    if (result) {
      Window parent = (Window) NewJarWizard.this.getTopLevelAncestor();
      parent.pack();
    }
    return result;
  } // end of validateContents()

  // WizardPanel
  public void reset(JComponent comp) {
    if (comp == myNewJarPanel) myNewJarPanel.reset();
  }
  
  // WizardPanel
  public void reset() {
    super.reset();
    // getJarEntry returns null until the next successful validateContents.
    myJarEntry = null;
  }
  
  // HelpSource
  public void addHelpListener(HelpListener helpListener) {
    myNewJarPanel.addHelpListener(helpListener);
  }

  // HelpSource
  public void removeHelpListener(HelpListener helpListener) {
    myNewJarPanel.removeHelpListener(helpListener);
  }

} // end of NewJarWizard
