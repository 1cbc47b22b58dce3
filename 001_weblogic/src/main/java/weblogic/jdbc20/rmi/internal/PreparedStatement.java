package weblogic.jdbc20.rmi.internal;

import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

import weblogic.jdbc.common.internal.BlockGetter;

/**
 * Remote view of a java.sql.PreparedStatement; stream parameters travel as BlockGetters.
 * The JDBC methods that are not remote calls are answered here and fail.
 */
public interface PreparedStatement extends Statement, java.sql.PreparedStatement {
    /**
     * Receives the stream as a BlockGetter plus the id that register returned for it.
     */
    public void setAsciiStream(int i, BlockGetter b, int length, int id) throws SQLException;

    public void setUnicodeStream(int i, BlockGetter b, int length, int id) throws SQLException;

    public void setBinaryStream(int i, BlockGetter b, int length, int id) throws SQLException;

    default java.sql.ParameterMetaData getParameterMetaData() throws SQLException {
        throw new SQLFeatureNotSupportedException("getParameterMetaData is not a remote JDBC call");
    }

    default void setAsciiStream(int p1, java.io.InputStream p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setAsciiStream is not a remote JDBC call");
    }

    default void setAsciiStream(int p1, java.io.InputStream p2, long p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("setAsciiStream is not a remote JDBC call");
    }

    default void setBinaryStream(int p1, java.io.InputStream p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setBinaryStream is not a remote JDBC call");
    }

    default void setBinaryStream(int p1, java.io.InputStream p2, long p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("setBinaryStream is not a remote JDBC call");
    }

    default void setBlob(int p1, java.io.InputStream p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setBlob is not a remote JDBC call");
    }

    default void setBlob(int p1, java.io.InputStream p2, long p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("setBlob is not a remote JDBC call");
    }

    default void setBytes(int p1, byte[] p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setBytes is not a remote JDBC call");
    }

    default void setCharacterStream(int p1, java.io.Reader p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setCharacterStream is not a remote JDBC call");
    }

    default void setCharacterStream(int p1, java.io.Reader p2, long p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("setCharacterStream is not a remote JDBC call");
    }

    default void setClob(int p1, java.io.Reader p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setClob is not a remote JDBC call");
    }

    default void setClob(int p1, java.io.Reader p2, long p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("setClob is not a remote JDBC call");
    }

    default void setNCharacterStream(int p1, java.io.Reader p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setNCharacterStream is not a remote JDBC call");
    }

    default void setNCharacterStream(int p1, java.io.Reader p2, long p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("setNCharacterStream is not a remote JDBC call");
    }

    default void setNClob(int p1, java.sql.NClob p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setNClob is not a remote JDBC call");
    }

    default void setNClob(int p1, java.io.Reader p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setNClob is not a remote JDBC call");
    }

    default void setNClob(int p1, java.io.Reader p2, long p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("setNClob is not a remote JDBC call");
    }

    default void setNString(int p1, String p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setNString is not a remote JDBC call");
    }

    default void setRowId(int p1, java.sql.RowId p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setRowId is not a remote JDBC call");
    }

    default void setSQLXML(int p1, java.sql.SQLXML p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setSQLXML is not a remote JDBC call");
    }

    default void setURL(int p1, java.net.URL p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("setURL is not a remote JDBC call");
    }
}
