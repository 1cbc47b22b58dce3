/*
 * Serves stored ZAC package files over HTTP GET. A request with no path returns the index.osd of
 * every package not marked pending, wrapped in one xml element. Any other path is decoded, checked
 * for .. segments and resolved under DRPControl.getDrpRoot, with a directory mapped to its
 * index.xml. The file is then authorised through checkAuth for the package named by the path's
 * first segment and streamed back with an exact content length.
 */
package weblogic.drp.servlets;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.util.Vector;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.common.LicenseException;
import weblogic.common.internal.LogOutputStream;
import weblogic.common.internal.ServerUtil;
import weblogic.drp.common.DRPConstants;
import weblogic.t3.srvr.T3Srvr;
import weblogic.utils.http.HttpParsing;

public class ExportServlet extends HttpServlet implements DRPConstants {
	private static final boolean verbose = false;

	private static void p(String s) {
	}

	public void doGet(HttpServletRequest req, HttpServletResponse resp)
			throws IOException {
		byte bytes[] = new byte[1024];
		if (!DRPControl.enableProp.getValue()) {
			log.warning("received read request when ZAC is disabled");
			resp.setStatus(404);
			resp.setContentType("text/xml");
			resp.getOutputStream().println("<xml></xml>");
			return;
		}
		// Marks the response as varying with those request headers and as not to be cached.
		resp.setHeader("Vary", "Content-ID,Differential-ID");
		resp.setHeader("Pragma", "no-cache");
		String authInfo[] = (String[]) null;
		String user = null;
		String pass = null;
		// Credentials come from the Authorization header; without one, user stays null and
		// DRPControl treats the caller as anonymous.
		if ((authInfo = HttpParsing.getAuthInfo(req
				.getHeader("Authorization"))) != null) {
			user = authInfo[0];
			pass = authInfo[1];
		}
		String reqfile = req.getPathInfo();
		if (reqfile == null || reqfile.length() == 0 || reqfile.equals("/")) {
			sendOSDFiles(req, resp, bytes);
			return;
		}
		// '+' becomes a space before percent-unescaping, so an escaped %2B survives as a literal
		// plus. The leading slash is dropped afterwards.
		reqfile = reqfile.replace('+', ' ');
		reqfile = HttpParsing.unescape(reqfile);
		reqfile = reqfile.substring(1);
		reqfile = reqfile.replace('/', File.separatorChar);
		// refuse paths that climb out of the publish root
		if ((File.separatorChar + reqfile + File.separatorChar).indexOf(
				File.separatorChar + ".." + File.separatorChar) != -1) {
			// Wrapping the path in separators catches .. at its start, middle or end: ../x becomes
			// /../x/, which contains /../.
			resp.sendError(404, "<xml></xml>");
			return;
		}
		File file = new File(DRPControl.getDrpRoot(), reqfile);
		if (!file.exists() || ("index.xml".equals(file.getName())
				&& file.length() == 0L)) {
			// An empty index.xml is deleted so that later requests see it as missing; for a file
			// that does not exist, delete has no effect.
			file.delete();
			// Index requests get a 404 with an empty INDEX document, so clients still receive
			// parsable XML.
			if (reqfile.endsWith("index.xml")) {
				resp.setStatus(404);
				resp.setContentType("text/xml");
				resp
						.getOutputStream()
						.print(
								"<!-- WebLogic DRP Index -->\n<?XML VERSION=\"1.0\" RMD=\"NONE\"?>\n"
										+ "<INDEX>\n" + "</INDEX>\n");
				return;
			}
			resp.sendError(404, "<xml></xml>");
			return;
		}
		if (file.isDirectory()) {
			file = new File(file, "index.xml");
			if (!file.exists() || file.length() == 0L) {
				file.delete();
				resp.setStatus(404);
				resp.setContentType("text/xml");
				resp
						.getOutputStream()
						.print(
								"<!-- WebLogic DRP Index -->\n<?XML VERSION=\"1.0\" RMD=\"NONE\"?>\n"
										+ "<INDEX>\n" + "</INDEX>\n");
				return;
			}
		}
		String pack = null;
		// The first path segment names the package for the ACL check; MyApp/lib/a.jar gives MyApp.
		int ix = reqfile.indexOf(File.separatorChar);
		if (ix == -1)
			pack = reqfile;
		else
			pack = reqfile.substring(0, ix);
		if (!checkAuth(user, pass, pack, resp))
			return;
		setContentType(resp, file);
		int len = (int) file.length();
		resp.setContentLength(len);
		InputStream inputstream = new FileInputStream(file);
		try {
			OutputStream outputstream = resp.getOutputStream();
			int nBytes = 0;
			// Copies until len bytes are written. A stream that ends early throws EOFException
			// after the headers have been set.
			for (int nread = 0; nBytes < len; nBytes += nread) {
				nread = inputstream.read(bytes);
				if (nread < 0)
					throw new EOFException();
				outputstream.write(bytes, 0, nread);
			}

			outputstream.close();
		} finally {
			inputstream.close();
		}
	}

