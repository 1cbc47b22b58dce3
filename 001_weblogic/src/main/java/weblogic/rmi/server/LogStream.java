/*
 * Sends byte-array writes from a thread that carries T3 services to that thread's log as info
 * messages, and drops every other write. It also holds a static default PrintStream, which
 * RemoteServer.getLog returns.
 */
package weblogic.rmi.server;

import java.io.OutputStream;
import java.io.PrintStream;

import weblogic.common.T3Exception;
import weblogic.common.T3ServicesDef;
import weblogic.common.internal.T3ThreadContextDef;

public class LogStream extends PrintStream {

	private LogStream() {
		super((OutputStream)null);
	}

	/**
	 * Starts as System.err, and setDefaultStream ignores null, so this field never becomes null.
	 */
	private static PrintStream defaultStream = System.err;
	
	public static LogStream log(String name) {
		return new LogStream();
	}

    public static PrintStream getDefaultStream() {
		return defaultStream;
	}

    public static void setDefaultStream(PrintStream newDefault) {
		if (newDefault != null) {
			defaultStream = newDefault;
		} 
	}

	public OutputStream getOutputStream() {
		return defaultStream;
	}
	
	public void setOutputStream (OutputStream out) { /* no-op*/ }
  
	public void write(int b) { /* no-op */ }
  
	public void write(byte b[], int off, int len) {
		String msg;
		
		// If we were writing via a serverThread, write the stream output to
		// the server log file
		Thread t = Thread.currentThread();
		// Only threads that implement T3ThreadContextDef carry services, so output from any other
		// thread is dropped.
		if (t instanceof T3ThreadContextDef) {
		    msg = new String(b, off, len);
		    T3ServicesDef serviceDef = ((T3ThreadContextDef)t).getT3Services();
		    try {
		        // If the services object is missing, or logging throws a T3Exception, the message
		        // is lost without notice.
		        if (serviceDef == null) return;
		        serviceDef.log().info(msg);
		    }
		    catch (weblogic.common.T3Exception e) {
		    }
		}
	}

	public static int parseLevel(String value) {
		return -1;
	}
}
