package COM.dradevo._159;

import COM.dradevo._111._1171;
import COM.dradevo._111._1193;
import COM.dradevo._111._900;
import COM.dradevo._111._901;
import COM.dradevo._162._1951;
import COM.dradevo._162._1957;
import COM.dradevo._162._1958;
import COM.dradevo._162._1971;
import COM.dradevo._24._2015;
import COM.dradevo._24._2039;
import COM.dradevo._24._2658;
import COM.dradevo._47._1000;
import COM.dradevo._73._324;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
	The communication mechanism when receiving messages is to
	use http -- first, parse the first line, then look at the
	uri to find the connection entry point, then deliver the
	message.
	<P>
 */

public abstract class HttpCommModule
	implements _1958, _900, _2080
{
   final static String HTTP_VERSION = "HTTP/1.0";
   public static final String HTTP_ENCODING = "8859_1";
   final static int DEFAULT_HTTP_PORT = 80;

	// Trace property
	private static final String TRACE_PROPERTY =
									"cloudscape.DataComm.trace";
	private static final String SYNCHRONIZATION = "synchronization";

	private static final String ADDRESS_SUFFIX = ".address";

	boolean tracing = false;
	_1000 streamsModule;
	Vector registrations;
	String fnameBase = "HttpTrace";
	int fnameNumber;

	/** Called by the monitor on a receiver system, to boot and start. */
	public void boot(boolean ignored, Properties p)
			throws _1171 {
		registrations = new Vector();

		// Start system module
		_1193.startSystemModule("COM.dradevo._91._519");

		_901 monitor = _1193.getMonitor();

		String traceStr = monitor.getProperty(TRACE_PROPERTY);
		if (traceStr != null) {
			boolean trc = Boolean.valueOf(traceStr).booleanValue();
			if (trc) {
				tracing = true;
				streamsModule = _1193.getMonitor()
										.getSystemStreams();
			}
		}

		// Get the listen information and register the listeners.
		String listeners = monitor.getProperty("cloudscape.DataComm.listeners", SYNCHRONIZATION);
		StringTokenizer toker = new StringTokenizer(listeners, ",");

		while (toker.hasMoreTokens()) {
			String name = toker.nextToken();
			String pubAddress = monitor.getProperty("cloudscape.listener." + name + ADDRESS_SUFFIX);

			// Let an empty string mean "use default"
			if ("".equals(pubAddress))
				pubAddress = null;

			ListenerRegistration lr = register(monitor, name, pubAddress);
			registrations.addElement(lr);
		}
	}

	/**
		Registers the listener with the given name and published address.
	 */
	abstract protected ListenerRegistration register(_901 monitor, String name, String pubAddr)
			throws _1171;


	/**
		Can this module support the type of messages now set
		up for this machine?
	 */
	public abstract boolean canSupport(Properties properties);

	/**
		Shut down receiver.  No more messages are accepted.
	 */
	public void stop() {
		
	}


	/**
		Used with an address that was previously obtained
		from getReturnAddress or createMessageAddress, create
		an output channel.
	 */
	public _1951
			createOutputMessage(_1957 address)
					throws IOException
	{
		URL url = ((HttpMessageAddress)address).getURL();
		int port = url.getPort();
		if (port == -1)
			port = DEFAULT_HTTP_PORT;

		// This is the normal place to throw UnknownHostException
		Socket sock = new Socket(url.getHost(), port);
		String requestLine = "POST " +
								url.getFile() +
								" " +
								HTTP_VERSION;

		try {
			return new HttpRequestOutputMessage(sock,
					initOutputMessage(sock, requestLine), this);
		} catch (IOException ioe) {
			sock.close();
			throw ioe;
		}
	}

	/** Shared by request and reply output messages. */
	public OutputStream
			initOutputMessage(Socket sock, String requestLine)
					throws IOException {
		BufferedOutputStream bos = new BufferedOutputStream(
										getOutputStream(sock));
		// Writes the request line and headers.
		PrintWriter pw = new PrintWriter(
								new OutputStreamWriter(
									bos, HTTP_ENCODING));
		pw.print(requestLine +
			"\r\n" +
			"Content-length: 3" +
			"\r\n" +
			"\r\n"
			);
		pw.flush();
		return bos;
	}

	/**
		Input channels are not created by this module; returns null.
	 */
	public _1971
			createInputMessage(_1957 address) {
		return null;
	}



	/**
		Translate a string into an address object that this
		communication mechanism understands and can use to
		create input or output channels with.
	 */
	public _1957
			createMessageAddress(String addressAsString)
			throws _324
	{
		try {
			URL url = new URL(addressAsString);
			return new HttpMessageAddress(url);
		} catch (MalformedURLException mue) {
			throw HttpRequestException.badURL(addressAsString, mue);
		}
	}

	/**
		Get the published address of the listener registered
		for the given module, or null if there is none.
	 */
	public String
			getListenAddress(String module) {
		for (Enumeration e = registrations.elements(); e.hasMoreElements(); ) {
			ListenerRegistration lr = (ListenerRegistration)e.nextElement();

			if (lr.module.equals(module))
				return lr.publishedAddress;
		}

		return null;
	}

	/**
		Called when this comm mechanism starts accepting
		incoming messages.
	 */
	public abstract void listen()
						throws IOException;

	OutputStream
			getOutputStream(Socket s)
			throws IOException
	{
		OutputStream os = s.getOutputStream();
		if (tracing)
			return new _2015(os, getTraceFiler());
		return os;
	}

	public InputStream
			getInputStream(Socket s)
			throws IOException
	{
		InputStream is = s.getInputStream();
		if (tracing)
			return new _2039(is, getTraceFiler());
		return is;
	}

	synchronized _2658 getTraceFiler()
					throws IOException
	{
		return new _2658(
								new FileOutputStream(fnameBase + fnameNumber++));
	}

}
