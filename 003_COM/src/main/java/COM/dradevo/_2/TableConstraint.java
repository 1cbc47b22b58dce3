/*
 * Defines a constraint descriptor. Its constructor hands every argument, the constraint type among
 * them, straight to _2379. getConstraintType reports the fixed value 3 for each instance, whatever
 * constraintType the constructor was given.
 */
package COM.dradevo._2;

import COM.telvarel.types.UUID;
import COM.dradevo._109._848;
import COM.dradevo._12._1062;
import COM.dradevo._12._468;

public class TableConstraint extends _2379 implements _1062
{
    /**
     * Package-private, so only code in COM.dradevo._2 can build one.
     */
    TableConstraint(
            _848		table,
            String 			constraintName,
            boolean		deferrable,
            boolean		initiallyDeferred,
            int[]		referencedColumnIds,
            UUID		constraintId,
            UUID		schemaId,
            _468	constraintGenerator,
            boolean		conglomerateDescriptor,
		    int         constraintType )
	{
		super( table,
			constraintName,
			deferrable,
			initiallyDeferred,
			referencedColumnIds,
			constraintId,
			schemaId,
			constraintGenerator,
			conglomerateDescriptor,
            constraintType );
        }
    
    /**
     * Return the constraint type (UNIQUE, PRIMARY KEY, etc.)
     *
     * @return  The constraint type of this constraint
     */

    public int getConstraintType()      { return 3; }

	/**
	 * Adds nothing to the superclass's text form.
	 */
	public	String	toString()
	{
		return	super.toString();
	}

}
