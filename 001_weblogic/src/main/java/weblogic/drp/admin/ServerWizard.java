/*
 * A wizard with one ServerPanel pane for publishing a package. It holds the package descriptor, a
 * creating flag and the selected server host, which the panel reads and sets.
 */
package weblogic.drp.admin;

import java.awt.Frame;

import weblogic.drp.common.DRPConstants;
import weblogic.gui.Wizard;

    public class ServerWizard extends Wizard implements DRPConstants {
	private PackageDescriptor pd;
	private boolean creating; 
	private HostItem hi;
	
	public ServerWizard(Frame parent, PackageDescriptor pd, boolean creating) {
	    super("Close", "< Back", "Next >", "Publish >>", "Publish");
	    this.pd = pd;
	    this.creating = creating;
	    setDisabledButtonsVisible(false);
	    super.addWizardPane(new ServerPanel(parent, pd, this), "PUBLISH");
	    setOpaque(true);
	}
	
	public PackageDescriptor getPackageDescriptor() {
	    return pd;	
	}
	
	public boolean isCreating() {
	    return creating;
	}
		
	public void setServer(HostItem hi) {
	    this.hi = hi;
	}
	
	public HostItem getServer() {
	    return hi;	
	}
	
	/**
	 * confirm does nothing here, so the base confirm runs only when confirm2 is called.
	 */
	public void confirm() {
	}
	
	/**
	 * Performs the actual confirm of the wizard.
	 */
	
	public void confirm2() {
		super.confirm();
	}
}
