/*
 * Accepts TCP connections for the server on one listen thread and hands each accepted socket to
 * the kernel as a login request. The constructor reads port, backlog and bind address from
 * configuration properties and sizes a table of licensed client addresses. run binds the server
 * socket through newServerSocket, which signals the callback set by setCallback, and then loops on
 * accept. Each socket is checked first against the optional thread-dump host and then against the
 * licensed-address table. It is then either refused through rejectConnection or queued as an
 * RJVMListenRequest that runs the login under a read timeout. However run ends, the listen socket
 * is closed and the server is told through listenerDied.
 */
package weblogic.t3.srvr;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;

import weblogic.common.LicenseException;
import weblogic.common.T3Exception;
import weblogic.common.internal.ServerUtil;
import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.kernel.Kernel;
import weblogic.platform.VM;
import weblogic.rmi.extensions.InitialReferenceConstants;
import weblogic.security.net.FilterException;
import weblogic.socket.JVMSocketManager;
import weblogic.socket.SocketMuxer;
import weblogic.t3.services.BooleanProperty;
import weblogic.t3.services.Config;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.IntegerProperty;
import weblogic.t3.services.OutputFileProperty;
import weblogic.t3.services.StringProperty;
import weblogic.time.common.internal.TimeEventGenerator;

public class ListenThread extends SrvrThread
	implements Actor, InitialReferenceConstants {


	private static final boolean DEBUG = true;
 
	public static final String LISTENING_ON_PORT_MSG =
		"Listening on port: ";
	public static final String ADDRESS_MSG =
		"address: ";
	public static final String BIND_ADDR_PROPERTY_NAME =
		"weblogic.system.bindAddr";


	/** Name of the listen thread */
	public static final String LISTEN_THREAD_NAME = "ListenThread";

	// listen values

	protected int port;
	protected int backlog;
	protected InetAddress bindAddr;

	private boolean listening = false;

	/**
	 * Counters kept for the life of the thread: totalFailures grows on every failed accept and
	 * acceptCount on every successful one; run never resets either.
	 */
	private int totalFailures, acceptCount;

	// Maximum backoff between failed accept calls (in ms)
	private static final int MAX_BACKOFF_BETWEEN_FAILURES = 10000;

	// property definitions

	private static IntegerProperty 
		portProp = 
			new IntegerProperty(
				T3Srvr.LISTEN_PORT_PROPERTY_NAME, 
				"TCP port at which WebLogic listens for connection requests",
				T3Srvr.DEFAULT_PORT, 1, Integer.MAX_VALUE);

	private static IntegerProperty
		backlogProp =
			new IntegerProperty(
			"weblogic.system.acceptBacklog", "Accept backlog count", 50, 0,
				Integer.MAX_VALUE);

	
	private static StringProperty
		bindAddrProp =
			new StringProperty(
				BIND_ADDR_PROPERTY_NAME,
				"Destination IP address for which WebLogic will accept requests",
				null
				);

	/**
	 * The range is 0 to 100000 ms with a default of 5000; the value goes to Socket.setSoTimeout,
	 * where 0 means no timeout.
	 */
	private static IntegerProperty readTimeoutProp =
	    new IntegerProperty( 
			"weblogic.login.readTimeoutMillis",
			"Interval (milliseconds) to wait for a read to fail on login; 0 to disable.",
			5000, 0, 100000);

	/**  Whether we are activated to respond to requests from the magicThreadDumpHost with a ThreadDump */
	private static BooleanProperty
		magicThreadDumps = 
		new BooleanProperty("weblogic.system.magicThreadDumps",
							"Whether Magic Thread Dumps are activated", 
							false);

	/**  The host that we are activated to respond to requests from with a ThreadDump */
	private static StringProperty
		magicThreadDumpHost = 
		new StringProperty("weblogic.system.magicThreadDumpHost",
						   "Connections from this machine cause a ThreadDump to be written to the " +
						   "file specified by magicThreadDumpFile", 
						   null
			);

	/**  The file which we will write a thread-dump to if it is activated to do so */
	private static OutputFileProperty
		magicThreadDumpFile = 
		new OutputFileProperty("weblogic.system.magicThreadDumpFile",
							   "File to which connections from the magicThreadDumpHost that cause a ThreadDump are to be written",
							   "threaddump",  // default name of the file to dump to.
							   false // not append - clobber the file
			);

	/**  Whether Magic Thread Dumps are activated to echo back to the socket */
	private static BooleanProperty
		magicDumpsBackToSocket = 
		new BooleanProperty("weblogic.system.magicDumpsBackToSocket",
							"Whether Magic Thread Dumps, when activated, echo back to the connecting socket", 
							false);

	public int getPort() {
		return port;
	}

	/**
	 * Get the accept backlog
	 */
	public int getBacklog() {
		return backlog;
	}

	/**
	 * Return the IP name or address to which the server socket is bound.
	 */
	public InetAddress getBindAddress() {
		return bindAddr;
	}

	public int getLoginTimeout() {
		// The value is read from the property on every call rather than cached, so login requests
		// and the HTTP sniffing in rejectConnection both use the current setting.
		return readTimeoutProp.getValue();
	}

	boolean isListening() {
		return listening;
	}

	static void declareProperties(Config config) 
		throws ConfigurationException {
		// Registers the eight properties with config; setPrivate returns the property, which is
		// what lets it be chained inline, and backlog is marked private along with the four
		// thread-dump properties.
		config.addProperty(portProp);
		config.addProperty(bindAddrProp);
		config.addProperty(backlogProp.setPrivate(true));
		config.addProperty(readTimeoutProp);
		// The following 4 properties are kept private.
		config.addProperty(magicThreadDumps.setPrivate(true));
		config.addProperty(magicThreadDumpHost.setPrivate(true));
		config.addProperty(magicThreadDumpFile.setPrivate(true));
		config.addProperty(magicDumpsBackToSocket.setPrivate(true));
	}

	protected Callback 
		getWhenBound() 
	{
		return whenBound;
	}

	protected static int getPortFromProp() 
	{
		return portProp.getValue();
	}

	protected static InetAddress getBindAddrFromProp() 
	{
		// Returns null both when the property is unset and when the name cannot be resolved,
		// because UnknownHostException is swallowed here; the constructor instead lets that
		// exception escape.
		if (bindAddrProp.getValue() != null) {
			try {
				return InetAddress.getByName(bindAddrProp.getStringValue());
			}
			catch (java.net.UnknownHostException u) {
			}
		}
		return null;
	}

	// constructor with a thread name
	ListenThread(ThreadGroup group, String name)
	{
		// Sets no listen values: port and backlog stay 0, bindAddr stays null and maxAddresses
		// stays 0, so checkLicense admits every client.
		super(group, name);
	}

	// constructor

	ListenThread(ThreadGroup group) throws IOException
	{
		this(group, LISTEN_THREAD_NAME);
		port = getPortFromProp();
		// An unresolvable bind address throws UnknownHostException, an IOException, out of the
		// constructor.
		if (bindAddrProp.getValue() != null) {
			bindAddr = InetAddress.getByName(bindAddrProp.getStringValue());
		}
		backlog = backlogProp.getValue();
		String t3Access = T3Srvr.logSuffix();
		// Tries five license entries in a fixed order and takes the size of the first one found as
		// the number of distinct client addresses allowed; if none is found, the limit falls back
		// to 3 and an error is logged.
		try {
			maxAddresses = 
				ServerUtil.findFile("WebLogic" + t3Access).getFsize();
		} catch (LicenseException le) {
			try {
				maxAddresses = 
					ServerUtil.findFile("Tengah" + t3Access).getFsize();
			} catch (LicenseException le2) {
				try {
					maxAddresses = 
						ServerUtil.findFile("WebLogic/JDBC" + t3Access).getFsize();
				} catch (LicenseException le3) {
					try {
						maxAddresses = 
							ServerUtil.findFile("Tengah/JDBC" + t3Access).getFsize();
					} catch (LicenseException le4) {
						try {
							maxAddresses = 
								ServerUtil.findFile("jdbcKona/T3" + t3Access).getFsize();
						} catch (LicenseException le5) {
							maxAddresses = 3;
							log.error("Proper license key not found, will only accept connections from: " + 
									  maxAddresses + " addresses.");
						}
					}
				}
			}
		}
		// A size of zero or less leaves licensedAddresses null, and checkLicense then accepts
		// everyone without touching the array.
		if (maxAddresses > 0) {
			licensedAddresses = new InetAddress[maxAddresses];
		}
	}

	ServerSocket newServerSocket(int port) throws IOException {
		ServerSocket s;
		// With no bind address configured, the socket binds to all local addresses. The callback
		// is signalled only after a bind succeeds, and again on every reopen, so setCallback must
		// have been called first or this throws NullPointerException.
		if (bindAddr == null) s = new ServerSocket(port, backlog);
		else s = new ServerSocket(port, backlog, bindAddr);
		getWhenBound().done();
		return s;
	}

	// implementation/test --------------------------------------

	private ServerSocket acceptSocket;

	private ExecutionContext systemContext;
	private int maxAddresses;
	private InetAddress[] licensedAddresses;

	/**  Writes a thread dump to the file given by magicThreadDumpFile and,
	 *   if magicDumpsBackToSocket is set, echoes that file back to the socket.
	 */
	private void dumpThreads(Socket socket) {
        // If the dump file cannot be obtained or the dump cannot be written, an error is logged
        // and the method returns before anything is sent to the socket.
        File location = null;
        try {
		    location = magicThreadDumpFile.getValue();
        } catch (IOException e) {
            log.error("Can't get file to dump threads to.");
            return;
        }
		log.info("Dumping threads to "+location);
        
        try {
            VM.getVM().fileThreadDump(location.getCanonicalPath());
        } catch (IOException e) {
            log.error("Can't dump threads to file "+location,e);
            return;
        }

        // Copies the dump file to the client line by line. The writer is flushed but the socket is
        // left open; run closes it afterwards when echoing is on.
        if (magicDumpsBackToSocket.getValue()) {
            log.info("Dumping threads to "+socket);
	    try {
                OutputStream out;
                out = socket.getOutputStream();

                OutputStreamWriter ow;
                ow = new OutputStreamWriter(out);

                BufferedWriter bw;
                bw = new BufferedWriter(ow);

                PrintWriter pw;
                pw = new PrintWriter(bw);

                BufferedReader br = null;
                try {
                  br = new BufferedReader(new FileReader(location));
                } catch (FileNotFoundException e) {
                  log.error("Can't find thread dump file "+location, e);
                  return;
                }
                String line = null;
                while ((line = br.readLine()) != null) {
                  pw.println(line);
                }
                br.close();
                pw.flush();
            } catch (IOException e) {
                log.error("Problem dumping threads back to socket",e);
            }
        }
	}

	/**
	 * Notified once the server socket is bound.
	 */
	private Callback whenBound;

	public void setCallback(Callback whenBound) {
		this.whenBound = whenBound;
	}

	/**
	 * The Internet address of the client is checked
	 * to insure that it is in the list of addresses
	 * for which the server is licensed.
	 */
	private boolean checkLicense(Socket socket) {
		// Addresses fill the table front to back and are never removed, so the first maxAddresses
		// distinct clients are admitted for the life of the thread. With maxAddresses 3, clients
		// A, B and C take slots 0 to 2, and a later A matches slot 0. D scans all three slots,
		// finds neither a match nor a free slot, and is refused.
		if (maxAddresses < 1) return true;
		synchronized (this)
		{
			InetAddress clientAddr = socket.getInetAddress();
			for (int i = 0; i < maxAddresses; i++) {
				InetAddress thisAddr = licensedAddresses[i];
				// equals(null) is false, so a known address is found before the first empty slot
				// is reached, and a new address claims the first empty slot.
				if (clientAddr.equals(thisAddr)) {
					return true;
				} else if (thisAddr == null) {
					licensedAddresses[i] = clientAddr;
					log.info("Adding address: " + clientAddr +
										  " to licensed client list");
					return true;
				}
			}
			return false;
		}	 
	} 

	/**
	 * Runs on a kernel execute thread, so the login exchange does not block the accept loop.
	 */
	class RJVMListenRequest implements ExecuteRequest
	{
		private Socket socket;
		private int timeout;
		
		RJVMListenRequest(Socket socket, int timeout) {
			this.socket = socket;
			this.timeout = timeout;
		}

		public void execute(ExecuteThread t)
		{
			try {
				// The login timeout bounds each read during the handshake; when it expires, the
				// read raises an InterruptedIOException, of which SocketTimeoutException is a
				// subclass.
				socket.setSoTimeout(timeout);
				JVMSocketManager.accept(socket);
			} catch (T3Exception e) {
			} catch (FilterException e) {
				// A T3Exception is dropped without closing the socket here. InterruptedIOException
				// and EOFException are caught before IOException so each gets its own message;
				// filter and timeout rejections are logged as warnings, while the other two are
				// not.
				rejectConnection(socket, 1, 
								 "Filter blocked '" + socket + "'");
			} catch (InterruptedIOException e) {
				rejectConnection(socket, 7,
		"Login timed out after: '"+ timeout +"' ms on socket: '" + socket + "'");
			} catch (EOFException e) {
				rejectConnection(socket, 7,
	"Client closed socket '" + socket + "' before completing connection.", false);
			} catch (IOException e) {
                if (DEBUG) log.debug("Problem accepting connection",e);
				rejectConnection(socket, 7,
	"Unable to read from socket: '" + socket +
	"', perhaps the client closed it.", false);
			}
		}
					
	}

	public void run()
	{
	    System.out.print("");

		// The kernel must be initialized before any request is queued with Kernel.execute.
		Kernel.ensureInitialized();

		boolean makeThreadDumps =   // does the server do Thread Dumps requested by magicThreadDumpHost
			magicThreadDumps.getValue();
		boolean doBackToSocket =  // do the Thread Dumps go back to the socket
			magicDumpsBackToSocket.getValue();
		InetAddress address = null;
		if (makeThreadDumps) {
			try {
			    // A null host value makes getByName return the loopback address.
			    address = InetAddress.getByName(magicThreadDumpHost.getValue());
			} catch (UnknownHostException e) {
				makeThreadDumps = false; // unknown host disables the dumps
			}
		}

		systemContext = T3Srvr.getT3Srvr().systemContext();

		try {
		// failureCount counts consecutive failed accepts and is cleared by each successful accept;
		// lastFailure is set only on the first failure of each such run.
		int failureCount = 0;
		long lastFailure = 0;
		try {
			acceptSocket = newServerSocket(port);
			if (bindAddr == null) {
				log.info(LISTENING_ON_PORT_MSG + port);
			} else {
				log.info(LISTENING_ON_PORT_MSG + port +
						     " " + ADDRESS_MSG + bindAddr.getHostAddress());
			}

			// The muxer is obtained before listening becomes true; the returned value is not kept.
			SocketMuxer.getMuxer();
			listening = true;

			while (true) {
				Socket socket = null;
				try {
					if (acceptSocket == null) {
						log.warning("Reopening listen socket");
						acceptSocket = newServerSocket(port);
					}
					socket = acceptSocket.accept();
					failureCount = 0;
					acceptCount++;
					// A connection from the dump host triggers a dump. With echoing off, that
					// connection then carries on through the license check and login like any
					// other client.
					if (makeThreadDumps &&
						socket.getInetAddress().equals(address)) 
					{
						dumpThreads(socket);
						if (doBackToSocket) {
							socket.close();
							continue;
						}
					}
				}
				catch (IOException e) {
					failureCount++;
					totalFailures++;
					log.error("Listen failed, failure count: '" +
								 failureCount + "'", e);
					// The first failure of a run is retried at once, with no sleep.
					if (failureCount == 1) {
						lastFailure = TimeEventGenerator.getCurrentMillis();
						continue; // try again immediately
					}
					// back off according to the failure rate
					int rate = (1000000 * failureCount)
						/ Math.max(1, TimeEventGenerator.deltaMillis(lastFailure));
					// rate is failureCount times 1,000,000 divided by the milliseconds since the
					// first failure, and it is used as a sleep in ms. Two failures 1000 ms apart
					// give 2000 ms and a retry. Two failures 100 ms apart give 20000, which
					// reaches the 10-second cap and falls through to the reopen.
					if (rate < MAX_BACKOFF_BETWEEN_FAILURES) {
						try {
							Thread.sleep(rate);
							continue;
						}
						catch (InterruptedException ignore) {
							continue;
						}
					}

					// reopen the server socket only when not using set{u,g}id
					if (!(		T3Srvr.enableSetUIDProp.getValue() 
								|| T3Srvr.enableSetGIDProp.getValue()
						)
					) 
					{
						// This branch runs only when neither set-UID nor set-GID is enabled;
						// otherwise the old socket is kept and only the 10-second sleep follows.
						log.critical("Attempting to close and reopen server socket");
						socketClose();
						// This call sits outside the inner try, so if it throws, the loop ends
						// through the outer handlers and the finally block.
						acceptSocket = newServerSocket(port);
					}
					try {
						// block for 10 seconds
						Thread.sleep(MAX_BACKOFF_BETWEEN_FAILURES);
						continue;
					}
					catch (InterruptedException ignore) {
						continue;
					}
				}

				// execute a login request
				if (!checkLicense(socket)) {
					// Refused sockets are closed inside rejectConnection; accepted ones pass to
					// the queued request.
					rejectConnection(socket, 4,
							"License allows connections from only: '" +
								maxAddresses + 
							"' unique IP addresses.");
				} else {
					Kernel.execute(
						new RJVMListenRequest(socket, getLoginTimeout())
					);
				}
				socket = null;
			}
		}
		catch (SocketException e) {
			// A SocketException here comes from the first bind, and BindException is one such
			// subclass; the message names the bind address only when one is configured.
			if (bindAddr == null) {
				log.emergency(
					"**** Unable to create server socket. " +
						"Perhaps another process is using port: '" + port +
							"'.", e);
			} else {
				log.emergency(
					"**** Unable to create server socket for: '" + bindAddr +
						"', port: '" + port + "'. Perhaps the address is " +
							"incorrect or another process is using the port.",
								e);
			}
		}
		catch (Throwable e) {
			log.alert("ListenThread.run() failed: ", e);
		}
		} finally { 
			// Runs on every exit from the outer try, including a failed first bind and any
			// Throwable, so the server hears through listenerDied that the listener has stopped.
			log.emergency("**** The WebLogic Server is no longer listening for connections.");
			log.emergency("**** You should probably restart it.");
			socketClose();

			T3Srvr.getT3Srvr().listenerDied();
		}
	}

	protected void rejectConnection
		(Socket socket, int errorID, String reason)
	{
		rejectConnection(socket, errorID, reason, true);
	}

	protected void rejectConnection
		(Socket socket, int errorID, String reason, boolean warn)
	{
		// Callers pass warn as false for client-side closes and read failures, so those are not
		// logged.
		if (warn) log.warning("Connection rejected: '" + reason + "'");

		// no reply for timed-out or closed connections
		if ((errorID != 7)) 
		{
			// simple attempt to detect an HTTP request
			// if so return an appropriate response.

			try {
				// Reads the first four bytes, bounded by the login timeout, to sniff for HTTP: GET
				// needs three matching bytes and POST needs four. A read at end of stream returns
				// -1, which matches neither. These bytes are consumed and are not re-read before
				// the reply.
				socket.setSoTimeout(getLoginTimeout());
				InputStream in = socket.getInputStream();
				int b1 = in.read();
				int b2 = in.read();
				int b3 = in.read();
				int b4 = in.read();
				if ((b1 == 'G' && b2 == 'E' && b3 == 'T')
					|| (b1 == 'P' && b2 == 'O' && b3 == 'S' && b4 == 'T'))
				{
					// Only errorID 5 gets the unavailable response; any other code gets the
					// incorrect-request response followed by the reason text.
					if (errorID == 5) {
						socket.getOutputStream().write(HttpServer.unavailableResponse);
					} else {
						socket.getOutputStream().write(HttpServer.incorrectResponse);
						socket.getOutputStream().write(reason.getBytes());
					}
				} else {
					// Non-HTTP clients get the error code and reason through the login protocol
					// reply.
					weblogic.socket.Login.connectReply(socket, errorID, reason);
				}
			} catch (Exception e) {
				// we tried
			}
		}

		// The socket is closed in every case, including errorID 7, where nothing is written, and
		// after any exception swallowed while replying.
		try {
			socket.close();
		} catch (IOException e2) {
		}
	}

	// closes socket silently
	private void socketClose() 
	{
		if (acceptSocket != null) {
			try {
				acceptSocket.close();
			} catch (IOException ignore) {
			}
		}
	}
}
