package COM.dradevo._9;

import COM.dradevo._12._534;
import COM.dradevo._24._606;
import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _1037
{
	public _942 addColsToList(_534 a, _942 b, _606 c) throws _324;
	public void assignResultSetNumber() throws _324;
	public void bindTableDescriptor(_534 a) throws _324;
	public void copyFields(_2380 a);
	public _942 genResultColList(_534 a) throws _324;
	public void setResultColumns(_942 a) throws _324;
}
