package COM.dradevo._145;

import COM.dradevo._142._1938;
import COM.dradevo._49._1096;
import COM.dradevo._49._402;

public  interface _2016 extends _1096  {

	/*
	** the number of the SOURCE result set, ie. the
	** result set from which we will be reading rows.
	*/
	public static final int SOURCE_RESULT_SET_NUMBER = 0;
	
	/**
	 * Set the container to read from.
	 *
	 */
	public void setReadContainer(_1938 container);

	/*
	** Pass down the constant action.
	*/

	public void setConstantAction(_402 constantAction);

	/**
	 * Set the IDs of the changed columns.
	 *
	 * @param changedColumnIds int array of changed column IDs
	 *
	 */

	void setChangedColumnIDs(int[] changedColumnIds);

}
