package weblogic.t3.srvr;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;

import javax.net.ssl.SSLSocketFactory;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.html.HtmlPage;
import weblogic.html.ServletPage;
import weblogic.html.TableElement;
import weblogic.servlet.internal.ServletOutputStreamImpl;
import weblogic.utils.StringUtils;

/**
 * This servlet acts as a proxy for an HTTP server.
 *
 * <p>
 *  Set the following init properties:
 *  <ul>
 *    <li>redirectURL
 *    <p>  this is the URL or prefix that gets prepended to all incoming requests.
 *    <li>verbose
 *    <p>  set this to true and you'll get a log entry for every request which shows the amount of time
 *    required to satisfy each request.
 *  </ul>
 *
 * @see		HttpServlet
 */

public class HttpProxyServlet
extends HttpServlet
{
	String prefixPath;
	private boolean verbose;

    /**
     * Initialize this servlet.
     */
    public void init() {
    prefixPath = getInitParameter("redirectURL");
    if ((prefixPath != null) && (prefixPath.endsWith("/"))) {
      prefixPath = prefixPath.substring(0, prefixPath.length() - 1);
    }
    try {
      verbose = new Boolean(getInitParameter("verbose")).booleanValue();
      log("verbosity turned on");
    } catch (Exception e) {
    }
    }

	/**
	 * Convenience method to write a CR/LF sequence to a PrintStream.
	 */
	private void eol(PrintStream ps)
	{
		ps.write('\r');
		ps.write('\n');
	}

	/**
	 * Services an HTTP request. This method is invoked in response
	 * to a servlet request.
	 * @param req	the servlet request from the client
	 * @param resp   the servlet response to be sent back to the client
	 * @exception IOException	if an I/O error occurs
	 * @exception ServletException if the servlet cant fulfill a client request
	 * for some protocol specific reason
	 */
	public void service(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException
	{
	// elapsedTime is for logging purposes only!	
	long elapsedTime = 0;
	String urlPath = null;
	Socket socket = null;
	try {
      if (verbose) {
      	elapsedTime = System.currentTimeMillis();
      }

      if (req.getRequestURI().toLowerCase().startsWith("/proxyinfo")) {
     	proxyInfo(req,resp);
      } else {
      
		byte[] thebytes = new byte[4096];

	    if ((null == prefixPath))
	    {
	      if (req.getQueryString() != null) {
	      	// without a prefix the request URI itself names the target
	        urlPath = req.getRequestURI() + "?" + req.getQueryString();
	      } else {
	        urlPath = req.getRequestURI();
	      }
	    } else {
	      if (req.getQueryString() != null) {
	        urlPath = prefixPath + req.getRequestURI() + "?" + req.getQueryString();
	      } else {
	        urlPath = prefixPath + req.getRequestURI();
	      }
	    }

     	if (verbose) {
	      log(Thread.currentThread().getName() + " begin processing request for : " + urlPath);
	    }

	    // an https target is parsed as http and fetched over TLS below
	    boolean secure = urlPath.startsWith("https");
	    if (secure) {
	      urlPath = "http" + urlPath.substring(5);
	    }

		// Convert URI String to a URL
		URL url = new URL(urlPath);

		// Open a Socket connection to the web server
		String host = url.getHost();
		int port = url.getPort();
		if (port == -1) port = secure ? 443 : 80;
		socket = secure ? SSLSocketFactory.getDefault().createSocket(host,port) : new Socket(host,port);
		OutputStream connRaw = new BufferedOutputStream(socket.getOutputStream());
		PrintStream connOut = new PrintStream(connRaw);
		DataInputStream connIn  = new DataInputStream (new BufferedInputStream(socket.getInputStream(),100));

		// Create and send the request line
		String command = req.getMethod();
		String path = url.getFile();
		String httpVersion = req.getProtocol();
		// HTTP/1.1 requests are forwarded as HTTP/1.0
		if ("HTTP/1.1".equals(httpVersion)) {
		    httpVersion = "HTTP/1.0";
		}
		connOut.print(command + " " + path + " " + httpVersion);
		eol(connOut);


		// Forward the request headers, except a keep-alive connection header
		Enumeration headers = req.getHeaderNames();
		while (headers.hasMoreElements())
		{
			String name = (String) headers.nextElement();
			String val = req.getHeader(name);
			if (null == val) {
			  break;
			}
			if (("connection".equalsIgnoreCase(name) && ("keep-alive".equalsIgnoreCase(val)))) {
				continue;
			}
			connOut.print(name+": "+val);
			eol(connOut);
		}

		// Add empty line separator
		eol(connOut);

		if (command.equals("POST")) {
				// Add any request data if it was a post
				InputStream in = req.getInputStream();
				int len = req.getContentLength();
				if (len > 0) {
					int l;
					while (len > 0 && (l = in.read(thebytes)) >= 0) {
						connRaw.write(thebytes,0,l);
						len -= l;
					}
				}
		}

		// Flush all the information sent
		connRaw.flush();

	    OutputStream out = (ServletOutputStreamImpl) resp.getOutputStream();
        String chunk = null;
  	    chunk = connIn.readLine();
		// the 0th entry of the status line is the HTTP protocol revision number,
		// the 1st entry is the Status-Code and the rest is the Reason-Phrase
        if (null != chunk) {
		// eg : HTTP/1.0 200 OK
		// eg : HTTP/1.0 404 Not Found
  		   String [] statusLine = StringUtils.splitCompletely(chunk," ");
  		   int responseStatusCode = -1;
  		   try {
		     responseStatusCode = Integer.parseInt(statusLine[1]);
		     String responseReasonPhrase = "";
		     for (int i=2; i < statusLine.length; i++) responseReasonPhrase += (i > 2 ? " " : "") + statusLine[i];
		     // send the Status-Code and Reason-Phrase back to client
		     resp.setStatus(responseStatusCode, responseReasonPhrase);
		   } catch (Exception e) {
		     resp.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "server error");
		   }
	  
	  // copy the response headers, except the connection header, up to the empty line
		String [] headerPair = null;
		while ((chunk = connIn.readLine()) != null && (chunk.length()>0)){
		  headerPair = StringUtils.split(chunk,':');
          headerPair[0] = headerPair[0].trim();
		  headerPair[1] = headerPair[1].trim();
		  if (!headerPair[0].equalsIgnoreCase("connection")) {
		  	// a repeated header is added; the first one is set, so the content type and
		  	// length reach the response's own fields
		  	if (resp.containsHeader(headerPair[0]))
		  	  resp.addHeader(headerPair[0] , headerPair[1]);
		  	else
		  	  resp.setHeader(headerPair[0] , headerPair[1]);
		  }
		}
        }
	    // read the data
		int len = 0;
		while (true) {
		  try {
		    len = connIn.read(thebytes, 0, thebytes.length);
		  } catch (IOException e0) {
		      // a read failure ends the transfer like end of stream
   		      len = -1;
		  }
		  if (len < 0) {
			break; 
		  }
		  out.write(thebytes, 0, len);
		}
		try {
		  out.flush();
		} catch (IOException e1) {
          // we're done	
		}
	  }
	  } finally {
      if (socket != null) {
        try {
          socket.close();
        } catch (IOException e3) {
          // we're done
        }
      }
      if (verbose) {
      	elapsedTime = System.currentTimeMillis() - elapsedTime;
		log(Thread.currentThread().getName() + " end processing request for : " + urlPath + " took " + new Long(elapsedTime).toString() + " millis");
      }
      
      }

	}

	/**
	 * Shows details of the URL connection for the requested path.
	 */
	private void proxyInfo(HttpServletRequest req, HttpServletResponse res) throws IOException, ServletException
	{
		// get the entire URL
		String pathInfo = req.getPathInfo();
		StringBuffer urlPath = new StringBuffer(String.valueOf(prefixPath)).append(pathInfo == null ? "/" : pathInfo);
		if (req.getQueryString() != null) urlPath.append("?").append(req.getQueryString());
		URL url = null;
		try {
			url = new URL(urlPath.toString());
		} catch (MalformedURLException muex) {
			throw new ServletException("Bad URL: " + muex);
		}
		URLConnection urlConn = url.openConnection();

    	res.setContentType("text/html");
		res.setHeader("Pragma", "no-cache");
		HtmlPage htmlOut = new ServletPage();
		TableElement table = new TableElement();
		htmlOut.getBody().addElement(table);

		int row = 0;

		try {
	table.addRow(1).setCellAt(row++,0, "url="+urlPath.toString());
	table.addRow(1).setCellAt(row++,0, "getPort = " + url.getPort());
	table.addRow(1).setCellAt(row++,0, "getProtocol = " + url.getProtocol());
	table.addRow(1).setCellAt(row++,0, "getHost = " + url.getHost());
	table.addRow(1).setCellAt(row++,0, "getFile = " + url.getFile());
	table.addRow(1).setCellAt(row++,0, "getRef = " + url.getRef());
	table.addRow(1).setCellAt(row++,0, "toExternalForm = " + url.toExternalForm());
	table.addRow(1).setCellAt(row++,0, "getAllowUserInteraction()  = " + urlConn.getAllowUserInteraction());
	table.addRow(1).setCellAt(row++,0, "getContent()  = " + urlConn.getContent());
	table.addRow(1).setCellAt(row++,0, "getContentEncoding()  = " + urlConn.getContentEncoding());
	table.addRow(1).setCellAt(row++,0, "getContentLength()  = " + urlConn.getContentLength());
	table.addRow(1).setCellAt(row++,0, "getContentType()  = " + urlConn.getContentType());
	table.addRow(1).setCellAt(row++,0, "getDate() = " + urlConn.getDate());
	table.addRow(1).setCellAt(row++,0, "getDefaultAllowUserInteraction()  = " + URLConnection.getDefaultAllowUserInteraction());
	table.addRow(1).setCellAt(row++,0, "getDefaultUseCaches() = " + urlConn.getDefaultUseCaches());
	table.addRow(1).setCellAt(row++,0, "getDoInput() = " + urlConn.getDoInput());
	table.addRow(1).setCellAt(row++,0, "getDoOutput() = " + urlConn.getDoOutput());
	table.addRow(1).setCellAt(row++,0, "getExpiration() = " + urlConn.getExpiration());
	table.addRow(1).setCellAt(row++,0, "getIfModifiedSince() " + urlConn.getIfModifiedSince());
	table.addRow(1).setCellAt(row++,0, "getInputStream() = " + urlConn.getInputStream());
	table.addRow(1).setCellAt(row++,0, "getLastModified() = " + urlConn.getLastModified());
	table.addRow(1).setCellAt(row++,0, "getURL() = " + urlConn.getURL());
	table.addRow(1).setCellAt(row++,0, "getUseCaches() = " + urlConn.getUseCaches());
  for (int i=0; urlConn.getHeaderFieldKey(i) != null; i++)
	table.addRow(1).setCellAt(row++,0, "key/field #" + i + " = " + urlConn.getHeaderFieldKey(i) + urlConn.getHeaderField(i));
  DataInputStream din = new DataInputStream(urlConn.getInputStream());
  byte [] b = new byte[urlConn.getContentLength()];
  din.readFully(b);
	table.addRow(1).setCellAt(row++,0, new String(b,0));
		} catch (Exception ex) {
		    table.addRow(1).setCellAt(row++,0, "got exception " + ex);
	    } finally {
		    try {
		        urlConn.getInputStream().close();
		    } catch (IOException e) {
		        // nothing more to release
		    }
	    }
	    htmlOut.output(res.getOutputStream());
	}
}
