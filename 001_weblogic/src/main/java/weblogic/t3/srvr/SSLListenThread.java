/*
 * Listener thread for SSL connections, either on the configured SSL port or, when given an
 * explicit port, as an admin listener. The constructor does all the setup. It rejects a disabled
 * configuration, checks license files, loads the server key and certificate chain, matches
 * certificate strength against the license and the build's export mode, and loads up to four
 * client root CAs. The resulting SSLParams are then used by every socket that newServerSocket
 * creates. Any setup failure is logged and rethrown as an IOException that names the file property
 * being read at the time.
 */
package weblogic.t3.srvr;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.SocketException;
import java.util.Vector;

import weblogic.common.LicenseException;
import weblogic.common.internal.ServerUtil;
import weblogic.net.http.Handler;
import weblogic.security.PEMInputStream;
import weblogic.security.RSAPrivateKey;
import weblogic.security.SSL.CipherSpec;
import weblogic.security.SSL.SSLCertificate;
import weblogic.security.SSL.SSLParams;
import weblogic.security.SSL.SSLServerSocket;
import weblogic.security.X509;
import weblogic.t3.services.BooleanProperty;
import weblogic.t3.services.Config;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.InputFileProperty;
import weblogic.t3.services.IntegerProperty;
import weblogic.t3.services.StringListProperty;

/**
 * This ListenThread is used to listen for SSL connections.
 */
