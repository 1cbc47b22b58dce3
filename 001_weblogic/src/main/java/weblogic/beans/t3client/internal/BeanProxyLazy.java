/*
 * Runs one-way bean commands by passing each message to a new `BeanProxy` and discarding its
 * reply.
 */
package weblogic.beans.t3client.internal;

import weblogic.common.T3ExecutableLazy;
import weblogic.t3.srvr.ExecutionContext;

public class BeanProxyLazy implements T3ExecutableLazy {
	public void initialize() {
		//noop
	}

	public void destroy() {
		//noop
	}

	public void executeLazy(ExecutionContext ec, Object o) throws Exception {
		new BeanProxy().execute(ec,o);
	}
}
