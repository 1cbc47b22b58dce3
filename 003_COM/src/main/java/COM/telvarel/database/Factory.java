package COM.telvarel.database;

import COM.dradevo._111.LanguageFactory;
import COM.dradevo._111.ServiceLocator;
import COM.dradevo._65.LanguageConnectionContext;
import COM.dradevo._89.ContextManager;

/**
 * Static lookups of the database and system of the current connection.
 *
 */

public class Factory 
{    
    /**
     * Get the currently active database.
     *
     * This is done by looking up the LanguageConnectionContext
     * of the current connection; returns null if there is none.
     */
	public static Database getDatabaseOfConnection()
	{
		LanguageConnectionContext lccx = 
			(LanguageConnectionContext)ContextManager.getContextOrNull("LanguageConnectionContext");
		// With no LanguageConnectionContext there is no connection on this context, so there is no
		// database.
		if (lccx == null)
			return null;

        LanguageFactory lfact = (LanguageFactory) lccx.getLanguageFactory();

		// The database is found as the Database module of the service that owns the connection's
		// language factory.
		return (Database)ServiceLocator.findServiceModule(lfact,
			"COM.telvarel.database.Database",
			ServiceLocator.getServiceName(lfact));
	}

	public static COM.telvarel.system.System getSystemOfConnection()
	{
		// Assumes the monitor implements System. Otherwise this cast throws ClassCastException.
		COM.telvarel.system.System m = 
			(COM.telvarel.system.System)ServiceLocator.getMonitor();
		return m;
	}
}
