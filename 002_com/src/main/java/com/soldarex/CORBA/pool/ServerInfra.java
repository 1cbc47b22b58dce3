/*
 * Logging callbacks for informational and error messages.
 */
package com.soldarex.CORBA.pool;

public interface ServerInfra {
	public void log_info(String msg);
	public void log_error(String msg);
}
