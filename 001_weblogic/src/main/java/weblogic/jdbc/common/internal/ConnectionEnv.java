/*
 * Wraps one JDBC Connection and tracks the statements, result sets, byte arrays, readers, writers,
 * blobs, clobs and arrays handed out for it, each under a generated string key so callers can
 * refer to them later by key. setConnection stores the driver connection in a ConnectionHolder and
 * picks a managed-object wrapper for it, and the add/get/drop methods fill and read the per-kind
 * Hashtables. cleanup closes open result sets and statements, rolls back a pending transaction and
 * empties those tables. destroy either closes the driver connection or, for a pooled environment,
 * hands this object back to its ResourceAllocator. checkIfEnabled enforces the administrative
 * disable and destroy flags.
 */
package weblogic.jdbc.common.internal;

import java.io.Reader;
import java.io.Writer;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;

import weblogic.common.ResourceException;
import weblogic.common.T3ResourceFactory;
import weblogic.common.internal.LinkMaker;
import weblogic.common.internal.Manufacturable;
import weblogic.common.internal.ResourceAllocator;
import weblogic.common.internal.SupportsHtml;
import weblogic.common.managedobject.BaseManagedObjectDef;
import weblogic.common.managedobject.JavaRemoteManageable;
import weblogic.common.managedobject.ManagedObjectDef;
import weblogic.html.AlignType;
import weblogic.html.FontElement;
import weblogic.html.HtmlElement;
import weblogic.html.TableDataElement;
import weblogic.html.TableElement;
import weblogic.html.TableRowElement;

