/*
 * Builds an RSA private key and a PKCS#10 certificate signing request from form fields and writes
 * both to files in the current working directory. Each call to service prints the page header,
 * then, on the first call only, checks the SSL licenses and records whether key sizes above 512
 * bits may be offered. A POST runs processRequest, which validates every field, saves accepted
 * values in putBack and collects messages in errorMessage. If validation passes, it builds the DER
 * request with algorithmIdentifier, asBitString and signMD5RSA and returns its PEM text. service
 * then prints either that text with submission forms or, for a GET or a failed POST, the entry
 * form refilled from putBack.
 */
package utils;

import COM.rsa.jsafe.JSAFE_KeyPair;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.Date;
import java.util.Hashtable;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.common.LicenseException;
import weblogic.common.internal.LogOutputStream;
import weblogic.common.internal.ServerUtil;
import weblogic.html.EntityEscape;
import weblogic.math.Bignum;
import weblogic.security.ASN1.ASN1Header;
import weblogic.security.ASN1.ASN1Utils;
import weblogic.security.CipherException;
import weblogic.security.CoderException;
import weblogic.security.MessageDigest;
import weblogic.security.RSAKey;
import weblogic.security.RSAPrivateKey;
import weblogic.security.RSAPublicKey;
import weblogic.security.RSApkcs1;
import weblogic.security.WLMessageDigest;
import weblogic.security.X500Name;
import weblogic.t3.srvr.T3Srvr;
import weblogic.utils.StringUtils;
import weblogic.utils.encoders.BASE64Encoder;

/**
   
   The server certificate request generator.
   
   <P>
   A <tt>GET</tt> request shows the request form. A <tt>POST</tt>
   request reads the form parameters, generates an RSA key pair,
   saves the private key and the Certificate Signing Request in the
   startup directory and shows the request in PEM format.
   <p>The parameters are: <br>
   <dl> 
   <dt>countryName<dd> Country code (two letters).
   
   <dt>orgUnitName<dd> Organizational unit name.
   
   <dt>organizationName<dd> Organization name.
   
   <dt>email<dd> Email address. Can be null.
   
   <dt>name<dd> Host name. 
   
   <dt>localityName<dd> City name.
   
   <dt>stateName<dd> State or province Name.
   
   <dt>seed<dd> Random string.
   
   </dl>
  */
public class certificate extends HttpServlet {
    // initialization parameters
    private boolean _verbose = false;

    // set once init has run
    private boolean _init = false;

    /** Process initialization parameters and initialize instance
    variables */
    public synchronized void init(ServletConfig config) 
                                    throws ServletException {

	// Check if already initialized
	if (_init) return;
	else _init = true;
        
	// Initialize Servlet
	super.init(config);
	
	// Check verbose parameter 
	String verbose = config.getInitParameter("verbose");
	// The comparison is exact and case-sensitive, so "TRUE" or " true" leaves verbose output off.
	if (verbose != null && verbose.equals("true")) 
	    _verbose = true;
	    
	// Report the setting when verbose
	if (_verbose) 
	    log("param verbose initialized to: "+_verbose);
    }

