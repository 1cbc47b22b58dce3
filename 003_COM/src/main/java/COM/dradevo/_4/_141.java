package COM.dradevo._4;

import COM.dradevo._73._324;
import java.io.IOException;
import java.io.InputStream;

/**
 * A logged operation that can build the operation that undoes it.
 */
public interface _141 extends _140
{
	public _718 generateUndo(_129 a, InputStream b) throws _324, IOException, ClassNotFoundException;
}
