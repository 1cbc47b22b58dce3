/*
 * Offers one shared file chooser, filtered with JarFileFilter, for picking a JAR. getChooser
 * creates it on first use and returns that same instance afterwards, so directory, title and
 * selection carry over between calls. Each selectJarFile overload sets the title, optionally
 * preselects a file, shows an open dialog and returns the chosen file, or null for any other
 * outcome.
 */
package weblogic.ejb.ui.deployer;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.jarbuilder.JarFileFilter;
import weblogic.ejb.ui.jarbuilder.KFileChooser;

/**
 * Shared file chooser that uses JarFileFilter to select JAR files.
 */
public class SelectJarPanel extends KFileChooser
{

    private static final boolean debug = DebugManager.get("SelectJarPanel.debug");

    private final static int BTN_VERT_SPACE = 2;
    private final static int BTN_HORZ_SPACE = 2;

    private static SelectJarPanel myFileChooser = null;

    public SelectJarPanel() {
	super();
	this.setFileFilter(new JarFileFilter());
    }

    public static SelectJarPanel getChooser() {
	if (myFileChooser == null) {
	    myFileChooser = new SelectJarPanel();
	}
	return myFileChooser;
    }

    public static File selectJarFile(JFrame paneCaller, String title) {

	if (debug) { System.err.println("SelectJarPanel.selectJarFile"); }

        File returnValue = null;

	JFileChooser chooser = SelectJarPanel.getChooser();
        chooser.setDialogTitle( title );
	int returnVal = chooser.showOpenDialog(paneCaller);

	// Cancel or an error leaves the return value null.
	if(returnVal == JFileChooser.APPROVE_OPTION) {
	    returnValue = chooser.getSelectedFile();
	}

	return returnValue;
    }

    public static File selectJarFile( JFrame paneCaller, String title, File selectedFile)
    {	if (debug) { System.err.println("SelectJarPanel.selectJarFile"); }

        File returnValue = null;

	JFileChooser chooser = SelectJarPanel.getChooser();
	// The preselection stays on the shared chooser and also affects later calls to the
	// two-argument overload.
	chooser.setSelectedFile( selectedFile );
        chooser.setDialogTitle( title );
	int returnVal = chooser.showOpenDialog(paneCaller);

	if(returnVal == JFileChooser.APPROVE_OPTION) {
	    returnValue = chooser.getSelectedFile();
	}

	return returnValue;
    }
}
