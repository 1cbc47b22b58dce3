package bea.jolt.pool;

import bea.jolt.JoltException;

/**
 * A service request that the server could not carry out.
 */
public class ServiceException extends JoltException {
    protected ServiceException(int errno, String msg) {
        super(errno, msg);
    }
}
