package weblogic.servlet.internal.session;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Vector;

import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.servlet.ServletException;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import weblogic.jdbc.pool.Driver;
import weblogic.utils.NestedRuntimeException;
import weblogic.utils.StackTraceUtils;
import weblogic.utils.UnsyncHashtable;

/**
  Session whose state is stored in the wl_servlet_sessions table.
 */
public class ClusteredSessionJDBC extends SessionData implements HttpSession {
    /**
     * Both flags are constants set to true, so the logging guarded by verbose always runs.
     */
    private static final boolean debug = true;
    private static final boolean verbose = true;
    private java.util.Properties jdbcProps;
    private Dictionary ejbAttributes;

    /**
     * Called by a ServletContext when a new HttpSession is to be
     * created.
     *
     * @param id a cluster universal unique session id.
     * @param context the ctx to use when creating remote
     * session refs
     */
    public static ClusteredSessionJDBC newSession(    
        String id, SessionContext context, java.util.Properties jdbcProps)
                throws ServletException {

        // The row is inserted at once because dbUpdate fails when no row has this id. Any failure,
        // serialization included, comes back as a ServletException carrying the stack trace text.
        ClusteredSessionJDBC sess = null;
        try {
            sess = new ClusteredSessionJDBC(id, context, jdbcProps);
            sess.dbCreate();
            return sess;
        }
        catch (Exception e) {
            throw new ServletException("Could not initialize session:" +
                StackTraceUtils.throwable2StackTrace(e));
        }
    }

    /**
     * Builds the session from the stored row. If no row has this id, a ServletException is thrown.
     */
    public static ClusteredSessionJDBC getSession(    
            String id, SessionContext context, java.util.Properties jdbcProps)
                    throws ServletException {

        ClusteredSessionJDBC sess = null;
        try {
            sess = new ClusteredSessionJDBC(id, context, jdbcProps);
            sess.dbRefresh();
            return sess;
        }
        catch (Exception e) {
            throw new ServletException("Could not initialize session:" +
                StackTraceUtils.throwable2StackTrace(e));
        }
    }



    /**
     * Called to get a list of all available ids.
     *
     */
    public static Enumeration getIds(java.util.Properties jdbcProps)
        throws ServletException
    {
        Connection conn = null;
        Statement stmt = null;
        ResultSet rs = null;
        Vector sessionIds = null;

        sessionIds = new Vector();

        try {
            conn = getConnection(jdbcProps);
            stmt = conn.createStatement();
            // Reads every stored id. An empty table gives an empty enumeration.
            rs = stmt.executeQuery("select wl_id from wl_servlet_sessions");
            while (rs.next()) { 
                sessionIds.addElement(rs.getString(1));
            }
        } catch (java.sql.SQLException e) {
            throw new ServletException("Problem retrieving ids:" +
                StackTraceUtils.throwable2StackTrace(e));
        } finally {
            // Each close is tried on its own, so a failed or never-opened resource does not stop
            // the others from closing.
            try { rs.close(); } catch (Exception e) { };
            try { stmt.close(); } catch (Exception e) { };
            try { conn.close(); } catch (Exception e) { };
        }
        return sessionIds.elements();
    }


    /** 
     * This should only be called by getSession or newSession.
     *
     */
    public ClusteredSessionJDBC(String id, SessionContext context, java.util.Properties jdbcProps) throws ServletException {
        // No database access happens here. newSession or getSession must follow to store or load
        // the row.
        super.id = id;
        this.jdbcProps = jdbcProps; 
        sessionContext = context;
    }


    /**
     * Every database method opens its own connection and closes it in its finally block. No
     * connection is held between calls.
     */
    private static Connection getConnection(java.util.Properties jdbcProps) 
        throws ServletException
    {
        if(verbose)System.out.println("Connecting with " + jdbcProps);
        Connection conn = null;
        try {
            // Connections come from the weblogic pool
            Driver driver = new Driver();
            conn = driver.connect("jdbc:weblogic:pool", jdbcProps);

            // Set auto-commit to true
            conn.setAutoCommit(true);
            return conn;
        }
        catch (java.sql.SQLException e) {
            // conn is still null if connect itself threw. The exception from that close is
            // ignored.
            try { conn.close(); } catch (Exception ex) { };
            throw new ServletException("Problem getting a database " +
                "connection:" + StackTraceUtils.throwable2StackTrace(e));
        }
    }


