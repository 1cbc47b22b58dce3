/*
 * A tree node labelled "Security" that creates its own SecurityPanel for the given frame and
 * project, shows it as its component, and sets a fixed tip. cleanup runs the base-class cleanup
 * and then drops the frame and project references.
 */
package weblogic.ejb.ui.deployer;

import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.DeployerTreeNode;

public class SecurityNode extends DeployerTreeNode implements DeployerConstants {

    private static final boolean debug = DebugManager.get("SecurityNode.debug");

    private DeployerFrame deployerFrame;
    private AbstractProject project;

    // The Security panel
    private SecurityPanel securityPanel;

    private static final String SECURITY_LABEL = "Security";
    private static final String SECURITY_TIP = "Security information";

    public SecurityNode(DeployerFrame df, AbstractProject project, DeployerTree dt) {

	super(SECURITY_LABEL, df, dt);

	this.deployerFrame = df;
	this.project = project;
	this.securityPanel = new SecurityPanel(df, project);
	
	this.setComponent(securityPanel);

	this.setTip( SECURITY_TIP );
    }

    public void cleanup() {
	if (debug) { 
	    System.out.println("SecurityNode.cleanup"); 
	}

	super.cleanup();

	deployerFrame = null;
	project = null;
    }

}
