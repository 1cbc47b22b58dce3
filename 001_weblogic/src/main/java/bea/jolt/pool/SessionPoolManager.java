package bea.jolt.pool;

import java.util.Enumeration;
import java.util.Hashtable;

/**
   A <tt>SessionPoolManager</tt> creates and manages a set of named
   {@linkplain SessionPool session pools}.  

   @see SessionPool
   @see Result
*/

public class SessionPoolManager extends Hashtable
{
   /** Used to locate the session pool manager */
   public static final String POOLMANAGER_NAME = "bea.jolt.pool.SessionPoolManager";
   public static final String VERSION = "@(#) Jolt 1.2";

   // private constants

   // anonymous session pool key

   private final static String SHARED_SESSION = ".NONAME";

   /**
      The <tt>SessionPoolManager</tt> constructor.
      
   */
   public SessionPoolManager()
   {
      // A Hashtable keyed by pool name with SessionPool values. The capacity of 10 only sizes the
      // table and does not limit how many pools exist.
      super(10);
   }

   /**
      Stop all session pools managed by the session pool manager.
      This method is normally called when shutting down the client
      application.
   */
   public final void done()
   {
      // Stops every pool but leaves each one registered, so getSessionPool still returns it with
      // terminated connections.
      for (Enumeration en = keys(); en.hasMoreElements(); )
	 stopSessionPool((String)en.nextElement());
   }

   /**
      Create and start a session pool.

      <P>The following set of steps create and start a session pool;

      <OL>
      <LI>create the <tt>SessionPool</tt> object.
      <LI>register it under the session pool name.
      </OL>

      @param addrs A string array of primary addresses.  Each address
      takes the form "host:port".

      @param faddrs A string array of fail-over addresses.  Each
      address takes the form "host:port".
      
      @param minConnects The minimum number of connections in the
      session pool.

      @param maxConnects The maximum number connections in the
      session pool.

      @param usr A user information object containing login
      credentials and other application level authentication data.

      @param spName The unique name given to the session pool.  This
      name is used in other session pool manager methods.  If this
      parameter is null then the session pool is a shared
      connection pool.  A shared connection pool has no name
      and is used when all transactions will go through the same pool.

      @return The number of live connections in the session pool; 0 if
      addrs is null.
   */
   public final int createSessionPool(String[] addrs,
				      String[] faddrs, 
				      int minConnects,
				      int maxConnects,
				      UserInfo usr,
				      String spName)
   {
      // Null primaries create no pool and register nothing.
      if (addrs == null)
	 return 0;

      // anonymous session pools are indexed by ".NONAME"

      if (spName == null)
	 spName = SHARED_SESSION;

      // allocate new session pool

      SessionPool sp = newSessionPool(addrs, faddrs, minConnects, maxConnects, usr, true);

      // Hashtable rejects null keys, which is why a null name is mapped to the shared key. A pool
      // already under this name is replaced, and its connections are not terminated here.
      put(spName, sp);
      
      // May be lower than minConnects when servers fail. The pool stays registered even with no
      // live connection.
      return sp.numConnections();
   }

   /**
      Insert a Jolt session as a session pool with one connection.
      This allows applications to use Jolt Sessions as if they were
      associated with a session pool.  The session is removed from the
      manager when it is disconnected.

      @param addrs A string array of primary addresses.  Each address
      takes the form "host:port".

      @param usr A user information object containing login
      credentials and other application level authentication data.

      @param name The unique name given to the session.

      @return The number of live connections in the session; 0 if addrs
      or name is null.
   */
   public final int createSession(String[] addrs, UserInfo usr, String name)
   {
      // Unlike pools, a null name is refused rather than mapped to the shared key.
      if (addrs == null || name == null)
	 return 0;

      // allocate new session pool

      SessionPool sp = newSessionPool(addrs, null, 1, 1, usr, false);

      // Final copies let the anonymous handler capture these values. The single-slot pool has no
      // fail-over and no keep alive, so a lost connection is not re-established.
      final String key = name;
      final Hashtable mgr = this;

      put(key, sp);

      // session pool must be removed if this session is terminated

      sp.setDisconnectHandler(new DisconnectHandler()
      {
	 String d_id = key;
	 Hashtable d_mgr = mgr;

	 public void onDisconnect()
	 {
	    // Removes whatever is registered under the name at that moment, even a pool put there
	    // later.
	    d_mgr.remove(d_id);
	 }
      });

      return sp.numConnections();
   }

