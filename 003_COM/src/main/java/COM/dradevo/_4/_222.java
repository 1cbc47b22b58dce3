package COM.dradevo._4;

import COM.dradevo._24._606;
import COM.dradevo._73._324;

/**
 * Written from the calls made on it.
 */
public interface _222
{
	public void deleteAtSlot(int a, boolean b, Object c) throws _324;
	public Object[] fetchFromSlot(_719 a, int b, Object[] c, _606 d, int[] e, boolean f, boolean g) throws _324;
	public Object getPageNumber() throws _324;
	public int getSlotNumber(_719 a) throws _324;
	public _719 insert(Object[] a, _606 b, int[] c, byte d, int e) throws _324;
	public boolean isDeletedAtSlot(int a) throws _324;
	public boolean nonDeletedRecordCount() throws _324;
	public Object recordCount() throws _324;
	public void unlatch() throws _324;
	public Object updateAtSlot(int a, Object[] b, _606 c, Object d) throws _324;
}