	/**
	 * Shares DRPControl's log, so these messages appear in the same ZAC log.
	 */
	private static LogOutputStream log = DRPControl.log;
	private static boolean checked = false;

	private boolean checkAuth(String user, String pass, String pack,
			HttpServletResponse resp) throws IOException {
		// The license check repeats on each call until one of the three named files passes it.
		// checked is set only on success, because every failure returns before reaching it.
		if (!checked) {
			try {
				ServerUtil.findFile("WebLogic" + T3Srvr.logSuffix())
						.checkAccess(0, T3Srvr.logVal());
			} catch (LicenseException lx) {
				try {
					ServerUtil.findFile("Tengah" + T3Srvr.logSuffix())
							.checkAccess(0, T3Srvr.logVal());
				} catch (LicenseException lx2) {
					try {
						ServerUtil.findFile("eventKona" + T3Srvr.logSuffix())
								.checkAccess(0, T3Srvr.logVal());
					} catch (LicenseException lx3) {
						log.error(
								"************** License Exception ****************"
										+ lx.toString());
						return false;
					}
				}
			}
		}
		checked = true;
		// Either read or write permission allows the download. Otherwise a 401 with a Basic
		// challenge naming the package asks the client for credentials.
		if (!DRPControl.authenticateZacUser(user, pass, DRPControl.readPerm,
				pack)
				&& !DRPControl.authenticateZacUser(user, pass,
						DRPControl.writePerm, pack)) {
			resp.setHeader("WWW-Authenticate", "Basic realm=\"" + ("read access"
					+ " on zac package " + pack) + '"');
			resp.setStatus(401, "Authorization required");
			resp.getOutputStream().print("No can do");
			log.security("read access denied to package " + pack);
			return false;
		}
		return true;
	}

	protected static void setContentType(HttpServletResponse resp, File file) {
	}

	protected void sendOSDFiles(HttpServletRequest req,
			HttpServletResponse resp, byte bytes[]) throws IOException {
		resp.setContentType("text/xml");
		SequenceInputStream inpstream = null;
		OutputStream outstream = null;
		File drpRoot = DRPControl.getDrpRoot();
		String s1[];
		if (!drpRoot.isDirectory()
				|| (s1 = drpRoot.list()) == null
				|| s1.length == 0) {
			resp.getOutputStream().println("<xml></xml>");
			return;
		}
		resp.getOutputStream().println("<xml>");
		Vector vector = new Vector();
		try {
			for (int i = 0; i < s1.length; i++) {
				// Packages marked by a .drp_pending file are left out of the listing.
				if (new File(drpRoot, s1[i] + File.separatorChar + ".drp_pending")
						.exists())
					continue;
				File file = new File(drpRoot, s1[i] + File.separatorChar
						+ "index.osd");
				if (file.exists())
					vector.addElement(new FileInputStream(file));
			}

			outstream = resp.getOutputStream();
			if (vector.size() != 0) {
				// SequenceInputStream reads the opened indexes one after another, so they are
				// copied back to back with nothing between them.
				inpstream = new SequenceInputStream(vector.elements());
				int nread;
				while ((nread = inpstream.read(bytes)) != -1)
					outstream.write(bytes, 0, nread);
				inpstream.close();
			}
		} finally {
			// Closing every opened stream in finally also covers a failure partway through opening
			// or copying.
			for (int i = 0; i < vector.size(); i++)
				((InputStream) vector.elementAt(i)).close();
		}
		resp.getOutputStream().println("\n</xml>");
		outstream.close();
		return;
	}

}