   /**
      Suspend a session pool.  If a session pool is suspended, then session requests 
      are no longer received.  However, the connections are not terminated.
      
      @param poolName The unique name given to the session pool.  If
      this parameter is null then the shared session pool will be
      suspended.
      
      @param suspend Suspend the session pool.
   */
   public final void suspendSessionPool(String poolName, boolean suspend)
   {
      SessionPool sp;

      if (poolName == null)
	 poolName = SHARED_SESSION;

      if ((sp = (SessionPool)get(poolName)) != null)
      {
	 // Passing false resumes the pool.
	 sp.suspend(suspend);
      }
   }

   /**
      Terminate a session pool.  This method terminates the underlying
      connections to the server Jolt listener.
      
      @param spName The unique name given to the session pool.  If
      this parameter is null then the shared session pool will be
      terminated.
   */
   public final void stopSessionPool(String spName)
   {
      SessionPool sp;

      if (spName == null)
	 spName = SHARED_SESSION;

      if ((sp = (SessionPool)get(spName)) != null)
      {
	 // Terminates from the last slot down. The pool stays registered and can still be fetched.
	 int max = sp.getMaxConnections();

	 for (int i=max; --i >= 0;) // start from end
	 {
	    Connection con;

	    if ((con=sp.getConnection(i)) != null)
	    {
	       con.terminate();
	    }
	 }
      }
   }

   /**
      Remove (i.e. terminate) a session pool.  After calling this
      method, the pool is removed from the session pool manager and
      its connections are terminated.
      
      @param spName The unique name given to the session pool.  If
      this parameter is null then the shared session pool will be
      removed.
   */
   public final void removeSessionPool(String spName)
   {
      SessionPool sp;

      if (spName == null)
	 spName = SHARED_SESSION;

      // Removed before terminating, so other threads can no longer fetch it while it shuts down.
      if ((sp = (SessionPool)remove(spName)) != null)
      {
	 int max = sp.getMaxConnections();

	 for (int i=max; --i >= 0;) // start from end
	 {
	    Connection con;

	    if ((con=sp.getConnection(i)) != null)
	    {
	       con.terminate();
	    }
	 }
      }
   }

   /**
      Get a session pool object by name.

      @param spName The unique name given to the session pool.  If
      this parameter is null then the shared session pool will be
      returned.
   */
   public final SessionPool getSessionPool(String spName)
   {
      if (spName == null)
	 spName = SHARED_SESSION;

      return (SessionPool)get(spName);
   }

   // private methods

   /**
      Allocate a new session pool.
      
      @param addrs The list of Tuxedo server addresses.
      
      @param faddrs The list of Tuxedo server addresses for fail-over processing.

      @param minConnects The minimum number of connections in the
      session pool.

      @param maxConnects The maximum number connections in the
      session pool.

      @param usr The user information used to log on.
      
      @param keepAlive If true, terminated connections are
      re-established.
      
      @return The new session pool object.
   */
   protected SessionPool newSessionPool(String[] addrs,
					String[] faddrs,
					int minConnects,
					int maxConnects,
					UserInfo usr,
					boolean keepAlive)
   {
      // Subclasses can override this to supply their own SessionPool subclass.
      return new SessionPool(addrs, faddrs, minConnects, maxConnects, usr, keepAlive);
   }

   /**
      Log a message to the "system" output stream.
      
      @param msg The message to log.
   */
   protected void log(String msg)
   {
      System.err.println(msg);
   }
}
