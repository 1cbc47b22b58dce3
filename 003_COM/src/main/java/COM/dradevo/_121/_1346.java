package COM.dradevo._121;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Properties;

/**
 * The settings of an import: the defaults, overridden by a control file.
 */
public abstract class _1346
{
	protected Properties currentProperties;

	static final String FIELD_SEPARATOR_KEY     = "FieldSeparator";
	static final String FIELD_SEPARATOR_DEFAULT = ",";
	static final String RECORD_SEPARATOR_KEY    = "RecordSeparator";
	static final String RECORD_SEPARATOR_DEFAULT = "\n";
	static final String MESSAGE_FILE_KEY        = "MessageFile";

	public abstract Properties getCurrentProperties() throws Exception;

	protected void loadDefaultValues()
	{
		currentProperties = new Properties();
		currentProperties.put(FIELD_SEPARATOR_KEY, FIELD_SEPARATOR_DEFAULT);
		currentProperties.put(RECORD_SEPARATOR_KEY, RECORD_SEPARATOR_DEFAULT);
		currentProperties.put(_1293.ESCAPE_KEY, _1293.ESCAPE_DEFAULT);
		currentProperties.put(_1293.QUOTE_KEY, _1293.QUOTE_DEFAULT);
		currentProperties.put(_1293.COMMIT_COUNT_KEY, _1293.COMMIT_COUNT_DEFAULT);
		currentProperties.put(_1293.START_ROW_KEY, _1293.START_ROW_DEFAULT);
		currentProperties.put(_1293.STOP_ROW_KEY, _1293.STOP_ROW_DEFAULT);
	}

	public String getProperty(String key) throws Exception
	{
		return getCurrentProperties().getProperty(key);
	}

	public String getFieldSeparator() throws Exception { return getProperty(FIELD_SEPARATOR_KEY); }

	public String getRecordSeparator() throws Exception { return getProperty(RECORD_SEPARATOR_KEY); }

	public String getQuote() throws Exception { return getProperty(_1293.QUOTE_KEY); }

	public String getEscape() throws Exception { return getProperty(_1293.ESCAPE_KEY); }

	public int getStartRow() throws Exception { return Integer.parseInt(getProperty(_1293.START_ROW_KEY)); }

	/** 0: to the end of the data */
	public int getStopRow() throws Exception { return Integer.parseInt(getProperty(_1293.STOP_ROW_KEY)); }

	/** Where the messages go: the message file when one is set, else System.out. */
	public PrintStream getMessageFileStream() throws Exception
	{
		String name = getProperty(MESSAGE_FILE_KEY);
		if (name == null)
			return System.out;
		return new PrintStream(new FileOutputStream(name, true), true);
	}
}
