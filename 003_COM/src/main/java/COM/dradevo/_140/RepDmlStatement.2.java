package COM.dradevo._140;

import COM.telvarel.types.UUID;
import COM.dradevo._142._1776;
import COM.dradevo._164._1986;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

import java.io.IOException;
import java.util.Vector;

/**
 * API for Replication Dml statements.
 *	
 */
public interface RepDmlStatement
	extends RepStatementToken
{
	/** 
	 * Get the UUID of the base table that this DML statement references.
	 * 
	 * @return table UUID
	 */
	public	UUID getUUID()
										throws _324;

	/**
	 * Write the object to a stream.
	 *
	 * @param container A container for the data
	 * @param dvdType	Row which describes the format being written to the stream.
	 * @exception _324	Thrown on error
	 * @exception IOException if an I/O error occurs
	 */
	public	void writeToContainer( _1776 container, _701 dvdType )
		throws _324, IOException;

	/**
	 * Return true if the DML statement affects a table in the publication.
	 */
	public boolean				inPublication();

	/**
	 * Apply the replicated statement to the target connection 
	 * 
	 * @exception _324   Thrown on error
	 */
	public void				replicate( _1986 connection, _701 modifyDescriptor )
		throws _324;

	/**
	 * Filter out (due to predicate) and project out (because columns not published) a dml statement
	 *
	 * @param publicationParams the parameters associated with the publication
	 * @returns a new RepRowToken, possibly empty, derived from the data,
	 *		or this object
	 */
	public	RepRowToken filter( Vector publicationParams )
		throws _324;

	/**
	 * If there are more columns then the caller may call this to iterate over all
	 * the additional columns after the old ones.
	 * @return whether or not there are more columns available 
	 */
	public boolean hasMoreColumns();
         
	/**
	 * If there are more columns this will return them.
	 * @return a column's worth of data 
	 */
	public byte[] getNextColumn();
		
	/**
	 * Update reference to description of table modified by this statement.
	 * 
	 * @exception _324   Thrown on error
	 */
	public void			 recompileSigInfo()
		throws _324;
}
