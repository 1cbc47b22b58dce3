package weblogic.servlet.jsp;

/**
 * Implemented by generated page servlets that can tell when their source has changed since they
 * were compiled, so the engine loads them again.
 */
public interface StaleIndicator {

    public boolean _isStale();
}
