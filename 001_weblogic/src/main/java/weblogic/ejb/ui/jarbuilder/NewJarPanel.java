package weblogic.ejb.ui.jarbuilder;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import weblogic.ejb.ui.common.Util;

public class
  NewJarPanel
extends BaseEntryPanel
implements ActionListener
{
  // == Class Data ==========================================================
  private static final boolean debug = false;
  private static final int ENTRY_LENGTH = 20;
  private static final String SET_JAR_FILE = "SetJarFile";
  private static final String NEW_JAR_IMAGE = "/weblogic/graphics/ejbgui/newJarPanel.gif";
  /**
   * Loaded by the first panel and shared by all later ones.
   */
  private static ImageIcon myNewJarIcon = null;
  static final String JAR_NAME_HELP = "NewJar_JarName";
  
  

  // == Instance Data =======================================================
  private LTextField			myPathField;
  private JFileChooser			myFileChooser;
  private LDialog				myFileChooserDialog;


  // == Instance Methods ====================================================

  public NewJarPanel() {
    populate();
  } // end of constructor


  private void populate() {
    // row 1
    GridBagConstraints gbc = populateSetup();
    
    // Empty panels with weighty 1 soak up spare vertical space between rows. Resetting weighty to
    // 0 keeps later rows at their natural height.
    gbc.weighty = 1.0;
    addRow(new JPanel(), gbc);
    gbc.weighty = 0.0;
    
    if (myNewJarIcon == null) {
      URL imageURL = Util.getResourceURL(NEW_JAR_IMAGE);
      myNewJarIcon = new ImageIcon(imageURL);
    }
    LLabel logo = new LLabel(EJBJarBuilderI18nKey.NEW_JAR, myNewJarIcon, SwingConstants.LEFT);
    // Spans the three columns used by the path row below.
    gbc.gridwidth = 3;
    gbc.anchor = GridBagConstraints.CENTER;
    addRow(logo, gbc);
    // restore GBC
    gbc.gridwidth = 1;
    gbc.anchor = GridBagConstraints.WEST;

    gbc.weighty = 1.0;
    addRow(new JPanel(), gbc);
    gbc.weighty = 0.0;
    // statement
    DescriptionPane desc = new DescriptionPane(EJBJarBuilderI18nKey.NEW_JAR_INTRO);
    gbc.gridwidth = 3;
    gbc.anchor = GridBagConstraints.CENTER;
    addRow(desc, gbc);
    // restore GBC
    gbc.gridwidth = 1;
    gbc.anchor = GridBagConstraints.WEST;

    gbc.weighty = 1.0;
    addRow(new JPanel(), gbc);
    gbc.weighty = 0.0;
    
    LLabel pathLabel = new LLabel(EJBJarBuilderI18nKey.JAR_FILE_NAME);
    setupHelp(pathLabel, JAR_NAME_HELP);
    myPathField = new LTextField(ENTRY_LENGTH);
    // Reuses the label's descriptor, so the field's tool tip is that descriptor's hint.
    myPathField.setToolTipText(EJBJarBuilderI18nKey.JAR_FILE_NAME);
    AbstractButton setFileButton = new LButton(EJBJarBuilderI18nKey.SET_JAR_FILE);
    setFileButton.setActionCommand(SET_JAR_FILE);
    setFileButton.addActionListener(this);
    addRow(pathLabel, myPathField, setFileButton, gbc);
    // The chooser and its dialog are created on the first SetJarFile command.
    myFileChooserDialog = null;
    myFileChooser = null;
  } // end of populate()
  

  // BaseEntryPanel
  public JarEntry getEntry() {
    String path = myPathField.getText();
    // Derives the entry name from the field text. For example, "/tmp/com.acme.app.jar" becomes
    // "/tmp/com.acme.app", then "app". "./x.jar" becomes "x".
    if (path.endsWith(".jar")) {
      path = path.substring(0, path.length() - 4);
    }
    // get just the last word, if there are multiple
    int extLocation = path.lastIndexOf('.');
    // A dot at index 0 or at the end is kept, so ".hidden" is unchanged.
    if ((extLocation > 0) & (extLocation < path.length() - 1)) {
      path = path.substring(extLocation + 1);
    }
    // look only at the final level of the path
    String jarPath = path.replace('/', File.separatorChar);
    int slashLocation = jarPath.lastIndexOf(File.separatorChar);
    // A separator at index 0 is not stripped, so "/x" stays "/x".
    if ((slashLocation > 0) & (slashLocation < jarPath.length() - 1)) {
      jarPath = jarPath.substring(slashLocation + 1);
    }
    // Blank input, or input that is only ".jar", gives the name "newjar".
    if (jarPath.length() == 0) jarPath = "newjar";
    // The derived name goes to the superclass. The raw field text becomes the jar file path that
    // getPath returns.
    return new JarEntry(jarPath, myPathField.getText(), null, null, null, null);
  } // end of getEntry()

  // BaseEntryPanel
  public void reset() {
    myPathField.setText("");
  }
  
  public void setPath(String path) {
    myPathField.setText(path);
  }

  // ActionListener
  public void actionPerformed(ActionEvent ae) {
    String command = ae.getActionCommand();
    if (command != null) {
      if (command.equals(SET_JAR_FILE)) {
	// we were asked to set the path of the jar
	if (myFileChooser == null) {
	  // doesn't exist yet, initialize
	  myFileChooser = new JFileChooser();
	  // ApproveSelection and CancelSelection commands will fire
	  myFileChooser.addActionListener(this);
	  // One file only; getSelectedFile is what ApproveSelection reads.
	  myFileChooser.setMultiSelectionEnabled(false);
	  myFileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
	  // get the enclosing window to create the dialog from
	  Window parent = (Window) NewJarPanel.this.getTopLevelAncestor();
	  // Walks up through owning dialogs to the first Frame, because LDialog needs a Frame owner.
	  while (parent instanceof Window && !(parent instanceof Frame)) {
	    // it can only be a Dialog, since our top level ancestor is not a
	    // Frame, and only Dialogs can modally block a Frame's completion
	    // of a toolkit event
	    parent = (Window) ((Dialog) parent).getParent();
	  }
	  myFileChooserDialog = new LDialog((Frame) parent, EJBJarBuilderI18nKey.SET_JAR_FILE_TITLE, true);
	  myFileChooser.setFileFilter(new JarFileFilter());
	  myFileChooserDialog.getContentPane().add(myFileChooser);
	  myFileChooserDialog.pack();
	}
	// The dialog is modal, so this call blocks until an approve or cancel hides it.
	myFileChooserDialog.setVisible(true);
      } else {
	// These strings match JFileChooser.APPROVE_SELECTION and CANCEL_SELECTION, which the chooser
	// fires through the listener added on creation.
	if (command.equals("ApproveSelection")) {
	  // hide the file chooser
	  myFileChooserDialog.setVisible(false);
	  // set the current path to the new path
	  File file = myFileChooser.getSelectedFile();
	  // With no selection the field is left unchanged.
	  if (file != null) myPathField.setText(file.getPath());
	} else if (command.equals("CancelSelection")) {
	  // hide the file chooser
	  myFileChooserDialog.setVisible(false);
	  // leave the current path unchanged
	} else {
	  // call parent's actionPerformed with this event
	  super.actionPerformed(ae);
	}
      }
    }
  } // end of actionPerformed()

} // end of class NewJarPanel
