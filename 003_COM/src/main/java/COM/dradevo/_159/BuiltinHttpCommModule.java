/*
 * Runs an HTTP listener inside the process. boot reads the port and then lets the base class
 * register one handler per configured listener name. listen opens a server socket on that port and
 * starts a daemon thread, and run accepts connections and gives each socket its own
 * HttpRequestHandler thread. The children table maps each accepted socket to its thread, so that
 * stop can close them all; each handler calls finish to drop its own entry. getHandler matches a
 * request URI against the registrations.
 */
package COM.dradevo._159;

import COM.dradevo._111._1171;
import COM.dradevo._111._1193;
import COM.dradevo._111._901;
import COM.dradevo._162._1955;
import COM.dradevo._89._506;
import COM.dradevo._89._700;
import COM.dradevo._89._701;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

public class BuiltinHttpCommModule
	extends HttpCommModule
	implements Runnable
{
	/**
	 * Used when the port property is absent; boot parses the chosen string, so a non-numeric value
	 * makes startup fail.
	 */
	private static final String DEFAULT_PORT = "2001";
	private static final String PORT_PROPERTY =
										"cloudscape.DataComm.port";
	private static final String URI_SUFFIX = ".uri";
	private static final String DEFAULT_URI = "/application";
	private static final String HANDLER_SUFFIX = ".handler";
	private static final String DEFAULT_HANDLER =
		"COM.dradevo._137._1907";
	private static final String BUILTIN_LISTEN_TYPE =
							"builtinHttp";

	_506 contextFactory;
	int port;
	ServerSocket listen;
	Hashtable children;

	public boolean canSupport(Properties properties) {
		// See if they selected us
		String listenType = _1193.getMonitor()
										.getProperty("cloudscape.DataComm.listenType");

		// Default is ok
		if (listenType == null)
			return true;

		// Any other listen type, such as the servlet one, makes this module decline.
		return listenType.equals(BUILTIN_LISTEN_TYPE);
	}

	/** Called by the monitor on a receiver system, to boot and start. */
	public void boot(boolean ignored, Properties p)
			throws _1171 {
		this.contextFactory = _700.getFactory();

		try {
			children = new Hashtable();
			String portStr = _1193.getMonitor().getProperty(PORT_PROPERTY, DEFAULT_PORT);
			// The port must be set before super.boot below, because register uses it to build
			// default addresses.
			port = Integer.parseInt(portStr);

			// Cause initial registrations
			super.boot(ignored, p);
		} catch (Throwable t) {
			throw _1171.exceptionStartingModule(t);
		}
	}

	/** Registers a handler for the named listener. */
	protected ListenerRegistration register(_901 monitor, String name, String addr)
			throws _1171 {
		HandlerRegistration h = null;
		try {
			String uri = monitor.getProperty("cloudscape.listener." + name + URI_SUFFIX, DEFAULT_URI);
			String handlerCode = monitor.getProperty("cloudscape.listener." + name + HANDLER_SUFFIX, DEFAULT_HANDLER);
			_1955 applicationCode = null;

			// The named class needs a public no-argument constructor and must implement _1955; any
			// failure, including a failed cast, is wrapped as a startup error.
			applicationCode = (_1955)(Class.forName(handlerCode).newInstance());
			if (addr == null)
				addr = new URL("http", "localhost", port, uri).toExternalForm();
			h = new HandlerRegistration(name, addr, uri, applicationCode);
		} catch (Exception e) {
			throw _1171.exceptionStartingModule(e);
		}

		return h;
	}

	/**
		Shut down receiver.  No more messages are accepted.
	 */
	public synchronized void stop() {
		// Returns early when listen was never called or stop already ran, so repeated calls do
		// nothing.
		if (listen == null)
			return;

		for (Enumeration e = children.keys(); e.hasMoreElements(); ) {
			Socket s = (Socket)e.nextElement();
			// Closing an accepted socket makes a handler blocked on its I/O get an IOException,
			// which ends that request.
			finish(s);
		}

		try { 
			// Closing the server socket makes the blocked accept in run throw, which ends the
			// listener thread.
			listen.close();
		} catch (IOException ignored) {}

		listen = null;
	}


	/**
		Called when this comm mechanism starts accepting
		incoming messages.
	 */
	public synchronized void listen()
			throws IOException {
		// Only the first call opens the socket and starts the thread; later calls do nothing until
		// stop resets listen.
		if (listen == null) {
			listen = new ServerSocket(port);
			Thread listenThread = new Thread(this, "HTTP Listener");
			// Daemon, so this thread does not keep the JVM running.
			listenThread.setDaemon(true);
			listenThread.start();
		}
	}

	/** Runnable, for listener daemon. */
	public void run() {
		// The listener thread gets its own context manager, which is cleared in the finally block.
		_701 cm = contextFactory.newContextManager();
		contextFactory.setCurrentContextManager(cm);

		try {
			try {
				while (true) {
					Socket sock = listen.accept();
					Runnable r = new HttpRequestHandler(sock, this, contextFactory);
					Thread t = new Thread(r);
					// The entry is added before the thread starts, so finish finds it when the
					// handler ends.
					children.put(sock, t);
					t.start();
				}
			} catch (IOException ioe) {
				// Check for an interrupt before reporting the error.
				cm.checkInterrupt();
				throw ioe;
			}
		} catch (Throwable t) {
			// Every failure ends the accept loop and is handed to the context manager, including
			// the exception from accept after stop closes the socket.
			cm.cleanupOnError(t);
		} finally {
			contextFactory.setCurrentContextManager(null);
		}
	}

	/**
	 * Called by each handler thread when it is done and by stop; a failed close is ignored, so the
	 * entry is still removed.
	 */
	void finish(Socket s) {
		try { 
			s.close();
		} catch (IOException ignored) {}
		children.remove(s);
	}

	protected _1955 getHandler(String uri) {
		_1955 h = null;

		for (Enumeration e = registrations.elements(); e.hasMoreElements(); ) {
			HandlerRegistration hr = (HandlerRegistration)e.nextElement();
			// The first registration with an exactly equal URI wins; null is returned when none
			// matches, which findHandler turns into a noApplication error.
			if (hr.uri.equals(uri))
				return hr.applicationCode;
		}

		return h;
	}
}
