package COM.dradevo._121;

/**
 * The rows of a data file to import, one array of column values a row.
 */
public interface _1684
{
	public int getNumberOfColumns() throws Exception;

	/** Reads the next row into row; false at the end of the data. */
	public boolean readNextRow(String[] row) throws Exception;

	public void closeStream() throws Exception;
}
