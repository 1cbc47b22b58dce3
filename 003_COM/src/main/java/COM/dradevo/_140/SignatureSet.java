/*
 * Holds one stage table signature, one published table info and a not-in-publication flag, each
 * written and read through paired accessors.
 */
package COM.dradevo._140;

public interface SignatureSet
{
	public	void					setTableSig( StageTableSignature stageTableSignature );
	public	StageTableSignature	getTableSig();
	public	void					setPubInfo( PublishedTableInfo publishedTableInfo );
	public	PublishedTableInfo	getPubInfo();
	public	void					setNotInPubFlag( boolean flag );
	public	boolean					getNotInPubFlag();
}
