package COM.dradevo._9;

import COM.dradevo._109._1014;
import COM.dradevo._109._848;
import COM.dradevo._12._2291;
import COM.dradevo._12._468;
import COM.dradevo._12._534;
import COM.dradevo._12._566;
import COM.dradevo._27._1194;
import COM.dradevo._49._402;
import COM.dradevo._73._324;
import COM.dradevo._89._701;
import COM.dradevo._99._634;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This class  implements an SQL SET CONSTRAINTS statement.
 * The constraints are given either by a table, by a list of
 * constraint names, or not at all.
 */
public class _2257 extends _275
{
    /* 
	** list of constraint descriptors
	*/
    protected		_2291  cdl;
	protected		_534  dd;

	/* constraint mode */
	protected		boolean	enabled;

    private Vector constraintList;
    private _841 constraintTable;

	 /**
     * Constructor for a _2257
     *
     * @param vector	list of constraint names
     * @param tableName	table whose constraints are set
     * @param mode	the constraint mode
     * @param cm	The context manager
     */

	public _2257(Vector vector, 
						_841 tableName, int mode,
						_701 cm)
		throws _324 
	{
		super(cm);
		setContextManager(cm);

        constraintList = vector;
        constraintTable = tableName;
		dd = getDataDictionary();

		// mode 4 enables the constraints
		enabled  = (mode == 4);

	}


	/**
	 * Bind this _2257.
	 *
	 * @return	The bound query tree
	 *
	 * @exception _324		Thrown on error
	 */

	public _1194 bind() throws _324
	{
        // A table name takes precedence over a name list. When neither is given, cdl stays null,
        // and that null is what makeConstantAction passes on.
        if(constraintTable != null) return bindConstraintTable(constraintTable);
        else if(constraintList != null) return bindConstraintList(constraintList);
        else return bindAllConstraints();
	}

    /* bind the case when a table name is specified */
    protected _1194 bindConstraintTable(_841 tableName )
        throws _324
        {
        	_848 td = getTableDescriptor(tableName);

            // Every constraint on the table is included. An empty list still binds, but no
            // constraint dependencies are added.
            cdl = dd.getConstraintDescriptors(td);

            addDependencies(cdl);

            // create dependency on table
            getCompilerContext().createDependency(td);

            return this;
        }

    /* bind the case when constraint names are specified */
    protected _1194 bindConstraintList(Vector vector)
        throws _324
        {
            cdl = dd.getDataDescriptorGenerator().newConstraintDescriptorList();

            Enumeration elements = vector.elements();
            while(elements.hasMoreElements()) {
                _841 constraintName = 
                    (_841)elements.nextElement();
                _468 sd = 
                    getSchemaDescriptor(constraintName);
		// The lookup uses the table-name part of the parsed name within its schema. The first name
		// not found aborts the whole bind, and nothing from the list is used.
		_1014 cd =
				dd.getConstraintDescriptor(constraintName.getTableName(),
														sd.getUUID());

	
                if (cd == null)
                    throw _634.objectDoesNotExist(statementToString(), constraintName.getFullTableName() );

                // A duplicate name in the list is added again, because the list is not checked for
                // repeats.
                cdl.add(cd);

                // create dependency on table
                getCompilerContext().createDependency(cd.getTableDescriptor());

            }

            // Dependencies are added only after every name has resolved.
            addDependencies(cdl);

            return this;

        }

    /* bind the case when all constraints specified */
    protected _1194 bindAllConstraints() 
        throws _324
        {
            // Nothing to do.
	    return this;
        }

	private void addDependencies(_2291 constraintDescriptors)
		throws _324
	{
         /* Add a dependency on each constraint.
         */
        _566 iterator =  constraintDescriptors.getConstraintDescriptorIterator();
        // Adds one dependency per descriptor. An empty list adds none.
        while (!iterator.atEnd())	
            {
                _1014	cd = iterator.get();
                getCompilerContext().createDependency(cd);
                iterator.advance();
            }
	}

	/**
	 * Return a node that contains the info for the CONSTRAINTS clause of
	 * a statement.
	 *
	 * @return	The constraints info needed at ResultSet time
	 *
	 */

	public _402 makeConstantAction() throws _324
	{
		// cdl is null when the statement named neither a table nor constraints.
		return	getGenericConstantActionFactory().getSetConstraintsConstantAction(
                cdl, enabled, false,
                        null);
	}

	public String toString()
	{
	    return "";
	}

    protected String statementToString()
    {
        return "SET CONSTRAINTS";
    }

}
