package COM.dradevo._9;

import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._48._168;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

public class FlattenableJoinNode extends _1051{
		
	/* flattenable: true until notFlattenableJoin() is called */
	private boolean flattenable = true;


	public FlattenableJoinNode(_935 leftResultSet,
							    _935 rightResultSet,
							    _842 onClause,
							   
							   _942 resultColumns,

							    _701 cm) throws _324 {
		
		// Null is always passed as the fifth superclass argument.
		super(leftResultSet, rightResultSet, onClause, resultColumns ,  null , cm);
		
		
	}

	public String toString(){
		return "";
	}
	
	/**
	 * Is this a flattenable join node.
	 *
	 * @return Whether or not this join node is flattenable.
	 */
	public boolean isFlattenableJoinNode(){
		// This starts true and, once notFlattenableJoin is called, never goes back.
		return flattenable;
	}

	/**
	 * Flatten this join into the outer query block.  The steps in flattening are:
	 *  o  Mark all ResultColumns as redundant, so that they are "skipped over" at generate().
	 *  o  Append the join predicates to the outer query block.
	 *  o  Append the subqueries to the outer query block.
	 *  o  Return the fromList so that the caller will append it to its fromList.
	 *
	 * @param rclOuter	The RCL from the outer query block
	 * @param wherePredicates	The PredicateList from the outer query block
	 * @param subqueryList	The SubqueryList from the outer query block
	 * @param topPredicateList	The top PredicateList, may be null
	 *
	 * @return The fromList holding the left and right result sets.
	 *
	 * @exception _324		Thrown on error
	 */
	public _858 flatten(
			_942 rclOuter, 
            _1176 wherePredicates,
            _512 subqueryList,
         
            _830 topPredicateList)
									throws _324
	{
		// The returned list holds the left result set, then the right one.
		_858 flattenedFL = getNodeFactory().getFromList(getContextManager()); 
		flattenedFL.add((_853) leftResultSet);
		flattenedFL.add((_853) rightResultSet);

		/* Mark all ResultColumns as redundant, so that they are "skipped over" at generate() time */
		resultColumns.setRedundant();

		// These remaps run before the join predicates are spliced in, so the join predicates
		// themselves are not remapped here.
		rclOuter.remapColumnReferencesToExpressions();

		wherePredicates.remapColumnReferencesToExpressions();

		// The top predicate list may be null and is then skipped.
		if (topPredicateList != null)
			topPredicateList.remapColumnReferencesToExpressions();

		/* Append joinPredicates to the PredicateList from the outer query block */
		if (joinPredicates.size() > 0)
			wherePredicates.splice(wherePredicates.size(), joinPredicates);

		/* Append subqueryList to the SubqueryList from the outer query block */
		if (this.subqueryList.size() > 0)
			subqueryList.splice(subqueryList.size(), this.subqueryList);

		/* Return the new fromList to the caller */
		return flattenedFL;
	}

	void notFlattenableJoin(){
		flattenable = false;
	}	
	
	/**
	 * Generate the Java code to instantiate the ResultSet 
	 * that this ResultSetNode represents.
	 *
	 * @param acb		The ActivationClassBuilder for the class that is being built
	 * @param parentResultSet           The resultSet that this resultSet is the source for
	 *
	 */
	public _744 generate(_168 acb,  _137 parentResultSet) throws _324 {

		// Generation is always delegated to generateCore with the fixed argument 1.
		return (super.generateCore(acb, parentResultSet, 1));
	}

}
