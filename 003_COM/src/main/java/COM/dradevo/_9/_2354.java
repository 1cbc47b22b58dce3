package COM.dradevo._9;

import COM.dradevo._21._137;
import COM.dradevo._21._744;
import COM.dradevo._23._977;
import COM.dradevo._48._168;
import COM.dradevo._49._386;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

/**
 * Result set node that applies an ORDER BY list on top of a child
 * result set.
 *
 *
 */

public class _2354 extends _2314
{

    _827 orderByList;

    /**
     * Constructor
     *
     * @param subquery	The child result set.
     * @param orderByList	The ORDER BY list.
     * @param cm	The context manager
     * @exception _324
     */
    public _2354(_935 subquery, _827 orderByList, _701 cm)
        throws _324
        {
            super(subquery, cm);

            this.orderByList = orderByList;

            // The copy must be taken before setResultColumns replaces the subquery's list. This
            // node keeps the original columns, and its virtual columns point at the copy.
            _942 sqRcl = subquery.getResultColumns().copyListAndObjects();

            //Show only the new top level for the original column set
            resultColumns = subquery.getResultColumns();

            /* Give the subquery a copy of its column list and point
             * the columns of this node at it through virtual columns.
             */
            subquery.setResultColumns(sqRcl);
            resultColumns.genVirtualColumnNodes(this, sqRcl);

        }
     /**
     * Convert this object to a String.  See comments in _842.Java
     * for how this should be done for tree printing.
     *
     * @return	This object as a String
     */

    public String toString()
    {
        return "";
    }


    public void printSubNodes(int depth)
    {
    }


    /**
     * Return the result descriptors of the child result set.
     *
     * @param rclf	The factory for the descriptors
     *
     * @return The child's result descriptors
     */

    _977[] makeResultDescriptors(_386 rclf)
    {
        // The descriptors come unchanged from the child, so ORDER BY does not alter the column
        // shape reported here.
        return childResult.makeResultDescriptors(rclf);
    }


    /**
     * Generate the code for the child result set and wrap it
     * with the code of the ORDER BY list.
     *
     * @param acb	The ActivationClassBuilder for the class being built
     * @param mb	the method  for the method to be built
     *
     *
     * @return		A _744 representing the new ResultSet
     *			
     * @exception _324		Thrown on error
     */
    public _744 generate(_168 acb,
										_137 mb)
							throws _324
	{
		// The child is generated first. Its expression is then passed to orderByList.generate,
		// which wraps it.
		_744 result = childResult.generate(acb, mb);

		return orderByList.generate(acb, mb, result, childResult);
	}

}
