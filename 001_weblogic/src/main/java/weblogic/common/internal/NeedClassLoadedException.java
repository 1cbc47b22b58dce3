package weblogic.common.internal;

/**
 * Thrown when a class that a stream names has not been loaded and cannot
 * be loaded here.
 */
public class NeedClassLoadedException extends Exception {
    public NeedClassLoadedException(String className) {
	super(className);
    }
}
