package COM.telvarel.tools;

import COM.dradevo._121._1293;
import COM.dradevo._121._1346;
import COM.dradevo._121._1461;
import COM.dradevo._121._1476;
import COM.dradevo._121._1684;
import COM.dradevo._24._1880;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Properties;

/**
    <P>The main method of this class allows for tables to be imported from files.
    The table may then be queried from an application.

	<P> This utility uses a special vti, named COM.telvarel.tools.FileImport, which
	is selected from in a bulk insert into the target table.

    <P>Example usage:
    <PRE>
		java COM.telvarel.tools.FileImport jdbc:cloudscape:db1 SchemaName.Table filein.dat
    </PRE>

**/
public class FileImport extends _1461
{

	/**
	 * Always non-null once the constructor passes its check. controlFileName may be null, which
	 * selects the default control file reader.
	 */
	String	inputFileName; 
	String	controlFileName;

	public static final String INSERT_MODE_PROPERTY = "insertMode";

	/**
	 * Imports with no control file.
	 */
	public FileImport( String inputData )  throws Exception
	{
		this( inputData, null );
	}

	/**
	 * The whole import runs inside the constructor. The fields are set before doAllTheWork, so the
	 * reader methods at the end of this class see them if it calls them.
	 */
	public FileImport( String inputData, String controlFile )  throws Exception
	{
		if ( inputData == null )
		{
			throw ImportExportSQLException.dataFileNull();
		}

		this.inputFileName = inputData;
		this.controlFileName = controlFile;

		try
		{
			doAllTheWork();
		}
		catch(Exception e)
		{
			String message = "Error while importing.";

			// When errMessageStream goes somewhere other than the console, the details are written
			// there, so the console line points the user to it. The exception is then rethrown
			// unchanged.
			if (errMessageStream != null && errMessageStream != System.out)
			{
				message = message + " Details in the message file " ;
			} 
			// need to display the message so people know that import failed.
			System.out.println(message);
			throw (e);
		}
	}

	
	public static void Import(Connection conn, String entityname, String data)
		throws Exception
	{
		Import(conn, entityname, data, null, null);
	}

	public static void Import(Connection conn, String entityname, String data, Properties properties)
		throws Exception
	{
		Import(conn, entityname, data, null, properties);
	}
	
	
	
	public static void Import(Connection conn, String entityname, String data, String control)
		throws Exception
	{
		Import(conn, entityname, data, control, null);
	}

	/**
	 * All Import overloads end here. conn, entityname and data are required, and each null gets
	 * its own SQLState. control and properties may be null.
	 */
	public static void Import(Connection conn, String entityname, String data, String control, Properties properties)
		throws Exception
	{

		if ( conn == null )
		{
			throw ImportExportSQLException.connectionNull();
		}

		if ( entityname == null )
		{
			throw ImportExportSQLException.entityNameMissing();
		}
		if ( data == null )
		{
			throw ImportExportSQLException.dataFileNull();
		}

		makeInsertStatement( conn, entityname, data, control, properties);
	}

	/**
	 * This is a slow method to import data to a table.  Rows 
	 * are read from the file and inserted into a table one at a time.
	 */
	public static void slowImport
	(
		Connection			conn, 
		String 				entityname, 
		String 				data
	)
		throws Exception
	{
    	slowImport(conn, entityname, data, null);
    }

    /**
	 * Same as above, using the given control file.
	 */
	public static void slowImport
	(
		Connection			conn, 
		String 				entityname, 
		String 				data,
		String				control
	)
		throws Exception
	{
		// These are the same preconditions as Import, checked before any file is read.
		if ( conn == null )
		{
			throw ImportExportSQLException.connectionNull();
		}

		if ( entityname == null )
		{
			throw ImportExportSQLException.entityNameMissing();
		}

		if ( data == null )
		{
			throw ImportExportSQLException.dataFileNull();
		}

		oneRowAtATime( conn, entityname, data, control);
	}
	

	/**
		Main program which actually does all the work 
		@argument databaseconnectionURL Database Connection URL
		@argument SchemaName.TableName
		@argument inputFileURL inputFile that has bulk data
		@argument ControlFileURL optional control file
	*/
	public static void main (String args[]) throws Exception
	{
		String controlFile;

		if (!validateArgumentCount(args))
			return;

		// validateArgumentCount has already limited the count to 3 or 4, so a fourth argument is
		// always the control file.
		if (args.length == 3) controlFile = null;
		else controlFile = args[3];

		String dbUrl = args[0];
		
		if (!validateUrl(dbUrl))
		    return;

		loadDriver(dbUrl);
		
		// Connects with an empty user and password.
		Connection conn = DriverManager.getConnection(dbUrl, "", "");
		makeInsertStatement(conn, args[1], args[2], controlFile, null);
		conn.close();               

	}


