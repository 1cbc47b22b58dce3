package COM.dradevo._24;

/**
 * A holder of bytes that is filled by write, then read back after
 * startReading; clear empties it for the next fill.
 */
public interface _489
{
	public void clear();
	public void write(byte[] b, int off, int len);
	public void startReading();
	public int available();
	public int read();
	public int read(byte[] b, int off, int len);
}
