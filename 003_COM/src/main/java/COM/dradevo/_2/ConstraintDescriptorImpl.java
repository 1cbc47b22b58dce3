/*
 * Holds an in-memory constraint whose reported type is always 3. Every constructor argument goes
 * unchanged to ConstraintDescriptorBase, which keeps the table, columns, identifiers and flags.
 */
package COM.dradevo._2;

import COM.telvarel.types.UUID;
import COM.dradevo._109.TableDescriptor;
import COM.dradevo._12.ConglomerateDescriptor;
import COM.dradevo._12.ConstraintDescriptor;

/**
 * This class is an in memory representation of a constraint of type 3.
 *
 */

public class ConstraintDescriptorImpl extends ConstraintDescriptorBase implements ConstraintDescriptor 
{

	/**
	 * Package-private, so only code in this package can create these descriptors.
	 */
	ConstraintDescriptorImpl(TableDescriptor td, 
                             String                  constraintName,
                             boolean                 deferrable,
                             boolean                 initiallyDeferred,
                             int[]      referencedColumns, 
                             UUID                    constraintId,
                             UUID                    indexId,
							 ConglomerateDescriptor	 conglomerateDesc,
							 boolean				 enforced,
							 int					 constraintType)
	{
		super(td, constraintName, deferrable, 
			  initiallyDeferred, referencedColumns,
			  constraintId, indexId, conglomerateDesc, 
			  enforced, constraintType);
	}

	public	int	getConstraintType() 
	{
		// A constant that depends on no field or constructor argument.
		return 3;
	}

	public String toString()
	{
		// Output comes entirely from the superclass.
		return super.toString();
	}
}
