package COM.dradevo._12;

import COM.dradevo._23._543;

/**
 * A parameter of a stored statement or method alias.
 */
public interface _537
{
	public String getParameterName();

	/** The parameter's position, from 1. */
	public int getParameterID();

	public _543 getType();

	public Object getDefaultValue();
}
