/*
 * Fetches the package listing from a DRP servlet URL and turns each SOFTPKG element into a
 * PackageButton, which a caller reads with getPackages once its listener gets progressDone. run
 * sends a starting event, then either a 'loaded N packages.' event or a 'FAILED' event that
 * carries the exception. When the loader was built from a HostItem and the listener is an
 * ErrorHandler, a failure first goes to fixError. If fixError returns true, the login is read
 * again from the host and the whole request is retried.
 */
package weblogic.drp.desktop;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.Vector;

import weblogic.drp.admin.HostItem;
import weblogic.drp.admin.PackageButton;
import weblogic.drp.common.DRPConstants;
import weblogic.drp.events.ErrorHandler;
import weblogic.drp.events.ProgressEvent;
import weblogic.drp.events.ProgressListener;
import weblogic.osd.Pakage;
import weblogic.xml.om.Document;
import weblogic.xml.om.Element;
import weblogic.xml.om.ElementEnumeration;
import weblogic.xml.util.Name;

public class PackageLoader 
    implements Runnable, DRPConstants 
{

    HostItem             host;
    URL 	             url;
    ProgressListener     pl;
    String               login;
    /**
     * Filled by run; getPackages returns this Vector itself.
     */
    Vector 	         packs = new Vector(10);
    private final static boolean  debug = false;
	
    public PackageLoader(URL url, ProgressListener pl) {
	this.url = url;
	this.pl = pl;
    }
	
    public PackageLoader(URL url, ProgressListener pl, String login) {
	this.url = url;
	this.pl = pl;
	setLogin(login);
    }
	
    public PackageLoader(HostItem host, ProgressListener pl) {
	try {
	    this.url = new URL("http", host.getHost(), host.getPort(), 
			       new StringBuffer()
			       .append('/')
			       .append(DRP_SERVLET)
			       .toString());
	}
	catch (MalformedURLException mue) {
	}
	this.host = host;
	this.pl = pl;
	setLogin(host.getLogin());
    }
    /**
     * Stores 'Basic ' followed by s, unchanged, as the Authorization value; a null s clears it so
     * that run opens the URL without that header.
     */
    public void setLogin(String s) {
	if (s == null) {
	    login = null;
	    return;
	}
	login = new StringBuffer().append("Basic ").append(s).toString();
    }
    /**
     * Needs host; run calls it only when host is set.
     */
    private void refreshLogin() {
	setLogin(host.getLogin());
    }
	
    public Vector getPackages() {
	return packs;
    }

    public void run() {
		
	if (pl != null)
	    pl.progressStarting(new ProgressEvent(this, 
						  new StringBuffer()
						  .append("loading packages from ")
						  .append(url).toString(), 
						  1, 1));
	InputStream is = null;
	while (true) { // retry if exception fixed
	    try {
		if (login == null) {
		    is = url.openStream();
		}	
		else {
		    URLConnection uc = url.openConnection();
		    uc.setRequestProperty("Authorization", login);
		    is = uc.getInputStream();
		}
		Document doc = new Document();
		doc.load(is);
				
		Enumeration pakages = new ElementEnumeration(doc.getRoot());
		while (pakages.hasMoreElements()) {
		    Element el = (Element)pakages.nextElement();
		    Name name = el.getTagName();
		    // Tags are matched ignoring case, and elements with another tag or with no tag name
		    // are skipped.
		    if (name != null &&
			"SOFTPKG".equalsIgnoreCase(name.toString())) {
			Pakage pack = new Pakage(el);
			// Each button is given the listing URL along with its package.
			packs.addElement(new PackageButton(pack, url));
		    }
		}
		is.close();
		if (pl != null)
		    pl.progressDone(new ProgressEvent(this, 
						      new StringBuffer()
						      .append("loaded ")
						      .append(packs.size())
						      .append(" packages.").toString(),
						      1, 1));
		return;
	    }
	    catch (Exception e) {
		if (pl != null) {
		    // A retry needs all three: a host, an ErrorHandler listener and a true result from
		    // fixError. The stream is closed before the loop starts over.
		    if (host != null &&
			pl instanceof ErrorHandler &&
			((ErrorHandler)pl).fixError(host, 0, e)) {
			refreshLogin();
			if (is != null) try { is.close(); } catch (IOException ee) { }
			continue;
		    }
		    else {
			pl.progressDone(new ProgressEvent(this, "FAILED", 1, 1, e));
		    }
		}
		if (is != null) try { is.close(); } catch (IOException ee) { }
		return;
	    }
	}
    }	
}
