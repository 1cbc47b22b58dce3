package COM.dradevo._24;

import java.io.IOException;
import java.io.InputStream;

/**
 * Thrown when a limit or position is set outside the bytes a limited stream holds.
 */
public class _915 extends IOException
{
	public _915(InputStream in)
	{
		super(in.getClass().getName());
	}
}
