package COM.dradevo._169;

import COM.dradevo._140._2064;
import COM.dradevo._158._1899;
import COM.dradevo._23._495;
import COM.dradevo._23._501;
import COM.dradevo._34._113;
import COM.dradevo._49._1096;
import COM.dradevo._49._402;
import COM.dradevo._49._405;
import COM.dradevo._5._455;
import COM.dradevo._73._324;

/**
 * Abstract class to hold the factory methods for
 * the replicated ResultSets.
 *
 */
public abstract class _2221 extends _455 
	implements _1899	
{

	public _2221(){
		super();
	}
	/**
	 * Get an insert result set after checking authorization.
	 *
	 * @param container the input container.
	 * @param activation the current exe state
	 * @param constantAction the constant action for the target
	 * @param checkConstraint a query to check constraints
	 *
	 * @return The corresponding new result set.
	 */

	public _501 getInsertResultSet
        (
         _405 container,
		 _113 checkConstraint,
		 _402 constantAction,
         _495 activation)
		throws _324   
	{
        // Authorization is checked before the result set is built, so a failed check (thrown as
        // _324) leaves nothing constructed. The getRefresh methods below build the same classes
        // without this call.
        _455.getAuthorizer().authorize( 0);
		// The activation must be a _1096; any other _495 fails here with a ClassCastException.
		return new _2186(container, checkConstraint, constantAction, (_1096) activation);
	} // end of getInsertResultSet

	/**
	 * Get a delete result set after checking authorization.
	 *
	 * @param container the input container.
	 * @param activation the current exe state
	 * @param constantAction the constant action for the target
	 *
	 * @return The corresponding new result set.
	 */

	public _501 getDeleteResultSet
        (
         _405 container,
		 _402 constantAction,
         _495 activation)
		throws _324   
	{
        // Same rule as insert: authorize first, then build the delete result set.
        _455.getAuthorizer().authorize( 0);
		return new _2203(container, constantAction, (_1096) activation);
	} // end of getDeleteResultSet
	
	/**
	 * Get an update result set after checking authorization.
	 *
	 * @param container the input container.
	 * @param activation the current exe state
	 * @param constantAction the constant action for the target
	 * @param checkConstraint a query to check constraints
	 *
	 * @return The corresponding new result set.
	 */

	public _501 getUpdateResultSet
        ( 
         _405 container,
		 _113 checkConstraint,
		 _402 constantAction,
         _495 activation)
		throws _324   
	{
        // Same rule as insert: authorize first, then build the update result set.
        _455.getAuthorizer().authorize( 0);
		return new RepUpdateResultSet(container, checkConstraint, constantAction, (_1096) activation);
	} // end of getUpdateResultSet

	/**
	 * Get a result set for running the REFRESH DDL command.
	 *
	 * @param activation the current exe state
	 * @param constantAction the constant action for the target
	 *
	 * @return the result set of the superclass.
	 */
	public _501 getRefreshDDLResultSet
        ( 
         _495 activation,
		 _402 constantAction)
        throws _324   
	{
		// Nothing is added here; the superclass result set is returned unchanged, with no
		// authorize call in this method.
		return super.getRefreshDDLResultSet( activation, constantAction);
	} // end of getRefreshDDLResultSet

    /**
	 * Get an insert result set for refresh, without an authorization check.
	 * @param container the input container.
	 * @param activation the current exe state
	 * @param constantAction the constant action for the target
	 * @param checkConstraint a query to check constraints
	 * @return the result set that inserts into the target
	 */

	public _501 getRefreshInsertResultSet
        (
         _405 container,
		 _113 checkConstraint,
		 _402 constantAction,
         _495 activation)
		throws _324   
	{
		// Builds the same _2186 as getInsertResultSet, but with no authorize call.
		return new _2186( container, checkConstraint, constantAction, (_1096) activation);
	} // end of getRefreshInsertResultSet

	/**
	 * Get a delete result set for refresh, without an authorization check.
	 * @param container the input container.
	 * @param activation the current exe state
	 * @param constantAction the constant action for the target
	 * @return the result set that deletes from the target
	 */

	public _501 getRefreshDeleteResultSet
        (
         _405 container,
		 _402 constantAction,
         _495 activation)
		throws _324   
	{
		// Builds the same _2203 as getDeleteResultSet, but with no authorize call.
		return new _2203( container, constantAction, (_1096) activation);
	} // end of getRefreshDeleteResultSet
	
	/**
	 * Get an update result set for refresh, without an authorization check.
	 * @param container the input container.
	 * @param activation the current exe state
	 * @param constantAction the constant action for the target
	 * @param checkConstraint a query to check constraints
	 * @return the result set that updates the target
	 */
	public _501 getRefreshUpdateResultSet
        ( 
         _405 container,
		 _113 checkConstraint,
		 _402 constantAction,
         _495 activation)
		throws _324   
	{
		// Builds the same RepUpdateResultSet as getUpdateResultSet, but with no authorize call.
		return new RepUpdateResultSet( container, checkConstraint, constantAction, (_1096) activation);
	} // end of getRefreshUpdateResultSet

	/**
	 * Get a mixed result set over the input row set.
	 *
	 * @param result the input row set
	 * @param action the constant action for the target
	 * @param checkConstraint a query to check constraints
	 * @param changedColumnIDs array of changed columns
	 * @param activation the current exe state
	 *
	 * @return The corresponding new result set.
	 */
	public _501 makeRepMixedResultSet( 
         _2064 result,
         _113 checkConstraint,
         _402 action,
         int[] changedColumnIDs,
         _495 activation)
		 throws _324
	{
		// No authorize call is made. changedColumnIDs is passed on as given, and activation must
		// be a _1096.
		return new _2166 
             ( 
              result, 
              checkConstraint, 
              action, 
              changedColumnIDs, 
              (_1096) activation);
	} // end of makeRepMixedResultSet
	
} // end of class _2221
