package weblogic.jdbc20.rmi.internal;

import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

import weblogic.jdbc.common.internal.BlockGetter;
import weblogic.rmi.Remote;

/**
 * Remote view of a java.sql.ResultSet; stream columns can be read through a BlockGetter.
 * The JDBC methods that are not remote calls are answered here and fail.
 */
public interface ResultSet extends Remote, java.sql.ResultSet {
    /**
     * The BlockGetter that hands out the blocks of the streams registered with registerStream.
     */
    public BlockGetter getBlockGetter() throws SQLException;

    /**
     * Registers the binary stream of a column of the current row, read in blocks of chunkSize
     * bytes; returns its id with the BlockGetter.
     */
    public int registerStream(int column, int chunkSize) throws SQLException;

    public int registerStream(String column, int chunkSize) throws SQLException;

    default int getHoldability() throws SQLException {
        throw new SQLFeatureNotSupportedException("getHoldability is not a remote JDBC call");
    }

    default java.io.Reader getNCharacterStream(String p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getNCharacterStream is not a remote JDBC call");
    }

    default java.io.Reader getNCharacterStream(int p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getNCharacterStream is not a remote JDBC call");
    }

    default java.sql.NClob getNClob(String p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getNClob is not a remote JDBC call");
    }

    default java.sql.NClob getNClob(int p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getNClob is not a remote JDBC call");
    }

    default String getNString(String p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getNString is not a remote JDBC call");
    }

    default String getNString(int p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getNString is not a remote JDBC call");
    }

    default <T> T getObject(String p1, Class<T> p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("getObject is not a remote JDBC call");
    }

    default <T> T getObject(int p1, Class<T> p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("getObject is not a remote JDBC call");
    }

    default java.sql.RowId getRowId(String p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getRowId is not a remote JDBC call");
    }

    default java.sql.RowId getRowId(int p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getRowId is not a remote JDBC call");
    }

    default java.sql.SQLXML getSQLXML(String p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getSQLXML is not a remote JDBC call");
    }

    default java.sql.SQLXML getSQLXML(int p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getSQLXML is not a remote JDBC call");
    }

    default java.net.URL getURL(String p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getURL is not a remote JDBC call");
    }

    default java.net.URL getURL(int p1) throws SQLException {
        throw new SQLFeatureNotSupportedException("getURL is not a remote JDBC call");
    }

    default boolean isClosed() throws SQLException {
        throw new SQLFeatureNotSupportedException("isClosed is not a remote JDBC call");
    }

    default boolean isWrapperFor(Class<?> iface) throws SQLException {
        return iface.isInstance(this);
    }

    default <T> T unwrap(Class<T> iface) throws SQLException {
        if (iface.isInstance(this)) return iface.cast(this);
        throw new SQLException("Not a wrapper for " + iface.getName());
    }

    default void updateArray(String p1, java.sql.Array p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateArray is not a remote JDBC call");
    }

    default void updateArray(int p1, java.sql.Array p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateArray is not a remote JDBC call");
    }

    default void updateAsciiStream(String p1, java.io.InputStream p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateAsciiStream is not a remote JDBC call");
    }

    default void updateAsciiStream(String p1, java.io.InputStream p2, long p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateAsciiStream is not a remote JDBC call");
    }

    default void updateAsciiStream(int p1, java.io.InputStream p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateAsciiStream is not a remote JDBC call");
    }

    default void updateAsciiStream(int p1, java.io.InputStream p2, long p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateAsciiStream is not a remote JDBC call");
    }

    default void updateBinaryStream(String p1, java.io.InputStream p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateBinaryStream is not a remote JDBC call");
    }

    default void updateBinaryStream(String p1, java.io.InputStream p2, long p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateBinaryStream is not a remote JDBC call");
    }

    default void updateBinaryStream(int p1, java.io.InputStream p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateBinaryStream is not a remote JDBC call");
    }

    default void updateBinaryStream(int p1, java.io.InputStream p2, long p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateBinaryStream is not a remote JDBC call");
    }

