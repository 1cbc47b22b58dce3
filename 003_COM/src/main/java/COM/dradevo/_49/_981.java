package COM.dradevo._49;

import COM.dradevo._39._150;

/**
 * Written from the calls made on it.
 */
public interface _981
{
	public _964 getResultDescription();
	public _150 getSavedObject(int a);
	public String getSource();
}
