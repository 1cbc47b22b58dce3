package weblogic.jdbc.common.internal;

/**
 * A java.sql.Array held by a connection environment under an id.
 */
public interface IArrayHolder
{
}
