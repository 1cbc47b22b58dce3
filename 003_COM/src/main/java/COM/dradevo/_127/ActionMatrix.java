/*
 * Looks up an action code in a fixed table indexed first by the state given at construction and
 * then by a transaction type.
 */
package COM.dradevo._127;

class ActionMatrix implements _1953
{
	static final int ACTION_0 = 0;
	static final int ACTION_1 = ACTION_0;
	static final int ACTION_2 = 1;
	static final int ACTION_3 = 2;
	static final int ACTION_4 = 3;
	static final int ACTION_5 = ACTION_4;

	private int state;

	static final int[] ROW_0 = {
		ACTION_3, ACTION_1, ACTION_2
	};

	static final int[] ROW_1 = {
		ACTION_3, ACTION_2, ACTION_2
	};

	static final int[] ROW_2 = {
		ACTION_2, ACTION_2, ACTION_2
	};

	static final int[] ROW_3 = {
		ACTION_3, ACTION_0, ACTION_2
	};

	// Indexed by state, then by transaction type.
	static final int[][] TABLE = { ROW_0, ROW_1, ROW_2, ROW_3 };

	ActionMatrix( int state)
	{
		this.state = state;
	}

	public int getAction( int transaction_type)
	{
		// State must be 0 to 3 and type 0 to 2, or the array access throws; for example, state 3
		// with type 1 gives 0.
		return TABLE[ state][ transaction_type];
	}
}
