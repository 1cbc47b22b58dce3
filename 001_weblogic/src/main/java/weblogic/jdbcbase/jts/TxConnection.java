package weblogic.jdbcbase.jts;

import java.sql.DriverManager;

import javax.transaction.Synchronization;

import weblogic.jts.common.Resource;
import weblogic.utils.StackTraceUtils;

/**
 * TxConnection is an implementation of the Resource interface
 * of weblogic.jts.
 *
 */
 
public abstract class TxConnection implements Resource, Synchronization
{
    protected Connection conn;



    /**
     * Is the DBMS ready to commit
     */
    public int prepare() throws Exception
    {
        // Always votes 1 without consulting the database.
        return 1;
    }

    /**
     * Rollback the connection.
     *
     */
    public void rollback() throws Exception
    {
        // Runs first, so it has already run if the rollback throws.
        conn.jtsTxFinished();
        conn.rollback();
    }

    /**
     * Commit the connection.
     *
     */
    public void commit() throws Exception
    {
        conn.jtsTxFinished();
        conn.commit();
    }

    /**
     * Commit the connection for one phase commit.
     *
     */
    public void commitOnePhase() throws Exception
    {
        conn.jtsTxFinished();
        conn.commit();
    }

    /**
     * Nothing to do before completion.
     *
     */
    public void beforeCompletion()
    {
    }

    /**
     * Close the connection after completion.
     *
     */
    public void afterCompletion(int status)
    {
        // status is ignored, so the connection closes after commit and rollback alike. If
        // jtsTxFinished throws, close is skipped.
        try {
            conn.jtsTxFinished();
            this.conn.close();
        }
        catch (Exception e) {
            // Logged, not rethrown, because afterCompletion cannot throw checked exceptions.
            e.printStackTrace();
            DriverManager.println(StackTraceUtils.throwable2StackTrace(e));
        }
    }

    private static final boolean verbose = false;
}
