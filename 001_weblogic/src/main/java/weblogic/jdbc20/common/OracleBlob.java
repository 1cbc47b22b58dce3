/*
 * Lets a blob expose a binary output stream for writing; BlobProxy checks for this interface.
 */
package weblogic.jdbc20.common;

import java.io.OutputStream;
import java.sql.SQLException;

public interface OracleBlob {
  public OutputStream getBinaryOutputStream()
    throws SQLException;
}
