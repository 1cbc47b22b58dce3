package COM.dradevo._24;

import java.io.DataOutput;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Lets code that needs an OutputStream write to a DataOutput. Every write is passed straight
 * through with no buffering. flush and close are inherited from OutputStream and do nothing to the
 * DataOutput.
 */
public class _1735 extends OutputStream {


	/**
	 * The <code>DataOutput</code> which
	 * this object adapts.
	 *
	 * @see DataOutput
	 */
	protected DataOutput out;

	/**
	 * Constructs a <code>_1735</code> without an
	 * underlying <code>DataOutput</code>.
	 * <br><br>
	 * After an instance of a <code>_1735</code>
	 * is created the underlying
	 * <code>DataOutput</code> should be set using the
	 * <code>setDataOutput(DataOutput)</code> method. Failure to set a
	 * <code>DataOutput</code> will cause a
	 * <code>NullPointerException</code> to be thrown.
	 *
	 *
	 * @see _1735#setDataOutput(DataOutput)
	 *
	 */
	public _1735() {}


	/**
	 * Constructs a <code>_1735</code> with an
	 * underlying <code>DataOutput</code>.
	 *
	 * @param output the underlying <code>DataOutput</code>.
	 *
	 */
	public _1735(DataOutput output) {
		out = output;
	}

	/**
	 * 
	 * Sets the underlying <code>DataOutput</code>
	 * 
	 */
	public void setDataOutput(DataOutput output) { out = output; }

	/**
	 * 
	 * Gets the underlying <code>DataOutput</code>
	 * 
	 */
	public DataOutput getDataOutput() { return out; }

	// Overriden methods from OutputStream.


	public void write(int b) throws IOException {
		// DataOutput.write(int) also keeps only the low eight bits, matching OutputStream.
		out.write(b);
	}	

	public void write(byte[] buf) throws IOException {
		out.write(buf);
	}	

	public void write(byte[] buf, int offset, int length) throws IOException {
		out.write(buf, offset, length);
	}	


}
