package weblogic.jdbcbase.t3.internal;

import java.io.InputStream;

/**
 * A string read as a Unicode stream: two bytes a character, high byte first.
 */
public class UnicodeInputStream extends InputStream
{
  private String s;
  private int pos = 0;

  public UnicodeInputStream(String s) {
    this.s = s;
  }

  public int read() {
    if (pos >= 2 * s.length()) return -1;
    char c = s.charAt(pos / 2);
    return (pos++ % 2 == 0) ? (c >> 8) & 0xff : c & 0xff;
  }

  public int available() {
    return 2 * s.length() - pos;
  }
}
