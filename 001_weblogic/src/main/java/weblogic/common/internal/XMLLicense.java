/*
 * Builds the text of a licenses document: the opening tag and CRLF at construction, one line per
 * added key, and the closing tag at toString. All keys must be added before toString.
 */
package weblogic.common.internal;

public class XMLLicense {
  private StringBuffer xml_license;

  private final String WL_LICENSE_PRE = "<WEBLOGIC-LICENSES>";
  private final String WL_LICENSE_POST = "</WEBLOGIC-LICENSES>";
  private final String CRLF = "\r\n";

  public XMLLicense() {
    xml_license = new StringBuffer();
    xml_license.append(WL_LICENSE_PRE + CRLF);
  }
  public void addLicenseKey(XMLLicenseKey l_key) {
    xml_license.append(l_key.toString() + CRLF);
  }
  public String toString() {
    xml_license.append(WL_LICENSE_POST);
    return xml_license.toString();
  }


}
