/*
 * Builds the SQL exceptions that the import and export tools raise for bad arguments, missing
 * files and malformed data. Each error is a set of three members: a private message constant, a
 * private five-character SQLState constant, and a public static factory. The factory joins the
 * message with any argument and wraps it with vendor code 20000. Factories only return a new
 * exception, so callers such as FileImport write throw before the factory call. Every factory
 * passes the same vendor code, so callers must tell errors apart by getSQLState, not by
 * getErrorCode.
 */
package COM.telvarel.tools;

import java.sql.SQLException;

/**
	ImportExportSQLException is a sub-class to SQLException. It holds additional SQLState & vendorCode
	associated with a particular error.
	
	@see java.sql.SQLException
*/
public class ImportExportSQLException extends SQLException
{
	/**
	 * The three values go straight to SQLException, so getMessage, getSQLState and getErrorCode
	 * return s, SQLState and Code unchanged.
	 */
	public ImportExportSQLException (String s, String SQLState, int Code) {
		super(s, SQLState, Code);
	}

	// Error messages

	private static final String ColumnWidthsMissing = "No column widths information found in the control file";
	/**
	 * SQLStates are distinct across the class, running XIE00 to XIE09 and then XIE0A to XIE0I, so
	 * an added error needs a code not yet used.
	 */
	private static final String SQLSTATE_ColumnWidthsMissing = "XIE00";
	public static ImportExportSQLException  columnWidthsMissing ()
	{
		// Each call builds a fresh instance, so no exception object or stack trace is shared
		// between failures.
		return new ImportExportSQLException (ColumnWidthsMissing, SQLSTATE_ColumnWidthsMissing, 20000);
	}

	private static final String ConnectionNull = "Connection was null.";
	private static final String SQLSTATE_ConnectionNull = "XIE01";
	/**
	 * Import and slowImport test the connection before the entity name and data file, so when
	 * several arguments are null this is the error reported.
	 */
	public static ImportExportSQLException  connectionNull ()
	{
		return new ImportExportSQLException (ConnectionNull, SQLSTATE_ConnectionNull , 20000);
	}

	private static final String ControlFileNotFound = "Control file not found: ";
	private static final String SQLSTATE_ControlFileNotFound = "XIE02";
	public static ImportExportSQLException  controlFileNotFound (String controlFileURL)
	{
		// The argument is appended directly after the trailing space, and a null URL yields
		// "Control file not found: null".
		return new ImportExportSQLException (ControlFileNotFound+controlFileURL, SQLSTATE_ControlFileNotFound, 20000);
	}

	private static final String DataAfterStopDelimiter_1 = "Data found on line ";
	private static final String DataAfterStopDelimiter_2 = " for column ";
	private static final String DataAfterStopDelimiter_3 = " after the stop delimiter";
	private static final String SQLSTATE_DataAfterStopDelimiter = "XIE03";
	public static ImportExportSQLException  dataAfterStopDelimiter (int lineNumber, int columnNumber)
	{
		String message = DataAfterStopDelimiter_1+lineNumber+DataAfterStopDelimiter_2+columnNumber+DataAfterStopDelimiter_3;

		return new ImportExportSQLException (message, SQLSTATE_DataAfterStopDelimiter, 20000);
	}

	private static final String DataFileNotFound = "Data file not found: ";
	private static final String SQLSTATE_DataFileNotFound = "XIE04";
	public static ImportExportSQLException  dataFileNotFound (String inputFileURL)
	{
		return new ImportExportSQLException (DataFileNotFound+inputFileURL, SQLSTATE_DataFileNotFound, 20000);
	}

	private static final String DataFileNull = "Data file can not be null.";
	private static final String SQLSTATE_DataFileNull = "XIE05";
	/**
	 * FileImport's constructor and its Import and slowImport methods return this when the data
	 * file name is null, before any statement is built.
	 */
	public static ImportExportSQLException  dataFileNull ()
	{
		return new ImportExportSQLException (DataFileNull, SQLSTATE_DataFileNull , 20000);
	}

	private static final String EntityNameMissing = "Entity name was null.";
	private static final String SQLSTATE_EntityNameMissing = "XIE06";
	public static ImportExportSQLException  entityNameMissing ()
	{
		return new ImportExportSQLException (EntityNameMissing, SQLSTATE_EntityNameMissing , 20000);
	}

	private static final String FieldAndRecordSeparatorsSubset = "Field & record separators can't be substring of each other.";
	private static final String SQLSTATE_FieldAndRecordSeparatorsSubset = "XIE07";
	public static ImportExportSQLException  fieldAndRecordSeparatorsSubset ()
	{
		return new ImportExportSQLException (FieldAndRecordSeparatorsSubset, SQLSTATE_FieldAndRecordSeparatorsSubset , 20000);
	}

