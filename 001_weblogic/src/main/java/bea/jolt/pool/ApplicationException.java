package bea.jolt.pool;

/**
 * A service that ran and answered with an application error.
 */
public class ApplicationException extends ServiceException {
    protected ApplicationException(int errno, String msg) {
        super(errno, msg);
    }
}
