package COM.dradevo._21;

/**
 * The then part of a conditional expression under construction.
 */
public interface _749
{
	public _748 addThenExpression(_744 thenExpression);
}
