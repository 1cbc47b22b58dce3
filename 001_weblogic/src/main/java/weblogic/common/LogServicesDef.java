package weblogic.common;

/**
 * The log of a T3 server.
 */
public interface LogServicesDef {

    public void log(String message) throws T3Exception;

    public void info(String message) throws T3Exception;

    public void error(String message) throws T3Exception;

    public void error(Throwable t) throws T3Exception;

    public void error(String message, Throwable t) throws T3Exception;
}
