/*
 * Declares a remotely callable prepared statement that adds ASCII, Unicode and binary stream
 * setters taking a BlockGetter, a length and an id instead of an InputStream.
 */
package weblogic.jdbc.rmi.internal;

import java.sql.SQLException;

import weblogic.jdbc.common.internal.BlockGetter;
import weblogic.rmi.Remote;

/**
 * Extends both Remote and the JDBC interface, so implementers must also provide every standard
 * PreparedStatement method.
 */
public interface PreparedStatement extends Remote, 
    java.sql.PreparedStatement
{
    public void setAsciiStream(int i, BlockGetter in, int length, int id) 
        throws SQLException;

    public void setUnicodeStream(int i, BlockGetter in, int length, int id) 
        throws SQLException;

    public void setBinaryStream(int i, BlockGetter in, int length, int id) 
        throws SQLException;

}
