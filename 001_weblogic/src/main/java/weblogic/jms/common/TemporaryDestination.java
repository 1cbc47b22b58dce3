package weblogic.jms.common;

/**
 * A destination that lives only as long as the session that made it.
 */
public interface TemporaryDestination {

    Object getSession();
}
