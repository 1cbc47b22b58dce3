/*
 * A browse panel that passes cancel to the dialog's quit and the chosen package and URL to
 * chosePackage.
 */
package weblogic.drp.admin;

import javax.swing.JFrame;

class TestBrowsePanel extends BrowsePanel {
	
	TestRunDialog trd;
	
	public TestBrowsePanel(JFrame f,TestRunDialog trd) {
		super(f);
		this.trd = trd;
	}

	protected void cancelHook() {
		trd.quit();
	}

	protected void chooseHook() {
		trd.chosePackage(getPackage(), getURL());
	}
}
