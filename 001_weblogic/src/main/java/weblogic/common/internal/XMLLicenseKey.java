/*
 * Builds the text of one LICENSE element from the fields of a FileInfo. toString closes the
 * element, so it should be called once, after construction.
 */
package weblogic.common.internal;

public class XMLLicenseKey {

  private StringBuffer xml_license_entry;
  private final String CRLF = "\r\n";
  private final String WL_LICENSE_ENTRY_PRE = "  <LICENSE ";
  private final String WL_LICENSE_ENTRY_POST = "  />";
  private final String PRODUCT_STR = "PRODUCT";
  private final String IP_STR ="IP";
  private final String UNITS_STR = "UNITS";
  private final String EXPIRATION_STR = "EXPIRATION";
  private final String KEY_STR = "KEY";
  private final String WHITE_SPACE = "    ";

  public final int PRODUCT = 1;
  public final int IP = 2;
  public final int UNITS = 3;
  public final int EXPIRATION = 4;
  public final int KEY = 5;

  public XMLLicenseKey(FileInfo lic_info ) {
    xml_license_entry = new StringBuffer();
    xml_license_entry.append(WL_LICENSE_ENTRY_PRE);
    int fsize = -1;
    String units = null;
    
    addlnAttrib(PRODUCT_STR, lic_info.getName());
    addAttrib(WHITE_SPACE + IP_STR, lic_info.getIPAddr());


    fsize = lic_info.getFsize();
    // A value of -1 from getFsize gives UNITS="unlimited"; any other value is written in decimal,
    // so 25 gives UNITS="25".
    if(fsize == -1 ) {
      units = "unlimited";
    } else {
      units = Integer.toString(fsize);
    }
 
    addAttrib("  " + UNITS_STR, units);
    addlnAttrib("  " + EXPIRATION_STR, lic_info.getLastMod());
    addlnAttrib(WHITE_SPACE + KEY_STR, lic_info.getPermissions());
  }
  private void addAttrib(String name, String value) {
    xml_license_entry.append(name + "=" + "\"" + value + "\"" );
  }
  private void addlnAttrib(String name, String value) {
    xml_license_entry.append(name + "=" + "\"" + value + "\"" + CRLF);
  }
  public String toString() {
    xml_license_entry.append(WL_LICENSE_ENTRY_POST);
    return xml_license_entry.toString();
  }

}
