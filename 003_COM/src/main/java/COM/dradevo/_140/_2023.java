package COM.dradevo._140;

/**
 * Holds one table's stage signature, its publication info and a not-in-publication flag.
 */
public interface _2023
{
	public	void					setTableSig( _1832 stageTableSignature );
	public	_1832	getTableSig();
	public	void					setPubInfo( _1819 publishedTableInfo );
	public	_1819	getPubInfo();
	public	void					setNotInPubFlag( boolean flag );
	public	boolean					getNotInPubFlag();
}