  /**
   * Static, so the license checks below run once per loaded class rather than once per servlet
   * instance; fullStrength is only assigned during that single run.
   */
  private static boolean checked = false;

/**
 * Synchronized on the instance, so the shared fields errors, putBack and errorMessage, which
 * processRequest fills and the form branch reads, are used by one request at a time.
 */
public synchronized void service(HttpServletRequest request,
		        HttpServletResponse response) 
throws IOException, ServletException  {
        
        // HEADER
	ServletOutputStream out = response.getOutputStream();
	// The header is written before the license check, so the not-licensed message printed on
	// failure appears below the page title.
	out.print( " \r\n"+
	"\r\n"+
	"<html>\r\n"+
	"<head>\r\n"+
	"<title>WebLogic Server Certificate Request Generator</title>\r\n"+
	"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">\r\n"+
	"</head>\r\n"+
	"\r\n"+
	"<BODY alink=\"#397F70\" bgcolor=\"#FFFFFF\" link=\"#640078\" vlink=\"#DE7E00\">\r\n"+
	"<font face=\"Helvetica\">\r\n"+
	"\r\n"+
	"<table border=0>\r\n"+
	"<td rowspan=2 valign=top>\r\n"+
	"<a href=http://www.vendor.example/>\r\n"+
	"<img src=/servletimages/logo2circle.gif width=69 height=69\r\n"+
	"valign=middle border=0 align=left></a>\r\n"+
	"</td>\r\n"+
	"<td>\r\n"+
	"<img src=/servletimages/trans.gif width=1 height=14 align=right>\r\n"+
	"\r\n"+
	"</td>\r\n"+
	"<tr>\r\n"+
	"<td>\r\n"+
	"<h1>\r\n"+
	"<font face=\"Helvetica\" color=#640078>\r\n"+
	"WebLogic\r\n"+
	"</font>\r\n"+
	"</h1>\r\n"+
	"\r\n"+
	"<h2>\r\n"+
	"<font face=\"Helvetica\">\r\n"+
	"Server Certificate Request Generator\r\n"+
	"</font>\r\n"+
	"</h2>\r\n"+
	"\r\n"+
	"</td>\r\n"+
	"</tr>\r\n"+
	"</table>\r\n"+
	"\r\n"+
	"<p>\r\n");

        // LICENSE CHECK
        String helpPage = "";
        // LicenseException from any of the checks below lands in the outer catch, which prints a
        // message and ends the response without showing the form.
        try {
          // The help URL is read on every call, and the help page link is rebuilt from it each
          // time, even after the license check has been done.
          String helpURL = T3Srvr.getT3Srvr().getHelpURL();
    
          if(helpURL.startsWith("http")) {
            helpPage = helpURL + "CertificateHelp.html";
          } else {
            helpPage = "file://" + helpURL + "CertificateHelp.html";
            }
          // The basic SSL license is skipped when the java.vendor property starts with the listed
          // prefix; otherwise three license names are tried in turn.
          if (certificate.checked == false) {
                // check license allocations
                        if (!System.getProperty("java.vendor").startsWith("Novell")) {
                                try {
                                 // Each license lookup takes its name plus the server's suffix; a
                                 // missing or refused entry throws LicenseException, which moves
                                 // on to the next candidate name.
                                 ServerUtil.findFile("WebLogic/SSL"+T3Srvr.logSuffix()).checkAccess(0, T3Srvr.logVal());
                                } catch (LicenseException ee0) {
                                try {
                                 ServerUtil.findFile("Tengah/SSL"+T3Srvr.logSuffix()).checkAccess(0, T3Srvr.logVal());
                                } catch (LicenseException ee1) {
                                  try {
                                      ServerUtil.findFile("SecureT3"+T3Srvr.logSuffix()).checkAccess(0, T3Srvr.logVal());
                                  } catch (LicenseException ee2) {
                                      // When all three names fail, the first failure is rethrown,
                                      // so the outer catch reports the missing license.
                                      throw ee0;
                                  }
                                }
                            }
                        }
                        // a 128-bit license enables the larger key sizes
                        try {
                              // The 128-bit license is optional: either of two names turns on
                              // fullStrength, which enables the strength radio buttons and the
                              // parsing of the strength parameter in processRequest.
                              ServerUtil.findFile("WebLogic/SSL128"+T3Srvr.logSuffix()).checkAccess(0, T3Srvr.logVal());
                              fullStrength = true;
                        } catch (LicenseException ee0) {
                            try {
                                ServerUtil.findFile("Tengah/SSL128"+T3Srvr.logSuffix()).checkAccess(0, T3Srvr.logVal());
                                fullStrength = true;
                            } catch (LicenseException ee1) {
                                 // Without either 128-bit license, keys stay at the 512-bit
                                 // default set in processRequest.
                                 fullStrength = false;
                            }
                        }
                    // Set only after every check has passed; a thrown LicenseException skips this
                    // line, so the next request checks again.
                    certificate.checked = true;
            }
        } catch (LicenseException ee) {
           ((ServletResponse) response).getOutputStream().println("<b>This server is not licensed for SSL <p>  and cannot generate certificate requests </b>");
           // Returning here skips both the result page and the form, and also the closing html
           // tags.
           return;
        }


        // PROCESS INPUT PARAMETERS
        String csr = "";
        // processRequest runs before any result markup is written, so errors reflects this
        // request's validation when the branches below test it.
        if (request.getMethod().equals("POST")) {
        // On failed validation this holds "1", "0" or "", not a request; it is then only placed in
        // the hidden fields of markup that is printed when errors is false.
        csr = processRequest(request);
        String baseName = ""; 
                 String name          = ((ServletRequest) request).getParameter("name");
                 String givenFile=name.replace('.','_');
                 File file = new File(givenFile);
                 // getCanonicalPath resolves the name against the working directory, giving the
                 // absolute path the files were written under.
                 baseName = file.getCanonicalPath();




        // Built for every POST, but printed only when validation and generation succeeded.
        StringBuffer buf = new StringBuffer();





        // First submission form: sends the PEM request text in a hidden csr field to an external
        // certificate authority's enrollment address.
        buf.append("<FORM METHOD=\"POST\"\n");
            buf.append("    NAME=\"Enrollment\"\n");
            buf.append("    ACTION=\"https://digitalid.verisign.com/cgi-bin/sophia.exe\"\n");
            buf.append("    enctype=\"x-www-form-encoded\">\n");
            buf.append("<p> \n");
            buf.append("<INPUT TYPE=\"HIDDEN\" NAME=\"operation\"  VALUE=\"C1Submit\">\n");
            buf.append("<INPUT TYPE=\"HIDDEN\" NAME=\"originator\"  VALUE=\"VeriSign Inc.\">\n");
            buf.append("<INPUT TYPE=\"HIDDEN\" NAME=\"commercial\"  VALUE=\"yes\">\n");
            buf.append("<INPUT TYPE=\"HIDDEN\" NAME=\"service\"  VALUE=\"other\">\n");
            buf.append("<INPUT TYPE=\"hidden\" NAME=\"originator\" VALUE=\"VeriSign Inc.\">\n");
            buf.append("<INPUT TYPE=\"HIDDEN\" NAME=\"html_file\"  VALUE=\"../htmldocs/testFinal.html\">\n");
            buf.append("<INPUT TYPE=\"HIDDEN\" NAME=\"form_file\" VALUE=\"../fdf/testGetCSR.fdf\">\n");
            // The PEM text is escaped because it sits inside a double-quoted attribute value.
            buf.append("<INPUT TYPE=\"HIDDEN\" NAME=\"csr\" VALUE=\""+EntityEscape.escapeString(csr)+"\">\n");
            // The names shown here are base name plus suffix; processRequest writes the key as
            // <base>-key.der and the request as <base>-request.pem and <base>-request.dem.
            buf.append("Key filename: <b>"+ EntityEscape.escapeString(baseName)+"-key.der</b><br>\n");
            buf.append("Request filename: <b>"+ EntityEscape.escapeString(baseName)+"-request.pem</b></p>\n");
            buf.append("<p> \n");
            buf.append("<INPUT type=\"SUBMIT\" VALUE=\"Submit\" name=\"SUBMIT\"> \n");
            buf.append(" Certificate Signing Request to <b>VeriSign</b> for a Test Digital ID");
            buf.append("</FORM>\n");
            buf.append("<p>This button produces a test certificate.\n");
            buf.append("To obtain a formal server certificate from VeriSign, follow the steps at\n");
            buf.append(" <a href=\"http://digitalid.verisign.com\">http://digitalid.verisign.com</a> </p>\n");
            buf.append("</p>\n\n");




           // Second submission form: sends the same escaped PEM text in a hidden asn1 field to a
           // different external authority.
           buf.append("<FORM METHOD=\"POST\"\n");
            buf.append("    NAME=\"form\"\n");
            buf.append("    ACTION=\"https://www3.cybertrust.gte.com/cgi-bin/BusinessSolutions/ServerCerts/Customer/pkcs10.sh \"\n");
            buf.append("    enctype=\"x-www-form-encoded\">\n");
            buf.append("<p> \n");
            buf.append("<INPUT TYPE=\"HIDDEN\" NAME=\"asn1\" VALUE=\""+EntityEscape.escapeString(csr)+"\">\n");
            buf.append("<INPUT type=\"SUBMIT\" VALUE=\"Submit\" name=\"SUBMIT\"> \n");
            buf.append(" Certificate Signing Request to <b>GTE CyberTrust</b> for a formal WebLogic Server Certificate");
            buf.append("</FORM>\n");
            buf.append("<p>This button produces a formal WebLogic Server Certificate from GTE CyberTrust.\n");
            buf.append("More information about GTE can be found at ");
            buf.append("<a href=\"http://www.cybertrust.com/cybertrust/products_services/products/sureserver/buy.html\">");
            buf.append("http://www.cybertrust.com/cybertrust/products_services/products/sureserver/buy.html </a>");
            buf.append("</p>\n");




            buf.append("<br><b>NOTE</b>: Any Certificate Authority which produces certificates in the ");
            buf.append("PEM or DER formats is acceptable.");
            // On success, the PEM text is printed in a pre block followed by both forms; on
            // failure nothing here is printed and the form branch below runs instead.
            if (!errors) ((ServletResponse) response).getOutputStream().println("<pre>"+csr+"</pre>"+buf.toString());
        }
       
  // The entry form is shown for a GET, or for a POST whose validation or generation failed, so the
  // user can correct and resubmit.
  if (!request.getMethod().equals("POST") || errors) {
         out.print("\r\n"+
	"\r\n"+
	"<p>\r\n"+
	"<FORM METHOD=\"POST\" ACTION=\"");
         // The form posts back to the same URI, so a submission comes back to this servlet's POST
         // path.
         out.print(StringUtils.valueOf(request.getRequestURI()));
         out.print("\">\r\n"+
	"<font color=#DB1260>");
         // errorMessage is only read when errors is true, which only happens after processRequest
         // has created it.
         out.print(StringUtils.valueOf(errors ? errorMessage.toString()+"<br>" : ""));
         out.print("</font>\r\n"+
	"\r\n"+
	"<p>\r\n"+
	"Fill out all of the fields on this form. All fields except the Random String\r\n"+
	"are required.   You cannot abbreviate anything, except that\r\n"+
	"you must use a valid <a\r\n"+
	"href=https://digitalid.verisign.com/ccodes.html target=cert>country\r\n"+
	"code</a>. When you have completed the form, click the \"Generate\r\n"+
	"Request\" button.\r\n"+
	"\r\n"+
	"<p> After validating the form, WebLogic Server generates a\r\n"+
	"public/private key pair and a Certificate Signing Request (CSR), which\r\n"+
	"includes the public key and the information you provide in this\r\n"+
	"form. Three files are saved in the WebLogic Server startup directory:\r\n"+
	"your private key and the CSR, in two formats. The public key and CSR\r\n"+
	"are both saved in binary files and the CSR is also saved in an ASCII\r\n"+
	"PEM (privacy-enhanced email) format.  The servlet displays the CSR in\r\n"+
	"its PEM format. You can copy this directly from your browser and\r\n"+
	"submit it to a Certificate Authority to request your new certificate.\r\n"+
	"\r\n"+
	"<p> Be sure to save and backup the private key. It is your WebLogic\r\n"+
	"Ser");

        out.print("ver's secret, and you should keep it in a safe place.\r\n"+
	"\r\n"+
	"<p> After the private key and CSR have been generated, you can submit\r\n"+
	"your certificate request to VeriSign for a Test Digital ID, or to GTE\r\n"+
	"CyberTrust for actual signing.\r\n"+
	"\r\n"+
	"<p>\r\n"+
	"<ul>\r\n"+
	"<li>\r\n"+
	"At the VeriSign site, fill out the additional information for a server digital \r\n"+
	"ID and submit your request. A Test ID will be emailed to the email \r\n"+
	"address you entered in the request.\r\n"+
	"\r\n"+
	"<p>\r\n"+
	"<li>\r\n"+
	"At the GTE CyberTrust site, fill out the additional information and\r\n"+
	"follow the instructions for getting a WebLogic Server Certificate.\r\n"+
	"</ul>\r\n"+
	"\r\n"+
	"<p>\r\n"+
	"More details on contacting certificate authorities like GTE CyberTrust\r\n"+
	"or VeriSign for a permanent digital ID and installing the appropriate \r\n"+
	"certificates are available in the \r\n"+
	"<a href="); // help page inserted here
        // Every help link is built from the same helpPage string plus a fragment naming the field.
        out.print(StringUtils.valueOf(helpPage));
        out.print(" target=cert>online help</a>, which you may set to\r\n"+
	"point to the local version you installed with WebLogic, or the online\r\n"+
	"copy on the WebLogic  website by adjusting the property <font\r\n"+
	"face=\"Courier New\" size=-1>weblogic.system.helpPageURL</font>. The\r\n"+
	"labels in this form are links to specific help for each field.\r\n"+
	"\r\n"+
	"<p>\r\n"+
	"<center>\r\n"+
	"<table cellpadding=5 bgcolor=#EEEEEE border=1> <tr> <td><font\r\n"+
	"face=\"Helvetica\"> <img src=/servletimages/requiredorange.gif width=13\r\n"+
	"height=22 alt=\"Required\" border=0> <b><a\r\n"+
	"href=");
        out.print(StringUtils.valueOf(helpPage));
        out.print("#countrycode target=cert>Country code</a></b>\r\n"+
	"</font>\r\n"+
	"</td>\r\n"+
	"\r\n"+
	"<td>\r\n"+
	"<font face=\"Helvetica\">\r\n"+
	"<input size=30 type=\"text\" maxlength=2\r\n"+
	"name=\"countryName\" value=\"");
        // After a failed POST each field is refilled from putBack, which holds the submitted value
        // only if that field passed its check; otherwise it holds the empty default from
        // fillPutBack. A fresh form shows US here.
        out.print(StringUtils.valueOf(EntityEscape.escapeString(errors ? (String)putBack.get("countryName") : "US")));
        out.print("\"><br>\r\n"+
	"Example: US\r\n"+
	"</font>\r\n"+
	"</td>\r\n"+
	"</tr>\r\n"+
	"\r\n"+
	"<tr> <td><font face=\"Helvetica\"> <img\r\n"+
	"src=/servletimages/requiredorange.gif width=13 height=22\r\n"+
	"alt=\"Required\" border=0> <a href="); // helpFile
        out.print(StringUtils.valueOf(helpPage));
        out.print("#organizationalunitname\r\n"+
	"target=cert><b>Organizational unit name</b></a>\r\n"+
	"</font>\r\n"+
	"</td>\r\n"+
	"<td> \r\n"+
	"<font face=\"Helvetica\">\r\n"+
	"<input size=30 type=\"text\" maxlength=64\r\n"+
	"value=\"");
        out.print(StringUtils.valueOf(EntityEscape.escapeString(errors ? (String)putBack.get("orgUnitName") : "")));
        out.print("\" name=\"orgUnitName\"><br>\r\n"+
	"Example: Research\r\n"+
	"</font>\r\n"+
	"</td>\r\n"+
	"</tr>\r\n"+
	"\r\n"+
	"<tr> <td><font face=\"Helvetica\"> <img\r\n"+
	"src=/servletimages/requiredorange.gif width=13 height=22\r\n"+
	"alt=\"Required\" border=0> <a href="); // help file
        out.print(StringUtils.valueOf(helpPage));
        out.print("#organizationname\r\n"+
	"target=cert><b>Organization name</b></a>\r\n"+
	"</font>\r\n"+
	"</td>\r\n"+
	"\r\n"+
	"<td> \r\n"+
	"<font face=\"Helvetica\">\r\n"+
	"<input size=30 type=\"text\" maxlength=64\r\n"+
	"name=\"organizationName\" value=\"");
        out.print(StringUtils.valueOf(EntityEscape.escapeString(errors ? (String)putBack.get("organizationName") : "")));
        out.print("\"><br>\r\n"+
	"Example: BigCo, Inc.\r\n"+
	"</font>\r\n"+
	"</td>\r\n"+
	"</tr>\r\n"+
	"\r\n"+
	"<tr> <td><img\r\n"+
	"src=/servletimages/requiredorange.gif width=13 height=22\r\n"+
	"alt=\"Required\" border=0>\r\n"+
	"<font face=\"Helvetica\"><a href="); // help file
        out.print(StringUtils.valueOf(helpPage));
        out.print("#emailaddress\r\n"+
	"target=cert><b>Email address</b></a>\r\n"+
	"</font>\r\n"+
	"</td>\r\n"+
	"<td> \r\n"+
	"<font face=\"Helvetica\">\r\n"+
	"<input size=\"30\" type=\"TEXT\" maxlength=\"64\"\r\n"+
	"name=\"email\" value=\"");
        out.print(StringUtils.valueOf(EntityEscape.escapeString(errors ? (String)putBack.get("email") : "")));
        out.print("\"><br>\r\n"+
	"Example: me@bigcoinc.com\r\n"+
	"</font>\r\n"+
	"</td>\r\n"+
	"</tr>\r\n"+
	"\r\n"+
	"<tr> <td><font face=\"Helvetica\"> <img\r\n"+
	"src=/servletimages/requiredorange.gif width=13 height=22\r\n"+
	"alt=\"Required\" border=0> <a href="); // help
        out.print(StringUtils.valueOf(helpPage));
        out.print("#fullhostname\r\n"+
	"target=cert><b>Full host name</b></a>\r\n"+
	"</font>\r\n"+
	"</td>\r\n"+
	"\r\n"+
	"<td> \r\n"+
	"<font face=\"Helvetica\">\r\n"+
	"<input size=\"30\" type=\"TEXT\" maxlength=\"64\" value=\"");
        // On a fresh form the host name defaults to this machine's host name as returned by
        // InetAddress.
        out.print(StringUtils.valueOf(EntityEscape.escapeString(errors ? (String)putBack.get("name") : InetAddress.getLocalHost().getHostName())));
        out.print("\" name=\"name\"><br>\r\n"+
	"Example: myhost.bigcoinc.com\r\n"+
	"</font>\r\n"+
	"</td>\r\n"+
	"</tr>\r\n"+
	"\r\n"+
	"<tr> <td><font face=\"Helvetica\"> <img\r\n"+
	"src=/servletimages/requiredorange.gif width=13 height=22\r\n"+
	"alt=\"Required\" border=0> <a href="); // help
        out.print(StringUtils.valueOf(helpPage));
        out.print("#localityname\r\n"+
	"target=cert><b>Locality name (city)</b></a>\r\n"+
	"</font>\r\n"+
	"</td>\r\n"+
	"\r\n"+
	"<td> \r\n"+
	"<font face=\"Helvetica\">\r\n"+
	"<input size=30 type=\"text\" maxlength=64\r\n"+
	"name=\"localityName\" value=\"");
        out.print(StringUtils.valueOf(EntityEscape.escapeString(errors ? (String)putBack.get("localityName") : "")));
        out.print("\"><br>\r\n"+
	"Example: Northeast Pampasville\r\n"+
	"</font>\r\n"+
	"</td>\r\n"+
	"</tr>\r\n"+
	"\r\n"+
	"<tr> <td><font face=\"Helvetica\"> <img\r\n"+
	"src=/servletimages/requiredorange.gif width=13 height=22\r\n"+
	"alt=\"Required\" border=0> <a href="); // help
        out.print(StringUtils.valueOf(helpPage));
        out.print("#statename\r\n"+
	"target=cert><b>State name</b></a>\r\n"+
	"</font>\r\n"+
	"</td>\r\n"+
	"<td>\r\n"+
	"<font face=\"Helvetica\">\r\n"+
	"<input size=30 type=\"text\" maxlength=64\r\n"+
	"name=\"stateName\" value=\"");
        out.print(StringUtils.valueOf(EntityEscape.escapeString(errors? (String)putBack.get("stateName") : "")));
        out.print("\"><br>\r\n"+
	"Example: Florida\r\n"+
	"</font>\r\n"+
	"</td>\r\n"+
	"</tr>\r\n"+
	"\r\n"+
	"<tr> <td><font face=\"Helvetica\"> <a href="); // help
        out.print(StringUtils.valueOf(helpPage));
        out.print("#randomstring\r\n"+
	"target=cert><b>Random string</b></a>\r\n"+
	"</font>\r\n"+
	"</td>\r\n"+
	"<td>\r\n"+
	"<font face=\"Helvetica\">\r\n"+
	"<textarea wrap=virtual name=\"seed\" rows=\"3\" cols=\"40\">\r\n");
        out.print(StringUtils.valueOf(EntityEscape.escapeString(errors ? (String)putBack.get("seed") : "")));
        out.print("\r\n"+
	"</textarea><br>\r\n"+
	"Example: any!old?random#stRing%\r\n"+
	"</font>\r\n"+
	"</td>\r\n"+
	"</tr>\r\n"+
	"\r\n");

        //      KEY STRENGTH, only with a 128-bit license
        if (fullStrength) {
                // The strength row exists only with a 128-bit license; without it processRequest
                // never reads a strength parameter and uses 512 bits.
                StringBuffer buf = new StringBuffer();
                buf.append("<tr> 		\n");
                buf.append(" <td>		\n");
                buf.append("  <font face=\"Helvetica\"> 		\n");
                buf.append("  <img src=/servletimages/requiredorange.gif width=13 height=22 alt=\"Required\" border=0>	\n");
                buf.append("  <a href=`realmHelpURL`#strength target=cert>	\n");
                buf.append("  <b>Strength</b>		\n");
                buf.append("  </a> </font> 		\n");
                buf.append(" </td>			\n");
                buf.append(" <td>				\n");
                
                buf.append("  <font face=\"Helvetica\">	\n");
                
                // After a failed POST the previously chosen strength is checked again; e.g. a 768
                // submission with a bad country name comes back with 768 selected.
                if (errors) {
                        // no Integer is stored when the strength could not be parsed
                        Object strength = putBack.get("strength");
                        // fillPutBack stores an empty string under strength, and an unparseable
                        // value leaves it there, so val becomes 0 and the final else checks 1024.
                        int val = strength instanceof Integer ? ((Integer)strength).intValue() : 0;
                        if (val == 512) {
                                buf.append("  <input type=radio name=\"strength\" value=\"512\" checked>Exportable - 512 bit key length<br>   \n");
                                buf.append("  <input type=radio name=\"strength\" value=\"768\">Domestic - 768 bit key length<br>   \n");
                                buf.append("  <input type=radio name=\"strength\" value=\"1024\">Domestic - 1024 bit key length<br> \n");
                        } else if (val == 768) {
                                buf.append("  <input type=radio name=\"strength\" value=\"512\">Exportable - 512 bit key length<br>   \n");
                                buf.append("  <input type=radio name=\"strength\" value=\"768\" checked>Domestic - 768 bit key length<br>   \n");
                                buf.append("  <input type=radio name=\"strength\" value=\"1024\">Domestic - 1024 bit key length<br> \n");
                        } else if (val == 1024) {
                                buf.append("  <input type=radio name=\"strength\" value=\"512\">Exportable - 512 bit key length<br>   \n");
                                buf.append("  <input type=radio name=\"strength\" value=\"768\">Domestic - 768 bit key length<br>   \n");
                                buf.append("  <input type=radio name=\"strength\" value=\"1024\" checked>Domestic - 1024 bit key length<br> \n");
                        } else {
                                buf.append("  <input type=radio name=\"strength\" value=\"512\">Exportable - 512 bit key length<br>   \n");
                                buf.append("  <input type=radio name=\"strength\" value=\"768\">Domestic - 768 bit key length<br>   \n");
                                buf.append("  <input type=radio name=\"strength\" value=\"1024\" checked>Domestic - 1024 bit key length<br> \n");
                        }
                } else {
                        // A fresh form always preselects 1024 bits.
                        buf.append("  <input type=radio name=\"strength\" value=\"512\">Exportable - 512 bit key length<br>   \n");
                        buf.append("  <input type=radio name=\"strength\" value=\"768\">Domestic - 768 bit key length<br>   \n");
                        buf.append("  <input type=radio name=\"strength\" value=\"1024\" checked>Domestic - 1024 bit key length<br> \n");
                }
                buf.append("  </font>	\n");
                buf.append(" </td>	\n");
                buf.append("</tr> 	\n");
                
                // The two writes depend on errors and are mutually exclusive, so the row is
                // emitted once in either case.
                if (errors) {
                        out.write(buf.toString().getBytes());
                        out.flush();
                }
        
                if (!errors) ((ServletResponse) response).getOutputStream().println(buf.toString());
        }

        out.print("\r\n"+
	"\r\n"+
	"\r\n"+
	"<tr> \r\n"+
	"<td align=center colspan=2> \r\n"+
	"<input type=\"SUBMIT\" value=\"Generate Request\" name=\"SUBMIT2\">\r\n"+
	"</td>\r\n"+
	"</tr>\r\n"+
	"</table>\r\n"+
	"</center>\r\n"+
	"</form>\r\n"+
	"\r\n"+
	"<p>\r\n"+
	"<a href="); // help
        out.print(StringUtils.valueOf(helpPage));
        out.print(" target=cert><img\r\n"+
	"src=/servletimages/admintoolbar11.gif width=37 height=25 alt=\"Online\r\n"+
	"help\" border=0></a>\r\n"+
	"<p>\r\n"+
	"<img src=/servletimages/requiredorange.gif\r\n"+
	"width=13 height=22 alt=\"Required\" border=0>\r\n"+
	"Required fields<br>\r\n"+
	"<p>\r\n"+
	"\r\n");

        // Resetting here clears the failure so the next request starts from a clean state; a
        // successful POST never reaches this line because errors is already false.
        errors = false;
  }
// The closing tags are written for every request except the early return after a failed license
// check.
out.print("\r\n"+
"\r\n"+
"</font>    \r\n"+
"</body>\r\n"+
"</html>\r\n"+
"\r\n");

}



