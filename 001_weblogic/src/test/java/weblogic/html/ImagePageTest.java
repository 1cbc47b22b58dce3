package weblogic.html;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

/**
 * An image page sends the image's bytes as they are.
 */
public class ImagePageTest {

  @Test
  public void imageBytesAreSentOnce() throws Exception {
    byte[] img = new byte[1300];
    for (int i = 0; i < img.length; i++) img[i] = (byte) i;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    new ImagePage(img).output(out);
    assertArrayEquals(img, out.toByteArray());
  }
}
