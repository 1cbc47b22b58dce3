package COM.dradevo._7;

import COM.dradevo._23._499;
import COM.dradevo._24._101;
import COM.dradevo._39._148;
import COM.dradevo._49._189;
import COM.dradevo._73._324;

/**
 * A value of an SQL type, as stored in rows and passed to and from
 * expressions: it may be null, orders against values of its type and
 * converts to the java types.
 */
public interface _989 extends _148, _499, _189
{
	/** The value as the java object of its type; null when it is null. */
	public Object getObject() throws _324;

	public String getString() throws _324;

	public _101 getBit() throws _324;
	public boolean getBoolean() throws _324;
	public short getShort() throws _324;
	public int getInt() throws _324;
	public long getLong() throws _324;
	public float getFloat() throws _324;

	/** The length of the value in its type's unit (characters, bytes or digits). */
	public int getLength() throws _324;

	/** Makes this value null. */
	public void setToNull();
}
