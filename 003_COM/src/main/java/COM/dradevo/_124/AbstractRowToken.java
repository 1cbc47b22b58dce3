package COM.dradevo._124;

import COM.dradevo._10._288;
import COM.dradevo._10._904;
import COM.dradevo._140._1903;
import COM.dradevo._23._499;
import COM.dradevo._24._1766;
import COM.dradevo._24._1800;
import COM.dradevo._24._1930;
import COM.dradevo._47._159;
import COM.dradevo._49._183;
import COM.dradevo._7._989;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

/**
	Abstract class for tokens that have rows or parts of a row.
 */
public abstract class AbstractRowToken implements _1903 {

	/**
		The row that we are reconstructing
	 */
	protected _183 row;

	/**
		A line buffer used to print out the rows in a readable form.
	 */
	private char[] lineBuffer;
	private int lineLength;

	protected _1930 tokenReader;
	protected _1800 oiis;
	protected _288 fiis;


	/**
	 * Return a value to determine if this token should be added to the xact
	 * table for a forward or reverse scan.
	 */
	public short getParseSense()
	{
		return 2;
	}

	/**
	 * Set the row that this token refers to
	 */
	public void setRow(_183 row) throws _324 {
		this.row = row;
	}

	/**
	 * @see _1903#getRow
	 */
	public _183 getRow() throws _324 {
		return row;
	}

    /**
     * Store the data (row values) of this token.
     * <p>
     * Nothing to do here; subclasses that store row values override this.
     *
     */
	public void storeData(ObjectOutput out) throws _324, IOException {
	}

    /**
     * Restore the data (row values) from this token.
     * <p>
     **/
	public void restoreData(ObjectInput in)
		throws _324, IOException
	{
		row.nColumns();
		try {

			//initialize the stream
			oiis.setInput(in);
			// oiis wraps the caller's input and tokenReader reads from oiis. Both must be
			// retargeted before the first getTokenInputStream call.
			tokenReader.setInput(oiis);

			_1766 fieldIn = null;
			// Fields are numbered from 1, the same as in storeData. A null return ends the loop at
			// the no-more-tokens marker.
			int field = 1;
			// one token per column, until the no-more-tokens marker
			while ( (fieldIn = tokenReader.getTokenInputStream()) != null) {
				_989 column = (_989) (row.getColumn(field)).getDataValueDescriptor();

				// A null token has no bytes, so the column is set to null without reading.
				if (fieldIn.tokenIsNull()) {
					column.setToNull();
				} else {
					fiis.setInput(fieldIn);
					column.readExternal(fiis);
				}
				// Each token stream is closed before the next token is requested.
				fieldIn.close();
				row.setColumn(field,column);
				field++;
			}

		} catch (ClassCastException cce) {
			throw new StreamCorruptedException(cce.getMessage());
		} catch (java.lang.ClassNotFoundException cnfe) {
			throw new StreamCorruptedException(cnfe.getMessage());
		}
	}

	private final static String INDENT = "    ";

	/**
	 * Trace all the rows in this token, using their internal presentations
	 * ([xxx.substring(0,9), blah,...])
	 */
	public void traceData(_159 trout) {
		if (row == null)
			writeText("        row = null", trout, true);
		else {
			try {
				int nColumns = row.nColumns();
				for (int i = 1; i <= nColumns; i++) {
					writeText(INDENT + i + ": ", trout, false);
					_499 column = row.getColumn(i);
					String value;
					if (column == null)
						value = "null ";
					else {
						// getString may return null, and it is shown as "null ".
						value = ((_989) column.getDataValueDescriptor()).getString();
						if (value == null)
							value = "null ";
					}
					writeText(value, trout, true);
				}
			} catch (_324 se) {
				writeText(INDENT + "Exception tracing a row: " + se.toString(), trout, true);
			}
		}
	}

	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
	}

	public void writeExternal(ObjectOutput out) throws IOException {
	}

	/**
	 * Write text through the line buffer; a full buffer is printed and
	 * continued on an indented line.
	 */
	private void writeText(String s, _159 trout,
					  boolean newLine)
	{
		// lineBuffer holds 80 chars. When it fills, it is printed as a full line and refilled
		// with INDENT. An 85-char string therefore prints 80 chars, then a line of 4 spaces
		// followed by the remaining 5 chars.
		for (int i = 0; i < s.length(); i++) {
			lineBuffer[lineLength++] = s.charAt(i);
			if (lineLength == lineBuffer.length) {
				trout.println(new String(lineBuffer,0,lineLength));
				INDENT.getChars(0,INDENT.length(),lineBuffer,0);
				lineLength = INDENT.length();
			}
		}
		// A newline is printed only if something is buffered, so an empty buffer produces no blank
		// line.
		if (newLine && (lineLength > 0)) {
            String lineText = new String(lineBuffer,0,lineLength);
            trout.println(lineText);
			lineLength = 0;
		}
	}

	/**
	 * Traces row in the log file. The output contains the class name and its
	 * FormatID. The subclasses should also override this method to trace their own
	 * fields.
	 *
	 * @see _1903#trace
	 */
	public void trace(_159 stream, int level) {
        // Below level 2 nothing is traced.
        if (level >= 2)
		stream.println(traceName + " FormatId: " + _904.formatIdToString(getFormatId()) + " ");
	}

	public abstract short getTokenType();

	public abstract byte[] getFormatId();

	private String traceName;

	{
		// This instance initializer runs before any subclass constructor. getClass() still reports
		// the runtime subclass, so traceName names the concrete token.
		lineBuffer = new char[80];
		tokenReader = new _1930(null);
		oiis = new _1800(null);
		fiis = new _288(null);
        traceName = computeTraceName();
    }

    private String computeTraceName()
    {
		String	rawName = getClass().getName();
		int		index = rawName.lastIndexOf(".");

		// substring(index) keeps the dot. For example, "a.b.Foo" gives ".Foo".
		if (index == -1) { return rawName; }
		else { return rawName.substring(index); }
    }

}
