/*
 * Holds one value of a chosen kind and serializes it as a tag byte followed by that kind's
 * payload. The kinds are nothing, a single token object, a row of column tokens, a pair of
 * instants, or a time with a frequency. Each setter picks the kind by setting content, and
 * readExternal reads the tag back and fills only the fields for that kind. Rows are copied into
 * columns when setRow is called. They are written through a writer and reader that this instance
 * keeps and points at the current stream on each call.
 */
package COM.dradevo._157;

import COM.telvarel.types.DatabaseInstant;
import COM.dradevo._10._904;
import COM.dradevo._10._905;
import COM.dradevo._140._1867;
import COM.dradevo._24._1735;
import COM.dradevo._24._1737;
import COM.dradevo._24._1800;
import COM.dradevo._24._1929;
import COM.dradevo._24._1930;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Vector;

public class _1895
	implements _905
{
	public static final int FORMAT_NUMBER = 16459;
	public static final String CLASS_NAME = "COM.dradevo._157._1895";

	private static final byte[] FORMAT_ID = _904.getFormatId(FORMAT_NUMBER);

	private static final int BUFFER_SIZE = 1024;
	private static final int CONTENT_NULL = 0;
	private static final int CONTENT_TOKEN = 1;
	private static final int CONTENT_ROW = 2;
	private static final int CONTENT_INSTANTS = 3;
	private static final int CONTENT_TIMES = 4;

	protected int content;
	_1867 token;
	/**
	 * Reused for every row and cleared before each fill; writeExternal expects each element to be
	 * either null, written as a null token, or a byte array.
	 */
	Vector columns = new Vector();
	DatabaseInstant logicalInstant;
	DatabaseInstant physicalInstant;
	long time;
	long frequency;

	byte[] buffer = new byte[BUFFER_SIZE];

	/**
	 * These start with no stream and are attached to the ObjectOutput or ObjectInput at the start
	 * of each row write or read, so tokenWriter and myTokenReader always work on the current
	 * stream.
	 */
	_1735 tokenOutput = new _1735(null);
	_1800 tokenInput = new _1800(null);
	_1929 tokenWriter = new _1929(tokenOutput);
	_1930 guestTokenReader;
	_1930 myTokenReader = new _1930(tokenInput);
	/**
	 * Holds a failure from setRow; it is cleared again by the next setRow.
	 */
	IOException iox;

	public _1895() { content = CONTENT_NULL; }

	public void setToNull() { content = CONTENT_NULL; }

	public void setToken(_1867 in) { content = CONTENT_TOKEN; token = in; }

	public void setInstants(DatabaseInstant lt, DatabaseInstant rt)
	{
		content = CONTENT_INSTANTS;
		logicalInstant = lt;
		physicalInstant = rt;
	}

	public void setTimes(long time, long frequency)
	{
		content = CONTENT_TIMES;
		this.time = time;
		this.frequency = frequency;
	}

	// a read failure is kept and rethrown by writeExternal
	public void setRow(_1930 source)
	{
		content = CONTENT_ROW;
		guestTokenReader = source;
		iox = null;
		columns.removeAllElements();
		byte[] buffer = null;
		try
		{
			// Reads tokens until nextToken reports none are left; if an exception is caught,
			// columns keeps the tokens read before it.
			while (guestTokenReader.nextToken())
			{
				columns.addElement(guestTokenReader.getThisToken(buffer));
			}
		}
		catch(IOException e) { iox = e;	}
	}

	public _1867 getToken() { return token; }

	public DatabaseInstant getLogicalInstant() { return logicalInstant; }

	public DatabaseInstant getPhysicalInstant() { return physicalInstant; }

	public long getTime() { return time; }

	public long getFrequency() { return frequency; }

	public Vector getRow() { return columns; }

//
// interface java.io.Externalizable
//
	public void readExternal(ObjectInput oi)
		throws IOException, ClassNotFoundException
	{
		// The tag is a signed byte widened to int; a value outside 0 to 4 matches no case, so
		// nothing more is read and content keeps that value.
		content = oi.readByte();
		switch(content)
		{
			case CONTENT_NULL: break;
			case CONTENT_TOKEN:
			{
				token = (_1867)oi.readObject();
				break;
			}
			case CONTENT_ROW:
			{
				// The reader stops at the end marker that writeExternal writes after the last
				// column.
				tokenInput.setInput(oi);
				columns.removeAllElements();
				byte[] buffer = null;
				while (myTokenReader.nextToken())
				{
					columns.addElement(myTokenReader.getThisToken(buffer));
				}
				break;
			}
			case CONTENT_INSTANTS:
			{
				logicalInstant = (DatabaseInstant)oi.readObject();
				physicalInstant = (DatabaseInstant)oi.readObject();
				break;
			}
			case CONTENT_TIMES:
			{
				time = oi.readLong();
				frequency = oi.readLong();
				break;
			}
		}
	}

	public void writeExternal(ObjectOutput oo)
		throws IOException
	{
		// Checked before the tag is written, so a failed row writes nothing to the stream.
		if(iox != null && content == CONTENT_ROW)
		{
			throw iox;
		}
		oo.writeByte(content);
		switch(content)
		{
			case CONTENT_NULL: break;
			case CONTENT_TOKEN:
			{
				oo.writeObject(token);
				break;
			}
			case CONTENT_ROW:
			{
				tokenOutput.setDataOutput(oo);
				try
				{
					// Each column gets a fresh token stream from tokenWriter, which is closed
					// before the next one opens.
					for(int i = 0; i < columns.size(); i++)
					{
						_1737 out = tokenWriter.getTokenOutputStream();
						if(columns.elementAt(i) == null)
						{
							out.writeNullToken();
						}
						else
						{
							out.write((byte[])columns.elementAt(i));
						}
						out.close();
					}
					tokenWriter.writeNoMoreTokensToken();
				}
				catch(IOException e)
				{
					// The writer is kept across calls, so its state is cleared before the
					// exception reaches the caller.
					tokenWriter.reset();
					throw e;
				}
				break;
			}
			case CONTENT_INSTANTS:
			{
				oo.writeObject(logicalInstant);
				oo.writeObject(physicalInstant);
				break;
			}
			case CONTENT_TIMES:
			{
				oo.writeLong(time);
				oo.writeLong(frequency);
				break;
			}
		}
	}

//
// interface _905
//
	public byte[] getFormatId() { return FORMAT_ID; }

	/**
	 * Only the tag changes; the old token, row, instants and times stay in their fields and the
	 * getters still return them.
	 */
	public void restoreToNull() { content = CONTENT_NULL; }

	public boolean isNull() { return content == CONTENT_NULL; }

	/**
	 * Instants and times have no case of their own and print as "(unknown)".
	 */
	public String toString()
	{
		switch(content)
		{
			case CONTENT_NULL: return "(null)";
			case CONTENT_TOKEN: return token.toString();
			case CONTENT_ROW: return "(row)";
			default: return "(unknown)";
		}
	}
}
