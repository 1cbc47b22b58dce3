package weblogic.html;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 
 * This class represents a WebPage: optional HTTP header lines, an optional
 * client-pull META tag and the HTML contents, written to an OutputStream.
 * 
 */

public class WebPage {

	/**
	 * For every String header field, the empty string means "not set" and output skips it.
	 */
	protected String contenttype = "";
	protected String contentbuf = "";
	protected String expires = "";
	protected String lastmodified = "";
	protected String contentencoding = "";
	protected String allow = "";
	protected String location = "";
	protected String pragma = "";
	protected String referer = "";
	protected String server = "";
	/**
	 * -1 marks "not set" here, since 0 is a length that can be written.
	 */
	protected int contentlength = -1;
	protected String contents = "";
	/**
	 * Used by output() and output(OutputStream). It is passed to String.getBytes, so an unknown
	 * name throws UnsupportedEncodingException on the first write.
	 */
	protected String codeset = "8859_1";
		/**
		* @param codeset the identifying string for the character encoding of the data.   Typical values are:   8859_1:  ISO Latin 1.   8859_2:  ISO Latin 2.  SJIS:  Shift JIS - Japanese.    Default is ISO Latin 1
		*/
		public void setCodeset(String codeset)
		{
			this.codeset = codeset;
		}
		
	/**
	 * Off by default. Only the META tag and the contents are written unless includeHeader(true) is
	 * called.
	 */
	private boolean output_httpd_header = false;
	
	/**
	* Turn on/off the httpd header output.
	* @param output_httpd_header true to print header information  (Default is false)
	*/
	public WebPage includeHeader(boolean output_httpd_header)
	{
		this.output_httpd_header = output_httpd_header;
		return this;
	}
	
	private String refreshURL = "";
	private int delay;
	private boolean clientpull = false;

	/**
	* Turn on the clientpull and set the url and delay time.  
	* When the client retrieves this page the client's browser will wait 
	* for the specified number of seconds and then display the URL specified.
	* @param delay is the number of seconds
	* @param refreshURL to display after the client waits.
	*/
	public WebPage setClientPull(String refreshURL, int delay)
	{
		// Once set, client pull stays on. No method of this class turns it back off.
		this.clientpull = true;
		this.refreshURL = refreshURL;
		this.delay = delay;
		return this;
	}
	
	/**
	* Turn on the clientpull and set the url and delay time.  
	* When the client retrieves this page the client's browser will wait 
	* for the specified number of seconds and then display the URL specified.
	* @param delay is the number of seconds
	* @param refreshURL to display after the client waits.
	*/
	public WebPage setClientPull(String refreshURL, String delay)
	{
		// Integer.parseInt throws NumberFormatException on a non-numeric delay, before any field
		// is changed.
		return setClientPull(refreshURL, Integer.parseInt(delay));
	}
	
	/**
	* Returns the value of content_type.
	*/
	public String contentType()
	{
		return contenttype;
	}

	/**
	* Sets the content type.  
	* 
	* The content_type field is :
	* 
	* <b>Content-type  :</b>
	* <ul><li>Indicates the media type of the message content.</li></ul>
	* <ul><li>This header lets the recipient know how to appropriately represent the data.</li></ul>
	* <ul><li> The header is used in response messages, and in request messages as well when
	* the POST or PUT methods are used. Examples of its use is:</li></ul>
	* 
	*  <code><pre>
	* Content-type: text/html
	* </pre></code>
	*/
	public void contentType(String contenttype)
	{
		this.contenttype = contenttype;
	}

	/**
	* Returns the value of expires.
	*/
	public String expires()
	{
		return expires;
	}

	/**
	* Sets the expires date
	* 
	* The expires field is :
	* 
	* <b>Expires:</b>
	* <ul><li>Gives the date/time after which the entity should be considered out-of-date.</li></ul>
	*/
	public void expires(String expires)
	{
		this.expires = expires;
	}

	/**
	* Returns the value of last_modified.
	*/
	public String lastModified()
	{
		return lastmodified;
	}

