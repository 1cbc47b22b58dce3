package weblogic.ejb.ui.jarbuilder;

import com.sun.java.util.collections.Collection;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * The FileSupplementDialog manages the addition and deletion of files 
 * to a JAR file from within the GUI.  After the user adds all of the new files 
 * that they wish to include in this JAR, and they click the <code>OK</code>
 * button, the parent of this supplement dialog is notified of the 
 * available files by calling the {@link FileSetListener#newFileSet} method.
 */
public class FileSupplementDialog extends LDialog 
    implements ActionListener, WindowListener, HelpSource
{
    private static final boolean debug = false;

    private EJBJarSpec       myEJBJarSpec;
    private EJBJarSpec       myTrialEJBJarSpec;
    private FileSupplementPanel myFileSupplementPanel;
    private FileSetListener myFileSetListener;

    /**
     * Constructor.
     * @param myParent The parent frame of this dialog.
     * @param myESpec The parents EJB JarSpec.
     * @param fsl The listener to inform when the new collection of files
     *    is available.
     */
    public FileSupplementDialog(Frame myParent, 
	    EJBJarSpec myESpec, FileSetListener fsl) {
	
	// Modal, so showing the dialog blocks its caller until OK or Cancel hides it.
	super(myParent, EJBJarBuilderI18nKey.FILES_TITLE, true);
	
	myEJBJarSpec = myESpec;
	myFileSetListener = fsl;

	// The panel edits this clone, so Cancel or closing leaves myEJBJarSpec untouched.
	EJBJarSpec trialESpec = (EJBJarSpec)myESpec.clone();
	trialESpec.removeEJBJarSpecListener(null);

	addWindowListener(this); 	
	
	// set up the dialog	
	populate(trialESpec);

    }

    /**
     * All the setup code that creates and allocates the GUI components
     * for this dialog.
     */
    private void populate(EJBJarSpec trialESpec) {
		
	myFileSupplementPanel = new FileSupplementPanel(trialESpec);

	// Now add the components to and build up the dialog

	getContentPane().setLayout(new BorderLayout());
	getContentPane().add(myFileSupplementPanel, BorderLayout.CENTER);
	
	OKCancelPanel okCancel = new OKCancelPanel(this);
	getContentPane().add(okCancel, BorderLayout.SOUTH);

	pack();
    }
    
    /**
     * Handle the button events.
     */
    public void actionPerformed(ActionEvent e) {
	String cmd = e.getActionCommand();
	if (cmd != null) {
	    if (cmd.equals(OKCancelPanel.OK)) {
		// The listener gets a new collection built from the panel's list. The spec itself is not
		// updated here.
		Collection fileSet = myFileSupplementPanel.getFileSet();
		if(myFileSetListener != null)
		    myFileSetListener.newFileSet(this, fileSet);
		setVisible(false);
	    } else if (cmd.equals(OKCancelPanel.CANCEL)) {
		setVisible(false);
	    }
	}
    }
    
    /**
     * WindowListener activated method.
     */
    public void windowActivated(WindowEvent e) {
    }
    
    /**
     * WindowListener closed method.
     */
    public void windowClosed(WindowEvent e) {
    }
    
    /**
     * WindowListener closing method.
     * When the user closes the window, it should be just like 
     * the Cancel button.
     */
    public void windowClosing(WindowEvent e) {
	// Closing is routed through CANCEL so the listener is not notified.
	actionPerformed(new ActionEvent( (Object) this,
	    ActionEvent.ACTION_PERFORMED,
	    OKCancelPanel.CANCEL ));
    }
    
    /**
     * WindowListener deactivated method.
     */
    public void windowDeactivated(WindowEvent e) {
    }
    
    /**
     * WindowListener deiconified method.
     */
    public void windowDeiconified(WindowEvent e) {
    }
    
    /**
     * WindowListener iconified method.
     */
    public void windowIconified(WindowEvent e) {
    }
    
    /**
     * WindowListener open method.
     */
    public void windowOpened(WindowEvent e) {
    }
    
    /**
     * Add another HelpListener.
     * There will typically only be one HelpListener, the main HelpManager,
     * but maybe other things will want to be notified of help requests.
     * @param l The HelpListener to add.
     */  
    public void addHelpListener(HelpListener l) {
	// Help listeners live on the panel, which populate creates in the constructor. These calls
	// rely on that having run.
	myFileSupplementPanel.addHelpListener(l);	
    }

    /**
     * Remove a HelpListener.
     * If the given object is not currently a HelpListener, nothing happens.
     * @param l The HelpListener to remove as a listener.
     */
    public void removeHelpListener(HelpListener l) {
	myFileSupplementPanel.removeHelpListener(l);
    }
}
