package COM.dradevo._140;

import COM.dradevo._10._903;
import COM.dradevo._106._1169;
import COM.dradevo._23._977;

/**
 * Token for an individual column within a _1903 of any type.
 *	
 */
public interface RepColumnToken
	extends _903, _977, _1169
{

	/**
	 * @set the table name for this column.
	 */
	public	void			setTableName( String name );
	
	/**
	 * @set the schema name for this column.
	 */
	public	void			setSchemaName( String name );


}
