package bea.jolt.pool;

import bea.jolt.JoltDefinition;
import bea.jolt.JoltException;
import bea.jolt.JoltRepository;
import bea.jolt.JoltSession;
import bea.jolt.LockMonitor;

/**
   A session pool.  A session pool is a set of one or more
   application-to-server Java connections (i.e. an application can have
   multiple connections to the same server).  A pool
   represents both primary and failover Tuxedo servers.  If the
   primary servers are unavailable, then connections are made to the
   failover servers.

   <P>A session pool must be configured with at least one
   primary server address, and can be
   configured with one or more fail-over server addresses.

   <P>
   A <i>connection address</i> is a string of the form
   "<TT>host:port</TT>"
   where <i>host</i> is the server host and <i>port</i> is
   the port on which the server Jolt listener is listening.

   <P>As part of the session pool creation step, a minimum number of
   connections to the application server is established.  If keep
   alive is set, the session pool re-establishes terminated
   connections at runtime.

   @see SessionPoolManager
*/

public class SessionPool extends Factory {

   /**
     Select the connection used the least amount.
   */
   private static int LEAST_USE     = 1;

   /**
     From among the connections that are alive and not participating in
     a transaction, select the connection that was used the least amount.
   */
   private static int NONTRAN_LEASTUSE = 0;

   /**
      Select the first connection that is alive.
   */
   private static int FIRST_ALIVE   = -1;

   // session pool information

   /** User information */
   private UserInfo  s_usr;

   /** Jolt connections to the server */
   private Connection[] s_cons;

   /** List of primary server addresses */
   private String[] s_addrs;

   /** List of failover server addresses */
   private String[] s_foaddrs;

   /** If true, then terminated connections are re-established */
   private boolean s_keepAlive;

   /** The connection disconnect handler */
   private DisconnectHandler s_dischdlr;

   /** If true, The session pool is suspended */
   private boolean s_suspended=false;

   /** Address index used for new connections */
   private int     s_index;

   /** Current connection position in the poll */
   private int     s_curr;

   /** Session pool lock */
   private LockMonitor s_lock;

   /** Repository used for all conversions */
   private JoltRepository s_rep;

   // constructor

   protected SessionPool( String[] addrs,
			  String[] foaddrs,
			  int minConnects,
			  int maxConnects,
			  UserInfo usr,
			  boolean keepAlive)
   {
      // The address arrays are kept by reference, so later changes to the caller's arrays affect
      // reconnects.
      s_usr   	   = usr;
      s_addrs 	   = addrs;
      s_foaddrs	   = foaddrs;
      s_keepAlive  = keepAlive;

      s_lock = new LockMonitor();
      // The array length is the pool size. setMaxConnections can only grow it, by replacing this
      // array.
      s_cons = new Connection[maxConnects];
      // A random start among the primaries keeps pools from all opening on the first one. Example:
      // with 3 addresses, random()*2 lies in [0,2) and rounds to 0, 1 or 2, and 0 and 2 are half
      // as likely as 1. With one address this is always 0.
      s_index = Math.round((float)(Math.random()*(addrs.length-1)));
      s_curr = 0;

      Connection con = new Connection();
      con.setResultFactory(this);

      // Every slot gets a Connection object, but only the first minConnects slots are connected
      // here. Each pass either advances i or lowers minConnects, so the loop ends even when no
      // server answers. Example: with min 2, max 4 and all servers down, slot 0 fails twice and
      // minConnects drops to 0. Slots 0 to 3 are then filled unconnected.
      for (int i=0; i < maxConnects; )
      {
	 s_cons[i] = con;

	 // Slots at or past minConnects skip the connect attempt. With keep alive set, selConnection
	 // connects them later.
	 if (i >= minConnects || estConnect(con).isAlive())
	 {
	    i++;
	    con = new Connection();
	    con.setResultFactory(this);
	 }
	 else
	    minConnects--; // couldn't connect; retry this slot with one
			   // fewer required connection
      }
   }

   // public methods

   /**
     Call a service on a connection selected from the pool.

     <P>If the request could not be issued then an exception is thrown
     or null is returned.
   */
   protected Result call( String svc, String[] data,
			  final Transaction t)
      throws SessionPoolException,
	     ApplicationException,
	     ServiceException,
	     TransactionException
   {
      // The cast selects the private Object overload. Without it this method would call itself
      // forever.
      return call(svc, (Object)data, t);
   }

