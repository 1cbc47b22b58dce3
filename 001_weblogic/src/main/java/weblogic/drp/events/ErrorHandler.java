package weblogic.drp.events;

/**
 * ErrorHandler is a (preferably) local object that determines how
 * an error is fixed - preferably by communicating with a client.
 */

public interface ErrorHandler {

    /**
     * The implementer will return true to skip erroneous code and
     * return false if the error should be re-thrown.
     * @param o the object that originated the error
     * @param type the type of error
     * @param t the actual error (could be null)
     * @return true if the code should proceed, false if the 
     * code should return an error
     */

    public boolean fixError(Object o, int type, Throwable t);

}
