package weblogic.ejb.ui.jarbuilder;

import java.awt.Frame;

public class
  NewJarDialog
extends LDialog
implements WizardListener, HelpSource {
	
  // == Class Data ==========================================================
  private static final  boolean debug = false;


  // == Instance Data =======================================================
  private JarSpecListener			myJarSpecListener;
  
  private NewJarWizard				myWizard;
  

  // == Instance Methods ====================================================

  public NewJarDialog(Frame parent, JarSpecListener jsl) {
    // Modal, so showing the dialog blocks its caller until the wizard is finished or cancelled.
    super(parent, EJBJarBuilderI18nKey.NEW_JAR_TITLE, true);
    
    myJarSpecListener = jsl;
    populate();
  }

  private void populate() {
    myWizard = new NewJarWizard(this);
    
    getContentPane().add(myWizard);
    
    pack();
  }

  public void setPath(String path) {
    myWizard.setPath(path);
  }
  
  // WizardListener
  public void cancel() {
    // cancel was hit, make everything as we would expect
    setVisible(false);
  }
  
  // WizardListener
  public void finish() {
    // finished, get the entry and send it to the JarSpecListener
    setVisible(false);
    // The dialog is hidden before the listener runs. The entry is the one the wizard built during
    // its last validation.
    myJarSpecListener.newJar(myWizard.getJarEntry());
  }
  
  public void reset() {
    // Clears the wizard's stored entry and its panel so the dialog can be reused.
    myWizard.reset();
  }
  
  // HelpSource
  public void addHelpListener(HelpListener helpListener) {
    myWizard.addHelpListener(helpListener);
  }

  // HelpSource
  public void removeHelpListener(HelpListener helpListener) {
    myWizard.removeHelpListener(helpListener);
  }

} // end of NewJarDialog
