package weblogic.jdbc.common.internal;

import java.util.Hashtable;

public class ConnectionID
{
    /**
     * Shared counter for callers without a name; its first value is 1.
     */
    private static long connectionId;
    private static Hashtable connectionIds = new Hashtable();

    /**
     * Used to provide JDBC connection ids which can be used to identify
     * the connection.  The values are unique within a given jndi name.
     */
    public static synchronized long getNextID(String jndiname)
    {
        // All callers with a null name share a single sequence.
        if (jndiname == null)
            return getNextID(); // just return universal connection id

        Object objConnectionId = connectionIds.get( jndiname );
        if ( objConnectionId == null )
        {
            // Each name counts from 1 independently, so ids under different names can be equal.
            connectionIds.put( jndiname, new Long(1) );
            return 1;
        }
        else
        {
            long id = ((Long)objConnectionId) + 1; // unbox, increment, box
            connectionIds.put( jndiname, new Long(id) );
            return id;
        }
    }

    private static synchronized long getNextID()
    {
        return ++connectionId;
    }

}