	/**
	* Sets the last_modified date
	* 
	* The last_modified field is :
	* 
	* <b>Last-Modified:</b>
	* <ul><li>Gives the date and time at which the sender believes the resource was last modified. </li></ul>
	* <ul><li>If the recipient has a copy of this resource which is older than the date
	* given by the Last-modified header field, then that copy should be considered stale.
	* The example of its use is:</li></ul>
	* 
	*  <code><pre>
	* Last-Modified: Sat, 28 Mar 1995 15:30:30 GMT
	* </pre></code>
	*/
	public void lastModified(String lastmodified)
	{
		this.lastmodified = lastmodified;
	}


	/**
	* Returns the value of content_encoding.
	*/
	public String contentEncoding()
	{
		return contentencoding;

	}


	/**
	* Sets the content_encoding.  
	* 
	* The content_encoding field is :
	* 
	* <b>Content-encoding : </b>
	* <ul><li>The encoding of the message content.</li></ul>
	* <ul><li> When present, this Entity header is used to indicate how the underlying entity of the
	* following (empty-line-delimited) message body should be interpreted.</li></ul>
	* <ul><li>Many of these values indicate the compression algorithm used to decode the message body,
	* such as &quot;compress&quot; or &quot;gzip&quot;.</li></ul>
	* <ul><li>This field can contain more than one value, meaning that
	* the entity was encoded more than once by listing the various encoding algorithms, in
	* order:</li></ul>
	* 
	*  <code><pre>
	* Content-encoding: x-zip, gzip
	* </pre></code>
	* 
	*/
	public void contentEncoding(String contentencoding)
	{
		this.contentencoding = contentencoding;
	}


	/**
	* Returns the value of allow.
	*/
	public String allow()
	{
		return allow;
	}

	/**
	* Sets the allow.  
	* 
	* The allow field is :
	* 
	* <b>Allow  :</b>
	* <ul><li>Lists all methods supported by the server.</li></ul>
	* <ul><li> This Response header is required in responses with 405 (Method Not Allowed) status code.</li></ul>
	* <ul><li>An example of its use is:</li></ul>
	* 
	*  <code><pre>
	*    Allow: GET, PUT    
	* </pre></code>
	*/
	public void allow(String allow)
	{
		this.allow = allow;
	}


	/**
	* Returns the value of location.
	*/
	public String location()
	{
		return location;
	}

	/**
	* Sets the location.  
	* 
	* The location field is :
	* 
	* <b>Location </b>
	* <ul><li>Redirects the recipient to a (possibly new) location for the resource. </li></ul>
	* <ul><li>When the status code is 201 Created, the returned Location header gives the URI where
	* the resource was stored.</li></ul>
	* <ul><li>In the case of the 3xx Redirection status codes, this header is used to tell the
	* recipient where it should go instead, by specifying its URL.</li></ul>
	*
	*/
	public void location(String location)
	{
		this.location = location;
	}


	/**
	* Returns the value of pragma.
	*/
	public String pragma()
	{
		return pragma;
	}

	/**
	* Sets the pragma.  
	* 
	* The pragma field is :
	* 
	* <b>Pragma : </b>
	* <ul><li>Defines implementation-specific directives that may apply to any message along a chain
	* of request-response messages.</li></ul>
	* 
	*  <code><pre>
	*   Pragma-directive = <br>
	*   "no-cache" <br>
	*   | extension-pragma<br>
	*   <br>
	*   extension-pragma = token [ "=" ( token | quoted-string ) ]<br>
	*</pre></code>
	*
	*/
	public void pragma(String pragma)
	{
		this.pragma = pragma;
	}


	/**
	* Returns the value of referer.
	*/
	public String referer()
	{
		return referer;
	}

	/**
	* Sets the referer.  
	* 
	* The referer field is :
	* 
	* <b>Referer</b>
	* <ul><li>Gives the address (URI) of the document from which the URI in the request was
	* obtained.</li></ul>
	* 
	* If the field value is a relative URI, it should be interpreted relative to the Request-
	* URI.
	*/
	public void referer(String referer)
	{
		this.referer = referer;
	}


	/**
	* Returns the value of server.
	*/
	public String server()
	{
		return server;
	}

	/**
	* Sets the Server.  
	* 
	* The server field is :
	* 
	* <b>Server  : </b>
	* <ul><li>Represents version information about the resource server.</li></ul>
	*
	*/
	public void server(String server)
	{
		this.server = server;
	}