   /**
     Call a service on a connection selected from the pool.

     <P>If the request could not be issued then an exception is thrown
     or null is returned.
   */
   public Result call( String svc, DataSet in,
		       final Transaction t)
      throws SessionPoolException,
	     ApplicationException,
	     ServiceException,
	     TransactionException
   {
      // The cast selects the private Object overload. Without it this method would call itself
      // forever.
      return call(svc, (Object)in, t);
   }

   /**
      Start a global transaction.  This method selects the connection
      used least amongst the connections that are not currently
      participating in a transaction.

      @param timeout The timeout for the transaction.

      @return The Transaction object representing the transaction
      context; null if no transaction was started.

      @exception SessionPoolException The session pool is suspended.
      @exception TransactionException There are no sessions available in the pool.
      @exception TransactionException The transaction was not started by the server.
   */
   public Transaction startTransaction(int timeout)
      throws SessionPoolException, TransactionException
   {
      // Only new work is refused. Requests already past this check still complete.
      if (s_suspended)
      {
	 if (useException())
	    throw new SessionPoolException("Session pool has been suspended", null);
	 else
	    return null;
      }

      synchronized (s_cons)
      {
	 Connection con;

	 // NONTRAN_LEASTUSE leaves the busy count unchanged, so no matching decrement is needed here.
	 if ((con=selConnection(NONTRAN_LEASTUSE)) != null)
	    try
	    {
	       return con.startTransaction(timeout);
	    }
	    catch (JoltException e)
	    {
	       if (useException())
		  throw new TransactionException(e.getErrno(), e.getMessage(), e);
	       // With exceptions off, the failure is logged and control falls through to the
	       // no-sessions result below.
	       log(e.toString());
	    }
      }

      if (useException())
	 throw new TransactionException("No sessions are available", null);

      log("Can't start transaction; no sessions are available");
      return null;
   }

   /**
      Set the maximum number of connections.  The new maximum must be 
      greater than or equal to the current maximum.

      @return The maximum number of connections in the session pool;
      -1 if the new maximum is smaller than the current one.
   */
   public int setMaxConnections(int maxConnections)
   {
      synchronized (this)
      {
      // An equal size changes nothing. A smaller size is refused with -1 and the array is kept.
      if (s_cons.length == maxConnections)
	 return maxConnections;

      if (maxConnections < s_cons.length)
	 return -1;

      // create new array of connection objects

      synchronized (s_cons)
      {
	 Connection[] con = new Connection[maxConnections];
	 // Existing connections keep their indices, so getConnection numbers stay valid. New slots
	 // start unconnected, and selConnection connects them only when keep alive is set.
	 System.arraycopy(s_cons, 0, con, 0, s_cons.length);

	 for (int i=s_cons.length; i < maxConnections; i++)
	 {
	    Connection tmp = new Connection();
	    tmp.setResultFactory(this);
	    con[i] = tmp;
	 }

	 // The array is swapped in only after every new slot holds a Connection.
	 s_cons = con;
      }
      }

      return maxConnections;
   }

   /**
      Get the maximum number of Tuxedo connections.

      @return The maximum number of sessions that can be in this session pool.
   */
   public int getMaxConnections()
   {
      return s_cons.length;
   }

   /**
      Determine whether the session pool is suspended.  If a session
      pool is suspended, then session requests are no longer received.
      However, the connections are not terminated.

      @return True if the session pool is suspended; false, otherwise.
   */
   public boolean isSuspended()
   {
      return s_suspended;
   }

   /**
      Get a connection by index.  The index starts from 0 and
      ends at <i>getMaxConnections()-1</i>.

      @param name The connection index (0-((getMaxConnections())-1)).
      @return The connection at the index; null for none.
   */
   public Connection getConnection(int name)
   {
      // A negative index is not checked and throws ArrayIndexOutOfBoundsException. The connection
      // returned may be dead.
      if (name >= s_cons.length)
	 return null;

      return s_cons[name];
   }

   // private methods

