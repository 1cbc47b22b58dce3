package weblogic.deployment;

import weblogic.utils.NestedException;

/**
 * Generic exception used by classes within weblogic.deployment package.
 */
public class EnvironmentException extends NestedException  {

    
    /**
     * Construct an EnvironmentException.
     */
    public EnvironmentException() {
	super();
    }


    /**
     * Construct an EnvironmentException, supplying a message identifying
     * the condition which caused the exception.
     */
    public EnvironmentException(String message) {
	super(message);
    }


    /**
     * Construct an EnvironmentException, supplying a Throwable 
     * object which caused this Exception.
     */
    public EnvironmentException(Throwable nested) {
        // EnvironmentBuilder uses this form to wrap IllegalValueException and
        // IllegalTypeException, keeping the descriptor error as the cause.
        super(nested);
    }


    /**
     * constructor for EnvironmentException.
     */
    public EnvironmentException(String message, Throwable nested) {
        super(message, nested);
    }
  
}
