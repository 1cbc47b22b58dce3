package weblogic.common;

/**
 * Administration of a T3 server. Each command answers with the server's reply text; where the
 * server refuses a command (a SecurityException, say) a T3ExecuteException holds why.
 */
public interface AdminServicesDef {

    /** Sends the bytes to the server and back; the reply tells how long that took. */
    public String ping(byte[] echo) throws T3Exception;

    public String version() throws T3Exception;

    public String licenses() throws T3Exception;

    /** Shuts the server down at once. */
    public String shut() throws T3Exception, T3ExecuteException;

    /** Shuts the server down after secs seconds (-1: at once), telling its clients the message. */
    public String shut(String message, int secs) throws T3Exception, T3ExecuteException;

    public String cancelShut() throws T3Exception, T3ExecuteException;

    /** Refuses new logins, but the system user's, telling them the message. */
    public String lockServer(String message) throws T3Exception, T3ExecuteException;

    public String unlockServer() throws T3Exception, T3ExecuteException;

    /** Has the server send a time tick event every secs seconds, for a watchdog to follow. */
    public void enableWatchDog(int secs) throws T3Exception;
}
