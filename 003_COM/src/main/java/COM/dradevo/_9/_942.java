package COM.dradevo._9;

import COM.dradevo._73._324;
import COM.dradevo._89._701;
import COM.objectspace.jgl.DListIterator;

/**
 * Written from the calls made on it.
 */
public interface _942
{
	public void at(int a);
	public DListIterator begin() throws _324;
	public _942 copyListAndObjects() throws _324;
	public _842 getResultColumn(int a);
	public void remapColumnReferencesToExpressions() throws _324;
	public void setContextManager(_701 a);
	public boolean size();
}
