/*
 * Declares two executeWriteText overloads that differ only in where the data comes from: a byte
 * range (buf, offset, size) or an InputStream with a size. It also declares getTextTimestamp, and
 * every method may throw SQLException.
 */
package weblogic.jdbc.common.internal;

import java.io.InputStream;
import java.sql.SQLException;

public interface Textable
{
    int executeWriteText(String tableName, String columnName, byte[] textPtr, boolean doLog, byte[] buf, int offset,int size, byte[] timestampOut) throws SQLException;

    int executeWriteText(String tableName, String columnName, byte[] textPtr, boolean doLog, InputStream stream,int size, byte[] timestampOut) throws SQLException;

    byte[] getTextTimestamp() throws SQLException;
}
