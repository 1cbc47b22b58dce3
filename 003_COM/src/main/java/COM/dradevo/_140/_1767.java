package COM.dradevo._140;

import COM.dradevo._47._159;
import COM.dradevo._7._55;
import COM.dradevo._10._903;
import COM.dradevo._106._1169;
import COM.dradevo._23._543;
import COM.dradevo._23._977;

/**
 * Describes one column in a replication signature; the table and schema names can be set
 * afterwards.
 */
public interface _1767 extends _903, _977, _1169
{
	public	void	setTableName( String tableName );
	public	void	setSchemaName( String schemaName );

	public int getColumnPosition();

	public _543 getType();

	public void trace(_159 a, int b);
}
