package weblogic.utils.jar;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class JarUtils {
  public static final byte[] jarMagicNumber = {
                            0x50, 0x4b, 0x03, 0x04
                            };

  /**
   * Tests whether a file is in the ZIP file format.
   * The method checks if the first four bytes of the file
   * contain the <em>ZIP header</em>
   * (<tt>0x50</tt>, <tt>0x4b</tt>, <tt>0x03</tt>, <tt>0x04</tt>).
   * If they do, it is considered to be in ZIP format, even
   * if the file does not comply with the ZIP file format
   * specification.
   * @param file the file to be tested
   * @return true if and only if the file begins with
   *        <tt>0x50</tt>, <tt>0x4b</tt>, <tt>0x03</tt>, <tt>0x04</tt>
   */
  public static boolean isJar(File file) {
      InputStream fis = null;
      try {
        fis = new FileInputStream(file);
        byte[] fileMagicNumber = new byte[4];
        int totalread = 0;
        // One read may return fewer than four bytes, so reading repeats until four arrive or the
        // file ends.
        while (totalread < 4) {
            int bytesread = fis.read(fileMagicNumber, totalread,
                                   (4 - totalread));
            if (bytesread == -1)
                break;
            totalread += bytesread;
        }
        // Files shorter than four bytes are not treated as zip files.
        if (totalread < 4) {
            return false;
        }
        for (int i = 0; i < 4; i++) {
          if (fileMagicNumber[i] != jarMagicNumber[i]) {
            return false;
          }
        }
      }
      catch (IOException ex) {
        // A missing or unreadable file counts as not a zip file.
        return false;
      } finally {
          try {
              // Errors on close are ignored; they do not change the result.
              if (fis != null) fis.close();
          } catch (IOException ioe) {}
      }
    return true;
  }

}
