/*
 * Entity persistence editor that stacks a primary-key panel above a field panel inside a titled
 * border; cleanup removes both, cleans them and drops its references.
 */
package weblogic.ejb.ui.customizers;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import weblogic.ejb.ui.common.Cleanable;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.EntityDescriptorAdapter;
import weblogic.ejb.ui.deployer.Deployer;
import weblogic.ejb.ui.deployer.Project;

public class PersistencePanel extends JPanel implements Constants, Cleanable {
	private static final boolean debug = DebugManager.get("PersistencePanel.debug");
	private Deployer deployer;
	private Project project;
	private EntityDescriptorAdapter descriptorAdapter;
	private PrimaryKeyPanel primaryKeyPanel;
	private FieldPanel fieldPanel;
/**
 * Both sub-panels receive the same deployer, project and adapter; the field panel sits in CENTER,
 * so it takes any extra space.
 */
public PersistencePanel(Deployer dep, Project proj, EntityDescriptorAdapter adapter) {
	super(new BorderLayout());
	this.deployer = dep;
	this.project = proj;
	this.descriptorAdapter = adapter;
	
	// Add panels
	primaryKeyPanel = new PrimaryKeyPanel(deployer, project, adapter);
	add(primaryKeyPanel, BorderLayout.NORTH);
	fieldPanel = new FieldPanel(deployer, project, adapter);
	add(fieldPanel, BorderLayout.CENTER);

	setBorder(new TitledBorder(PERSISTENCE_LABEL));
}
public void cleanup() {
	if (debug) System.out.println("PersistencePanel.cleanup");
	
	// Remove children
	removeAll();
	
	// Release resources
	setLayout(null);
	setBorder(null);
	// Each sub-panel keeps its own resources, so both are cleaned explicitly after being removed
	// from this panel.
	primaryKeyPanel.cleanup();
	fieldPanel.cleanup();
	deployer = null;
	project = null;
	descriptorAdapter = null;
}
}
