package COM.dradevo._49;

import COM.dradevo._47._159;

/**
 * Written from the classes that implement it and the calls made on it.
 */
public interface _402
{
	public void trace(_159 stream, int indentLevel);
}
