package weblogic.event.t3client.internal;

import weblogic.common.T3ExecutableLazy;
import weblogic.t3.srvr.ExecutionContext;

/**
 * The one-way form of EventProxy: the client waits for no answer.
 */
public class EventProxyLazy implements T3ExecutableLazy {

    public void initialize() {
    }

    public void destroy() {
    }

    public void executeLazy(ExecutionContext ctx, Object o) throws Exception {
        new EventProxy().execute(ctx, o);
    }
}