   /**
     Call a service on a connection selected from the pool.

     <P>If the request could not be issued then an exception is thrown
     or null is returned.
   */
   private Result call( String svc, Object data,
			final Transaction t)
   {
      if (s_suspended)
      {
	 if (useException())
	    throw new SessionPoolException("Session pool has been suspened", null);
	 else
	    return null;
      }

      Connection con = null;

      // if the transaction context is non-null, then use the session
      // specified in the transaction.

      if (t != null)
      {
	 // A transaction is bound to its session, so only that connection is used. If it is dead the
	 // call fails rather than moving to another connection.
	 con = selConnection( t.getSession());
      }
      else
      {
      	 con = selConnection( LEAST_USE );
      }

      if (con == null)
      {
	 if (useException())
	    throw new SessionPoolException("No sessions are available", null);
	 else
	    return null;
      }
      
      // issue the request

      try
      {
	 Result result = null;

	 // Both selection paths above raised the busy count by one. It is lowered again on success and
	 // on any runtime exception, so the count tracks calls in flight.
	 result = con.call(svc, data, t);

	 con.addBusyCount(-1);

	 return result;
      }
      catch (RuntimeException ex)
      {
	 con.addBusyCount(-1);
	 throw ex;
      }
   }

   /**
      Get the service definition from the first available Jolt connection.
      
      @param svc The service name.

      @return The service definition for the specified service.
   */
   protected JoltDefinition getDefinition(String svc)
   {
      Connection con;

      // FIRST_ALIVE does not touch busy counts, so nothing has to be released after the lookup.
      if ((con=selConnection(FIRST_ALIVE)) == null)
	 return null;

      // get the service definition from the repository

      return con.getSession().getRepository().getDefinition("SVC", svc);
   }

   /**
      Create a DataSet with the specified number of fields.
      
      @param size The number of fields in the DataSet.
      @param bPreAlloc Allocate the fields contained in the DataSet.

      @return A DataSet object.
   */
   protected DataSet newDataSet(int size, boolean bPreAlloc)
   {
      return new DataSet(size, bPreAlloc);
   }

   /**
      Create a Result for receiving <i>data buffers</i>.

      @param size The maximum number of data records received.
      
      @return A Result object.
   */
   protected Result newResult(int size)
   {
      return new Result(size);
   }

   /**
      Output an internal message.
   */
   protected void log(String msg)
   {
      System.err.println(msg);
   }

   // package methods

   /**
      If true, then terminated connections are re-established.
      
      @return True for keep alive; false, otherwise.
   */

   boolean isKeepAlive()
   {
      return s_keepAlive;
   }

   /**
      The number of live connections in the session pool.

      @return The number of live sessions in the session pool.
   */
   int numConnections()
   {
      // Counts live slots without the pool lock, so the result can be stale while reconnects run.
      int n=0;

      for (int i=0; i < s_cons.length; i++)
	 if (s_cons[i].isAlive())
	    n++;

      return n;
   }

   /**
      Suspend/resume a session pool.

      @param suspend True for suspend.
   */
   void suspend(boolean suspend)
   {
      // Not synchronized. Passing false resumes the pool.
      s_suspended = suspend;
   }

   /**
      Establish a connection to the Tuxedo server.  The primary
      servers are tried first, then the fail-over servers.
      
      @param con  The connection to establish.

      @return The connection; alive if a connection was established.
   */
   Connection estConnect(Connection con)
   {
      // Locking the connection stops two threads from initializing it at once. A connection that
      // is already alive is returned untouched.
      synchronized (con)
      {
	 if (!con.isAlive())
	 {
	    String url;
      
	    // attempt connection to primary servers

	    for (int i=0; i < s_addrs.length; i++)
	    {
	       // s_index is shared by every connection in the pool, so successive connects rotate over
	       // the primaries, and each call tries each primary once. Example: with 3 addresses and
	       // s_index 2, it tries 2, 0, 1, and if all fail s_index is left at 2.
	       synchronized (s_addrs)
	       {
		  url = s_addrs[s_index];

		  if (++s_index >= s_addrs.length)
		     s_index = 0;
	       }
		  
	       // An init result of 0 means connected. Any other result moves on to the next address
	       // without logging; an exception logs first.
	       try
	       {
		  // issue a single initialization to get a connection

		  if (con.init(url, s_usr) == 0)
		  {
		     shareRepository(con);
		     return con;
		  }
	       }
	       catch (Exception ex)
	       {
		  log("Unable to connect to primary server at "+url);
	       }
	    }
      
	    // if fail-over servers are configured, then attempt to connect to them
      
	    if (s_foaddrs != null)
	    {
	       // Fail-over addresses are always tried in listed order, with no rotation.
	       for (int i=0; i < s_foaddrs.length; i++)
	       {
		  try
		  {
		     url = s_foaddrs[i];
		     
		     // issue a single initialization to get a connection
		     
		     if (con.init(url, s_usr) == 0)
		     {
			shareRepository(con);
			break;
		     }
		  }
		  catch (Exception ex)
		  {
		     log("Unable to connect to fail-over server at "+s_foaddrs[i]);
		  }
	       }
	    }
	 }
      }

      // Returned whether or not it connected, so callers must check isAlive.
      return con;
   }

