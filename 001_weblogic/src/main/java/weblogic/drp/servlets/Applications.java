/*
 * Serves descriptions of the packages stored as subdirectories of a root folder, each described by
 * an index.osd file parsed into a Pakage. service returns every parsable index as XML unless
 * type=html is given. With type=html, sendHtml renders an HTML list whose title links call back
 * with app=name, and sendAppDetails then renders that one package. getDrpRoot resolves the root on
 * request and caches it in a static field that every instance of the servlet shares.
 */
package weblogic.drp.servlets;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.util.Date;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.osd.CodeBase;
import weblogic.osd.Pakage;
import weblogic.t3.srvr.T3Srvr;
import weblogic.xml.parser.ParseException;
import weblogic.xml.util.XMLOutputStream;

public class Applications extends HttpServlet {
	/**
	 * Shared by all instances; once it is set it is never recomputed, so a later change to the
	 * init parameter has no effect.
	 */
	protected static File drpRoot = null;

	protected File getDrpRoot() {
		// Precedence: the drproot init parameter, taken relative to the server home; then the
		// weblogic.drp.root system property; then DrpRoot under user.home. The system-property
		// result is returned without being stored, so it is rebuilt on each call while drpRoot
		// stays null.
		if (drpRoot == null) {
			String myDRPRoot = getInitParameter("drproot");
			if (myDRPRoot == null) {
				myDRPRoot = System.getProperty("weblogic.drp.root");
				if (myDRPRoot != null)
					return new File(myDRPRoot.replace('/', File.separatorChar));
				drpRoot = new File(System.getProperty("user.home"), "DrpRoot");
			} else {
				drpRoot = new File(new StringBuffer(String.valueOf(T3Srvr.getT3Srvr().home()))
						.append(File.separator).append(
								myDRPRoot.replace('/', File.separatorChar))
						.toString());
			}
		}
		return drpRoot;
	}

	static void p(String s) {
		System.out.println(new StringBuffer("#AppSvlet: ").append(s).toString());
	}

	private static boolean isInside(File base, File f) throws IOException {
		String b = base.getCanonicalPath();
		String p = f.getCanonicalPath();
		// The trailing separator stops a sibling such as /srv/DrpRootX/a from matching the base
		// /srv/DrpRoot. Canonical paths resolve .. segments, so app=../x is judged by where it
		// really lands.
		if (!b.endsWith(File.separator))
			b = b + File.separator;
		return p.startsWith(b);
	}

