package COM.dradevo._19;

import COM.dradevo._32._1031;
import COM.dradevo._32._1034;

import java.io.IOException;

/**
 * An attribute of a class, field or method: its name index and its bytes, kept as read.
 */
public class _60
{
	private int nameIndex;
	private byte[] info;

	_60(int nameIndex, byte[] info)
	{
		this.nameIndex = nameIndex;
		this.info = info;
	}

	_60(_1034 reader) throws IOException
	{
		nameIndex = reader.getU2();
		info = reader.getU1Array(reader.getU4());
	}

	void put(_1031 writer) throws IOException
	{
		writer.putU2(nameIndex);
		writer.putU4(info.length);
		writer.putU1Array(info);
	}

	public int classFileSize()
	{
		// name index, length and the bytes
		return 6 + info.length;
	}
}
