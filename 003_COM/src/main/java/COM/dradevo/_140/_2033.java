package COM.dradevo._140;

import COM.telvarel.types.UUID;
import COM.dradevo._142._1776;
import COM.dradevo._164._1986;
import COM.dradevo._73._324;
import COM.dradevo._89._701;

import java.io.IOException;
import java.util.Vector;

public	interface _2033 extends _2030
{
	public	UUID	getUUID() throws _324;

	/** Write this into the transaction log */
	public	void	writeToContainer( _1776 queue, _701 cctx )	throws _324, IOException;

	public	boolean	inPublication();

    public    void  replicate( _1986 queue, _701 cctx ) throws _324;

	public	_1903		filter( Vector inTokens ) throws _324;

	/**
	 * Check hasMoreColumns before each call to getNextColumn, which returns one column as raw
	 * bytes.
	 */
	public	boolean			hasMoreColumns();
	public	byte[]			getNextColumn();

	public	void			recompileSigInfo() throws _324;
}
