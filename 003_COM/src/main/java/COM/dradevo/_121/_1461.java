package COM.dradevo._121;

import COM.telvarel.tools.ImportExportSQLException;

import java.io.PrintStream;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * The rows of an import, read as a result set of string columns named
 * COLUMN1, COLUMN2 ... A subclass names the control file and the data.
 */
public abstract class _1461
{
	protected PrintStream errMessageStream;
	protected _1346 controlFileReader;
	protected _1684 importReadData;
	private ResultSetMetaData metaData;
	private String[] currentRow;

	protected abstract _1346 getControlFileReader() throws Exception;

	protected abstract _1684 getImportReadData() throws Exception;

	protected void doAllTheWork() throws Exception
	{
		controlFileReader = getControlFileReader();
		errMessageStream = controlFileReader.getMessageFileStream();
		importReadData = getImportReadData();
		int n = importReadData.getNumberOfColumns();
		String[] names = new String[n];
		for (int i = 0; i < n; i++)
			names[i] = "COLUMN" + (i + 1);
		metaData = new _1463(n, names, null);
		currentRow = new String[n];
	}

	public ResultSetMetaData getMetaData() { return metaData; }

	public boolean next() throws Exception
	{
		return importReadData.readNextRow(currentRow);
	}

	public String getString(int columnIndex) throws SQLException
	{
		if (columnIndex < 1 || columnIndex > currentRow.length)
			throw ImportExportSQLException.invalidColumnNumber(columnIndex);
		return currentRow[columnIndex - 1];
	}

	public void close() throws Exception
	{
		importReadData.closeStream();
	}
}
