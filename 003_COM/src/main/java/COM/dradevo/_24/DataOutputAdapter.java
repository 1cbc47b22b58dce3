package COM.dradevo._24;

import java.io.DataOutput;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Lets code that needs an OutputStream write to a DataOutput. Every write is passed straight
 * through with no buffering. flush and close are inherited from OutputStream and do nothing to the
 * DataOutput.
 */
public class DataOutputAdapter extends OutputStream {


	/**
	 * The <code>DataOutput</code> which
	 * this object adapts.
	 *
	 * @see DataOutput
	 */
	protected DataOutput out;

	/**
	 * Constructs a <code>DataOutputAdapter</code> without an
	 * underlying <code>DataOutput</code>.
	 * <br><br>
	 * After an instance of a <code>DataOutputAdapter</code>
	 * is created the underlying
	 * <code>DataOutput</code> should be set using the
	 * <code>setDataOutput(DataOutput)</code> method. Failure to set a
	 * <code>DataOutput</code> will cause a
	 * <code>NullPointerException</code> to be thrown.
	 *
	 *
	 * @see DataOutputAdapter#setDataOutput(DataOutput)
	 *
	 */
	public DataOutputAdapter() {}


	/**
	 * Constructs a <code>DataOutputAdapter</code> with an
	 * underlying <code>DataOutput</code>.
	 *
	 * @param output the underlying <code>DataOutput</code>.
	 *
	 */
	public DataOutputAdapter(DataOutput output) {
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