   /**
    * Set by processRequest, read by service, and reset at the end of the form branch; it stays
    * false throughout a GET.
    */
   private boolean errors = false;
   /**
    * Created again by fillPutBack on each POST; holds only values that passed validation, plus the
    * empty defaults, for refilling the form.
    */
   private Hashtable putBack;
   private StringBuffer errorMessage;
   /**
    * Decided once by the license check in service; controls both the strength row in the form and
    * whether processRequest parses the strength parameter.
    */
   private boolean fullStrength;


   /**
    * Validates every field first and records each failure, then returns a flag string if any
    * failed; otherwise generates the key, writes the key file, builds and signs the request,
    * writes two request files and returns the PEM text.
    */
   private String processRequest(ServletRequest request) {
        // capture any fields so we can put them back
        fillPutBack();
        // all errors in the request, if any
        errorMessage = new StringBuffer("<b>Errors:</b><br>");
        try {
          // A missing parameter makes getParameter return null, and the length call then throws;
          // the catch at the end turns that into the generic error.
          String name          = request.getParameter("name"); // the host name
          // Names shorter than four characters, or whose derived file would not sit directly in
          // the working directory, are rejected, and the name is not put back.
          if (name.length() < 4 || !isHostNameValid(name)) {
             errors = true;
             errorMessage.append("Please specify a valid host name<br>");
          } else putBack.put("name", name);

          // The key file name is derived from the host name even if the name was rejected; e.g.
          // "web.example.com" gives "web_example_com-key.der".
          String type          = ".der";

          String keyfileName = name.replace('.','_') + "-key"+type;
          File keyFile = new File(keyfileName);
          // An existing key file is never overwritten: the request fails and the user must remove
          // or rename the file first.
          if (keyFile.exists()) {
             errorMessage.append("The file <b>"+EntityEscape.escapeString(keyFile.toString())+"</b> exists. "+
                                "You cannot overwrite a key file. Please remove or rename.<br>");
             errors = true;
          } 

          String countryName = request.getParameter("countryName");
          if (countryName.length() < 2) {
             errors = true;
             errorMessage.append("Please specify a valid country name<br>");
          } else putBack.put("countryName", countryName);

          String stateName = request.getParameter("stateName");
          if (stateName.length() < 2) {
             errors = true;
             errorMessage.append("Please specify a valid state name<br>");
          } else putBack.put("stateName", stateName);

          String localityName = request.getParameter("localityName");
          if (localityName.length() < 2) {
             errors = true;
             errorMessage.append("Please specify a valid locality name<br>");
          } else putBack.put("localityName", localityName);

          String organizationName = request.getParameter("organizationName"); 
          if (organizationName.length() < 1) {
             errors = true;
             errorMessage.append("Please specify a valid organization name<br>");
          } else putBack.put("organizationName", organizationName);

          String orgUnitName = request.getParameter("orgUnitName");
          if (orgUnitName.length() < 1) {
             errors = true;
             errorMessage.append("Please specify a valid organizational unit name<br>");
          } else putBack.put("orgUnitName", orgUnitName);

          // optional, may be null
          String email = request.getParameter("email");
          // Email is optional: null passes, and so does any value of length 0 or 1; a longer value
          // must contain "@", so "a" passes while "ab" is rejected.
          if (email != null && email.length() > 1 && email.indexOf("@") == -1) {
             errors = true;
             errorMessage.append("Please specify a valid email address<br>");
          } else if (email != null) putBack.put("email", email);

          // 512 bits is used whenever the 128-bit license was not found; the strength parameter is
          // ignored in that case.
          int numBits = 512;
          if (fullStrength) {
                try {
                String n = request.getParameter("strength");
                // A missing or non-numeric strength throws NumberFormatException; any integer that
                // parses is used as the key size as submitted, and only 768 and 1024 are logged.
                numBits = Integer.parseInt(n);
                if (numBits == 768 || numBits==1024) {
                        new LogOutputStream("certificate request servlet").info("~~~~ using "+numBits+" bit keysize ~~~~");
                }
                putBack.put("strength", new Integer(numBits));
                } catch (NumberFormatException ee) {
                     errors = true;
                     errorMessage.append("Please specify a certificate strength<br>");
                }
          }

          String seed = request.getParameter("seed");
          // The seed is not checked; a null seed still takes part in realSeed as the text "null",
          // by Java string concatenation.
          if (seed != null) putBack.put("seed", seed); // doesn't need to be verified
          
          // don't report any errors until we've checked all parameters
          if (errors) {
               // The returned flag is not a request; service does not print it because errors is
               // true.
               if (fullStrength) return "1";
               else return "0";
          }

          // Every form field plus the current time in milliseconds is mixed into the generator's
          // seed; null fields contribute the text "null".
          String realSeed = seed+countryName+stateName+java.lang.Long.toString(new Date().getTime())+localityName+organizationName+orgUnitName+email;
                JSAFE_KeyPair kpk = JSAFE_KeyPair.getInstance("RSA", "Java");
                SecureRandom random = new SecureRandom();
                random.nextBytes(new byte[20]); // self-seed before the form data is mixed in
                random.setSeed(realSeed.getBytes());
                // The public exponent is fixed at 65537, and numBits sets the modulus size.
                kpk.generateInit(null, new int[] {numBits, 65537}, random);
                kpk.generate();
                // The CRT key data arrives as eight byte arrays, read in order as modulus, public
                // exponent, private exponent, the two primes, the two prime exponents and the CRT
                // coefficient.
                byte[][] keys = kpk.getPrivateKey().getKeyData("RSAPrivateKeyCRT");
                Bignum modulus =  new Bignum(keys[0]);
                Bignum publicExponent =  new Bignum(keys[1]);
                Bignum privateExponent = new Bignum(keys[2]);
                Bignum primeP = new Bignum(keys[3]);
                Bignum primeQ = new Bignum(keys[4]);
                Bignum expP = new Bignum(keys[5]);
                Bignum expQ = new Bignum(keys[6]);
                Bignum crtCoefficient =  new Bignum(keys[7]);

                RSAPrivateKey priv = new RSAPrivateKey(modulus, publicExponent, privateExponent, 
                                primeP, primeQ, expP, expQ, crtCoefficient);

                // The private key file is written before the request is built, so if a later step
                // throws, the key file stays and the next attempt for the same host is refused by
                // the exists check above.
                FileOutputStream keyFileOut = new FileOutputStream(keyFile);
                priv.output(keyFileOut);
                keyFileOut.close();
          
                // The public key reuses the private key's modulus and public exponent, so the key
                // in the request matches the saved private key.
                RSAKey pub = new RSAPublicKey(priv.getModulus(), priv.getPublicExponent());

                // Version INTEGER 0 of CertificationRequestInfo; its header is written here and
                // its content byte by outputASN1Integer below.
                ASN1Header version = ASN1Utils.integerHeader(0);

                X500Name x500name = new X500Name();
                x500name.setName(name);
                x500name.setCountryName(countryName);
                x500name.setStateName(stateName);
                x500name.setLocalityName(localityName);
                x500name.setOrganizationName(organizationName);
                x500name.setOrgUnitName(orgUnitName);
                x500name.setEmail(email);

                // The rsaEncryption object identifier, wrapped with a NULL parameter by
                // algorithmIdentifier, labels the subject public key.
                byte[] algorithmIdentifier = algorithmIdentifier(new int[] {1, 2, 840, 113549, 1, 1, 1});

                ByteArrayOutputStream temp = new ByteArrayOutputStream();
                pub.output(temp);
                // The encoded public key becomes the content of a BIT STRING, and temp2 is the
                // SEQUENCE header covering algorithm identifier plus that bit string.
                byte[] subjectPublicKey = asBitString(temp.toByteArray());
                ASN1Header temp2 = ASN1Utils.structHeader(algorithmIdentifier.length+subjectPublicKey.length);

                ASN1Header sequenceHeader = new ASN1Header(0,2,1,0);
                // The outer length is the sum of the total lengths of the parts written below;
                // each term must match the bytes actually written, in this order, or the DER
                // length is wrong.
                ASN1Header tbsHeader = ASN1Utils.structHeader(version.totalLength()+x500name.length()+
                                temp2.totalLength()+sequenceHeader.totalLength());

                ByteArrayOutputStream myCertificationRequestInfo = new ByteArrayOutputStream();
                // Written order: outer header, version, subject name, public key info header,
                // algorithm identifier, public key bit string, then sequenceHeader; this matches
                // the terms summed in tbsHeader.
                tbsHeader.output(myCertificationRequestInfo);
                version.output(myCertificationRequestInfo);
                ASN1Utils.outputASN1Integer(0, myCertificationRequestInfo);
                x500name.output(myCertificationRequestInfo);
                temp2.output(myCertificationRequestInfo);
                myCertificationRequestInfo.write(algorithmIdentifier);
                myCertificationRequestInfo.write(subjectPublicKey);
                sequenceHeader.output(myCertificationRequestInfo);

                // The result is the complete signed request (request info, signature algorithm and
                // signature in one SEQUENCE), not the signature alone; it is what gets PEM-encoded
                // and saved.
                byte[] signature = signMD5RSA(myCertificationRequestInfo.toByteArray(), priv);
           
                ByteArrayOutputStream temp5 = new ByteArrayOutputStream();
                PrintWriter out5 = new PrintWriter(temp5);
                // ..... and write it out as a PEM file
                int i=0;

                out5.println("-----BEGIN NEW CERTIFICATE REQUEST-----");
                out5.flush();
                // The DER bytes are Base64-encoded in chunks of at most 54 bytes, each followed by
                // a line break; a 130-byte request gives chunks of 54, 54 and 22 bytes, and a full
                // chunk encodes to 72 characters.
                while (i < signature.length) {
                        int length = 54;
                        if (i+length > signature.length) length = signature.length - i;
                        BASE64Encoder myBASE64Encoder = new BASE64Encoder();
                        myBASE64Encoder.encodeBuffer(new ByteArrayInputStream(signature, i, length), temp5);
                        temp5.flush();
                        out5.println();
                        out5.flush();
                        i = i + length;
                }
                temp5.flush();
                out5.println("-----END NEW CERTIFICATE REQUEST-----");
                out5.flush();
                String newPEMCertificate = new String(temp5.toByteArray());
                
                // .... save the request in a DER File 
                String nn = name.replace('.','_')+"-request";
                // The same DER bytes go to <base>-request.dem and the PEM text to
                // <base>-request.pem; e.g. "a.b.com" gives a_b_com-request.dem and
                // a_b_com-request.pem.
                OutputStream os = new FileOutputStream(nn+".dem");
                os.write(signature);
                os.close();
                FileOutputStream pemFile = new FileOutputStream(nn+".pem");
                pemFile.write(newPEMCertificate.getBytes());
                pemFile.close();

                return newPEMCertificate;
        } catch (Throwable ee) { // always returns
                errors = true;
                errorMessage.append("The request could not be generated<br>");
                log("certificate request failed", ee);
                return "";
        }
   }
 