    /**
     * Create a new database entry to represent this session.
     * isValid will be set to false if an exception occurs.
     *
     * @throws SQLException 
     * @throws ServletException if the attributes can't be serialized
     * or the insert fails
     */
    private void dbCreate() throws SQLException, ServletException
    {
        if (verbose) System.out.println("dbCreate:");
        Connection conn = null;
        PreparedStatement pstmt = null;

        try {
            conn = getConnection(jdbcProps);
            pstmt = conn.prepareStatement("insert into wl_servlet_sessions " +
                "(wl_id, wl_is_new, wl_create_time, wl_session_values, " +
                "wl_is_valid, wl_access_time) values (?, ?, ?, ?, ?, ?)");

            // Parameter indexes must follow the column order in the insert list.
            pstmt.setString(1, id);
            pstmt.setBoolean(2, isNew);
            pstmt.setLong(3, creationTime);
            
            try {
                // Attributes are serialized before the insert runs, so a serialization failure
                // leaves no row behind.
                pstmt.setBytes(4, serializeAttributes());
            }
            catch (java.io.IOException e) {
                isValid = false;
                throw new ServletException(
                "Could not serialize attributes to create session " + id +
                ":\n" + StackTraceUtils.throwable2StackTrace(e));
            }

            pstmt.setBoolean(5, isValid);
            pstmt.setLong(6, accessTime);

            // Exactly one inserted row counts as success. Any other count marks the session
            // invalid.
            if (pstmt.executeUpdate() == 1) {
                // nothing to do here
            }
            else {
                isValid = false;
                throw new ServletException("Failed to create session " + id +
                    " in database");
            }
        }
        catch (RuntimeException re) {
            isValid = false;
            throw re;
        }
        catch (SQLException e) {
            isValid = false;
            throw e;
        }
        finally {
            try { pstmt.close(); } catch (Exception e) { };
            try { conn.close(); } catch (Exception e) { };
        }

        // Reached only on success. The in-memory state now matches the row.
        setModified(false);
    }

    /**
     * Update an existing database entry to represent this session.
     * isValid will be set to false if an exception occurs.
     *
     * @throws SQLException
     * @throws ServletException if the attributes can't be serialized
     * or no row was updated
     */
    private void dbUpdate() throws SQLException, ServletException 
    {
        if (verbose) System.out.println("dbUpdate:");
        Connection conn = null;
        PreparedStatement pstmt = null;

        try {
            conn = getConnection(jdbcProps);
            pstmt = conn.prepareStatement("update wl_servlet_sessions set " +
                "wl_is_new = ?, wl_create_time = ?, wl_session_values = ?, " + 
                "wl_is_valid = ?, wl_access_time = ? where wl_id = ?");

            pstmt.setBoolean(1, isNew);
            pstmt.setLong(2, creationTime);

            try {
                pstmt.setBytes(3, serializeAttributes());
            }
            catch (java.io.IOException e) {
                isValid = false;
                throw new ServletException("Could not serialize " +
                  "attributes to update session " + id + ":\n" +
                  StackTraceUtils.throwable2StackTrace(e));
            }

            pstmt.setBoolean(4, isValid);
            pstmt.setLong(5, accessTime);
            pstmt.setString(6, id);

            // A count of zero means no row has this id. The session is then marked invalid.
            if (pstmt.executeUpdate() != 0) {
                // nothing to do here
            }
            else {
                isValid = false;
                throw new ServletException("Failed to update session " + id +
                  " to db");
            }
        }
        catch (RuntimeException re) {
            isValid = false;
            throw re;
        }
        catch (SQLException e) {
            isValid = false;
            throw e;
        }
        finally {
            try { pstmt.close(); } catch (Exception e) { };
            try { conn.close(); } catch (Exception e) { };
        }

        setModified(false);
    }

    /**
     * Refresh the instance variables based upon the current contents
     * of the database.
     *
     * @throws SQLException
     * @throws ServletException if the record is missing or the
     * attributes can't be deserialized
     */
    private void dbRefresh() throws SQLException, ServletException
    {
        if (verbose) System.out.println("dbRefresh:");
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            conn = getConnection(jdbcProps);
            pstmt = conn.prepareStatement("select wl_id, wl_is_new, " +
               "wl_create_time, wl_session_values, wl_is_valid, " + 
               "wl_access_time from  wl_servlet_sessions where wl_id = ?");
            pstmt.setString(1, id);
            rs = pstmt.executeQuery();

            // A missing row marks the session invalid instead of leaving the old field values in
            // use.
            if (rs.next()) {
                // nothing to do here
            }
            else {
                isValid = false;
                throw new ServletException("Could not locate db record " +
                  "for session id " + id);
            }

            // id is overwritten with the stored value, which is the raw id without the JVM suffix
            // that getId adds.
            id = rs.getString(1);
            if (!rs.wasNull()) {
                // nothing to do here
            }
            else {
                id = null;
                isValid = false;
                throw new ServletException("Failed to read session " + id +
                  " from db");
            }

            isNew = rs.getBoolean(2);
            creationTime = rs.getLong(3);
            
            byte bt[] = rs.getBytes(4);
            try {
                deSerializeAttributes(bt);
            }
            catch(java.io.IOException e) {
                isValid = false;
                throw new ServletException("Could not deserialize " +
                  "attributes after reading session " + id + ":\n" +
                  StackTraceUtils.throwable2StackTrace(e));
            }

            // The stored flag replaces the in-memory one, so a row saved as invalid loads as
            // invalid.
            isValid = rs.getBoolean(5);
            accessTime = rs.getLong(6);
        }
        catch (RuntimeException re) {
            isValid = false;
            throw re;
        }
        catch (SQLException e) {
            isValid = false;
            throw e;
        }
        finally {
            try { rs.close(); } catch (Exception e) { }
            try { pstmt.close(); } catch (Exception e) { }
            try { conn.close(); } catch (Exception e) { }
        }

