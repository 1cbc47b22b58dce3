package weblogic.jdbc.common.internal;

/**
 * A java.sql.Blob held by a connection environment under an id.
 */
public interface IBlobHolder
{
}
