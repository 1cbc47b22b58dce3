package COM.dradevo._121;

import COM.telvarel.tools.ImportExportSQLException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

/**
 * Reads a delimited data file: records end at the record separator, fields at
 * the field separator. A field that starts with the quote may hold separators;
 * a doubled quote inside it stands for one quote, and the escape takes the next
 * character as it is. An empty field that is not quoted is null. The columns
 * are those of the first row read.
 */
public class _1476 implements _1684
{
	private BufferedReader in;
	private String fieldSeparator;
	private String recordSeparator;
	private int quote;
	private int escape;
	private int stopRow;
	private int row;
	private int numberOfColumns;
	private Vector firstRow;

	public _1476(String inputFileName, _1346 controlFileReader) throws Exception
	{
		File file = new File(inputFileName);
		if (!file.exists())
			throw ImportExportSQLException.dataFileNotFound(inputFileName);
		in = new BufferedReader(new FileReader(file));
		try {
			fieldSeparator = controlFileReader.getFieldSeparator();
			recordSeparator = controlFileReader.getRecordSeparator();
			quote = firstChar(controlFileReader.getQuote());
			escape = firstChar(controlFileReader.getEscape());
			stopRow = controlFileReader.getStopRow();
			int startRow = controlFileReader.getStartRow();
			while (row < startRow - 1 && readRecord() != null)
				;
			firstRow = readRecord();
			numberOfColumns = (firstRow == null) ? 0 : firstRow.size();
		} catch (Exception e) {
			try {
				in.close();
			} catch (IOException ignored) {
			}
			throw e;
		}
	}

	private static int firstChar(String s)
	{
		return (s == null || s.length() == 0) ? -2 : s.charAt(0);
	}

	private static boolean cut(StringBuffer field, String separator)
	{
		int start = field.length() - separator.length();
		if (start < 0 || !field.substring(start).equals(separator))
			return false;
		field.setLength(start);
		return true;
	}

	/** The fields of the next record, or null at the end of the data or past the stop row. */
	private Vector readRecord() throws IOException
	{
		if (stopRow > 0 && row >= stopRow)
			return null;
		Vector fields = new Vector();
		StringBuffer field = new StringBuffer();
		boolean quoted = false, wasQuoted = false, any = false;
		int c;
		while ((c = in.read()) != -1) {
			any = true;
			if (c == escape) {
				if ((c = in.read()) != -1)
					field.append((char) c);
				continue;
			}
			if (c == quote && quoted) {
				in.mark(1);
				if (in.read() == quote) {
					field.append((char) c);
					continue;
				}
				in.reset();
				quoted = false;
				continue;
			}
			if (c == quote && field.length() == 0 && !wasQuoted) {
				quoted = wasQuoted = true;
				continue;
			}
			field.append((char) c);
			if (quoted)
				continue;
			if (cut(field, recordSeparator)) {
				if ("\n".equals(recordSeparator))
					cut(field, "\r");
				break;
			}
			if (cut(field, fieldSeparator)) {
				fields.addElement((field.length() == 0 && !wasQuoted) ? null : field.toString());
				field.setLength(0);
				wasQuoted = false;
			}
		}
		if (!any)
			return null;
		fields.addElement((field.length() == 0 && !wasQuoted) ? null : field.toString());
		row++;
		return fields;
	}

	public int getNumberOfColumns() { return numberOfColumns; }

	public boolean readNextRow(String[] columns) throws Exception
	{
		Vector record = (firstRow != null) ? firstRow : readRecord();
		firstRow = null;
		if (record == null)
			return false;
		if (record.size() > columns.length)
			throw ImportExportSQLException.invalidColumnNumber(record.size());
		for (int i = 0; i < columns.length; i++)
			columns[i] = (i < record.size()) ? (String) record.elementAt(i) : null;
		return true;
	}

	public void closeStream() throws Exception
	{
		in.close();
	}
}
