package COM.telvarel.tools;

import COM.telvarel.util.DriverUtil;
import COM.dradevo._24._1880;
import COM.dradevo._24._2275;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

/**
	<p>This class exports methods that maintain database jars.</p>

	<p>To add a database jar to a database, run a 'java' command of the following form:</p>

	<pre>
		java COM.telvarel.tools.dbclasses add  connectionURL schemaName.jarName file:pathToJar
	</pre>

	<p>Or execute the following statement from a ij or ISQL session:</p>

	<pre>
		call (CLASS COM.telvarel.tools.dbclasses).addJar(schemaName, jarName, pathToJar)
	</pre>

	<p>A database jar may be replaced with an updated version of itself by running a 'java' command of the following
	form:</p>

	<pre>
		java COM.telvarel.tools.dbclasses replace  connectionURL schemaName.jarName file:pathToJar
	</pre>

	<p>Or execute the following statement from a ij or ISQL session:</p>

	<pre>
		call (CLASS COM.telvarel.tools.dbclasses).replaceJar(schemaName, jarName, pathToJar)
	</pre>

	<p>A database jar may be removed as follows:</p>

	<pre>
		java COM.telvarel.tools.dbclasses remove  connectionURL schemaName.jarName
	</pre>

	<p>Or execute the following statement from a ij or ISQL session:</p>

	<pre>
		call (CLASS COM.telvarel.tools.dbclasses).removeJar(schemaName, jarName)
	</pre>
*/
public class dbclasses
{
    /**
     * These statements call this class's own public methods. The command line therefore goes
     * through SQL, and the database runs addJar, replaceJar or removeJar on the connection.
     */
    private	static	final	String	ADD = "call (CLASS COM.telvarel.tools.dbclasses).addJar(?, ?, ?)";
    private	static	final	String	REP = "call (CLASS COM.telvarel.tools.dbclasses).replaceJar(?, ?, ?)";
    private	static	final	String	REM = "call (CLASS COM.telvarel.tools.dbclasses).removeJar(?, ?)";

	private	static	final	String	USAGE =
	"Usage: java COM.telvarel.tools.dbclasses {add|remove|replace} JDBCconnectionURL schemaName.jarName [pathToJar]";

	public	static	void	main( String[] args ) throws Exception
	{
		// This is only a coarse check. The exact count for each action is checked below: 4 for add
		// and replace, 3 for remove.
		if ( (args == null) || ((args.length != 3) && (args.length != 4)) ) { throw new Exception( USAGE ); }
		
		String					action = args[ 0 ];
		String					jdbcURL = args[ 1 ];
		String[]				splitName = _1880.parseQualifiedName( args[ 2 ] );
		String					schema;
		String					jarName;

		// The name must have exactly two parts, schema and jar, so "J" alone or "A.B.C" is
		// rejected.
		if ( splitName.length != 2 ) { throw new Exception( USAGE ); }

		// main passes the delimitId form as a parameter, and the public methods apply
		// _1880.parseId to what they receive.
		schema = _1880.delimitId( splitName[ 0 ] );
		jarName = _1880.delimitId( splitName[ 1 ] );
		
		String		statement;
		String		pathToJar;

		// The action is matched case-insensitively.
		if ( action.equalsIgnoreCase( "add" ) )
		{
			if ( args.length != 4 ) { throw new Exception( USAGE ); }
			
			statement = ADD;
			pathToJar = args[ 3 ];
		}
		else if ( action.equalsIgnoreCase( "remove" ) )
		{
			if ( args.length != 3 ) { throw new Exception( USAGE ); }
			
			statement = REM;
			pathToJar = null;
		}
		else if ( action.equalsIgnoreCase( "replace" ) )
		{
			if ( args.length != 4 ) { throw new Exception( USAGE ); }
			
			statement = REP;
			pathToJar = args[ 3 ];
		}
		else { throw new Exception( USAGE ); }

		execute( jdbcURL, statement , schema, jarName, pathToJar );
	}

	/**
	 * <p>This method adds a database jar.</p>
	 * 
	 * @param	schema Name of the schema for the database jar
	 * @param	jarName Unique jar name for the database jar 
	 * @param	pathToJar Either a URL or a file name pointing to the jar file
	 */
	public	static	void	addJar( String schema, String jarName, String pathToJar )
		throws Exception
	{
		_2275.add( _1880.parseId( schema ), _1880.parseId( jarName ), pathToJar );
	}

	/**
	 * <p>This method replaces a database jar with an updated version.</p>
	 * 
	 * @param	schema Name of the schema for the database jar
	 * @param	jarName Unique jar name for the database jar 
	 * @param	pathToJar Either a URL or a file name pointing to the jar file
	 */
	public	static	void	replaceJar( String schema, String jarName, String pathToJar )
		throws Exception
	{
		_2275.replace( _1880.parseId( schema ), _1880.parseId( jarName ), pathToJar );
	}

	/**
	 * <p>This method removes a database jar.</p>
	 * 
	 * @param	schema Name of the schema for the database jar
	 * @param	jarName Unique jar name for the database jar 
	 */
	public	static	void	removeJar( String schema, String jarName )
		throws Exception
	{
		_2275.drop( _1880.parseId( schema ), _1880.parseId( jarName ) );
	}

	//
	// Run the statement documented above.
	//
	private static void	execute
	(
		String		jdbcURL,
		String		statement,
		String		schema,
		String		jarName,
		String		pathToJar
	 )
		throws Exception
	{
		PreparedStatement pse = null;
		Connection		conn = null;
	
		try
		{
			conn = open( jdbcURL );
			pse = conn.prepareStatement( statement );
			pse.setString( 1, schema );
			pse.setString( 2, jarName );
			// REM has only two placeholders, so the third is bound only when a path exists.
			if ( pathToJar != null ) { pse.setString( 3, pathToJar ); }
			pse.executeUpdate();
		}
		finally
		{
			// Runs on success and failure, closing the statement before the connection.
			if ( pse != null ) { pse.close(); }
			if ( conn != null ) { conn.close(); }
		}
	}
	
    // open a database connection
    private static Connection open( String jdbcURL )
      throws Exception
    {
		// load driver
        DriverUtil.loadDriverIfKnown( jdbcURL );

		// No user or password is passed, so any credentials must be in the URL.
		return DriverManager.getConnection( jdbcURL );
    }
}
