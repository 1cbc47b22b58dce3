package weblogic.jdbc.common.internal;

/**
 * A java.sql.Clob held by a connection environment under an id.
 */
public interface IClobHolder
{
}