   /**
     Set the disconnect handler for this session pool.
   */
   void setDisconnectHandler(DisconnectHandler dh)
   {
      s_dischdlr = dh;
   }

   /**
      Share the repository from the specified connection.  Sharing
      the repository allows different sessions to share a common
      repository cache.

      @param con The connection whose session repository is shared.
   */
   private void shareRepository(Connection con)
   {
      // The first connection to succeed supplies the pool's repository. Later ones share their
      // cache with it.
      if (s_rep == null)
	 s_rep = con.getSession().getRepository();
      else
	 con.getSession().getRepository().shareCache(s_rep);
   }

   /**
     Select a connection from the pool.  The selection algorithm
     depends on the "mode" parameter.

     <P>The logic is not sophisticated; the connection with the least
     number of "ACTIVE" requests is selected.

     <P>The following takes place:

     <UL>
     <LI>if no connections have a busy count of 0 then return
     the connection with the lowest busy count.
     <LI>if keep alive is true and a dead connection is available,
     then issue a reconnect using the next address.
     </UL>

     @param mode The connection selection mode.

     @return The "selected" connection.
   */
   private Connection selConnection(int mode)
   {
      // connection management

      Connection con1=null, 	// least busy connection
	         con2=null; 	// first dead connection

      // Cleared when the lock is released early, so the finally block does not release it twice.
      boolean wait=true;
      int x, 
	  min = Integer.MAX_VALUE;

      try
      {
	 // ensure only one thread can select a connection

	 s_lock.getExclLock();

	 // scan the connections

	 for (int i=0; i < s_cons.length; i++)
	 {
	    Connection t = s_cons[i];

	    // save the first dead connection

	    if (!t.isAlive())
	    {
	       // Only the first dead slot is kept as the reconnect candidate.
	       if (con2 == null)
		  con2 = t;
	    }
	    else
	    {
	       // for non-transaction requests, do not chose a connection 
	       // that is participating in a transaction

	       if (mode == NONTRAN_LEASTUSE && t.inTransaction())
		  continue;

	       // return connection with small busy count

	       if (mode == FIRST_ALIVE)
		  return t;
	       else
	       {
		  // An idle connection ends the scan at once, and then no dead slot is reconnected. Only
		  // LEAST_USE raises the busy count, so only call() must lower it again.
		  x = t.getBusyCount();

		  if (x == 0)
		  {
		     if (mode == LEAST_USE)
			t.addBusyCount(1);
		     return t;
		  }
	       }

	       // save least used connection

	       if (x < min)
	       {
		  // The strict comparison keeps the earliest slot on ties.
		  min = x;
		  con1 = t;
	       }
	    }
	 }

	 // we could not get a connection that isn't busy so as a last resort select
	 // the connection with the lowest number of busy requests

	 if (con1 != null)
	 {
	    if (mode == LEAST_USE)
	       con1.addBusyCount(1);
	    // The lock is released before reconnecting so other threads are not blocked during network
	    // setup. This request still goes to con1; the reconnected slot serves later ones.
	    s_lock.releaseLock();
	    wait = false;

	    if (s_keepAlive && con2 != null)
	       estConnect(con2);

	    return con1;
	 }

	 // attempt to re-establish an existing connection

	 if (s_keepAlive && con2 != null)
	 {
	    // No usable live connection exists here, so the reconnect runs under the lock and serves
	    // this request. The result is null if it fails or if keep alive is off.
	    if ((con2 = estConnect(con2)).isAlive())
	    {
	       if (mode == LEAST_USE)
		  con2.addBusyCount(1);
	       return con2;
	    }

	    return null;
	 }

	 return null;
      }
      finally
      {
	 if (wait)
	    s_lock.releaseLock();
      }
   }

   /**
     Select a connection belonging to the specified session.
   */
   private Connection selConnection(JoltSession sess)
   {
      // Runs without the pool lock, and the first slot holding the session wins. A dead match
      // yields null with no reconnect.
      for (int i=0; i < s_cons.length; i++)
      {
	 Connection con = s_cons[i];

	 if (con.getSession() == sess)
	 {
	    if (!con.isAlive())
	       return null;

	    // Raised here so call() can lower it after the request, just as with LEAST_USE.
	    con.addBusyCount(1);

	    return con;
	 }
      }

      return null;
   }
}
