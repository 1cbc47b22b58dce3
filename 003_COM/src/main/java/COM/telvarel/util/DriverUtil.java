package COM.telvarel.util;

import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;

public class DriverUtil
{
	/**
	 * Order matters because the first matching prefix wins, so the weblogic prefixes must stay
	 * ahead of the shorter "jdbc:cloudscape:".
	 */
	private	static	final	String[][]	protocolDrivers =
	{
		{ "jdbc:cloudscape:weblogic:", "COM.telvarel.core.WebLogicDriver" },
		{ "jdbc:cloudscape:weblogic-ssl:", "COM.telvarel.core.WebLogicDriver" },
		{ "jdbc:cloudscape:", "COM.telvarel.core.JDBCDriver" },
		{ "jdbc:rmi:", "RmiJdbc.RJDriver" }
	};

	private	DriverUtil() {}

	/**
	 * loadDriverIfKnown
	 *
	 * <P> Looks at the specified URL and decides the correct driver to load
	 *
	 * @param url	the URL that represents the database to work with
	 */
	public	static	void	loadDriverIfKnown( String url )
		throws ClassNotFoundException, InstantiationException, IllegalAccessException
	{
		// A URL matching no prefix loads nothing; a null url throws NullPointerException.
		for ( int i = 0; i < protocolDrivers.length; i++ )
		{
			if ( url.startsWith( protocolDrivers[ i ][ 0 ] ) )
			{
				loadDriver( protocolDrivers[ i ][ 1 ] );
				break;
			}
		}
	}
    
	public	static	void	loadDriver(String classname)
		throws ClassNotFoundException, InstantiationException, IllegalAccessException
	{
		Class.forName( classname ).newInstance();
		
	}
    
	/**
	 * If this is an embedded driver, shutdown the database.
	 */
	public	static	void	embeddedShutdown()
	{
		Driver	embeddedDriver = null;

		// getDriver throws when no registered driver accepts the URL, so null here means no
		// embedded driver.
		try	{ embeddedDriver = DriverManager.getDriver( "jdbc:cloudscape:" ); }
		catch (Exception e) {}
            
		if ( embeddedDriver != null )
		{
			try	{ DriverManager.getConnection( "jdbc:cloudscape:;shutdown=true" ); }
			catch (SQLException se) {}    
		}
	}
}
