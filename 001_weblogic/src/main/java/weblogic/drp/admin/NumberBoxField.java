package weblogic.drp.admin;

import weblogic.gui.NumberBox;

/**
 * Extends PackageField to also hold a NumberBox.
 * This allows editors to communicate accross data modules.
 */

public abstract class NumberBoxField extends PackageField
{
	protected NumberBox numberBox;


	/**
	 * The superclass constructor calls updateComponent before numberBox is assigned, so subclasses
	 * must allow a null numberBox there.
	 */
	public NumberBoxField(PackageDescriptor pd, NumberBox comp)
	{
		super(pd, null, null, null);

		numberBox = comp;

		updateComponent();
	}

}
