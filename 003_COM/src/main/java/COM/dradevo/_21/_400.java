package COM.dradevo._21;

/**
 * Written from the classes that implement it and the calls made on it.
 */
public interface _400
{
	public void addThrownException(String typeName);

	public void complete();

	public String getName();

	public _239 getStatementBlock();
}
