/*
 * Puts a JarFileTable for the project inside a scroll pane. cleanup() removes the child components
 * and then cleans up the table, which takes the table off the project's listener list.
 */
package weblogic.ejb.ui.deployer;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import weblogic.ejb.ui.common.Cleanable;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.LeanScrollPane;

/**
 * Displays the list of files being packaged in a JAR.
 */
public class JarFilesPanel
	extends JPanel
	implements Cleanable
{
    private static final boolean debug =
	DebugManager.get("JarFilesPanel.debug");

    private JarFileTable jarFileTable;

    public JarFilesPanel(DeployerFrame frame, AbstractProject project,
	    AbstractProjectNode parent)
    {
	super(new BorderLayout());

	// create file table
	jarFileTable = new JarFileTable(project);

	add(new LeanScrollPane(jarFileTable));
    }

    public void cleanup()
    {
	if (debug) System.out.println("JarFilesPanel.cleanup");

	removeAll();

	// Needed so the project stops calling back into the table.
	jarFileTable.cleanup();
	jarFileTable = null;
    }
}