	private static String escapeHtml(String s) {
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '&': sb.append("&amp;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	private Pakage loadOSDPackage(File indexFile) throws ParseException,
			IOException {
		Pakage pkg = new Pakage();
		InputStream in = new FileInputStream(indexFile);
		try {
			pkg.load(in);
		} finally {
			in.close();
		}
		return pkg;
	}

	public void service(HttpServletRequest req, HttpServletResponse resp)
			throws IOException {
		String st = req.getParameter("type");
		if (st != null && st.equals("html")) {
			sendHtml(req, resp);
			return;
		}
		// type=plain changes only the declared content type; the body written below is the same
		// saved XML.
		if (st != null && st.equals("plain")) {
			resp.setContentType("text/plain");
		} else {
			resp.setContentType("text/xml");
		}
		ServletOutputStream outputstream = resp.getOutputStream();
		// list returns null when the root is missing or is not a directory, and that case is
		// reported the same as an empty root.
		String packageNames[] = getDrpRoot().list();
		if (packageNames == null || packageNames.length == 0) {
			outputstream.println("no exported packages");
			return;
		}
		for (int i = 0; i < packageNames.length; i++) {
			File file = new File(getDrpRoot(), new StringBuffer(packageNames[i]).append(
					File.separatorChar).append("index.osd").toString());
			// Entries without an index.osd, including plain files, are skipped silently. An
			// unparsable index is logged and skipped, and later packages still print.
			if (file.exists()) {
				Pakage pkg = null;
				try {
					pkg = loadOSDPackage(file);
				} catch (ParseException e) {
					e.printStackTrace();
					continue;
				}
				// Each package goes through its own XMLOutputStream onto the shared response
				// stream, in the order list returned the names.
				pkg.save(new XMLOutputStream(outputstream));
			}
		}
	}

	void sendAppDetails(HttpServletRequest req, HttpServletResponse resp,
			String app) throws IOException {
		File root = getDrpRoot();
		File file = new File(root, new StringBuffer(app).append(
				File.separatorChar).append("index.osd").toString());
		// An app value whose index would resolve outside the root gets 404, the same status as a
		// package that has no index.
		if (!isInside(root, file) || !file.exists()) {
			resp.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		Pakage m = null;
		try {
			m = loadOSDPackage(file);
		} catch (ParseException e) {
			e.printStackTrace();
			// The app name comes straight from the request and is echoed into the error page, so
			// it is escaped first.
			resp.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE, new StringBuffer(
					"The description index for \"").append(escapeHtml(app)).append(
					"\" is misformatted.<BR>").append(
					"Notify the system ").append("administrator immediately")
					.append("<BR><HR>").append(new Date()).toString());
			return;
		}
		ServletOutputStream outputstream = resp.getOutputStream();
		String title = null;
		// Each missing field falls back to a placeholder; the title placeholder is already-escaped
		// text, not a tag.
		if ((title = m.getTitle()) == null)
			title = "&lt;Anonymous&gt;";
		outputstream.println(new StringBuffer("<H2>Title: ").append(title).append(
				"</H2>").toString());
		outputstream.println("<HR WIDTH=50%>");
		String abstractText = null;
		if ((abstractText = m.getAbstract()) == null)
			abstractText = "<I>NA</I>";
		outputstream.println(new StringBuffer("<B>Abstract:</B> ")
				.append(abstractText).append("<BR>").toString());
		String version = null;
		if ((version = m.getVersionString()) == null)
			version = "<I>NA<I>";
		outputstream.println(new StringBuffer("<B>Version:</B> ")
				.append(version).append("<BR>").toString());
		String docURL = null;
		if ((docURL = m.getDocURL()) == null)
			docURL = "<I>NA<I>";
		outputstream.println(new StringBuffer("<B>Documentation</B>: ")
				.append(docURL).append("<BR>").toString());
		String licenseURL = null;
		if ((licenseURL = m.getLicenseURL()) == null)
			licenseURL = "<I>NA<I>";
		outputstream.println(new StringBuffer("<B>License Agreement:</B> ")
				.append(licenseURL).append("<BR>").toString());
		String codeBaseText = null;
		CodeBase codeBase = null;
		if ((codeBase = m.getCodeBase()) != null)
			codeBaseText = codeBase.toString();
		else
			codeBaseText = "<I>NA</I>";
		outputstream.println(new StringBuffer("<B>CODEBASE:</B> ")
				.append(codeBaseText).append("<br>").toString());
	}

	void sendHtml(HttpServletRequest req, HttpServletResponse resp)
			throws IOException {
		resp.setContentType("text/html");
		String app = req.getParameter("app");
		// An app parameter switches to the single-package page, which is how the links built below
		// reach sendAppDetails.
		if (app != null) {
			sendAppDetails(req, resp, app);
			return;
		}
		ServletOutputStream outputstream = resp.getOutputStream();
		String packageNames[] = getDrpRoot().list();
		if (packageNames == null || packageNames.length == 0) {
			outputstream.println("no exported packages");
			return;
		}
		outputstream.println(new StringBuffer(
				"<H2>APPLICATIONS available on WebLogic/").append(
				InetAddress.getLocalHost().getHostName()).append(":</H2><P>")
				.toString());
		outputstream.println("<HR WIDTH=50%><BR>");
		for (int i = 0; i < packageNames.length; i++) {
			File file = new File(getDrpRoot(), new StringBuffer(packageNames[i]).append(
					File.separatorChar).append("index.osd").toString());
			// A directory without index.osd is still listed here and marked unavailable, unlike
			// service, which skips it.
			if (!file.exists()) {
				outputstream.println(new StringBuffer(
						"<P>package: <B>")
						.append(packageNames[i]).append(":</B> ").toString());
				outputstream.println("<I>unavailable...</I><P>");
				continue;
			}
			Pakage m = null;
			try {
				m = loadOSDPackage(file);
			} catch (ParseException e) {
				// A parse failure prints its stack trace into the page itself and moves on to the
				// next package.
				outputstream.println("<I><B>ERROR:</B><I><P><PRE>");
				e.printStackTrace(new PrintStream(outputstream));
				outputstream.println("</PRE>");
				continue;
			}
			String title = null;
			if ((title = m.getTitle()) == null)
				title = "&lt;Anonymous&gt;";
			outputstream.print("<P><B>Title:</B><A HREF=\"");
			// The link points back at this servlet with app and type=html, which service routes
			// through sendHtml to sendAppDetails.
			outputstream.print(new StringBuffer(String.valueOf(req.getServletPath()))
					.append("?app=").append(packageNames[i]).append("&type=html\">")
					.append(title).append("</A><BR>").toString());
			String abstractText = null;
			if ((abstractText = m.getAbstract()) == null)
				abstractText = "<I>NA<I>";
			outputstream.println(new StringBuffer("<B>Description:</B> ")
					.append(abstractText).append("<BR>").toString());
			String version = null;
			if ((version = m.getVersionString()) == null)
				version = "<I>NA<I>";
			outputstream.println(new StringBuffer("<B>Version:</B> ")
					.append(version).append("<BR>").toString());
		}

	}
}
