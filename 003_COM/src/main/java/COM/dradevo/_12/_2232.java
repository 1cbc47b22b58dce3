package COM.dradevo._12;

import COM.dradevo._73._324;
import COM.telvarel.types.UUID;

/**
 * Written from the calls made on it.
 */
public interface _2232
{
	public UUID getConstraintId() throws _324;
	public Object getReferencedConstraint() throws _324;
	public UUID getTableId() throws _324;
	public boolean isEnabled() throws _324;
}