public class SSLListenThread
  extends ListenThread {

	/**
	 * The thread name is chosen by the constructor: the SSL name when the port is 0, the admin
	 * name otherwise.
	 */
	public static final String SSL_LISTEN_THREAD_NAME = "SSLListenThread";
	public static final String ADMIN_LISTEN_THREAD_NAME =
	  "AdminListenThread";

	static BooleanProperty SSLEnableProp =
	  new BooleanProperty("weblogic.security.ssl.enable",
	  "True to enable listening for SSL connections", false);

	static IntegerProperty SSLPortProp =
	  new IntegerProperty(T3Srvr.SSL_LISTEN_PORT_PROPERTY_NAME,
	    "TCP port at which the WebLogic Server listens for SSL " +
	    "connection requests", T3Srvr.DEFAULT_SSL_PORT, 0, Integer.MAX_VALUE);

	/**
	 * Returned in milliseconds by getLoginTimeout; 0 disables the timeout.
	 */
	private static IntegerProperty readTimeoutPropSSL =
	  new IntegerProperty("weblogic.login.readTimeoutMillisSSL",
	  "Interval (milliseconds) to wait for a read to fail on login; " +
	  "0 to disable.", 25000, 0, 100000);

        static InputFileProperty serverCertProp =
			new InputFileProperty("weblogic.security.certificate.server",
			"SSL server certificate file", "server-cert.der", InputFileProperty.CLUSTER_MODE);

        static InputFileProperty caCertProp =
			new InputFileProperty("weblogic.security.certificate.authority",
			"SSL certificate authority file", "implicit", InputFileProperty.CLUSTER_MODE);

		static InputFileProperty caCertProp2 =
	  new InputFileProperty
				("weblogic.security.certificate.authority2",
				 "SSL certificate authority authority file", "none", InputFileProperty.CLUSTER_MODE);

		static InputFileProperty caCertProp3 =
	  new InputFileProperty
				("weblogic.security.certificate.authority3",
				 "SSL certificate authority authority authority file", "none",
	  InputFileProperty.CLUSTER_MODE);


        static InputFileProperty serverKeyProp =
			new InputFileProperty("weblogic.security.key.server",
			"SSL server encryption Key", "server-key.der", InputFileProperty.CLUSTER_MODE);


        /**
         * Copied into the params only when a full-strength certificate is in use.
         */
        static IntegerProperty serverExportKeyLifespanProp =
	  new IntegerProperty("weblogic.security.key.export.lifespan",
	  "SSL server encryption Key", 500, 0, 5000);

        /**
         * The four client CA properties are read in order, and reading stops at the first one that
         * resolves to no file.
         */
        static InputFileProperty clientCACertProp =
			new InputFileProperty(
	  "weblogic.security.clientRootCA", "SSL certificate authority for clients",
				 "none", InputFileProperty.CLUSTER_MODE);

        static InputFileProperty clientCACertProp2 =
			new InputFileProperty(
	  "weblogic.security.clientRootCA2", "SSL certificate authority for clients - number 2",
				 "none", InputFileProperty.CLUSTER_MODE);

        static InputFileProperty clientCACertProp3 =
			new InputFileProperty(
				"weblogic.security.clientRootCA3", "SSL certificate authority for clients - number 3",
				 "none", InputFileProperty.CLUSTER_MODE);

        static InputFileProperty clientCACertProp4 =
			new InputFileProperty(
				"weblogic.security.clientRootCA4", "SSL certificate authority for clients - number 4",
				 "none", InputFileProperty.CLUSTER_MODE);

		static BooleanProperty SSLHandlerProp =
	  new BooleanProperty("weblogic.security.SSLHandler.enable",
				 "enable the WebLogic implementation of HTTPS for SSL",
	  true);

	/**
	 * Setting this without a usable first client root CA makes the constructor fail.
	 */
	static BooleanProperty enforceClientCertProp =
	  new BooleanProperty("weblogic.security.enforceClientCert",
	      "All clients must present certificates from the configured " +
	      "client root CA", false);

    /**
     * Applied only when it yields a non-empty list; otherwise the params keep their own suites.
     */
    static StringListProperty cipherSuites =
	  new StringListProperty("weblogic.security.SSL.ciphersuites",
	    "a string list of preferred cipher suites to use in SSL",
	    null);

	static void declareProperties(Config config)
	  throws ConfigurationException {
		config.addProperty(SSLEnableProp);
		config.addProperty(SSLPortProp);

		config.addProperty(readTimeoutPropSSL);
		config.addProperty(serverCertProp);
		config.addProperty(caCertProp);
				config.addProperty(caCertProp2);
				config.addProperty(caCertProp3);
		config.addProperty(serverKeyProp);
				config.addProperty(serverExportKeyLifespanProp);
		config.addProperty(clientCACertProp);
		config.addProperty(clientCACertProp2);
		config.addProperty(clientCACertProp3);
		config.addProperty(clientCACertProp4);
		config.addProperty(enforceClientCertProp);
		config.addProperty(SSLHandlerProp);
		config.addProperty(cipherSuites);
	}

    /**
     * Reads the SSL port property directly, without building a listener.
     */
    protected static int getPortFromProp() {
	return SSLPortProp.getValue();
    }

    public int getLoginTimeout() {
	return readTimeoutPropSSL.getValue();
    }

    /**
     * A per-instance field, so every new listener repeats the license check.
     */
    private boolean checked = false;
    private boolean fullStrengthLicense = false;
    private int administrationPort;

	/**
	 * 86,400,000 ms; the warning period is 30 of these, 2,592,000,000 ms.
	 */
	private static final long ONE_DAY = 1000 * 60 * 60 * 24;
	private static final long WARNING_PERIOD = 30 * ONE_DAY;

    /**
     * Opens the property's file, or returns null when it is absent and optional. An absent
     * mandatory file throws with the configured file name. A path ending in .pem, in any case, is
     * wrapped in a PEMInputStream. The caller must close the stream.
     */
    static final InputStream resolveProperty(InputFileProperty prop,
					     boolean mandatory)
      throws Exception {
	File f = prop.getValue();
	if (f == null) {
	    if (mandatory) {
	        String fnv = prop.getFileNameValue(0);
		// Names the default only when the missing name equals it, for example "Required file
		// server-key.der, which is specified by  default value of weblogic.security.key.server,
		// was not found".
		throw new Exception("Required file " + fnv +
		  ", which is specified by " +
		  (fnv.equals(prop.getDefault()) ? " default value of " : "") +
		  prop.getName() + ", was not found");
	    }
	    return null;
	}
	InputStream fis = new FileInputStream(f);
	if (f.getPath().toLowerCase().endsWith(".pem"))
	    fis = new PEMInputStream(fis);
	return fis;
    }

    /**
     * Parses one certificate, links it to the current head of the chain as its issuer and inserts
     * it at index 0. It checks the validity dates, and the signature when an issuer exists, then
     * warns when expiry falls within the warning period. Failures inside the try are wrapped with
     * the certificate's text.
     */
    private void insertIntoCAChain(SSLCertificate cert, InputStream is)
      throws Exception {
	if (is == null)
	    return;
	// Parsing happens before the try, so a parse error propagates without the wrapping message.
	X509 x = new X509(is);
	try {
	    Vector chain = cert.certificateList;

	    if (chain.size() > 0)
		x.setIssuerCertificate((X509) chain.elementAt(0));
	    cert.certificateList.insertElementAt(x, 0);

	    if (!x.verifyDate())
		throw new Exception("Certificate expired or not yet valid: " + x);

	    if (x.getIssuerCertificate() != null) {
		if (!x.verifySignature())
		    throw new Exception("Invalid issuer signature in certificate: " + x);
	    }
    		long expireTime = x.getNotAfterDate().getTime();
    		long thisTime = System.currentTimeMillis();
    		if ((thisTime + WARNING_PERIOD) >= expireTime) {
    		    // Integer division truncates; a certificate expiring in 10.9 days reports 10.
    		    long daysTillExpire = (expireTime - thisTime) / ONE_DAY;
    		    log.warning("Notice - certificate expires in " +
    			daysTillExpire + " days: " + x);
    		}
	}
	catch (Exception x2) {
	    throw new Exception("Problem with X509 certificate: " + x + ", " + x2);
	}
    }

    public static SSLCertificate getServerCert() { return serverCert; }

    /**
     * Port 0 makes this the plain SSL listener on the configured port.
     */
    SSLListenThread(ThreadGroup tg) throws IOException {
	this(tg, 0);
    }

    SSLListenThread(ThreadGroup tg, int port) throws IOException {
	super(tg, port==0 ? SSL_LISTEN_THREAD_NAME : ADMIN_LISTEN_THREAD_NAME);

		/*
				 * Tell the system to use the WebLogic HttpsClient
				 * If the SSLHandler property is set true
		 */
		if (SSLHandlerProp.getValue()) {
			// A failure to install the handler is printed to the console but does not stop setup.
			try {
				Handler.init();
			} catch (Throwable t) {
				System.out.println("SSLListenThread.<> just caught - ");
				System.out.println(t.getMessage());
				t.printStackTrace();
			}
		}

	// Checked before any license, key or certificate work is done.
	if (!SSLEnableProp.getValue()) {
	    throw new SocketException("SSL disabled by " +
	    SSLEnableProp.getName() + "=false");
	}

	if (port == 0)
	    this.port = SSLPortProp.getValue();
	else
	    this.port = port;
			this.params = new SSLParams();
            // The bind address comes from the server's main listener; newServerSocket picks its
            // constructor by whether it is null.
            bindAddr = T3Srvr.getT3Srvr().getListener().getBindAddress();

            if (!checked) {   // validate license.
	        // Skipped when java.vendor starts with one particular vendor prefix.
	        if (!System.getProperty("java.vendor").startsWith("Novell")) {
		    LicenseException lex = null;
		    try {
		        // Three license files are tried in turn. Only if all three fail is the first
		        // failure rethrown.
		        ServerUtil.findFile("WebLogic/SSL" +
				    T3Srvr.logSuffix()).checkAccess(0,
								    T3Srvr.logVal());
		    }
		    catch (LicenseException e) {
			lex = e;
			try {
			    ServerUtil.findFile("Tengah/SSL" +
				T3Srvr.logSuffix()).checkAccess(0, T3Srvr.logVal());
			}
			catch (LicenseException e1) {
			    try {
				ServerUtil.findFile("SecureT3" +
				    T3Srvr.logSuffix()).checkAccess(0, T3Srvr.logVal());
			    }
			    catch (LicenseException e2) {
				throw lex;
			    }
			}
		    }
		}
		try {
		    // Assumed full strength, then cleared only if both 128-bit license checks fail.
		    this.fullStrengthLicense = true;
		    ServerUtil.findFile("WebLogic/SSL128" +
			T3Srvr.logSuffix()).checkAccess(0, T3Srvr.logVal());
		} catch (LicenseException e) {
		    try {
		        ServerUtil.findFile("Tengah/SSL128" +
			    T3Srvr.logSuffix()).checkAccess(0, T3Srvr.logVal());
		    } catch (LicenseException e1) {
		        this.fullStrengthLicense = false;
		    }
		}
                checked = true;
            }

            InputFileProperty prop = null;
            try {
                // prop tracks which file property is being read, so the catch can name it; it is
                // set back to null between groups of file reads.
                SSLCertificate cert = new SSLCertificate(null);
        prop = serverKeyProp;
								InputStream keyIns = resolveProperty(serverKeyProp, true);
								try {
									cert.privateKey = new RSAPrivateKey(keyIns);
								} finally {
									// The key is mandatory, so keyIns is not null here, and it is
									// closed even if parsing fails.
									keyIns.close();
								}

        // Each certificate goes to the front, so reading CA3, CA2, CA and then the server
        // certificate leaves the list as server certificate, CA, CA2, CA3. Each one is linked to
        // the next as its issuer and checked against it.
        prop= caCertProp3;
		insertIntoCAChain(cert,
					 resolveProperty(caCertProp3, false));

				prop= caCertProp2;
				insertIntoCAChain(cert,
					 resolveProperty(caCertProp2, false));

        prop= caCertProp;
		insertIntoCAChain(cert,
					 resolveProperty(caCertProp, false));

		prop= serverCertProp;
                insertIntoCAChain(cert,
				 resolveProperty(serverCertProp, true));

		prop = null;

		log.security(cert.toString());
	        // Static, so getServerCert returns the certificate from the most recently constructed
	        // listener.
	        serverCert = cert;

	        String scArray[] = cipherSuites.getStringListValue();
	        if (scArray != null && scArray.length > 0) {
		    params.setServerCipherSuites(scArray);
		}

		if (fullStrengthLicense && SSLParams.getForExport()) {
		    log.security("WARNING: Exportable (weak) WebLogic Server " +
				 "build running and domestic (full) strength " +
				 "SSL license detected. Only exportable " +
				 "strength SSL connections will be accepted.");
		}

        // Determine whether only exportable cipher suites are configured.
		boolean onlyExportableCiphersAllowed = true;
        // The loop stops at the first suite that counts as non-exportable.
        short supCS[] = params.getServerCipherSuites();
		for (int i=0; (i < supCS.length) && onlyExportableCiphersAllowed; i++) {
	            if (!(new CipherSpec(supCS[i])).isExportable) {
                        // cipher suite 9 is still treated as exportable
	                if (supCS[i] != 9) {
		            onlyExportableCiphersAllowed = false;
		        }
		    }
		}

                if (cert == null)
		    throw new Exception("No certificates have been specified");

				// A full-strength certificate is an error without a full license or in an export
				// build, and only a warning when every configured suite is exportable. An
				// exportable certificate is an error only when there is no full license and a
				// non-exportable suite is configured.
				if (cert.privateKey.modulusLength() >= 128) {
							// A full strength certificate

							if (!fullStrengthLicense) {
								throw new Exception("Attempting to use domestic (full) strength " +
								  "certificates without a domestic (full) strength license.");
							} else if (SSLParams.getForExport()) {
								throw new Exception("Using a domestic (full) strength certificate " +
								  "with an exportable (weak) strength WebLogic Server build.");
			} else if (onlyExportableCiphersAllowed) {
								log.security("WARNING: Using only exportable (weak) strength " +
								  "cipher suites with a domestic (full) strength " +
									 "WebLogic build and certificates.");
							}

							params.exportableKeyUsageMaximum =
							  serverExportKeyLifespanProp.getValue();
							log.security("Exportable key maximum lifespan set to " +
							  params.exportableKeyUsageMaximum + " uses");
							log.info("Using full strength SSL.");
				} else {
					// An exportable strength certificate

							if (!fullStrengthLicense && !onlyExportableCiphersAllowed) {
								throw new Exception("Attempting to use a domestic (full) strength " +
								  "cipher suite without a domestic (full) strength license.");
				} else if (!SSLParams.getForExport()) {
							  	log.info("WARNING: Using an exportable (low) strength " +
								  "certificate with a domestic (full) strength " +
								  "WebLogic build.");
								log.info("   ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
								log.info("   ~~~~~~~  Using low strength SSL  ~~~~~~");
								log.info("   ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
							} else {
								log.info("Using exportable strength SSL.");
							}
				}

	        params.setServerCert(cert);
						params.setResumableSessions(true);

						X509 certs[] = null;
						byte fingerprints[][] = null;
				prop = clientCACertProp;
	        InputStream ins =  resolveProperty(clientCACertProp, false);

			// Without a first client CA, client certificates are not requested at all, so
			// enforcing them is impossible.
			if (ins == null) { // optional prop
		    if (enforceClientCertProp.getValue())
			throw new Exception("Cannot require certificates for all clients "
			  + "without specifying a valid value for clientRootCA");
						} else {
							// The arrays are sized to the number of CAs read. For example, with
							// CA1 and CA2 set and CA3 absent there are 2 entries, and CA4 is never
							// read even if it is set.
							X509 tmp = new X509(ins);
				prop = clientCACertProp2;
							ins =  resolveProperty(clientCACertProp2, false);
							if (ins == null) {
								certs = new X509[1];
								certs[0] = tmp;
								fingerprints = new byte[1][];
								fingerprints[0] = certs[0].getFingerprint();
							} else {
								X509 tmp2 = new X509(ins);
					prop = clientCACertProp3;
								ins =  resolveProperty(clientCACertProp3, false);
								if (ins == null) {
									certs = new X509[2];
									certs[0] = tmp;
									certs[1] = tmp2;
									fingerprints = new byte[2][];
									fingerprints[0] = certs[0].getFingerprint();
									fingerprints[1] = certs[1].getFingerprint();
								} else {
									X509 tmp3 = new X509(ins);
						prop = clientCACertProp4;
									ins =  resolveProperty(clientCACertProp4, false);
									if (ins == null) {
										certs = new X509[3];
										certs[0] = tmp;
										certs[1] = tmp2;
										certs[2] = tmp3;
										fingerprints = new byte[3][];
										fingerprints[0] = certs[0].getFingerprint();
										fingerprints[1] = certs[1].getFingerprint();
										fingerprints[2] = certs[2].getFingerprint();
									} else {
										X509 tmp4 = new X509(ins);
										certs = new X509[4];
										certs[0] = tmp;
										certs[1] = tmp2;
										certs[2] = tmp3;
										certs[3] = tmp4;
										fingerprints = new byte[4][];
										fingerprints[0] = certs[0].getFingerprint();
										fingerprints[1] = certs[1].getFingerprint();
										fingerprints[2] = certs[2].getFingerprint();
										fingerprints[3] = certs[3].getFingerprint();
									}
								}
							}
							prop = null;

							log.security("Using " + certs.length + " client CAs - " + fingerprints.length + " fingerprints");
							params.setClientRootCAs(certs);
							params.setRootCAFingerprints(fingerprints);
							// Client certificates are requested whenever at least one client root
							// CA is configured; the enforce property decides whether they are
							// required.
							params.setRequestClientCert(true);
							params.setEnforceClientCert(enforceClientCertProp.getValue());

		}
            } catch (Throwable x) {
                String msg = null;
                if (prop != null) {
		    String pnvString = null;
		    try {
		        String fnv = prop.getFileNameValue(0);
			// The file name is added in parentheses only when the exception text does not already
			// contain it, so "x.pem" is not repeated.
			if (!(fnv.length() > 0 && x.toString().indexOf(fnv) >= 0))
			    pnvString = " (" + fnv + ")";
			else
		            pnvString = "";
		    }
		    catch (Exception ex2) {
			pnvString = "<filename unavailable>";
		    }
	       msg = "Security Configuration Problem with " +
			     prop.getDescription() + pnvString +
			     ", " + x;
	       x.printStackTrace();
        } else {
         // With no property in progress, the failure came from the strength checks or from
         // non-file setup.
         msg= "Inconsistent Security Configuration, " + x;
        }
                log.error(msg);
               // Callers see any setup failure as a failure to create the listener.
               throw new IOException(msg);
            }
	    // Runs only after setup has succeeded.
	    params.setDebugFromProperties();
    }

    private static SSLCertificate serverCert = null;
    SSLParams params;

    /**
     * Builds the socket with the shared params and binds to the address only when one was set;
     * getWhenBound().done() is reached only if construction did not throw.
     */
    ServerSocket newServerSocket(int port) throws IOException {
	SSLServerSocket ss = bindAddr == null ?
	    new SSLServerSocket(port, params) :
	    new SSLServerSocket(port, params, bindAddr);
	getWhenBound().done();
	return ss;
    }
}
