/*
 * Links a context to one database. When an error at session severity 45000 reaches it, it pops
 * itself, notifies all active threads and asks the monitor to shut that database down. Errors of
 * any other type or severity are ignored. Two instances are equal exactly when they refer to the
 * same database object.
 */
package COM.dradevo._77;

import COM.dradevo._111._1193;
import COM.dradevo._111._900;
import COM.dradevo._28._2247;
import COM.dradevo._28._91;
import COM.dradevo._56._341;
import COM.dradevo._73._481;
import COM.dradevo._89._700;

class DatabaseContext extends _341 implements _2247 {

	DatabaseContext(_91 database)
	{
		super();
		this.database = database;
	}

	public void cleanupOnError(Throwable t)
	{
		if (!(t instanceof _481))
			return;

		int errorSeverity = ((_481) t).getSeverity();
		if (errorSeverity != SESSION_SEVERITY)
			return;

		// Popped before the shutdown, so the shutdown does not run with this context still on the
		// stack.
		popMe();

		_700.getFactory().notifyAllActiveThreads(this, "");
		// This cast requires the database to also be a _900.
		_1193.getMonitor().shutdown((_900) database);
	}

	public boolean equals(Object other)
	{
		// Equality uses object identity of the database, consistent with hashCode below.
		if (other instanceof DatabaseContext)
			return ((DatabaseContext) other).database == this.database;
		else
			return false;

	}

	public int hashCode()
	{
		return database.hashCode();
	}

	public _91 getDatabase()
	{
		return database;
	}

	/*
		 ** Constants used in this class.
	 */
	private static final int SESSION_SEVERITY = 45000;

	/*
		** Fields
	 */

	_91 database;

}
