/*
 * Edits the deployment unit's display name, icons, client JAR name and description, and shows the
 * project's JAR path as a read-only field. Each field is built with this panel and the name of one
 * of its callback methods. Each callback writes the new value through the project's deployment
 * unit adapter and marks the project modified. The panel also listens to the project and refreshes
 * the JAR path whenever JAR_FILE changes, until cleanup() removes that listener.
 */
package weblogic.ejb.ui.deployer;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

import weblogic.ejb.deployment.dd.DeploymentUnit;
import weblogic.ejb.ui.common.Cleanable;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.DescriptionPanel;
import weblogic.ejb.ui.common.IconField;
import weblogic.ejb.ui.common.TargettedDescriptionPanel;
import weblogic.ejb.ui.common.TargettedTextPanel;
import weblogic.ejb.ui.common.TextPanel;
import weblogic.ejb.ui.common.TitledPanel;

/**
 * This panel is for editing the deployment unit's display name,
 * icons, client JAR file and description.
 */
public class JarSummaryPanel
	extends JPanel
	implements PropertyChangeListener, DeployerConstants,
	Cleanable
{
    private static final boolean debug =
	DebugManager.get("JarSummaryPanel.debug");

    private Deployer deployer;
    private AbstractProject project;
    private TextPanel sourceJarFileField;
    private TextPanel displayNameField;
    private DeployerIconField smallIconField;
    private DeployerIconField largeIconField;
    private TextPanel clientJarFileField;
    private DescriptionPanel descriptionField;

    private static final String SOURCE_FILE_LABEL = /*Text*/"Source JAR file";
    private static final String DISPLAY_NAME_LABEL = /*Text*/"Display name";
    private static final String SMALL_ICON_LABEL = /*Text*/"Small icon file";
    private static final String LARGE_ICON_LABEL = /*Text*/"Large icon file";
    private static final String CLIENT_JAR_LABEL = /*Text*/"Client JAR file";

    public JarSummaryPanel(Deployer deployer, AbstractProject project)
    {
	super(new BorderLayout());

	this.deployer = deployer;
	this.project = project;

	GridBagLayout layout = new GridBagLayout();
	GridBagConstraints c = new GridBagConstraints();
	JPanel panel = new JPanel(layout);

	// All rows sit in column 0 and fill horizontally, with no vertical weight; gridy goes up by
	// one after each row is added.
	c.fill = GridBagConstraints.HORIZONTAL;

	// set all y constraints later
	c.gridy = 0;
	c.gridx = 0;
	c.weightx = 1.0;
	c.weighty = 0.0;
	c.insets = new Insets(2, 2, 2, 2);

	// the main wls dd stuff
	DeploymentUnit deploymentUnit = project.getDeploymentUnit();

	// The string names the callback method on this panel for the field. This field cannot be
	// edited, so its callback only logs.
	sourceJarFileField = new TargettedTextPanel(SOURCE_FILE_LABEL,
	    getJarFileName(), this, "sourceJarFileChanged");
	sourceJarFileField.setEditable(false);
	panel.add(sourceJarFileField, c);

	c.gridy++;
	// Initial values come from the DeploymentUnit, while edits go through the project's adapter in
	// the callbacks below.
	displayNameField = new TargettedTextPanel(DISPLAY_NAME_LABEL,
	    deploymentUnit.getDisplayName(), this, "displayNameChanged");
	panel.add(displayNameField, c);
	c.gridy++;

	smallIconField = new DeployerIconField(project,
	    deploymentUnit.getSmallIconFileName(), this,
	    "smallIconNameChanged");
	panel.add(new TitledPanel(SMALL_ICON_LABEL, smallIconField), c);
	c.gridy++;

	largeIconField = new DeployerIconField(project,
	    deploymentUnit.getLargeIconFileName(), this,
	    "largeIconNameChanged");
	panel.add(new TitledPanel(LARGE_ICON_LABEL, largeIconField), c);
	c.gridy++;

	clientJarFileField = new TargettedTextPanel(CLIENT_JAR_LABEL,
	    deploymentUnit.getClientJarName(), this, "clientJarFileChanged");
	panel.add(clientJarFileField, c);
	c.gridy++;

	// this is the last row, let it expand
	c.fill = GridBagConstraints.BOTH;
	c.weighty = 1.0;
	c.gridheight = GridBagConstraints.REMAINDER;
	c.gridwidth = GridBagConstraints.REMAINDER;
	descriptionField = new TargettedDescriptionPanel(
	    deploymentUnit.getDescription(), this, "descriptionChanged");
	panel.add(descriptionField, c);

	add(panel, BorderLayout.CENTER);

	// listen to changes
	project.addPropertyChangeListener(this);
    }

    private String getJarFileName()
    {
	return project.getJarFile().getAbsolutePath();
    }

    /**
     * Returns false once cleanup() has cleared the project, and also whenever the project itself
     * refuses changes.
     */
    public boolean testCanModify()
    {
	if ((project != null) && project.testCanModify()) {
	    return true;
	}

	return false;
    }

    /**
     * Callback of the read-only source JAR file field; only logs the value.
     */
    public void sourceJarFileChanged(String fn)
    {
	System.out.println("sourceJarFileChanged(" + fn + ")");
    }

    public void displayNameChanged(String dn)
    {
	// Each edit callback writes through the adapter and then flags the project as modified.
	project.getDeploymentUnitAdapter().setDisplayName(dn);
	project.setModified(true);
    }

    public void smallIconNameChanged(IconField.FileEntry entry)
    {
	project.getDeploymentUnitAdapter().
	    setSmallIconFileName(entry.getName());
	project.setModified(true);
    }

    public void largeIconNameChanged(IconField.FileEntry entry)
    {
	project.getDeploymentUnitAdapter().
	    setLargeIconFileName(entry.getName());
	project.setModified(true);
    }

    public void clientJarFileChanged(String fn)
    {
	project.getDeploymentUnitAdapter().setClientJarName(fn);
	project.setModified(true);
    }

    public void descriptionChanged(String dn)
    {
	project.getDeploymentUnitAdapter().setDescription(dn);
	project.setModified(true);
    }

// implements PropertyChangeListener ==================================

    public void propertyChange(PropertyChangeEvent evt)
    {
	// Only a change of the JAR file refreshes this panel; values from the deployment unit are not
	// reloaded here.
	if (evt.getPropertyName().equals(AbstractProject.JAR_FILE)) {
	    sourceJarFileField.setText(getJarFileName());
	}
    }
    
    public void cleanup()
    {
	if (debug) System.out.println("JarSummaryPanel.cleanup");

	// The listener is removed before project is cleared, since the project reference is needed to
	// remove it.
	project.removePropertyChangeListener(this);

	removeAll();
	setLayout(null);

	deployer = null;
	project = null;
    }
}
