package COM.dradevo._51;

import COM.dradevo._13._928;
import COM.dradevo._24._568;
import COM.dradevo._4._129;
import COM.dradevo._60._219;
import COM.dradevo._73._324;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Written from the calls made on it.
 */
public interface _859
{
	public void doMe(_129 a, _219 b, InputStream c) throws _324;
	public _928 findpage(_129 a) throws _324;
	public long getPageVersion();
	public _568 getPreparedLog() throws _324;
	public int group();
	public boolean needsRedo(_129 a) throws _324;
	public void readExternal(ObjectInput a);
	public void releaseResource(_129 a);
	public void restoreMe(_129 a, _928 b, _219 c, InputStream d) throws _324;
	public void writeExternal(ObjectOutput a);
}
