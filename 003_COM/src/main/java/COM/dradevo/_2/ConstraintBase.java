package COM.dradevo._2;

import COM.telvarel.types.UUID;
import COM.dradevo._12._43;

public abstract class ConstraintBase implements _43
{
	UUID	constraintId;

	/**
	 * The id given here can later be replaced through setConstraintId; getConstraintId returns the
	 * latest value.
	 */
	ConstraintBase( UUID constraintId)
	{
		this.constraintId = constraintId;
	}

	/**
	 * Sets the id of a constraint.
	 *
	 * @param constraintId	The id to associate with the constraint.
	 */
	public void setConstraintId(UUID constraintId)
	{
		this.constraintId = constraintId;
	}

	/** @see _43# getConstraintId */
	public UUID getConstraintId()
	{
		return constraintId;
	}

	/**
	 * Returns whether or not this constraint has a backing index
	 *
	 * @return	Whether or not this constraint has a backing index
	 */
	public abstract boolean hasBackingIndex();

	public String toString() 
	{
		return "constraintId: " + constraintId + "\n";
	}
}
