package COM.dradevo._140;

/**
 * Collects signatures of tables published in a copublication.
 *
 */
public interface RepSignatureSet
{
    /**
     * Set the table signature for one of the published tables
     * in this copublication
     *
     * @param tableSig the signature
     */
    void	setTableSig( RepTableSignature tableSig );

	/** Return the table signature for one of the published tables in this publication */
	public	RepTableSignature	getTableSig();

    /**
     * Set the publication signature for one of the published tables
     * in this copublication
     *
     * @param pubInfo the signature
     */
    void	setPubInfo( RepPublishedTableInfo pubInfo );

	/** Return the publication signature for one of the published tables in this publication */
	public	RepPublishedTableInfo	getPubInfo();

    /**
     * Set the "not in publication" flag of the published table
     * in this copublication
     *
     * @param notInPubFlag the flag
     */
    void	setNotInPubFlag( boolean notInPubFlag );

	/** Return the not-in-publication flag of the published table in this publication */
	public	boolean	getNotInPubFlag();
}
