package weblogic.common;

import weblogic.t3.srvr.ExecutionContext;

/**
 * A server-side class that a T3 client's requests name: the server makes one, initializes it,
 * executes each request on it in the client's context and returns the result to the client.
 */
public interface T3Executable {

    public void initialize();

    public void destroy();

    public Object execute(ExecutionContext ctx, Object arg) throws Exception;
}
