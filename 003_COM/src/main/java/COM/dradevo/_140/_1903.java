package COM.dradevo._140;

import COM.dradevo._106._1169;
import COM.dradevo._47._159;
import COM.dradevo._49._183;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public interface _1903 extends _1867, _1169
{
	public	void	setRow( _183 row ) throws _324;
	public	_183	getRow() throws _324;
	/**
	 * storeData and restoreData must write and read the same layout, since each reverses the
	 * other.
	 */
	public	void	storeData( ObjectOutput ob ) throws _324, IOException;
	public	void	restoreData( ObjectInput ois ) throws _324, IOException;
    public  void    traceData( _159 traceStream );
}
