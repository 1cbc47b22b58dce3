package COM.dradevo._124;

import COM.dradevo._10._278;
import COM.dradevo._10._361;
import COM.dradevo._10._904;
import COM.dradevo._23._499;
import COM.dradevo._24._1735;
import COM.dradevo._24._1737;
import COM.dradevo._24._1929;
import COM.dradevo._7._989;
import COM.dradevo._73._324;

import java.io.IOException;
import java.io.ObjectOutput;

/**
	Class for tokens that store the values of the column values of a row.
*/

public class _2036 extends _2043 {

	public static final int FORMAT_NUMBER = 16451;
	public static final String CLASS_NAME = "COM.dradevo._124._2036";
	private static final byte[] FORMAT_ID = _904.getFormatId(FORMAT_NUMBER);

	protected int columnCount;
	
	protected _1735 columnValueDoos = new _1735(null);
	protected _278 foos = new _278(null);
	protected _1735 doos = new _1735(null);
	protected _1929 tokenWriter = new _1929(doos);

	/**
		No-arg constructor for Formatable
	 */
	public _2036() {
	}

	/**
		Constructor taking the number of columns to store.
	*/
	public _2036(int columnCount) {
		this.columnCount = columnCount;
	}

	/**
		@see _1903#storeData
		@exception _324 Standard access implementation error
		@exception IOException Unexpected IO error
	 */
	public void storeData(ObjectOutput out) throws _324, IOException {

        // tokenWriter was built over doos, so pointing doos at out sends every token written below
        // into out.
        doos.setDataOutput(out);

		// Columns are 1-based. Every column writes exactly one token, and a null value becomes a
		// null token. This keeps restoreData's field counter in step with the column numbers.
		for (int i = 1; i <= columnCount; i++) {
			_499 c = row.getColumn(i);
			//c will be a _989 (previously gotten by getNewNullRow());
			_989 column = (_989)c.
										    getDataValueDescriptor();

			// Each column gets its own token stream. It is closed once the value is written, which
			// ends that column's token before the next one starts.
			_1737 tokenOut = tokenWriter.getTokenOutputStream();

			if (column.isNull()) {
				tokenOut.writeNullToken();
			}
			else {
				//The column value might be an InputStream-based
				//Datatype such as Blob or Clob...
				//in which case we need to read in the stream from
				//the new row.
				if (c instanceof _361) {
					((_361) c).loadStream();
				}

				// foos is retargeted to the current column's token, so writeExternal lands inside
				// that token only.
				foos.setOutput(tokenOut);
				column.writeExternal(foos);
			}
			tokenOut.close();
		}
		//always end with no-more-columns token
		tokenWriter.writeNoMoreTokensToken();
	}
	
	public byte[] getFormatId() { return FORMAT_ID; }
}
