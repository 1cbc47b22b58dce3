/*
 * Maps a codeset name to bytes per CLOB character: one for null, empty or ASCII, otherwise two.
 */
package weblogic.db.oci;

/** the static OCI/JDK codeset charset translator.
  */

public
final class OciCharset
{
    static public int bytesPerCLOBChar(String codeset)
    {
        if (codeset == null || codeset.equals(""))
            return 1;
        if (codeset.equalsIgnoreCase("ASCII"))
            return 1;
        return 2;           
    }
}
