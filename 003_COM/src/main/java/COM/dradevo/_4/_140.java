package COM.dradevo._4;

import COM.dradevo._10._903;
import COM.dradevo._24._568;
import COM.dradevo._60._219;
import COM.dradevo._73._324;
import java.io.IOException;
import java.io.InputStream;

/**
 * An operation that is written to the log and can be done again from it.
 */
public interface _140 extends _903
{
	public void doMe(_129 a, _219 b, InputStream c) throws _324, IOException;
	public _568 getPreparedLog() throws _324;
	public boolean needsRedo(_129 a) throws _324;
	public void releaseResource(_129 a);
	public int group();
}
