package weblogic.common;

import weblogic.t3.srvr.ExecutionContext;

/**
 * A T3Executable for one-way requests: nothing goes back to the client.
 */
public interface T3ExecutableLazy {

    public void initialize();

    public void destroy();

    public void executeLazy(ExecutionContext ctx, Object arg) throws Exception;
}
