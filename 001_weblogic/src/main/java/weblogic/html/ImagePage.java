package weblogic.html;

import java.io.IOException;
import java.io.OutputStream;

import weblogic.utils.FileUtils;

/**
 * This class defines a page that will send an image back to the user.
 */
public class ImagePage extends WebPage {
  /**
   * Holds the caller's array by reference. Later changes to that array show up in output.
   */
  private byte imgdata[] = null;
  
  /**
   * This constructor creates a new web page with an image in it.
   * @param content_type The image's content type.
   * @param imgbyte The array of bytes that constitute the image.
   */
  public ImagePage (String content_type, byte [] imgbyte) { 
     // The content type becomes "image/" plus the lowercased name, e.g. "GIF" gives "image/gif".
     // Null or empty leaves it unset.
     this(imgbyte);
     if (content_type != null && content_type.length() > 0)
       contentType("image/" + content_type.toLowerCase());
  }
  
  public ImagePage (String content_type, String filename) throws java.io.IOException { 
    this(filename);    
    if (content_type != null && content_type.length() > 0)
      contentType("image/" + content_type.toLowerCase());
  }
	
  public ImagePage (byte [] imgbyte) { imgdata = imgbyte; }
   
  public ImagePage (String filename) throws java.io.IOException { 
    // File read errors surface as IOException from this constructor.
    this(FileUtils.getFileBytes(filename));
  }
   
  public void output(OutputStream out) throws java.io.IOException {
    out.flush();
    // The page header is written only when a content type is set.
    if (!contentType().equals(""))
      super.output(out);
    
    // Flushing here sends the header before any image bytes.
    out.flush();	  
	  
    if (imgdata != null && out == System.out) {
      if (out == System.out)
        AudioPage.writeBinary(out, imgdata);
      else AudioPage.writeBinary(out, imgdata);
      }
	  	  
      else if (imgdata != null) {
        byte   b[] = imgdata;
        int    count = b.length;
        int    offs = 0;
        int    outlen = 512;
	    // Writes 512-byte chunks with a shorter last one, e.g. 1300 bytes go out as 512, 512, 276.
	    // An empty array makes one zero-length write.
	    do {
          if ((offs + outlen) > count)
            outlen = count - offs;
          out.write(b, offs, outlen);
   	      out.flush();
          offs += outlen;
        } while (offs < count);
      }
   	}
}
