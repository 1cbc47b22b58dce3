package COM.telvarel.types;

/**
 * An error that knows its severity: the higher the number, the more of the
 * system (statement, transaction, session, database, system) it brings down.
 */
public interface JBMSExceptionSeverity
{
	public int getSeverity();
}
