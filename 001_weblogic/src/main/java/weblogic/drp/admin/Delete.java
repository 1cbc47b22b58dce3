/*
 * Sends a delete request for one application to a publish server over HTTP and checks the server's
 * reply header. The public constructors build the publish and DRP URLs from host, port and
 * application name; main uses the argument constructor and parseArgs instead. run0 posts to the
 * publish URL with a DELETE operation query and an optional Basic Authorization header, reporting
 * start and finish to an optional ProgressListener. verifyResult accepts the reply only when
 * ADMIN_HEADER equals OK, and run wraps run0 for use on a thread.
 */
package weblogic.drp.admin;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import weblogic.drp.common.DRPConstants;
import weblogic.drp.events.ProgressEvent;
import weblogic.drp.events.ProgressListener;
import weblogic.net.http.Handler;

public class Delete implements Runnable,DRPConstants {
	
	static {
		// Handler.init runs once when the class loads, before any URL here is built.
		Handler.init();
	}
	
	protected String[] args;
	protected URL postURL;
	protected URL getURL;
	
	protected String appName;
	protected String token;
	
	protected ProgressListener pl;
	
	private String auth;
	
	public Delete(String host,int port,String auth,
		String appName,ProgressListener l) throws MalformedURLException
	{
		this(host,port,auth,appName);
		pl = l;
	}
	
	public Delete(String host,int port,String auth,
		String appName) throws MalformedURLException
	{
		this.appName = appName;
		
		// The credential is used as given, after the "Basic " prefix; with a null auth no
		// Authorization header is sent.
		if (auth != null)
			this.auth = "Basic "+auth;

		// Only the URLs use the encoded name; the appName field keeps the name as passed, which
		// the progress message shows.
		appName = URLEncoder.encode(appName);
		
		// The trailing slash makes the relative "?..." query in run0 resolve against this full
		// path.
		postURL = new URL("http", host, port, '/'+PUBLISH_SERVLET+appName+'/');
		getURL = new URL("http", host, port, '/' + DRP_SERVLET + appName + '/');
	}

	
	private Delete(String args[]) {
		this.args = args;
	}
	
	static void printMessage(String s) {
		System.out.println("Delete.java: "+s);
	}
		
	/**
	 * Too few arguments or a port that is not a number prints the usage text. Any failure exits
	 * with 1, and success exits with 0.
	 */
	public static void main(String[] args)
		throws Exception
	{
		int exitCode = 0;
		try {
			Delete d = new Delete(args);
			d.parseArgs();
			d.run0();
		}catch (ArrayIndexOutOfBoundsException ex) {
			System.err.println("Usage: Delete <host> <port> <app-short-name>");
			exitCode = 1;
		} catch (NumberFormatException ex) {
			System.err.println("Usage: Delete <host> <port> <app-short-name>");
			exitCode = 1;
		} catch (Exception ex) {
			ex.printStackTrace();
			exitCode = 1;
		}
		System.exit(exitCode);
	}
	
	protected void parseArgs() throws MalformedURLException {
		// Delete <host> <port> <app-short-name>
		String host = args[0];
		int port = Integer.parseInt(args[1]);
		// Unlike the public constructor, this stores the encoded name in appName.
		appName = URLEncoder.encode(args[2]);
		postURL = new URL("http",host,port,'/'+PUBLISH_SERVLET+appName+'/');
		getURL = new URL("http",host,port,'/'+DRP_SERVLET+appName+'/');
	}
	
	/**
	 * Exceptions are reported as "Failed" and Errors as "Cancelled", each after cancel() and only
	 * when a listener is set; neither is rethrown.
	 */
	public void run() {
		try {
			run0();
		} catch (Exception ex) {
			cancel();
			if (pl != null) {
				pl.progressDone(new ProgressEvent(this,"Failed",0,0,ex));
			}
		} catch (Error error) {
			cancel();
			if (pl != null) {
				pl.progressDone(new ProgressEvent(this,"Cancelled",0,0,error));
			}
		}
	}
	
	
	public void cancel() {
	}
	
	public void run0() throws Exception 	{

		String query = '?'+OP+'='+DELETE;
		URL deleteURL = new URL(postURL,query);
		if (pl != null)
			pl.progressStarting(new ProgressEvent(this,
				"Deleting server directory "+appName,0,0,ProgressEvent.TRANSFER_BEGIN));
		
		HttpURLConnection c = null;
		try {
			c = (HttpURLConnection)deleteURL.openConnection();
			if (auth != null)
				c.setRequestProperty("Authorization",auth);
			
			// Enabling output and writing one byte makes HttpURLConnection send the request as a
			// POST.
			c.setDoOutput(true);
			c.getOutputStream().write(1);
			
			verifyResult(c);
		} catch (IOException ex) {
			// When the failure came with a 401 response, the IOException is replaced by a
			// ProtocolException with a fixed 401 message.
			if (c != null && c.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED)
				throw new ProtocolException("401/Unauthorized");
			throw ex;
		}
		
		if (pl != null)
			pl.progressDone(new ProgressEvent(this,"Deleted",0,0));
	}


	private void verifyResult(URLConnection c)
		throws IOException
	{
		// Getting the input stream reads the response; the ADMIN_HEADER value must then be present
		// and equal OK. On INTERNAL_ERROR the body is copied to standard error before the method
		// fails.
		InputStream tis = c.getInputStream();
		try {
		
		String result = c.getHeaderField(ADMIN_HEADER);
		if (result == null)
			throw new ProtocolException("No reply header: " + ADMIN_HEADER);
		
		if (INTERNAL_ERROR.equals(result)) {
			System.err.println("Internal error on server: " + result +
				": Exception on server:");
			int ch;
			while ((ch = tis.read())!= -1)
				System.err.write(ch);
			throw new ProtocolException("Bad "+ADMIN_HEADER+": "+result);
		}
		else if (!OK.equals(result))
			throw new ProtocolException("Bad "+ADMIN_HEADER+": "+result);
		
		// The rest of the body is read before closing, which lets the underlying connection be
		// reused.
		while (tis.read() != -1)
			;
		} finally {
			tis.close();
		}
		
	}
}