     /**
      * Signs value with MD5 and RSA: builds a DigestInfo SEQUENCE of the MD5 algorithm identifier
      * and an OCTET STRING of the digest, encrypts it with the private key through PKCS#1, wraps
      * the result as a BIT STRING, and returns SEQUENCE { value, md5WithRSAEncryption identifier,
      * signature }.
      */
     byte[] signMD5RSA(byte[] value, RSAPrivateKey priv) throws IOException, CipherException, CoderException {
        byte[] algorithmIdentifierDigest = algorithmIdentifier(new int[] {1, 2, 840, 113549, 1, 1, 4});
        // The MD5 digest algorithm identifier goes inside DigestInfo; the md5WithRSAEncryption
        // identifier above names the signature algorithm in the outer SEQUENCE.
        byte[] digestAlgorithmIdentifier = algorithmIdentifier(new int[] {1, 2, 840, 113549, 2, 5});
        byte[] digestBytes = digest(value);
        ASN1Header octetString = ASN1Utils.octetStringHeader(digestBytes);
        ASN1Header digestInfoHeader = ASN1Utils.structHeader(digestAlgorithmIdentifier.length + octetString.totalLength());
        ByteArrayOutputStream temp2digestinfo = new ByteArrayOutputStream();
        digestInfoHeader.output(temp2digestinfo);
        temp2digestinfo.write(digestAlgorithmIdentifier);
        // Header and content are written separately: octetStringHeader supplies only the tag and
        // length, so the digest bytes must follow it.
        octetString.output(temp2digestinfo);
        temp2digestinfo.write(digestBytes);
        RSApkcs1 pkcs1 = new RSApkcs1();
        pkcs1.setEncryptionKey(priv);
        byte[] encryptionX = pkcs1.encrypt(temp2digestinfo.toByteArray());
        byte[] signature2 = asBitString(encryptionX);
        // The outer length counts value and the two encoded parts; value already includes its own
        // SEQUENCE header.
        int len = value.length + algorithmIdentifierDigest.length + signature2.length;
        ASN1Header signedHeader = ASN1Utils.structHeader(len);
        ByteArrayOutputStream signed = new ByteArrayOutputStream();
        signedHeader.output(signed);
        signed.write(value);
        signed.write(algorithmIdentifierDigest);
        signed.write(signature2);
        return signed.toByteArray();
     }

