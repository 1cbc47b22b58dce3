/*
 * Captures the root CA of a client certificate presented over HTTPS and shows the outcome on an
 * admin page. composePage works in three steps: it reads the client certificate from the
 * response's SSL socket, writes that chain's root CA beside the configured client root CA file,
 * then renders the last message set in a one-row table with a help link. Each step may replace the
 * single message string, so the page shows the latest outcome.
 */
package admin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.html.AnchorElement;
import weblogic.html.MarkupElement;
import weblogic.html.ServletPage;
import weblogic.html.StringElement;
import weblogic.html.TableElement;
import weblogic.security.SSL.SSLCertificate;
import weblogic.security.SSL.SSLSocket;
import weblogic.security.X500Name;
import weblogic.security.X509;
import weblogic.servlet.internal.ServletResponseImpl;
import weblogic.t3.services.InputFileProperty;
import weblogic.t3.srvr.T3Srvr;

/**
 * AdminCaptureRootCA.java
 * 
 * This is a servlet that captures the root CA out of a CC coming through HTTPS.
 */

public class AdminCaptureRootCA extends AdminServlet {
  public boolean composePage(HttpServletRequest req, HttpServletResponse res, ServletPage page) {
    boolean writeHeader= false;

    SSLCertificate cc= null;
    // Stays as shown when no client certificate arrives or the configured root CA file does not
    // exist.
    String message= "Found no certificate to capture.";
    try {
      ServletResponseImpl resImpl= (ServletResponseImpl) res;
      // Over plain HTTP the socket is not an SSLSocket, so the cast throws, the message below
      // replaces the default, and cc stays null, which skips the capture block.
      cc= ((SSLSocket) resImpl.getSocket()).getClientCert();
    } catch (ClassCastException ce) {
      message= "Sorry, this page must be accessed through HTTPS.";
    }

    try {
      if (cc != null) {
        X509 rootca= cc.rootCA();
        String ca= rootca.getHolder().getOrganizationName();
        String org= ((X509) cc.certificateList.elementAt(0)).getHolder().getName();
        InputFileProperty thing= (InputFileProperty) T3Srvr.getT3Srvr().getConfig().findProperty("weblogic.security.clientRootCA");
        File clientrootca= thing.getValue();
        if (clientrootca.exists()) {
          String path= clientrootca.getPath();
          // The capture goes to a sibling file, not the configured one: a setting of /conf/ca.pem
          // writes /conf/ca.pem.captured, so the existing root CA file is left unchanged.
          File captured= new File(path + ".captured");
          FileOutputStream out= new FileOutputStream(captured);
          rootca.output(out);
          out.close();
          message= new StringBuffer("Captured ").append(ca).append("'s certificate of ").append(org).append(" into ").append(captured.getPath()).append(".").toString();
        }
      }
    } catch (IOException ie) {
      message= "Could not capture the root CA certificate: " + ie.getMessage();
    }

    try {
      setTitle("Client Certificate");

      TableElement table= new TableElement();
      table.setBorder(1).setCellPadding(5);
      addHtmlRow(table, new StringElement(message));

      page.getBody().
        addElement(table).
        addElement(MarkupElement.BeginParagraph).
        addElement(new AnchorElement(securityHelpURL, "Client Root CA Capture help", helpWindow)).
        addElement(MarkupElement.BeginParagraph);
    } catch (Exception ex) {
      try {
        showException(ex, res.getOutputStream());
      } catch (IOException ec) {}
    }
    return writeHeader;
  }

}

// End: AdminCaptureRootCA.java
