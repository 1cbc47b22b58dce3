/*
 * Runs a replicated insert by reading rows from the read container as a replicated result set and
 * wrapping it in a refresh insert result set, which makes no authorization call.
 */
package COM.dradevo._169;

import COM.dradevo._140._1836;
import COM.dradevo._142._1999;
import COM.dradevo._142._2000;
import COM.dradevo._23._501;
import COM.dradevo._49._183;
import COM.dradevo._49._529;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

/**
 * Replicated action that produces the result set of
 * the insert statement
 */
public class _2226
							extends _2224
{
	public static final String CLASS_NAME = "COM.dradevo._169._2226";

	/*
	** Run-time state
	*/
	protected _183[]                                    row;

	public _2226() {}

	public _2226(_701 lcc) {super(lcc);}

	public _501 execute() throws _324 {
		if( row == null)
			row = new _183[1];

		_2199 execContext = (_2199) getContextManager().getContext("ExecutionContext");
		_1836 rcf = execContext.getRepContainerFactory();
		_529 rrsf = execContext.getRepResultSetFactory();
        _1999 cache =  (_1999) getContextManager().getContext("ProjectionCorrectorCache");
		_2176 cnsAction = (_2176) constantAction;
        // A missing cache, or a cache with no entry for the table, leaves the corrector null, and
        // that null is passed on to getRepResultSet.
        _2000 projectionCorrector = (cache == null) ? null : cache.lookUp(cnsAction.gettableID());

	return rrsf.getRefreshInsertResultSet( 			
			rcf.getRepResultSet( readContainer, this, cnsAction.getRepRowSignature(), projectionCorrector, cnsAction.getSchemaName(), cnsAction.getTableName(), "ReplicatedInsert"),
			checkConstraint,
		    constantAction,
 	        this); //  make our replicated heap/row resultSet
	}
	
	/**
	 * Only index 0 exists, because execute sizes row to one slot on its first call; calling this
	 * before execute throws NullPointerException.
	 */
	public void setCurrentRow( _183 row, int ix) {
		this.row[ix] = row;
	} // end of setCurrentRow

	public void clearCurrentRow( int ix) {
		row[ix] = null;
	} // end of clearCurrentRow

} // end of _2226
