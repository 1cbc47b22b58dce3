/*
 * Holds the configuration and access control for the ZAC package store that the servlets in this
 * package use. declareProperties adds the enable flag (default true) and the publish root (default
 * exports) to a Config, and registerServlets maps the export and publish servlets. initACL looks
 * up the weblogic realm and builds a default ACL. It must finish before authenticateZacUser is
 * called, because that method reads realm, readPerm and sysUser. getDrpRoot turns the publish root
 * into a directory once and caches it.
 */
package weblogic.drp.servlets;

import java.io.File;
import java.security.Principal;
import java.security.acl.Acl;
import java.security.acl.Permission;

import weblogic.common.T3User;
import weblogic.common.internal.LogOutputStream;
import weblogic.security.acl.AclEntryImpl;
import weblogic.security.acl.AclImpl;
import weblogic.security.acl.BasicRealm;
import weblogic.security.acl.Realm;
import weblogic.security.acl.Security;
import weblogic.security.acl.User;
import weblogic.t3.services.BooleanProperty;
import weblogic.t3.services.Config;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.StringProperty;
import weblogic.t3.srvr.HttpServer;
import weblogic.t3.srvr.T3Srvr;

public class DRPControl {
	static LogOutputStream log = new LogOutputStream("ZAC");
	static BooleanProperty enableProp = new BooleanProperty(
			"weblogic.zac.enable", "Enables the ZAC subsystem", true);
	static StringProperty publishRootProp = new StringProperty(
			"weblogic.zac.publishRoot",
			"Specifies the root (storage) directory on WebLogic for ZAC packages",
			"exports");

	public static void declareProperties(Config config)
			throws ConfigurationException {
		config.addProperty(enableProp);
		config.addProperty(publishRootProp);
	}

	/*
	 * Most of these variables are for DRP access control
	 */
	private static File drpRoot = null;
	private static Principal sysUser; // the system user
	private static Principal everyone; // the "everyone" group
	private static Principal nobody; // equals nothing, so never matches
	private static Acl defaultAcl; // default ACL for zac access
	static Permission readPerm; // standard r/w permissions
	static Permission writePerm;
	private static BasicRealm realm;
	static {
		// init nobody principal
		final int nhash = (int) System.currentTimeMillis();
		// A principal that equals nothing, not even itself. Anonymous callers and failed logins
		// can therefore be passed to ACL checks without ever matching a grant or the system user.
		nobody = new Principal() {
			public boolean equals(Object o) {
				return false;
			}

			public int hashCode() {
				return nhash;
			}

			public String getName() {
				return "";
			}

			public String toString() {
				return "__zac_nobody__";
			}
		};
	}

	public static void registerServlets() {
		HttpServer.registerServlet("drp-exports",
				"weblogic.drp.servlets.ExportServlet", null);
		HttpServer.registerServlet("drp-publish",
				"weblogic.drp.servlets.PublishServlet", null);
	}

	public static void initACL() {
		try {
			// When ZAC is disabled the method returns before the realm and permissions are set,
			// leaving them null.
			if (!enableProp.getValue()) {
				log.log("ZAC disabled");
				return;
			}
			realm = Realm.getRealm("weblogic");
			sysUser = realm.getUser(T3Srvr.getT3Srvr().getSystemUser());
			readPerm = realm.getPermission("read");
			writePerm = realm.getPermission("write");
			/*
			 * The default ACL grants the system user write permission and
			 * everyone read permission.
			 */
			defaultAcl = new AclImpl(sysUser, "weblogic.zac_default");

			// Both entries are added with sysUser as owner. The read entry's principal is then
			// switched to the everyone group, so the ACL grants read to everyone and write to the
			// system user.
			AclEntryImpl aclRead = new AclEntryImpl(sysUser, readPerm);
			aclRead.setPrincipal(everyone = realm.getGroup("everyone")); // who
																			// gets
																			// read
																			// access
			aclRead.addPermission(readPerm);
			defaultAcl.addEntry(sysUser, aclRead);
			AclEntryImpl aclWrite = new AclEntryImpl(sysUser, writePerm);
			aclWrite.setPrincipal(sysUser); // who gets write access
			aclWrite.addPermission(writePerm);
			defaultAcl.addEntry(sysUser, aclWrite);
			log.log("ZAC ACLs initialized");
			log.log("ZAC packages stored in local directory "
					+ publishRootProp.getValue());
		} catch (Exception x) {
			// A failure is only logged, so fields assigned before the failing step keep their
			// values and the later ones stay null.
			log.error("Failed to initialize package ACLs", x);
		}
	}

