/*
 * Serves one accepted connection on its own thread. run parses the request, finds the handler by
 * URI, opens the 200 reply and passes the request and reply streams to the handler's
 * processMessage. A request error is written back as an HTTP status reply and then rethrown to the
 * context manager. The finally block closes both streams and has the manager close the socket and
 * forget it.
 */
package COM.dradevo._159;

import COM.dradevo._162._1955;
import COM.dradevo._73._324;
import COM.dradevo._89._506;
import COM.dradevo._89._701;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;

class HttpRequestHandler
	implements Runnable
{

	protected final static String MEM_TRACE = null;
	Socket sock;
	BuiltinHttpCommModule manager;
	_506 contextFactory;
	HttpRequestMessage request;

	public
	HttpRequestHandler(Socket s, BuiltinHttpCommModule manager,
						_506 contextFactory) {
		this.sock = s;
		this.manager = manager;
		this.contextFactory = contextFactory;
	}

	public void run() {
		_701 cm = contextFactory.newContextManager();
		contextFactory.setCurrentContextManager(cm);

		// Problems accessing request
		OutputStream os = null;
		InputStream is = null;

		try {
			try {
				_1955 handler = findHandler();
				// The 200 start line and the reply magic are written before the handler runs.
				os = request.createReply().getStream();
				is = request.getStream();
				handler.processMessage(is, os);
			} catch (HttpRequestException hre) {
				writeError(hre);
				throw hre;
			}
		} catch (IOException ioe) {
			// I/O failures are wrapped so that the context manager receives an
			// HttpRequestException.
			cm.cleanupOnError(HttpRequestException.ioException(ioe));
		} catch (Throwable t) {
			cm.cleanupOnError(t);
		} finally {
			contextFactory.setCurrentContextManager(null);

			if (os != null) try { os.close(); } catch (IOException ignored) {}
			if (is != null) try { is.close(); } catch (IOException ignored) {}
			manager.finish(sock);
		}
	}

	private _1955 findHandler()
			throws IOException, _324 {
		request = new HttpRequestMessage(sock, manager);
		_1955 h = manager.getHandler(request.getUri());
		if (h == null)
			throw HttpRequestException.noApplication();

		return h;
	}

	private void checkHandler(_1955 h)
			throws IOException, _324 {
		// No checks are made.
	}

	private void writeError(HttpRequestException hre)
			throws IOException {
		String msg = hre.getMessage();
		OutputStream os = manager.getOutputStream(sock);
		PrintWriter errStream = new PrintWriter(
								new BufferedWriter(
									new OutputStreamWriter(os)));
		// The status comes from the exception's httpStatus property and is followed by a blank
		// line and the message text.
		String status = hre.getErrorProperty("httpStatus");
		errStream.print(HttpCommModule.HTTP_VERSION + " " + status + "\r\n" + "\r\n");
		errStream.print(msg + "\r\n");
		errStream.flush();
		errStream.close();
	}
}
