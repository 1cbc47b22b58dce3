/*
 * A wizard pane named Summary that shows the package descriptor in a ZACPropertySheet without a
 * header. setValue and prepare both refresh the sheet, but only once the descriptor has a name.
 */
package weblogic.drp.admin;

import java.awt.Dimension;

import weblogic.gui.StandardWizardPane;

class SummaryPane extends StandardWizardPane {
	private PackageDescriptor pd;
	private ZACPropertySheet propsView;

	public SummaryPane(PackageDescriptor pd) {
	    setPaneName("Summary");
		setUpdateOnPrepare(true);
		this.pd = pd;
		propsView = new ZACPropertySheet() {
		    public Dimension getPreferredSize() {
			Dimension d = super.getPreferredSize();
			// The sheet asks for half its normal space, so a 400x300 preferred size becomes
			// 200x150.
			return new Dimension(d.width / 2, d.height / 2);
		    }
		};
		propsView.setHeaderShown(false);
		propsView.setLocalPackage(this.pd);
		setContent(propsView);
	}
	
	/**
	 * Sets the value and updates the property sheet if the package
	 * has a name.
	 * Passed value is a PackageDescriptor.
	 */
	 
	public void setValue(Object obj) {
		// obj must be a non-null PackageDescriptor: any other type fails the cast, and null fails
		// at getName.
		pd = (PackageDescriptor)obj;
		if (pd.getName() != null) {
			propsView.setLocalPackage(pd);
		}
		super.setValue(obj);
	}
	
	public void prepare() {
		if (pd.getName() != null) {
			propsView.setLocalPackage(pd);
		}
	}
              	
    private static String noneText(String src) {
        if (src == null || src.equals("")) {
            return "<none>";
        } else {
            return src;
        }
    }
}
