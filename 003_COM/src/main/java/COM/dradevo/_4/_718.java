package COM.dradevo._4;

/**
 * A logged operation that undoes another one.
 */
public interface _718 extends _140
{
	public void setUndoOp(_141 a);
}
