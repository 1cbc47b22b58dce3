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
	protected static File drpRoot = null;

	protected File getDrpRoot() {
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
		Pakage apackage = new Pakage();
		InputStream inputstream = new FileInputStream(indexFile);
		try {
			apackage.load(inputstream);
		} finally {
			inputstream.close();
		}
		return apackage;
	}

	public void service(HttpServletRequest req, HttpServletResponse resp)
			throws IOException {
		String st = req.getParameter("type");
		if (st != null && st.equals("html")) {
			sendHtml(req, resp);
			return;
		}
		if (st != null && st.equals("plain")) {
			resp.setContentType("text/plain");
		} else {
			resp.setContentType("text/xml");
		}
		ServletOutputStream outputstream = resp.getOutputStream();
		String s1[] = getDrpRoot().list();
		if (s1 == null || s1.length == 0) {
			outputstream.println("no exported packages");
			return;
		}
		for (int i = 0; i < s1.length; i++) {
			File file = new File(getDrpRoot(), new StringBuffer(s1[i]).append(
					File.separatorChar).append("index.osd").toString());
			if (file.exists()) {
				Pakage apackage = null;
				try {
					apackage = loadOSDPackage(file);
				} catch (ParseException parseexception) {
					parseexception.printStackTrace();
					continue;
				}
				apackage.save(new XMLOutputStream(outputstream));
			}
		}
	}

	void sendAppDetails(HttpServletRequest req, HttpServletResponse resp,
			String app) throws IOException {
		File root = getDrpRoot();
		File file = new File(root, new StringBuffer(app).append(
				File.separatorChar).append("index.osd").toString());
		if (!isInside(root, file) || !file.exists()) {
			resp.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		Pakage m = null;
		try {
			m = loadOSDPackage(file);
		} catch (ParseException parseexception) {
			parseexception.printStackTrace();
			resp.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE, new StringBuffer(
					"The description index for \"").append(escapeHtml(app)).append(
					"\" is misformatted.<BR>").append(
					"Notify the system ").append("administrator immediately")
					.append("<BR><HR>").append(new Date()).toString());
			return;
		}
		ServletOutputStream outputstream = resp.getOutputStream();
		String s1 = null;
		if ((s1 = m.getTitle()) == null)
			s1 = "&lt;Anonymous&gt;";
		outputstream.println(new StringBuffer("<H2>Title: ").append(s1).append(
				"</H2>").toString());
		outputstream.println("<HR WIDTH=50%>");
		String s2 = null;
		if ((s2 = m.getAbstract()) == null)
			s2 = "<I>NA</I>";
		outputstream.println(new StringBuffer("<B>Abstract:</B> ")
				.append(s2).append("<BR>").toString());
		String s3 = null;
		if ((s3 = m.getVersionString()) == null)
			s3 = "<I>NA<I>";
		outputstream.println(new StringBuffer("<B>Version:</B> ")
				.append(s3).append("<BR>").toString());
		String s4 = null;
		if ((s4 = m.getDocURL()) == null)
			s4 = "<I>NA<I>";
		outputstream.println(new StringBuffer("<B>Documentation</B>: ")
				.append(s4).append("<BR>").toString());
		String s5 = null;
		if ((s5 = m.getLicenseURL()) == null)
			s5 = "<I>NA<I>";
		outputstream.println(new StringBuffer("<B>License Agreement:</B> ")
				.append(s5).append("<BR>").toString());
		String s6 = null;
		CodeBase codebase = null;
		if ((codebase = m.getCodeBase()) != null)
			s6 = codebase.toString();
		else
			s6 = "<I>NA</I>";
		outputstream.println(new StringBuffer("<B>CODEBASE:</B> ")
				.append(s6).append("<br>").toString());
	}

	void sendHtml(HttpServletRequest req, HttpServletResponse resp)
			throws IOException {
		resp.setContentType("text/html");
		String s = req.getParameter("app");
		if (s != null) {
			sendAppDetails(req, resp, s);
			return;
		}
		ServletOutputStream outputstream = resp.getOutputStream();
		String s1[] = getDrpRoot().list();
		if (s1 == null || s1.length == 0) {
			outputstream.println("no exported packages");
			return;
		}
		outputstream.println(new StringBuffer(
				"<H2>APPLICATIONS available on WebLogic/").append(
				InetAddress.getLocalHost().getHostName()).append(":</H2><P>")
				.toString());
		outputstream.println("<HR WIDTH=50%><BR>");
		for (int i = 0; i < s1.length; i++) {
			File file = new File(getDrpRoot(), new StringBuffer(s1[i]).append(
					File.separatorChar).append("index.osd").toString());
			if (!file.exists()) {
				outputstream.println(new StringBuffer(
						"<P>package: <B>")
						.append(s1[i]).append(":</B> ").toString());
				outputstream.println("<I>unavailable...</I><P>");
				continue;
			}
			Pakage m = null;
			try {
				m = loadOSDPackage(file);
			} catch (ParseException parseexception) {
				outputstream.println("<I><B>ERROR:</B><I><P><PRE>");
				parseexception.printStackTrace(new PrintStream(outputstream));
				outputstream.println("</PRE>");
				continue;
			}
			String s2 = null;
			if ((s2 = m.getTitle()) == null)
				s2 = "&lt;Anonymous&gt;";
			outputstream.print("<P><B>Title:</B><A HREF=\"");
			outputstream.print(new StringBuffer(String.valueOf(req.getServletPath()))
					.append("?app=").append(s1[i]).append("&type=html\">")
					.append(s2).append("</A><BR>").toString());
			String s3 = null;
			if ((s3 = m.getAbstract()) == null)
				s3 = "<I>NA<I>";
			outputstream.println(new StringBuffer("<B>Description:</B> ")
					.append(s3).append("<BR>").toString());
			String s4 = null;
			if ((s4 = m.getVersionString()) == null)
				s4 = "<I>NA<I>";
			outputstream.println(new StringBuffer("<B>Version:</B> ")
					.append(s4).append("<BR>").toString());
		}

	}
}