public class ConnectionEnv implements Manufacturable, SupportsHtml,
    JavaRemoteManageable
{
    /**
     * Static, so one sequence is shared by every ConnectionEnv. Keys built from it never repeat
     * across environments or tables; for example, a first addResultSet returns "1" and a following
     * addBlob returns "Blob2".
     */
    private static long   counter   = 1;

    /**
     * Synchronized on the class so concurrent add calls on different environments never receive
     * the same number; the post-increment returns the current value and then advances it.
     */
    private static synchronized long nextCounter()
    {
        return counter++;
    }

    public ConnectionHolder conn;

    private boolean enabled = true;

    /**
     * The destroyed flag is tested first, so an environment that is both destroyed and disabled
     * reports the destroyed message.
     */
    public void checkIfEnabled() throws SQLException {
      if(destroyed)
          throw new SQLException("Connection has been administratively destroyed. Reconnect.");
          
      if(!enabled)
          throw new SQLException("Connection has been administratively disabled. Try later.");
    }

    public boolean enabled() { return enabled;}
    public void disable() { enabled = false;}
    public void enable() { enabled = true; }

    /**
     * Set only by destroy(true), and neither initialize nor enable resets it. Once true,
     * checkIfEnabled always throws and later destroy calls return at once.
     */
    private boolean destroyed = false;
    
    public Hashtable input_streams = new Hashtable();

    private String  cachename;
    private String  poolname;

    T3ResourceFactory  t3rf;

    /**
     * Keys come from the add and process methods below. Hashtable rejects null keys and values, so
     * adding a null object throws NullPointerException.
     */
    public Hashtable stmtcontexts  = new Hashtable();
    public Hashtable resultsets    = new Hashtable();
    public Hashtable streams       = new Hashtable();
    public Hashtable blobs         = new Hashtable();
    public Hashtable clobs         = new Hashtable();
    public Hashtable readers       = new Hashtable();
    public Hashtable writers       = new Hashtable();

    public Hashtable arrays        = new Hashtable();

    public ResourceAllocator pool;
    public void setResourceAllocator(ResourceAllocator pool)
    {
        this.pool = pool;
    }

    /**
     * Resets this object for reuse. It drops the connection reference without closing it and
     * leaves enabled, destroyed, pool and t3rf unchanged.
     */
    public void initialize()
    {
        conn        = null;
        cachename   = null;
        poolname    = null;

        stmtcontexts.clear();
        resultsets.clear();
        streams.clear();
        blobs.clear();
        clobs.clear();
        readers.clear();
        writers.clear();
        arrays.clear();
    }

    /**
     * Puts a label and a nested table side by side in one top-aligned row, then returns the same
     * outer table so calls can be chained.
     */
    TableElement addHtmlRow(TableElement table, String name,
        TableElement table2)
    {

        table.addElement(
            new TableRowElement().addElement(
                new TableDataElement(name).setVAlign(AlignType.top)).addElement(
                new TableDataElement(table2).setVAlign(AlignType.top)));
        return table;
    }

    /**
     * Builds a small status table with one row per non-null tracked map, showing its size. A
     * driver row is added only when the metadata lookup succeeds; a SQLException is swallowed so
     * the table still renders.
     */
    public HtmlElement toHtml(LinkMaker maker)
    {
        String classname;
        TableElement table = new TableElement();

        if (stmtcontexts != null)
            table.addElement(new TableRowElement()
                                 .addElement(new FontElement("Statements").setFontFace("Helvetica"))
                                 .addElement(new FontElement(String.valueOf(stmtcontexts.size()))
                                                 .setFontFace("Helvetica")));

        if (resultsets != null)
            table.addElement(new TableRowElement().addElement(new FontElement("Result sets")
                                                                  .setFontFace("Helvetica"))
                                 .addElement(new FontElement(String.valueOf(resultsets.size()))
                                                 .setFontFace("Helvetica")));

        if (streams != null)
            table.addElement(new TableRowElement().addElement(new FontElement("Streams")
                                                                  .setFontFace("Helvetica"))
                                 .addElement(new FontElement(String.valueOf(streams.size()))
                                                 .setFontFace("Helvetica")));

        classname = null;

        if (conn != null)
        {

            try
            {
                DatabaseMetaData dbmd = conn.jconn.getMetaData();

                classname = dbmd.getDriverName();
            }
            catch (SQLException e)
            {
            }
        }

        if (classname != null)
            table.addElement(new TableRowElement().addElement(new FontElement("Driver")
                                                                  .setFontFace("Helvetica"))
                                 .addElement(new FontElement(classname).setFontFace("Helvetica")));

        return table;
    }


    /**
     * Pool membership depends only on whether a pool name has been set.
     */
    public boolean isPooled()
    {
        if (getPoolName() == null)
            return false;
        else
            return true;
    }

    public boolean isCached()
    {
        if (getCacheName() == null)
            return false;
        else
            return true;
    }

    public String getCacheName()
    {
        return cachename;
    }

    public String getPoolName()
    {
        return poolname;
    }

    public void setCacheName(String cachename)
    {
        this.cachename = cachename;
    }

    public void setPoolName(String poolname)
    {
        this.poolname = poolname;
    }

    /**
     * An existing holder is reused, so its state and dbmetadata survive a connection swap. The
     * managed object is chosen in order: the connection itself, its remote managed object, a
     * WLConnectionInfo wrapper, then a generic wrapper. If getManagedObject throws
     * RemoteException, jmo keeps whatever value it had before.
     */
    public void setConnection(Connection conn)
    {
        if (this.conn == null)
            this.conn = new ConnectionHolder();

        this.conn.jconn = conn;

        if (this.conn.jconn instanceof ManagedObjectDef)
        {
            this.conn.jmo = (ManagedObjectDef) this.conn.jconn;
        }
        else
        {
            if (this.conn.jconn instanceof JavaRemoteManageable)
            {
                try
                {
                    this.conn.jmo = (ManagedObjectDef)
                                    ((JavaRemoteManageable) this.conn.jconn).getManagedObject();
                }
                catch (RemoteException e)
                {
                }
            }
            else if (this.conn.jconn instanceof WLConnectionInfo)
            {
                this.conn.jmo = new WLConnectionMOWrapper((WLConnectionInfo) this.conn.jconn);
            }
            else
            {
                this.conn.jmo = (ManagedObjectDef) new ConnectionMOWrapper(this.conn.jconn);
            }
        }
    }

    synchronized public void destroy()
    {
        destroy(false);
    }

    /**
     * Pooled with admin_destroy false: cleanup runs and the still-open connection goes back
     * through pool.release. Unpooled, or admin destroy: the driver connection is closed and conn
     * is nulled, and no release happens. poolname is not cleared, so the second isPooled check
     * still sees the pool after a close.
     */
    synchronized public void destroy(boolean admin_destroy)
    {
        if(destroyed)
          return;

        if(admin_destroy)
          destroyed = true;

        // Runs before any close so that statements and result sets are closed and any open
        // transaction is rolled back first.
        cleanup();

        if (!isPooled() || admin_destroy)
        {
            try
            {
                conn.jconn.close();
            }
            catch (Exception e)
            {
            }

            conn = null;
            cachename = null;
            
        }

        if (isPooled() && !admin_destroy)
        {
            pool.release(this);
        }
    }

    /**
     * Each step has its own try block, so one failing driver call does not skip the remaining
     * steps.
     */
    public void cleanup()
    {

        // Close open resources and rollback open transactions before
        // returning connection to the pool.

        boolean isClosed = false;
        try
        {
            // If the closed check itself fails, isClosed stays false and the close and rollback
            // steps are still attempted.
            isClosed = conn.jconn.isClosed();
        }
        catch(Exception e)
        {
        }

        if (!isClosed)
        {

            // Result sets are closed before the statements that produced them.
            for (Enumeration rs_enum = resultsets.elements(); rs_enum.hasMoreElements();)
            {
                try
                {
                    ((ResultSetHolder) rs_enum.nextElement()).jresultset.close();
                }
                catch (Exception e)
                {
                }
            }

            for (Enumeration st_enum = stmtcontexts.elements(); st_enum.hasMoreElements();)
            {
                try
                {
                    ((StatementEnv) st_enum.nextElement()).stmt.jstmt.close();
                }
                catch (Exception e)
                {
                }
            }

            boolean txnpending;

            try
            {
                // With autocommit off, work may be uncommitted. If the driver cannot report its
                // autocommit mode, no transaction is assumed.
                txnpending = conn.jconn.getAutoCommit() ? false : true;
            }
            catch (Exception e)
            {
                txnpending = false;
            }

            if (txnpending)
            {

                try
                {
                    conn.jconn.rollback();
                }
                catch (Exception e)
                {
                }

                // Drivers that can cancel get a cancel as well.
                try
                {
                    if (conn.jconn instanceof Cancelable)
                        ((Cancelable) conn.jconn).cancel();
                }
                catch (Exception e)
                {
                }

                try
                {
                    // Restores autocommit so the next user of a pooled connection starts in the
                    // default mode.
                    conn.jconn.setAutoCommit(true);
                }
                catch (Exception e)
                {
                }
            }
        }

        // The tables are emptied even when the connection was already closed, so stale keys cannot
        // reach dead objects.
        try
        {
            stmtcontexts.clear();
        }
        catch(Exception e)
        {
        }
        try
        {
            resultsets.clear();
        }
        catch(Exception e)
        {
        }
        try
        {
            streams.clear();
        }
        catch(Exception e)
        {
        }
        try
        {
            blobs.clear();
        }
        catch(Exception e)
        {
        }
        try
        {
            clobs.clear();
        }
        catch(Exception e)
        {
        }
        try
        {
            readers.clear();
        }
        catch(Exception e)
        {
        }
        try
        {
            writers.clear();
        }
        catch(Exception e)
        {
        }
        try
        {
            arrays.clear();
        }
        catch(Exception e)
        {
        }
    }

    /**
     * The key joins the runtime class name and the counter; for example, with counter 7 it is
     * "weblogic.jdbc.common.internal.StatementEnv-7".
     */
    public String addStatement(StatementHolder stm)
    {
        StatementEnv stmnative = new StatementEnv(this, stm);
        String key = new StringBuffer(stmnative.getClass().getName()).append("-").append(nextCounter()).toString();
        stmtcontexts.put(key, stmnative);
        return key;
    }

    public StatementEnv getStatement(String key)
    {
        return (StatementEnv) stmtcontexts.get(key);
    }

    public void dropStatement(String key)
    {
        stmtcontexts.remove(key);
    }

    public String addResultSet(ResultSetHolder rs)
    {
        // Result sets, streams, readers and writers get bare numeric keys from the shared counter,
        // while blobs, clobs and arrays get a type prefix.
        String key = String.valueOf(nextCounter());
        resultsets.put(key, rs);
        return key;
    }

    public ResultSetHolder getResultSet(String key)
    {
        return (ResultSetHolder) resultsets.get(key);
    }

    public void dropResultSet(String key)
    {
        resultsets.remove(key);
    }

    public String addStream(byte[] stream)
    {
        String key = String.valueOf(nextCounter());
        streams.put(key, stream);
        return key;
    }

    public byte[] getStream(String key)
    {
        return (byte[]) streams.get(key);
    }

    public void removeStream(String key)
    {
        streams.remove(key);
    }

    public String addReader(Reader reader)
    {
        String key = String.valueOf(nextCounter());
        readers.put(key, reader);
        return key;
    }

    public Reader getReader(String key)
    {
        return (Reader)readers.get(key);
    }

    public void removeReader(String key)
    {
        readers.remove(key);
    }
    
    public String addWriter(Writer writer)
    {
        String key = String.valueOf(nextCounter());
        writers.put(key, writer);
        return key;
    }

    public Writer getWriter(String key)
    {
        return (Writer)writers.get(key);
    }

    public void removeWriter(String key)
    {
        writers.remove(key);
    }
    
    /**
     * A null result set yields the string "NULL" and is not stored. The key here comes from the
     * holder's hashCode rather than the counter, so if two holders share a hash code, the later
     * put replaces the earlier entry.
     */
    public String processResultSet(ResultSet rs)
    {
        if (rs == null)
            return "NULL";

        ResultSetHolder rsnative = new ResultSetHolder(rs);

        String key = String.valueOf(rsnative.hashCode());

        resultsets.put(key, rsnative);

        return key;
    }

    public String addBlob(IBlobHolder blob)
    {
        String key = new StringBuffer("Blob").append(nextCounter()).toString();
        blobs.put(key, blob);
        return key;
    }

    public IBlobHolder getBlob(String key)
    {
        return (IBlobHolder)blobs.get(key);
    }

    public String addClob(IClobHolder clob)
    {
        String key = new StringBuffer("Clob").append(nextCounter()).toString();
        clobs.put(key, clob);
        return key;
    }

    public IClobHolder getClob(String key)
    {
        return (IClobHolder)clobs.get(key);
    }

    public String addArray(IArrayHolder a)
    {
        String key = new StringBuffer("Array").append(nextCounter()).toString();
        arrays.put(key, a);
        return key;
    }

    public IArrayHolder getArray(String key)
    {
        return (IArrayHolder)arrays.get(key);
    }

    public void refresh() throws ResourceException
    {
        // State and managed object are saved before the factory refresh and written back
        // afterward, overriding whatever the refresh left in those two fields of the holder conn
        // refers to at that point.
        ConnectionState cnstate = conn.state; // preserve.
        ManagedObjectDef jmo = conn.jmo;

        // Open result sets and statements are closed and any pending transaction rolled back
        // before the factory refreshes this environment.
        cleanup();

        t3rf.refreshResource(this);

        conn.state = cnstate; // restore.
        conn.jmo = jmo;
    } // end refresh

    /**
     * Synchronized with destroy, so a test cannot overlap a destroy of the same environment. Any
     * failure from execute propagates to the caller as the test result.
     */
    synchronized public void test(String testsql) throws Exception
    {
        Statement stmt = null;
        try
        {
            stmt = conn.jconn.createStatement();

            stmt.execute(testsql);
        }
        finally
        {
            try
            {
                // A failure while closing is ignored so it cannot replace the exception from
                // execute.
                if (stmt != null)
                    stmt.close();
            }
            catch (Exception e)
            {
            }
        }
    }

    /**
     * Requires setConnection to have run and an unpooled or admin destroy not to have nulled conn.
     */
    public BaseManagedObjectDef getManagedObject()
    {
        return (BaseManagedObjectDef) conn.jmo;
    }

}