    default void updateBlob(String p1, java.sql.Blob p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateBlob is not a remote JDBC call");
    }

    default void updateBlob(String p1, java.io.InputStream p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateBlob is not a remote JDBC call");
    }

    default void updateBlob(String p1, java.io.InputStream p2, long p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateBlob is not a remote JDBC call");
    }

    default void updateBlob(int p1, java.sql.Blob p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateBlob is not a remote JDBC call");
    }

    default void updateBlob(int p1, java.io.InputStream p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateBlob is not a remote JDBC call");
    }

    default void updateBlob(int p1, java.io.InputStream p2, long p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateBlob is not a remote JDBC call");
    }

    default void updateBytes(String p1, byte[] p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateBytes is not a remote JDBC call");
    }

    default void updateBytes(int p1, byte[] p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateBytes is not a remote JDBC call");
    }

    default void updateCharacterStream(String p1, java.io.Reader p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateCharacterStream is not a remote JDBC call");
    }

    default void updateCharacterStream(String p1, java.io.Reader p2, long p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateCharacterStream is not a remote JDBC call");
    }

    default void updateCharacterStream(int p1, java.io.Reader p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateCharacterStream is not a remote JDBC call");
    }

    default void updateCharacterStream(int p1, java.io.Reader p2, long p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateCharacterStream is not a remote JDBC call");
    }

    default void updateClob(String p1, java.sql.Clob p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateClob is not a remote JDBC call");
    }

    default void updateClob(String p1, java.io.Reader p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateClob is not a remote JDBC call");
    }

    default void updateClob(String p1, java.io.Reader p2, long p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateClob is not a remote JDBC call");
    }

    default void updateClob(int p1, java.sql.Clob p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateClob is not a remote JDBC call");
    }

    default void updateClob(int p1, java.io.Reader p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateClob is not a remote JDBC call");
    }

    default void updateClob(int p1, java.io.Reader p2, long p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateClob is not a remote JDBC call");
    }

    default void updateNCharacterStream(String p1, java.io.Reader p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateNCharacterStream is not a remote JDBC call");
    }

    default void updateNCharacterStream(String p1, java.io.Reader p2, long p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateNCharacterStream is not a remote JDBC call");
    }

    default void updateNCharacterStream(int p1, java.io.Reader p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateNCharacterStream is not a remote JDBC call");
    }

    default void updateNCharacterStream(int p1, java.io.Reader p2, long p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateNCharacterStream is not a remote JDBC call");
    }

    default void updateNClob(String p1, java.sql.NClob p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateNClob is not a remote JDBC call");
    }

    default void updateNClob(String p1, java.io.Reader p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateNClob is not a remote JDBC call");
    }

    default void updateNClob(String p1, java.io.Reader p2, long p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateNClob is not a remote JDBC call");
    }

    default void updateNClob(int p1, java.sql.NClob p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateNClob is not a remote JDBC call");
    }

    default void updateNClob(int p1, java.io.Reader p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateNClob is not a remote JDBC call");
    }

    default void updateNClob(int p1, java.io.Reader p2, long p3) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateNClob is not a remote JDBC call");
    }

    default void updateNString(String p1, String p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateNString is not a remote JDBC call");
    }

    default void updateNString(int p1, String p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateNString is not a remote JDBC call");
    }

    default void updateRef(String p1, java.sql.Ref p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateRef is not a remote JDBC call");
    }

    default void updateRef(int p1, java.sql.Ref p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateRef is not a remote JDBC call");
    }

    default void updateRowId(String p1, java.sql.RowId p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateRowId is not a remote JDBC call");
    }

    default void updateRowId(int p1, java.sql.RowId p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateRowId is not a remote JDBC call");
    }

    default void updateSQLXML(String p1, java.sql.SQLXML p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateSQLXML is not a remote JDBC call");
    }

    default void updateSQLXML(int p1, java.sql.SQLXML p2) throws SQLException {
        throw new SQLFeatureNotSupportedException("updateSQLXML is not a remote JDBC call");
    }
}