	static boolean authenticateZacUser(String user, String pass,
			Permission perm, String pack) {
		User authUser = null;
		Principal p = null;
		// A missing user name and a SecurityException from authentication both map to nobody; the
		// p != null check below covers authenticate returning null.
		if (user == null)
			p = nobody;
		else
			try {
				authUser = Realm.authenticate(new T3User(user, pass));
				p = authUser;
			} catch (SecurityException x) {
				p = nobody;
			}
		// For pack MyApp the ACL name is weblogic.zac.MyApp.
		String aclid = "weblogic.zac." + pack;
		// no package ACL: anyone may read, only the system user may write
		if (realm.getAcl(aclid) == null) {
			// Permissions are compared by identity, so callers must pass the readPerm object held
			// in this class.
			if (perm == readPerm)
				return true; // allow anonymous read access
			if (p != null && p.equals(sysUser))
				return true; // allow sysUser default write access
			return false;
		}
		try {
			// When the package has an ACL, the decision goes to Security.hasPermission, with '.'
			// as the name separator and defaultAcl passed along. A SecurityException counts as
			// denial.
			return Security.hasPermission("DRPControl", p, aclid, perm, '.',
					defaultAcl);
		} catch (SecurityException sx) {
			return false;
		}
	}

	/**
	 * Logs whether a sample user, an anonymous caller and the system user may read and write MyApp
	 * and UnSpec. It checks both through direct hasPermission calls and through
	 * authenticateZacUser, and also logs whether those ACLs exist.
	 */
	private static void aclTest() throws Exception {
		User wilma = Realm.authenticate(new T3User("wilma", "<wilma-password>"));
		if (wilma == null)
			throw new Exception("Cannot authenticate wilma");
		if (Security.hasPermission(wilma, "weblogic.zac.MyApp", readPerm, '.',
				defaultAcl))
			p("wilma can read MyApp");
		else
			p("wilma cannot read MyApp");
		if (Security.hasPermission(wilma, "weblogic.zac.MyApp", writePerm, '.',
				defaultAcl))
			p("wilma can write MyApp");
		else
			p("wilma cannot write MyApp");
		if (Security.hasPermission(wilma, "weblogic.zac.UnSpec", readPerm, '.',
				defaultAcl))
			p("wilma can read UnSpec");
		else
			p("wilma cannot read UnSpec");
		if (Security.hasPermission(wilma, "weblogic.zac.UnSpec", writePerm, '.',
				defaultAcl))
			p("wilma can write UnSpec");
		else
			p("wilma cannot write UnSpec");

		if (authenticateZacUser("wilma", "<wilma-password>", readPerm, "MyApp"))
			p("wilma can read MyApp");
		else
			p("wilma cannot read MyApp");
		if (authenticateZacUser("wilma", "<wilma-password>", writePerm, "MyApp"))
			p("wilma can write MyApp");
		else
			p("wilma cannot write MyApp");
		if (authenticateZacUser("wilma", "<wilma-password>", readPerm, "UnSpec"))
			p("wilma can read UnSpec");
		else
			p("wilma cannot read UnSpec");
		if (authenticateZacUser("wilma", "<wilma-password>", writePerm, "UnSpec"))
			p("wilma can write UnSpec");
		else
			p("wilma cannot write UnSpec");

		if (authenticateZacUser(null, null, readPerm, "MyApp"))
			p("null can read MyApp");
		else
			p("null cannot read MyApp");
		if (authenticateZacUser(null, null, writePerm, "MyApp"))
			p("null can write MyApp");
		else
			p("null cannot write MyApp");
		if (authenticateZacUser(null, null, readPerm, "UnSpec"))
			p("null can read UnSpec");
		else
			p("null cannot read UnSpec");
		if (authenticateZacUser(null, null, writePerm, "UnSpec"))
			p("null can write UnSpec");
		else
			p("null cannot write UnSpec");

		if (authenticateZacUser("system", "<system-password>", writePerm, "MyApp"))
			p("system can write MyApp");
		else
			p("system cannot write MyApp");
		if (authenticateZacUser("system", "<system-password>", writePerm, "UnSpec"))
			p("system can write UnSpec");
		else
			p("system cannot write UnSpec");

		if (realm.getAcl("weblogic.zac.MyApp") != null)
			p("ACL weblogic.zac.MyApp exists");
		else
			p("ACL weblogic.zac.MyApp does not exist");
		if (realm.getAcl("weblogic.zac.None") != null)
			p("ACL weblogic.zac.None exists");
		else
			p("ACL weblogic.zac.None does not exist");

	}

	static void p(String s) {
		log.log(s);
	}

	static File getDrpRoot() {
		if (drpRoot == null) {
			// An absolute value is used as is; otherwise it is appended to the server home, so the
			// default exports becomes <home>/exports. The result is cached, so later property
			// changes are ignored.
			String publishRoot = publishRootProp.getValue()
					.replace('/', File.separatorChar);
			File specifiedRoot = new File(publishRoot);
			if (specifiedRoot.isAbsolute()) {
				drpRoot = specifiedRoot;
			} else {
				drpRoot = new File(new StringBuffer().append(
						T3Srvr.getT3Srvr().home()).append(File.separator)
						.append(publishRoot).toString());
			}
		}
		return drpRoot;
	}
}
