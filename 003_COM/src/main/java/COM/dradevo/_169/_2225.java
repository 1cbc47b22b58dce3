/*
 * Runs a replicated mixed change on one table and evaluates only the check constraints that
 * reference a changed column. Callers fill the constraint array through allocateCheckArray and
 * addCheckConstraint before execute. execute marks the relevant constraints and passes
 * runCheckConstraints, obtained by name, to the mixed result set it builds. Changed column IDs are
 * first rewritten by a projection corrector when the context cache holds one for the table.
 */
package COM.dradevo._169;

import COM.dradevo._140._1836;
import COM.dradevo._142._1999;
import COM.dradevo._142._2000;
import COM.dradevo._158._1899;
import COM.dradevo._23._501;
import COM.dradevo._34._113;
import COM.dradevo._49._183;
import COM.dradevo._5._177;
import COM.dradevo._7._989;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

/**
 * Replicated action that produces a mixed result set and
 * runs only the check constraints whose columns were changed.
 *
 */
public class _2225
							extends _2224
{
	public static final String CLASS_NAME = "COM.dradevo._169._2225";
	/*
	** When set, the constraints that will run are printed.
	*/
	private static boolean traceState = false;
	/*
	** Run-time state
	*/
	protected _183[]                                    row;
	protected long                                      heapConglom;

	/**
	 * Filled in order by addCheckConstraint; index i lines up with relevantConstraints[i] and with
	 * entry i of the constant action's check-constraint column sets.
	 */
	protected _113[]											checkConstraintMethods;
	protected boolean[]											relevantConstraints;
	protected int                                     ccm_arrayCounter;

	public _2225() {}

	public _2225(_701 lcc) {super(lcc);}

	public void allocateCheckArray( int size) {
		checkConstraintMethods = new _113[size];
		ccm_arrayCounter = 0;
	}

	/**
	 * Adding more constraints than the size given to allocateCheckArray throws
	 * ArrayIndexOutOfBoundsException, and calling this before allocateCheckArray throws
	 * NullPointerException.
	 */
	public void addCheckConstraint( _113 m ) {
		checkConstraintMethods[ccm_arrayCounter++] = m;
	}

	public _501 execute() throws _324 {
		if( row == null)
			row = new _183[1];
		if( checkConstraintMethods == null)
			relevantConstraints = null; // No constraints to check.
		else {
			relevantConstraints = new boolean[checkConstraintMethods.length];
			// Obtained by passing the name of runCheckConstraints to getMethod, and handed on to
			// the mixed result set.
			checkConstraint = getMethod("runCheckConstraints");
		}

		_2199 execContext = (_2199) getContextManager().getContext("ExecutionContext");
		_1836 rcf = execContext.getRepContainerFactory();
		_1899 rrsf = execContext.getRepResultSetFactory();
		_2181 cnsAction = (_2181) constantAction;
		heapConglom = cnsAction.getConglomerateId(); 

		_1999 cache = (_1999)
			getContextManager().getContext("ProjectionCorrectorCache");
		_2000 corrector = (cache == null) ? null : cache.lookUp(cnsAction.getTableId()); 

		// The corrected IDs, not the originals, are used for marking, for the row set and for the
		// result set, so all three agree on column numbering.
		int[] projectedChangedColumnIDs = changedColumnIDs;
		if( corrector != null)
			projectedChangedColumnIDs = corrector.project(changedColumnIDs, cnsAction.getTableSignature());
		markRelevantConstraints( projectedChangedColumnIDs);

		return rrsf.makeRepMixedResultSet(rcf.getMixedRowSet( readContainer,
			cnsAction.getKeySignature(),
			cnsAction.getTableSignature(),
			projectedChangedColumnIDs),
			checkConstraint,
			constantAction,
			projectedChangedColumnIDs,
			this); 
	}

	public static void setTraceState( boolean t) { traceState = t;}
	
	/**
	 * Marks each check constraint whose columns include a changed column.
	 */
	private void markRelevantConstraints( int[] changedColumnIDs) {
		int[][] uniqueCheckConstraintColumnSets = ((_2181) constantAction).getCheckConstraintColumns();
		if( relevantConstraints == null) return; // No constraints.

		for( int i = 0; i < relevantConstraints.length; i++) {
			int[] keys = (int[]) uniqueCheckConstraintColumnSets[i];
			relevantConstraints[i] = false;
			// For constraint columns {2, 5} and changed columns {5, 7}, the match on 5 sets the
			// flag; the break leaves only the inner loop, so later changed columns are still
			// compared but cannot clear it.
			for( int ix = 0; ix < changedColumnIDs.length; ix++) {
				int changed = changedColumnIDs[ix];
				for( int k = 0; k < keys.length; k++) {
					if( changed == keys[k]) {
						relevantConstraints[i] = true;
						break;
					}
				}
			}
		}
		if( traceState) {
			for( int i = 0; i < relevantConstraints.length; i++) 
				if( relevantConstraints[i])
					System.out.println("    Will run constraint " + i + ".");
		}
		return;
	} // end of markRelevantConstraints

	
	public _989 runCheckConstraints() throws _324  
		{
		if( relevantConstraints == null) { //  no constraints so don't look.
			return getDataValueFactory().getDataValue(true);
			}
		// Unmarked constraints are skipped, and the true value is returned whether none, some or
		// all of them ran.
		for( int i = 0; i < relevantConstraints.length; i++)
			if(relevantConstraints[i])
				_177.evaluateCheckConstraints
					((_113) checkConstraintMethods[i],  heapConglom, this);
      return getDataValueFactory().getDataValue(true);
		}
	
	/**
	 * Execute sizes row to one slot, so only index 0 is usable.
	 */
	public void setCurrentRow( _183 row, int ix) {
		this.row[ix] = row;
	} // end of setCurrentRow

	public void clearCurrentRow( int ix) {
		row[ix] = null;
	} // end of clearCurrentRow

} // end of _2225