	/**
		Depending on the controlFile, use the result set returned and
		do a insert for those many rows, one row at a time.
	*/
	private static void oneRowAtATime(Connection conn, String entityname, String data, String control)
		throws Exception
	{
		int rowsProcessed = 0;
		int i,j;

		// Now make an insert statement with ? for every column, 
		// I need a prepared statement and not a vanila statement. 

		_1461 importResultSet = new FileImport(data, control) ;

		// The file's column count sets the number of placeholders. For example, 3 columns gives
		// "values (?,?,?)". The loop starts at 2 because the first "?" is already written, so both
		// 0 and 1 columns give "(?)".
		int numColumns = importResultSet.getMetaData().getColumnCount();

		String insertStr = "insert into "+delimitEntityName(entityname)+" values (?";

		for (i = 2; i <= numColumns; i++)
			insertStr = insertStr+",?";
		insertStr += ")";

		// make a prepare statement
		PreparedStatement insertStmt = conn.prepareStatement(insertStr);

		try
		{
		// see if importResultset moves over all the rows & then inserts.
		while( importResultSet.next() )
		{
			rowsProcessed++;

			// read the column from the data file and set it.
			i = 1;
			// i and j advance together, so file column j binds parameter j. Every value is bound
			// as a string, and the database does any conversion.
			for (j = 1; j <= numColumns; j++,i++)
			{
				String s = importResultSet.getString (j);
				insertStmt.setString (i,s);
	    		}

			// Each insert must report exactly one row. Any other count stops the import with the
			// 1-based number of that row.
			if(insertStmt.executeUpdate() != 1)
			{
				// stop processing since insert failed.
				throw new Exception("Error inserting row # " + rowsProcessed +" into " + entityname);
			}	
		}

		}
		finally
		{
			importResultSet.close();
			insertStmt.close();
		}
	}


	/**
	 * Builds one INSERT ... SELECT over the FileImport vti so the database does the bulk insert.
	 * For entity S.T and file a.dat with no control file, it ends "...FileImport('a.dat' ) AS a".
	 */
	private static void makeInsertStatement(Connection conn, String entityname, String data, 
				String control, Properties properties)
		throws Exception
	{
		// file names are embedded in SQL string literals, so quotes are doubled
		String statement = "INSERT into "+delimitEntityName(entityname)+
				" PROPERTIES insertMode=bulkInsert"+
				" select * from new COM.telvarel.tools.FileImport('"+data.replace("'", "''");

		//With the control file, FileImport uses the information in the control
		//file to get data in. 
		if (control == null)
		{
			// This closes the file-name literal. With a control file, a second literal is added
			// with its quotes doubled the same way, e.g. o'x.ctl becomes 'o''x.ctl'.
			statement = statement+"' ) AS a";
		}
		else statement = statement+"','"+control.replace("'", "''")+"' ) AS a";

		Statement insertStmt = conn.createStatement();
		try
		{
			insertStmt.executeUpdate(statement);
		}
		finally
		{
			insertStmt.close();
		}
	}

	/**
	 * Each part of the qualified name goes through _1880.delimitId and the parts are rejoined with
	 * '.', so "S.T" stays two parts.
	 */
	private static String delimitEntityName(String entityname) throws Exception
	{
		String[] parts = _1880.parseQualifiedName(entityname);
		StringBuffer buf = new StringBuffer();
		for (int k = 0; k < parts.length; k++)
		{
			if (k > 0) buf.append('.');
			buf.append(_1880.delimitId(parts[k]));
		}
		return buf.toString();
	}

	
/**
	Method validateArgumentCount.

   boolean validateArgumentCount(String[] args) tests the
   arguments specified by the user. If the number of arguments
   is not 3 or 4, method prints a message indicating the correct
   usage of the program and returns false.
   @param args The argument list specified by the user
   @return boolean. True if args.length == 3 or 4
        False otherwise
*/
	private static boolean validateArgumentCount(String args[]) 
	{
		if ((args.length < 3) || (args.length > 4))
		{
			System.out.println("Usage: java COM.telvarel.tools.FileImport "+
				"databaseConnectionURL " + 
				"SchemaName.Table " + 
				"inputOrExportFileURL " +
				"[ControlFileURL]");
			return false;
		}
		else {
			return true;
		}
		
	}
	
	/**
	Method validateUrl.
	
	boolean validateUrl(String dbUrl) validates the url specified 
	is jdbc cloudscape database. If not so, it prints an error 
	message and returns false
	@param dbUrl The databaseConnectionURL specified the user
	@return boolean. True if  a jdbc url
			False otherwise
	*/		 	
	private static boolean validateUrl(String dbUrl)
	{
	    // Passes any URL that contains the prefix anywhere, not only at the start.
	    if(dbUrl.indexOf("jdbc:cloudscape:") == -1)
	    {
		System.out.println(dbUrl +" : Incorrect connection URL to the database");
		return false;
	    }
	    return true;
	}

	/** 
	   	Method loadDriver.
	
	void loadDriver(String dbUrl) loads the Cloudscape jdbc
	driver
	@param dbUrl The JDBC url to connect to the database 	
	 */	
	private static void loadDriver(String dbUrl) throws Exception
	{

		    // Loading the class runs its static initializer, which under JDBC convention registers
		    // the driver with DriverManager.
		    Class.forName("COM.telvarel.core.JDBCDriver");

	}

	protected _1346 getControlFileReader() throws Exception
	{
		return new _1293(controlFileName);
	}

	/**
	 * Returns true only when no control file name was given.
	 */
	protected boolean defaultControlFileReader() throws Exception
	{
		if (controlFileName != null)
			return false;
		else return true;
	}

	/**
	 * Reads inputFileName using the inherited controlFileReader.
	 */
	protected _1684 getImportReadData() throws Exception
	{
		return new _1476(inputFileName, controlFileReader );
	}

}
