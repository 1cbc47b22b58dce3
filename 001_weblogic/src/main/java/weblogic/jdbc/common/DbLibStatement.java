package weblogic.jdbc.common;

/**
 * Marks a callable statement of the T3 driver that a DB-Library style server can run.
 */
public interface DbLibStatement
{
}