	/**
	* Returns the value of content_length.
	*/
	public int contentLength()
	{
		return contentlength;
	}

	/**
	* Sets the content_length; -1 means the header is not written.
	* The format for the content_length field is:<br>
	* <code><pre>
	* Content-length:
	* </pre></code>
	* 
	*/
	public void contentLength(int contentlength)
	{
		this.contentlength = contentlength;
	}

	/**
	* Returns the value of contentbuffer.
	*/
	public String contentBuf()
	{
		return contentbuf;
	}

	/**
	* Sets the contentbuffer.
	*/
	public void contentBuf(String contentbuf)
	{
		this.contentbuf = contentbuf;
	}

	/**
	* Sets the string of HTML contents.
	*/
	public void contents(String contents)
	{
		this.contents = contents;
	}

	/**
	* Returns the string of HTML contents.
	* @return String the HTML page
	*/
	public String contents()
	{
		return contents;
	}

	public void output() throws IOException
	{
		output(System.out);
	}

	public void output(String codeset) throws IOException
	{
		output(System.out, codeset);
	}

	public void output(OutputStream o) throws IOException
	{
		// Uses the page's codeset. The two-argument form overrides it for that call only.
		output(o, this.codeset);
	}

	/** 
	* Outputs the Web Page to the OutputStream.
	* @param o the OutputStream
	* @param codeset the character encoding
	*/
	public void output(OutputStream o, String codeset) throws IOException
	{
		DataOutputStream dout = (DataOutputStream)null;

		// An existing DataOutputStream is written to directly rather than wrapped again. Nothing
		// here flushes or closes the stream; that is left to the caller.
		if (o instanceof DataOutputStream) {
			dout = (DataOutputStream)o;
		} else {
			dout = new DataOutputStream(o);
		}

		String cset = (String)null;

		// Header lines are written in a fixed order, each ending with a single "\n" and encoded
		// with codeset.
		if (output_httpd_header) {
			if (contentType().length() > 0) {
				dout.write(("Content-Type: " + contentType() + "\n").getBytes(codeset));
			}
			// Only -1 suppresses this line, so 0 is written as "Content-Length: 0".
			if (contentLength() != -1) {
				dout.write(("Content-Length: " + contentLength() + "\n").getBytes(codeset));
			}
			if (expires().length() > 0) {
				dout.write(("Expires: " + expires() + "\n").getBytes(codeset));
			}
			if (lastModified().length() > 0) {
				dout.write(("Last-Modified: " + lastModified() + "\n").getBytes(codeset));
			}
			if (contentEncoding().length() > 0) {
				dout.write(("Content-Encoding: " + contentEncoding() + "\n").getBytes(codeset));
			}
			if (allow ().length() > 0) {
				dout.write(("Allow: " + allow() + "\n").getBytes(codeset));
			}
			if (location().length() > 0) {
				dout.write(("Location: " + location() + "\n").getBytes(codeset));
			}
			if (pragma().length() > 0) {
				dout.write(("Pragma: " + pragma() + "\n").getBytes(codeset));
			}
			if (referer().length() > 0) {
				dout.write(("Referer: " + referer() + "\n").getBytes(codeset));
			}
			if (server().length() > 0) {
				dout.write(("Server: " + server() + "\n").getBytes(codeset));
			}
			// contentBuf is written as it is, with no name or newline added, so it must carry its
			// own header lines and line ends.
			if (contentBuf().length() > 0) {
				dout.write(contentBuf().getBytes(codeset));
			}
			// The empty line ends the header block. writeBytes writes the low byte of each char,
			// whatever the codeset.
			dout.writeBytes("\n");
		}
		if (clientpull) {
			// Written after the header block and before the contents. For example,
			// setClientPull("next.html", 5) gives <META HTTP-EQUIV=REFRESH CONTENT="5;
			// URL=next.html">.
			dout.write(("<META HTTP-EQUIV=REFRESH CONTENT=\"" +
				delay + "; " + 
				"URL=" + refreshURL + "\">\n").getBytes(codeset));
		}
		// Empty contents write nothing, not even the trailing newline.
		if (contents().length() > 0) {
			dout.write((contents() + "\n").getBytes(codeset));
		}
	}
}
