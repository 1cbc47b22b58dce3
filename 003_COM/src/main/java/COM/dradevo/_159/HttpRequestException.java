/*
 * Factory methods for request-side errors, each choosing a message ID; ioException and badURL also
 * keep the underlying cause.
 */
package COM.dradevo._159;

import COM.dradevo._24._1212;
import COM.dradevo._73._1179;
import COM.dradevo._76._338;

import java.io.IOException;
import java.net.MalformedURLException;

class HttpRequestException extends _1179 {

	// Errors
	private static final String BAD_REQUEST_LINE = "badRequestLine";
	/**
	 * Used when no registration matches the URI in the request line.
	 */
	private static final String NO_APPLICATION = "noApplication";
	private static final String NO_MAGIC = "noMagic";
	private static final String IO_EXCEPTION = "ioException";
	private static final String PRIMITIVE_PROTOCOL = "primitiveProtocol";
	private static final String BAD_URL = "badURL";

	protected HttpRequestException(String messageID) {
		super(messageID);
	}

	public HttpRequestException(String s, Object[] args, Throwable cause) {
		super(s, args, cause);
	}

	static HttpRequestException badRequestLine() {
		return new HttpRequestException(BAD_REQUEST_LINE);
	}

	static HttpRequestException noApplication() {
		return new HttpRequestException(NO_APPLICATION);
	}

	static HttpRequestException noMagic() {
		return new HttpRequestException(NO_MAGIC);
	}

	/**
	 * Wraps an I/O failure so that HttpRequestHandler hands the context manager an error of this
	 * type.
	 */
	static HttpRequestException ioException(IOException ioe) {
		return new HttpRequestException(IO_EXCEPTION, _338.NO_ARGS, ioe);
	}

	static HttpRequestException primitiveProtocol() {
		return new HttpRequestException(PRIMITIVE_PROTOCOL);
	}

	/**
	 * Used by createMessageAddress; the rejected string is passed as the message argument and the
	 * parse failure as the cause.
	 */
	static _1179 badURL(String url, MalformedURLException mue) {
		return new HttpRequestException(BAD_URL, _1212.get(url), mue);
	}
}
