package COM.dradevo._49;

/**
 * Written from the calls made on it.
 */
public interface _386
{
	public _387 getExecutionFactory();
	public _529 getResultSetFactory();
	public _173 getRowFactory();
}
