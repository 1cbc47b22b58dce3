package COM.dradevo._61;

/**
 * An expression that can also stand as a statement, its value then dropped.
 */
interface _667 extends _888
{
	public _888 makeStmt();
}
