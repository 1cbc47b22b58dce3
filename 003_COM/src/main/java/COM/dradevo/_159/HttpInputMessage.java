/*
 * Base for received messages. The constructor wraps the socket stream, traced if the manager has
 * tracing on, and passes the first header line to the subclass's parseStartLine. It then reads
 * past the headers and leaves the buffered raw stream for the subclass to check the magic bytes
 * and for the caller to read the body.
 */
package COM.dradevo._159;

import COM.dradevo._24._2656;
import COM.dradevo._73._324;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Socket;

abstract class HttpInputMessage {

	InputStream is;
	BufferedReader headers;

	HttpInputMessage(Socket s, _2080 manager)
			throws IOException, _324
	{
		is = new BufferedInputStream(manager.getInputStream(s));
		headers = new BufferedReader(
						new InputStreamReader(new _2656(is),
							HttpCommModule.HTTP_ENCODING));
		parseStartLine(headers.readLine());

		// Skip the remaining header lines.
		String line;
		while ((line = headers.readLine()) != null)
			;
	}

	boolean eatMagic(byte[] magicBytes)
			throws IOException, _324 {
		int limit = magicBytes.length;

		for (int i = 0; i < limit; i++) {
			if ((byte)is.read() != magicBytes[i]) {
				return false;
			}
		}

		return true;
	}

	abstract void parseStartLine(String startLine)
			throws _324;

	public InputStream getStream() {
		return is;
	}
}
