package weblogic.common.internal;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import weblogic.common.LicenseCorruptException;
import weblogic.common.LicenseException;
import weblogic.common.LicenseKeyNotFoundException;
import weblogic.common.LicenseNotFoundException;

/**
 * Reads the licence file, WebLogicLicense.xml from weblogic.system.home (the current directory
 * by default) or else from the classpath, once per JVM, and finds its keys by product.
 */
public class ServerUtil {

    static final String FILE_NAME = "WebLogicLicense.xml";
    private static FileInfo[] keys;
    private static String location;

    static synchronized String getLocation() {
	return location;
    }

    public static synchronized FileInfo[] getFileList() {
	if (keys != null) return keys;
	File f = new File(System.getProperty("weblogic.system.home", "."), FILE_NAME);
	URL url = null;
	try {
	    url = f.isFile() ? f.toPath().toAbsolutePath().normalize().toUri().toURL() : ServerUtil.class.getResource("/" + FILE_NAME);
	} catch (java.net.MalformedURLException e) {
	}
	if (url == null)
	    throw new LicenseNotFoundException("Unable to find the license file " + FILE_NAME
		+ " in weblogic.system.home (" + f.getParent() + ") or in the classpath");
	try {
	    InputStream in = url.openStream();
	    try {
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		if (!root.getTagName().equals("WEBLOGIC-LICENSES"))
		    throw new LicenseCorruptException("License file " + url + " is corrupt: no WEBLOGIC-LICENSES");
		NodeList l = root.getElementsByTagName("LICENSE");
		FileInfo[] k = new FileInfo[l.getLength()];
		for (int i = 0; i < k.length; i++) {
		    Element e = (Element)l.item(i);
		    k[i] = new FileInfo(e.getAttribute("PRODUCT"), e.getAttribute("IP"),
			e.getAttribute("UNITS"), e.getAttribute("EXPIRATION"), e.getAttribute("KEY"));
		}
		location = url.toString();
		return keys = k;
	    } finally {
		in.close();
	    }
	} catch (LicenseException e) {
	    throw e;
	} catch (Exception e) {
	    throw new LicenseCorruptException("License file " + url + " is corrupt: " + e);
	}
    }

    /** The key for the named product; LicenseKeyNotFoundException when the file has none. */
    public static FileInfo findFile(String name) {
	FileInfo[] k = getFileList();
	for (int i = 0; i < k.length; i++)
	    if (k[i].getName().equals(name)) return k[i];
	throw new LicenseKeyNotFoundException("No license key for " + name + " in " + getLocation());
    }

    /** The keys as text; with validOnly, only those that pass their check. */
    public String toDisplay(boolean validOnly) {
	FileInfo[] k = getFileList();
	StringBuffer sb = new StringBuffer("License: " + getLocation() + "\n");
	for (int i = 0; i < k.length; i++) {
	    if (validOnly && !k[i].isValid()) continue;
	    sb.append(k[i].getName()).append(": IP ").append(k[i].getIPAddr())
		.append(", units ").append(k[i].getFsize() == -1 ? "unlimited" : String.valueOf(k[i].getFsize()))
		.append(", expires ").append(k[i].getLastMod()).append('\n');
	}
	return sb.toString();
    }
}
