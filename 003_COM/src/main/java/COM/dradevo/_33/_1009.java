package COM.dradevo._33;

import COM.dradevo._10._903;
import COM.dradevo._10._904;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * The attributes of a declared type: its base type id, precision, scale, nullability and
 * maximum width.
 */
public class _1009 implements _903
{
	public static final int FORMAT_NUMBER = 16398;
	public static final String CLASS_NAME = "COM.dradevo._33._1009";

	private static final byte[] FORMAT_ID = _904.getFormatId(16398);

	private _1057 typeId;
	private int precision;
	private int scale;
	private boolean isNullable;
	private int maximumWidth;

	/**
	 * For reading from a stream only.
	 */
	public _1009()
	{
	}

	public _1009(_1057 typeId, int precision, int scale, boolean isNullable, int maximumWidth)
	{
		this.typeId = typeId;
		this.precision = precision;
		this.scale = scale;
		this.isNullable = isNullable;
		this.maximumWidth = maximumWidth;
	}

	public _1009(_1057 typeId, boolean isNullable, int maximumWidth)
	{
		this(typeId, 0, 0, isNullable, maximumWidth);
	}

	/**
	 * A copy of source with new nullability and maximum width.
	 */
	public _1009(_1009 source, boolean isNullable, int maximumWidth)
	{
		this(source.typeId, source.precision, source.scale, isNullable, maximumWidth);
	}

	public _1009(_1009 source, int precision, int scale, boolean isNullable, int maximumWidth)
	{
		this(source.typeId, precision, scale, isNullable, maximumWidth);
	}

	public int getMaximumWidth() { return maximumWidth; }

	public int getPrecision() { return precision; }

	public int getScale() { return scale; }

	public boolean isNullable() { return isNullable; }

	public void setNullability(boolean nullable) { isNullable = nullable; }

	public String toString()
	{
		return typeId.getSQLTypeName() + (isNullable ? "" : " NOT NULL");
	}

	public byte[] getFormatId()
	{
		return FORMAT_ID;
	}

	public void writeExternal(ObjectOutput out) throws IOException
	{
		out.writeObject(typeId);
		out.writeInt(precision);
		out.writeInt(scale);
		out.writeBoolean(isNullable);
		out.writeInt(maximumWidth);
	}

	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
	{
		typeId = (_1057) in.readObject();
		precision = in.readInt();
		scale = in.readInt();
		isNullable = in.readBoolean();
		maximumWidth = in.readInt();
	}
}
