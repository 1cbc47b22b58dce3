package weblogic.drp.admin;

import javax.swing.JComponent;

import weblogic.gui.ErrorDialogSubfield;

/**
 * Extends ErrorDialogSubfield to also imbed the package descriptor object.
 * This allows editors to communicate accross data modules.
 *
 */

public abstract class PackageField extends ErrorDialogSubfield
{
	protected PackageDescriptor pd;


	public PackageField()
	{
		super();
	}


	public PackageField(PackageDescriptor pd, JComponent comp,
							String beanProp, String errMsg)
	{
		// setPackageDescriptor runs updateComponent, so the component reflects the descriptor from
		// construction on.
		super(comp, beanProp, errMsg);
		setPackageDescriptor(pd);
	}


	public void setPackageDescriptor(PackageDescriptor p)
	{
		pd = p;
		updateComponent();
	}


	public PackageDescriptor getPackageDescriptor()
	{
		return pd;
	}


	public void setValue(Object v)
	{
		// Values that are not descriptors, including null, are ignored and the current descriptor
		// is kept.
		if (v instanceof PackageDescriptor) {
			setPackageDescriptor((PackageDescriptor) v);
		}
	}


	public Object getValue()
	{
		return pd;
	}

}
