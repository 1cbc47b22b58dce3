package COM.dradevo._21;

/**
 * The else part of a conditional expression under construction.
 */
public interface _748
{
	public _744 addElseExpression(_744 elseExpression);
}