	private static final String InvalidColumnName = "There is no column by name: ";
	private static final String SQLSTATE_InvalidColumnName = "XIE08";
	public static ImportExportSQLException  invalidColumnName (String columnName)
	{
		// The column name is appended as given, so "AGE" gives "There is no column by name: AGE".
		return new ImportExportSQLException (InvalidColumnName+columnName, SQLSTATE_InvalidColumnName, 20000);
	}

	private static final String InvalidColumnNumber = "Total number of columns in the row are: ";
	private static final String SQLSTATE_InvalidColumnNumber = "XIE09";
	public static ImportExportSQLException  invalidColumnNumber (int cols)
	{
		// The message reports the row's column count rather than the requested index, so a row of
		// 5 columns gives text ending "are: 5".
		return new ImportExportSQLException (InvalidColumnNumber+cols, SQLSTATE_InvalidColumnNumber, 20000);
	}

	private static final String MethodNotSupported = " not supported";
	private static final String SQLSTATE_MethodNotSupported = "XIE0A";
	public static ImportExportSQLException  methodNotSupported (String methodName)
	{
		// Unlike the other factories, the argument leads the message, so "absolute" gives
		// "absolute not supported".
		return new ImportExportSQLException (methodName + MethodNotSupported, SQLSTATE_MethodNotSupported, 20000);
	}

	private static final String NonSqlTypeColumn = "Table has non-sql type columns. Not supported by export";
	private static final String SQLSTATE_NonSqlTypeColumn = "XIE0B";
	public static ImportExportSQLException  nonSqlTypeColumn ()
	{
		return new ImportExportSQLException (NonSqlTypeColumn, SQLSTATE_NonSqlTypeColumn, 20000);
	}

	private static final String NullStringGreaterThanColumnWidth = "Length of null String is greater than the length of the column number ";
	private static final String SQLSTATE_NullStringGreaterThanColumnWidth = "XIE0C";
	public static ImportExportSQLException  nullStringGreaterThanColumnWidth (int columnNumber)
	{
		// The column number follows "number " directly, so column 2 ends the text with "column
		// number 2".
		return new ImportExportSQLException (NullStringGreaterThanColumnWidth+columnNumber, SQLSTATE_NullStringGreaterThanColumnWidth, 20000);
	}

	private static final String RecordSeparatorMissing = "Can't find record separator on line ";
	private static final String SQLSTATE_RecordSeparatorMissing = "XIE0D";
	public static ImportExportSQLException  recordSeparatorMissing (int lineNumber)
	{
		return new ImportExportSQLException (RecordSeparatorMissing+lineNumber, SQLSTATE_RecordSeparatorMissing, 20000);
	}

	private static final String UnexpectedEndOfFile = "Read endOfFile at unexpected place";
	private static final String SQLSTATE_UnexpectedEndOfFile = "XIE0E";
	public static ImportExportSQLException  unexpectedEndOfFile ()
	{
		return new ImportExportSQLException (UnexpectedEndOfFile, SQLSTATE_UnexpectedEndOfFile , 20000);
	}

	private static final String VersionInformationMissing = "No version information found in the control file";
	private static final String SQLSTATE_VersionInformationMissing ="XIE0F";
	public static ImportExportSQLException  versionInformationMissing ()
	{
		return new ImportExportSQLException (VersionInformationMissing, SQLSTATE_VersionInformationMissing , 20000);
	}

	private static final String VersionMisMatch = "Default Control file version doesn't match up with the version of control file being used: ";
	private static final String SQLSTATE_VersionMisMatch ="XIE0G";
	public static ImportExportSQLException  versionMisMatch (String version)
	{
		// The given version string is appended after the colon and space.
		return new ImportExportSQLException (VersionMisMatch+version, SQLSTATE_VersionMisMatch, 20000);
	}

	private static final String WasNullError ="You must first call getString on a column";
	private static final String SQLSTATE_WasNullError ="XIE0H";
	public static ImportExportSQLException  wasNullError ()
	{
		// The factory takes no argument, so the message cannot name the column involved.
		return new ImportExportSQLException (WasNullError, SQLSTATE_WasNullError, 20000);
	}

	private static final String ErrorWritingData ="Got IOException while writing data to the file";
	private static final String SQLSTATE_ErrorWritingData ="XIE0I";
	public static ImportExportSQLException  errorWritingData ()
	{
		// No cause is passed to the constructor, so the underlying IOException is not carried by
		// this exception.
		return new ImportExportSQLException (ErrorWritingData, SQLSTATE_ErrorWritingData, 20000);
	}

	
}