        setModified(false);
    }

    /**
     * Remove this session from the database.  
     * isValid will be set to false if an exception occurs.
     *
     * @throws SQLException
     * @throws ServletException
     */
    private void dbRemove() throws SQLException, ServletException {
        if (verbose) System.out.println("dbRemove:");
        Connection conn = null;
        PreparedStatement pstmt = null;

        try {
            conn = getConnection(jdbcProps);
            pstmt = conn.prepareStatement("delete from wl_servlet_sessions " +
                "where wl_id = ?");

            pstmt.setString(1, id);

            // Deleting zero rows is treated as a failure and marks the session invalid.
            if (pstmt.executeUpdate() != 0) {
                // nothing to do here
            }
            else {
                isValid = false;
                throw new ServletException("Failed to delete session " + id +
                " in database");
            }
        }
        catch (RuntimeException re) {
            isValid = false;
            throw re;
        }
        catch (SQLException e) {
            isValid = false;
            throw e;
        }
        finally {
            try { pstmt.close(); } catch (Exception e) { }
            try { conn.close(); } catch (Exception e) { }
        }
    }

    /**
     * @return a binary representation of super.attributes and
     * this.ejbAttributes.
     */
    private byte[] serializeAttributes() throws java.io.IOException {
        java.io.ByteArrayOutputStream bytes = null;

        bytes = new java.io.ByteArrayOutputStream();
        java.io.ObjectOutput os = new java.io.ObjectOutputStream(bytes);

        if (verbose) System.out.println("Serializing attributes: " + 
            super.attributes);
        // Write order must match the read order in deSerializeAttributes: attributes first, then
        // ejbAttributes. A null ejbAttributes is written as null and reads back as null.
        os.writeObject(super.attributes);

        if (verbose) System.out.println("Serializing ejbAttributes: " +
            ejbAttributes);
        os.writeObject(ejbAttributes);
        // push buffered object data into the byte array
        os.flush();

        byte[] bt = bytes.toByteArray();
        if (verbose) System.out.println("Serialized " + bt.length + " bytes");
        return bt;
    }

    /**
     * Populate super.attributes and this.ejbAttributes based
     * upon de-serializing the byte array.
     */
    private void deSerializeAttributes(byte bt[]) throws java.io.IOException {
        if (verbose) System.out.println("Deserializing " + bt.length +
                " bytes");
        try {
            java.io.ByteArrayInputStream bytes = new java.io.ByteArrayInputStream(bt);
            java.io.ObjectInput os = new java.io.ObjectInputStream(bytes);
            // Reads in the same order serializeAttributes wrote.
            super.attributes = (Dictionary) os.readObject();
            if (verbose) System.out.println("Read attributes: " + 
                    super.attributes);
            ejbAttributes = (Dictionary) os.readObject();
            if (verbose) System.out.println("Read ejbAttributes: " +
                    ejbAttributes);
        }
        catch (ClassNotFoundException e) {
            // ClassNotFoundException is turned into an IOException so callers handle a single
            // exception type.
            throw new java.io.IOException("Exception deserializing " +
                "attributes:" + StackTraceUtils.throwable2StackTrace(e));
        }
    }


    /**
     * @return this session's id followed by the JVM id.
     */
    public String getId() {
        // For example, id "abc" and JVM id "J1" give "abc|J1". Only the raw id is stored in wl_id.
        return id + "|" + sessionContext.getJVMID();
    }


    /**
     * Return the object bound to this session with the specified id.
     * Both superclass object and EJB object lookup is implemented
     * 
     */
    public Object getAttribute(String key) throws IllegalStateException {
        if (!isValid) throw new IllegalStateException("HttpSession is invalid");

        // EJB handles are checked first, so an EJB bound under a key shadows a plain attribute
        // with the same key. The handle is resolved to an EJBObject on every read.
        if (ejbAttributes != null) {
            Handle handle = 
                    (Handle) ejbAttributes.get(key);
            if (handle != null) {
                try {
                    return handle.getEJBObject();
                }
                catch (java.rmi.RemoteException e) {
                    // getAttribute cannot throw checked exceptions, so remote failures are
                    // rethrown unchecked.
                    throw new NestedRuntimeException(e);
                }
            }
        }
        return super.getAttribute(key);
    }

    /**
     * Return the names of all objects stored in this session.
     * This includes both superclass objects and EJB objects.
     */
    public Enumeration getAttributeNames() throws IllegalStateException {
        if (!isValid) throw new IllegalStateException("HttpSession is invalid");

        // A new Vector collects both sets of names, so later changes to the session do not affect
        // the returned enumeration.
        Vector names = new Vector();
        Enumeration e = super.getAttributeNames();
        
        while (e.hasMoreElements()) {
            names.addElement(e.nextElement());
        }
        
        if (ejbAttributes != null) {
            e = ejbAttributes.keys();

            while (e.hasMoreElements()) {
                names.addElement(e.nextElement());
            }
        }
        return names.elements();
    }

    /**
     * Stores EJB objects here (as handles) and everything else in super.
     */
    public void setAttribute(String key, Object value) 
            throws IllegalStateException {

        HttpSessionBindingEvent ev;

        if (!isValid) {
            throw new IllegalStateException("HttpSession is invalid");
        }

        if (verbose) System.out.println("Setting attribute: " + key + "=" + value);

        // EJBs are kept as their Handle, which is serializable, rather than as the remote
        // reference itself.
        if (value instanceof EJBObject) {
            // Remove attribute, since this EJB is overwriting an attribute
            // (if it exists)
            removeAttribute(key);

            if (ejbAttributes == null) {
                ejbAttributes = new UnsyncHashtable();
            }

            Handle handle = null;
            try {
                handle = ((EJBObject) value).getHandle();
            }
            catch (RemoteException e) {
                throw new NestedRuntimeException(e);
            }

            ejbAttributes.put(key, handle);

            // Since we are modifying the attributes, mark this 
            // session as modified.  
            setModified(true);

            // Notify any listeners that are listening to this attribute
            if (value instanceof HttpSessionBindingListener) {
                ev = new HttpSessionBindingEvent(this, key);
                ((HttpSessionBindingListener)value).valueBound(ev);
            }
        } else {
            // Drop any EJB handle under this key so it no longer shadows the new value
            if (ejbAttributes != null) ejbAttributes.remove(key);
            // Not an EJB, so use standard mechanism
            super.setAttribute(key, value);
        }
        try {
            // Every set writes the whole attribute state to the database. Checked failures are
            // wrapped because the HttpSession signature allows none.
            dbUpdate();
        } catch (ServletException e) {
            throw new NestedRuntimeException(e);
        } catch (SQLException e) {
            throw new NestedRuntimeException(e);
        }
    }


    /**
     * Removes an attribute from either super.attributes or
     * this.ejbAttributes.
     */
    public void removeAttribute(String key) throws IllegalStateException {
        if (!isValid) throw new IllegalStateException("HttpSession is invalid");

        Object ob = null;

        if (ejbAttributes != null) {
            ob = ejbAttributes.remove(key);
            if (ob != null) {
                setModified(true);
                if (ob instanceof HttpSessionBindingListener) {
                    HttpSessionBindingEvent ev = new HttpSessionBindingEvent(this, key);
                    ((HttpSessionBindingListener)ob).valueUnbound(ev);
                }
            }
        }
        super.removeAttribute(key);
        // Each removal is also written through to the database row.
        try {
            dbUpdate();
        } catch (ServletException e) {
            throw new NestedRuntimeException(e);
        } catch (SQLException e) {
            throw new NestedRuntimeException(e);
        }
    }


    /**
     * Override remove to also remove the EJB attributes 
     */
    public void remove() throws IllegalStateException {
        if (!isValid) throw new IllegalStateException("HttpSession is invalid");

        if (ejbAttributes != null) {
            for (Enumeration keys = ejbAttributes.keys(); keys.hasMoreElements();) {
                removeAttribute((String)keys.nextElement());
            }
        }
        super.remove();
    }


    public void invalidate() throws IllegalStateException {
        if (!isValid)
            throw new IllegalStateException("HttpSession is invalid");
        // Attributes are removed before isValid is cleared because removeAttribute throws on an
        // invalid session. The row is deleted last.
        remove();
        isValid = false;
        try {
            dbRemove();
        }
        catch (Exception e) {
            // Any failure while deleting the row is rethrown unchecked, after the session is
            // already marked invalid.
            throw new NestedRuntimeException("Could not remove session from db", e);
        }
    }
}