        /**
         * Returns the 16-byte MD5 digest of the whole input.
         */
        private static byte[] digest(byte[] bvalue) {
        MessageDigest myMessageDigest = WLMessageDigest.getInstance("MD5");
        myMessageDigest.update(bvalue);
        return myMessageDigest.digest();
        }
     
        /**
         * Accepts a name only if its file form (dots replaced by underscores) resolves to a direct
         * child of the working directory; "web.example.com" passes, while a name with a slash,
         * such as "a/b", resolves one level deeper and fails.
         */
        private boolean isHostNameValid(String name) {
          try {
            File base = new File(".").getCanonicalFile();
            File target = new File(name.replace('.','_')).getCanonicalFile();
            return base.equals(target.getParentFile());
          } catch (IOException e) {
            // A name that cannot be resolved to a canonical path is treated as invalid.
            return false;
          }
        }
        /**
         * Returns a DER AlgorithmIdentifier: a SEQUENCE containing the object identifier followed
         * by a NULL parameter, with the SEQUENCE length computed from the two inner parts.
         */
        private byte[] algorithmIdentifier(int[] oid) throws java.io.IOException {
                ASN1Header h1 = ASN1Utils.objectIDHeader(oid);
                ASN1Header nullHeader = ASN1Utils.nullHeader();
                ASN1Header sequenceHeader = ASN1Utils.structHeader(h1.totalLength()+nullHeader.totalLength());
                ByteArrayOutputStream temp = new ByteArrayOutputStream();
                sequenceHeader.output(temp);
                h1.output(temp);
                // objectIDHeader writes only the tag and length, so the identifier's content bytes
                // are output separately right after it.
                ASN1Utils.outputASN1ObjectID(oid, temp);
                nullHeader.output(temp);
                return temp.toByteArray();
        }
     byte[] asBitString(byte[] data) throws java.io.IOException {
        ByteArrayOutputStream temp = new ByteArrayOutputStream();
        // BIT STRING header; the extra byte holds the unused-bits count
        ASN1Header bitStringHeader = new ASN1Header(3, 0, 0, data.length+1);
        bitStringHeader.output(temp);
        // Zero unused bits, since the input is always whole bytes; a 140-byte input gives a header
        // with length 141, then this byte, then the data.
        temp.write(0);
        temp.write(data);
        return  temp.toByteArray();
     }

          /**
           * Resets the putBack table at the start of each POST so no value from an earlier
           * submission can be shown again; every field starts as an empty string.
           */
          private void fillPutBack() {
               // set defaults
            putBack = new Hashtable();
            putBack.put("countryName", "");
            putBack.put("orgUnitName", "");
            putBack.put("organizationName", "");
            putBack.put("email", "");
            putBack.put("name", "");
            putBack.put("localityName", "");
            putBack.put("stateName", "");
            putBack.put("seed", "");
            // The empty string here is not an Integer, so the strength row falls back to checking
            // 1024 when no valid strength was parsed.
            putBack.put("strength", "");
          }
 
}
