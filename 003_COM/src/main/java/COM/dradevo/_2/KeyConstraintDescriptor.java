/*
 * Describes a constraint by passing every constructor argument to the base class and keeping its
 * own copy of the constraint type, which getConstraintType returns.
 */
package COM.dradevo._2;

import COM.telvarel.types.UUID;
import COM.dradevo._109.SchemaDescriptor;
import COM.dradevo._12.ConstraintDescriptor;
import COM.dradevo._12.ConstraintReference;

/**
 * This is a descriptor for unique and primary key constraints.
 *
 */
public class KeyConstraintDescriptor extends ConstraintDescriptorBase 
												implements ConstraintDescriptor {
	
	/**
	 * The constructor has package access, so only code in this package can create instances.
	 */
	KeyConstraintDescriptor( SchemaDescriptor schemaDescriptor, String constraintName, boolean deferrable, boolean initiallyDeferred, int[] columnsReferenced, UUID referencedConstraintId, UUID constraintId, ConstraintReference keyConstraintTable, boolean enabled, int constraintType) {
		
		super (schemaDescriptor, constraintName, deferrable, initiallyDeferred, columnsReferenced, referencedConstraintId, constraintId, keyConstraintTable, enabled, constraintType);
		// The copy lets getConstraintType answer from this class's own field.
		this.keyConstraintType = constraintType;
	}

	private final int keyConstraintType;
	
	/**
	 * Returns the constraintType that was passed to the constructor.
	 */
	public int getConstraintType() { return keyConstraintType; }

	public	String	toString()
	{
		// Adds nothing to the base class's text.
		return super.toString();
	}

}
