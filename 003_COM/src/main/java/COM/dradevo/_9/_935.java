package COM.dradevo._9;

import COM.dradevo._24._540;
import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _935
{
	public void bind() throws _324;
	public Object genProjectRestrict() throws _324;
	public _942 getResultColumns();
	public void setReferencedTableMap(_540 a) throws _324;
	public void setResultColumns(_942 a) throws _324;
}
