/*
 * Capability interface for clobs that can be written through an ASCII byte stream or a character
 * writer.
 */
package weblogic.jdbc20.common;

import java.io.OutputStream;
import java.io.Writer;
import java.sql.SQLException;

public abstract interface OracleClob
{
  public abstract OutputStream getAsciiOutputStream()
    throws SQLException;

  public abstract Writer getCharacterOutputStream()
    throws SQLException;
}
