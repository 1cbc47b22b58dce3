/*
 * A command-line administration client for a remote server. main takes a server URL and a command
 * word from the arguments, turns the word into an integer code through the cmds table, then reads
 * the rest of the arguments in order through the overloaded nextArg helpers, each of which falls
 * back to a default once the arguments run out. Admin-service commands open a T3Client through
 * connect and keep it in the static t3 field. Pool and LIST commands instead build a naming
 * Context and look up services by name. Each branch may set ret, which is printed after the
 * switch, and the finally block disconnects any client still connected before the process exits.
 */
package weblogic;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.AuthenticationException;
import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.common.T3Client;
import weblogic.common.T3ExecuteException;
import weblogic.common.T3User;
import weblogic.jdbc.common.JdbcServices;
import weblogic.jdbc.common.Pool;
import weblogic.jndi.Environment;
import weblogic.rmi.ConnectException;
import weblogic.utils.TypeConversionUtils;

public class Admin {
  /**
   * Distinct codes that serve as the switch labels in main; cmds maps the upper-case command words
   * to them.
   */
  static final int NONE     = 1;
  static final int PING     = 2;
  static final int STAT     = 3;
  static final int SHUT     = 4;
  static final int LICE     = 5;
  static final int VERS     = 6;
  static final int TIME     = 7;
  static final int CONNECT  = 8;
  static final int LOCK     = 9;
  static final int UNLOCK   = 10;
  static final int LIST     = 11;
  static final int CANCEL_SHUT = 12;
  static final int RS_POOL     = 13;
  static final int CR_POOL     = 14;
  static final int RM_POOL     = 15;
  static final int EN_POOL     = 16;
  static final int DS_POOL     = 17;
  static final int EX_POOL     = 18;

  /**
   * Keys are upper-case command words. main upper-cases the user's word before the lookup, so
   * "ping" and "Ping" both resolve to PING, and any word not registered here yields null and
   * prints usage.
   */
  static Hashtable cmds = new Hashtable();
  static {
    addCmd("PING", PING);
    addCmd("CONNECT", CONNECT);
    addCmd("TIME", TIME);
    addCmd("SHUTDOWN", SHUT);
    addCmd("LICENSES", LICE);
    addCmd("VERSION", VERS);
    addCmd("RESET_POOL", RS_POOL);
    addCmd("CREATE_POOL", CR_POOL);
    addCmd("DESTROY_POOL", RM_POOL);
    addCmd("ENABLE_POOL", EN_POOL);
    addCmd("DISABLE_POOL", DS_POOL);
    addCmd("EXISTS_POOL", EX_POOL);
    addCmd("LOCK", LOCK);
    addCmd("UNLOCK", UNLOCK);
    addCmd("LIST", LIST);
    addCmd("CANCEL_SHUTDOWN", CANCEL_SHUT);
  }

  static void addCmd(String s, int n) {
    // The code is boxed because Hashtable stores objects; registering the same word twice would
    // replace the earlier code.
    cmds.put(s, new Integer(n));
  }

  /**
   * theArgs and currArg form a single cursor shared by every nextArg overload, so the order of
   * nextArg calls in each branch must match the argument order on the command line shown by usage.
   */
  static String[] theArgs;
  static int currArg = 0;

  /**
   * Delegates to the String overload, so the cursor advances even when the argument is not a
   * number: "abc" is consumed and dflt is returned. When arguments are exhausted the String
   * overload returns String.valueOf(dflt), which parses back to dflt.
   */
  static int nextArg(int dflt) {
    try {
      return Integer.parseInt(nextArg(String.valueOf(dflt)));
    } catch (NumberFormatException ex) {
      return dflt;
    }
  }

  static String nextArg(String dflt) {
    try {
      // The post-increment runs before the array access fails, so the cursor moves past the end
      // even when dflt is returned; later calls keep returning their defaults.
      return theArgs[currArg++];
    } catch (ArrayIndexOutOfBoundsException ex) {
      return dflt;
    }
  }

  /**
   * Reads the current argument without advancing currArg. Only "true", "1" or "yes", compared
   * ignoring case, give true; any other text gives false, and a missing argument gives dflt.
   */
  static boolean nextArg(boolean dflt) {
    try {
      if (theArgs[currArg].equalsIgnoreCase("true")) {
        return true;
      } else if (theArgs[currArg].equalsIgnoreCase("1")) {
        return true;
      } else if (theArgs[currArg].equalsIgnoreCase("yes")) {
        return true;
      } else {
        return false;
      }
    } catch (ArrayIndexOutOfBoundsException ex) {
      return dflt;
    }
  }


  /**
   * Prints one syntax line per command, listing arguments in the order main consumes them; called
   * for unknown command words and from the switch default.
   */
  static void usage() {
    System.out.println("Usage: weblogic.Admin <url> PING <count> <bytes> <user> <password>");
    System.out.println("       weblogic.Admin <url> CONNECT <count> <user> <password>");
    System.out.println("       weblogic.Admin <url> SHUTDOWN system <password> <seconds> [<lockMessage>]");
    System.out.println("       weblogic.Admin <url> CANCEL_SHUTDOWN system <password>");
    System.out.println("       weblogic.Admin <url> LICENSES <user> <password>");
    System.out.println("       weblogic.Admin <url> VERSION <user> <password>");
    System.out.println("       weblogic.Admin <url> RESET_POOL <pool name> system <password>");
    System.out.println("       weblogic.Admin <url> CREATE_POOL <pool name> system <password> <pool_string>");
    System.out.println("       weblogic.Admin <url> DESTROY_POOL <pool name> system <password> <true/false> (hard or not)");
    System.out.println("       weblogic.Admin <url> ENABLE_POOL <pool name> system <password>");
    System.out.println("       weblogic.Admin <url> DISABLE_POOL <pool name> system <password> <true/false> (hard or not)");
    System.out.println("       weblogic.Admin <url> LOCK system <password> <lockMessage>");
    System.out.println("       weblogic.Admin <url> UNLOCK system <password>");
    System.out.println("       weblogic.T3Admin <url> LIST <ctxname> <user> <password>");

    System.out.println("\n       eg: java weblogic.Admin t3://localhost:7001 PING 1 1");
  }

  /**
   * Returns dflt for any parse failure; because the catch takes Exception, a null string also
   * gives dflt.
   */
  static int toInt(String s, int dflt) {
    try {
      return Integer.parseInt(s);
    } catch (Exception e) {
      return dflt;
    }
  }

  /**
   * Holds the client opened by connect. Branches set it back to null when the finally block in
   * main should not disconnect it.
   */
  static T3Client t3 = null;

  /**
   * t3 is assigned before connect() is called, so if connecting fails it still refers to the
   * unconnected client. Each catch prints a message for its kind of failure and rethrows.
   * UnknownHostException is a subclass of IOException, so its clause must come before the general
   * IOException clause to get its own message.
   */
  static void connect(String url, T3User admin)   throws IOException, T3ExecuteException {
    try {
      t3 = new T3Client(url, admin);
      t3.connect();
    } catch (UnknownHostException e) {
      System.out.println("URL "+url+" specifies an unknown host");
      throw e;
    } catch (ConnectException e) {
      System.out.println("Failed to connect to "+url+".  Are you sure the server is running?");
      throw e;
    } catch (T3ExecuteException e) {
      System.out.println("Failed to connect to "+url+" due to: [" + e +"]");
      throw e;
    } catch (IOException e) {
      System.out.println("Failed to connect to "+url+" due to: [" + e +"]");
      throw e;
    }
  }

  public static void main(String[] args) throws Exception {
    theArgs = args;
    String ret = "";

    // With no arguments the defaults are a local URL and "HELP"; HELP is not registered in cmds,
    // so usage is printed.
    String url = nextArg("t3://localhost:7001");
    String cmd = nextArg("HELP");
    int n;
    String m;
    String u;
    long tt;

    Integer tmpi;
    int icmd;
    try {
      tmpi = (Integer)cmds.get(cmd.toUpperCase());
      if (tmpi != null) {
        icmd = tmpi.intValue();
      } else {
        usage();
        return;
      }
    } catch (Exception ex) {
      usage();
      return;
    }


    // The try encloses the whole switch so the finally disconnect runs after every branch. An
    // IOException rethrown by connect lands in the empty catch below, after connect has already
    // printed its message.
    try {

    switch (icmd) {
      default:
        usage();
        break;
      case PING:
        // PING reads count, then packet size, then user and password. For example, "PING 5 1024"
        // sends five 1024-byte arrays; the defaults are 1 ping of 100 bytes.
        int pings = nextArg(1);
        int ping = nextArg(100);
        u = nextArg("guest");
        m = nextArg("guest");
        if (t3 == null) {
          connect(url, new T3User(u,m));
        }
        // A zero count stops before any traffic and before the average below, which would
        // otherwise divide by zero.
        if (pings == 0) { ret = "0 pings sent"; break;}
        byte[] testping = new byte[ping];
        System.out.println("Sending "+pings+(pings!=1?" pings of ":" ping of ")+ping+(ping!=1?" bytes.":" byte."));
        tt = System.currentTimeMillis();
        for (int i=0; i<pings; i++) {
          t3.services.admin().ping(testping);
        }
        tt = System.currentTimeMillis() - tt;
        // The average uses integer division, so 5 pings taking 23 ms report ~4
        // milliseconds/packet.
        ret = "  RTT = ~"+tt+" milliseconds, or ~"+(tt/pings)+" milliseconds/packet";
        break;

      case CONNECT:
        int loops = nextArg(1);
        String conUser = nextArg("guest");
        String pass = nextArg("guest");
        // A zero count ends here, before the per-connection average divides by loops.
        if (loops == 0) { ret = "0 connections made"; break;}
        long gross = System.currentTimeMillis();
        long now;
        // Each iteration opens a new client through connect, which replaces t3, disconnects it,
        // and prints that connection's time. gross measures the whole loop, including the
        // printing.
        for(int idx = 0; idx < loops; ++idx) {
        	now = System.currentTimeMillis();
        	connect(url, new T3User(conUser,pass));
	        t3.disconnect();
         	System.out.println("Connection: " + idx + " - " + (System.currentTimeMillis() - now) + "ms");
        }
        // The last client is already disconnected, so clearing t3 keeps the finally block from
        // touching it.
        t3 = null;
        tt = System.currentTimeMillis() - gross;
        ret = "  RTT = ~"+tt+" milliseconds, or ~"+(tt/loops)+" milliseconds/connection";
        break;

      case TIME:
        u = nextArg("guest");
        m = nextArg("guest");
        connect(url, new T3User(u,m));
        // Tracing to standard output is switched on before the single one-byte ping so that its
        // timing is shown. ret stays empty, so an empty line follows.
        t3.timeTraceEnable(System.out);
        byte[] b = new byte[1];
        t3.services.admin().ping(b);
        break;


      case SHUT:
        // SHUTDOWN reads user (default "system"), password, seconds (-1 when missing or not
        // numeric), and an optional lock message.
        u = nextArg("system");
        pass = nextArg("");
        n = nextArg(-1);
        String n2 = nextArg("");

        connect(url, new T3User(u,pass));

        try {
          // shut takes the message first and the seconds second, the reverse of the command-line
          // order.
          ret = t3.services.admin().shut(n2,n);
          System.out.println("Shutdown initiated");
          // Clearing t3 means the finally block skips disconnecting this client once shutdown has
          // been accepted.
          t3 = null;
        } catch (T3ExecuteException ex) {
          // special handling for SecurityExeception
          if (ex.getNestedException() instanceof SecurityException) {
              // A denial is recognised by the type of the nested exception. Returning from main
              // here skips the printing of ret and System.exit, but the finally block still runs.
              System.out.println("A SecurityException occurred that prevented shutdown of " +
                                 "the WebLogic Server.\nThe username/password you supplied is " +
                                 "not authorized for this operation.");
              return;
          } else {
              // Any other failure is reported here, and then the empty ret is printed.
              System.out.println("Failed to shut down "+url+" due to: " +
                                 ex.getNestedException());
          }
        }
        break;


      case LICE:
        u = nextArg("guest");
        m = nextArg("guest");
	      connect(url, new T3User(u,m));
        if (t3 != null) {
          // ret receives the license text from the server and is printed after the switch.
          ret = t3.services.admin().licenses();
        }
        break;

      case VERS:
        u = nextArg("guest");
        m = nextArg("guest");
        connect(url, new T3User(u,m));
        if (t3 != null) {
          // ret receives the server's version text for printing after the switch.
          ret = t3.services.admin().version();
        }
        break;

      case LOCK:
        u = nextArg("system");
        pass = nextArg("");
        // LOCK reads user, password and then the message the server is given when it is locked.
        String lockMessage = nextArg("");

        connect(url, new T3User(u,pass));

        try {
          ret = t3.services.admin().lockServer(lockMessage);
        } catch (T3ExecuteException ex)    {
          Throwable e = ex.getNestedException();
          // Unlike SHUTDOWN, a denial is recognised by searching the nested exception's text for
          // "SecurityException", so any nested exception whose text contains that word takes this
          // path.
          if (ex.getNestedException().toString().indexOf("SecurityException") != -1)
          {
              System.out.println("A SecurityException occurred that prevented locking of the " +
                                  "WebLogic Server.\nThe username/password you supplied is " +
                                  "not authorized for this operation.");
          } else {
              System.out.println("Failed to lock the WebLogic Server"+e.toString());
          }
        }
        break;

      case UNLOCK:
        u = nextArg("system");
        pass = nextArg("");

        connect(url, new T3User(u,pass));

        try {
          // The text returned by the server becomes ret; on failure ret stays empty.
          ret = t3.services.admin().unlockServer();
        } catch (T3ExecuteException ex)    {
          Throwable e = ex.getNestedException();
          if (ex.getNestedException().toString().indexOf("SecurityException") != -1)
          {
              System.out.println("A SecurityException occurred that prevented unlocking of the " +
                                  "WebLogic Server.\nThe username/password you supplied is " +
                                  "not authorized for this operation.");
          } else {
              System.out.println("Failed to unlock the WebLogic Server"+e.toString());
          }
        }
        break;

      case LIST: // the LIST command
      	// LIST goes through the naming service instead of a T3Client, so t3 stays null and the
      	// finally block has nothing to disconnect.
      	Environment env = new Environment();
        // Reads the context name to list, then an optional user and credential.
        String lName = nextArg("");
        String user = nextArg("");
        String cred = nextArg("");

        // without a user, the default credentials are used
        if (user.length() != 0) {
          System.out.println("Setting credentials");
          env.setSecurityCredentials(new T3User(user, cred));
        }

        // The provider URL is the same URL that was read as the first argument.
        env.setProviderUrl(url);
        Context ctx;

        try {
          ctx = env.getInitialContext();
          Enumeration en;
          Object next;
          boolean isEmpty = true;

          // An empty name lists the root context, which the header reports as "InitialContext".
          // Each binding is printed on its own indented line.
          en = ctx.listBindings(lName);
          if (en.hasMoreElements()) {
              System.out.println("Contents of " + (lName.length()==0 ?
                                "InitialContext" : lName));
              while (en.hasMoreElements()) {
                  next = en.nextElement();
                  System.out.println("  " + next);
                  isEmpty = false;
              }
          }

          // isEmpty stays true only when the enumeration yielded nothing, which prints "[empty]".
          if (isEmpty) {
              System.out.println("[empty]");
          }

        // catch for special scenarios when we can't connect to
        //  the server or when the username/password is bad

        } catch (CommunicationException ex) {
          System.out.println("A communication exception occurred that prevented access " +
                             "to the naming service");
          ex.printStackTrace();
        } catch (AuthenticationException ex) {
          System.out.println("An AuthenticationException occurred that prevented access " +
                             "to the given name in the naming service. The " +
                             "username/password you  supplied is not authorized for this " +
                             "operation.");
        } catch (SecurityException ex) {
          System.out.println("A SecurityException occurred that prevented access " +
                             "to the given name in the naming service. The " +
                             "username/password you  supplied is not authorized for this " +
                             "operation.");
        } catch (NamingException ex) {
          System.out.println("Failed to list bindings due to");
          ex.printStackTrace();
        }
        break;


      case CANCEL_SHUT:
        u = nextArg("system");
        pass = nextArg("");

        connect(url, new T3User(u,pass));

        try
        {
          // ret receives the server's reply to the cancellation request.
          ret = t3.services.admin().cancelShut();
        }
        catch (T3ExecuteException ex)
        {
          Throwable e = ex.getNestedException();
          if (ex.getNestedException().toString().indexOf("SecurityException") != -1)
          {
              System.out.println("A SecurityException occurred that prevented cancelling shutdown of " +
                                  "the WebLogic Server.\nThe username/password you supplied is " +
                                  "not authorized for this operation.");
          } else {
              System.out.println("Failed to cancel shutdown WebLogic Server "+e.toString());
          }
        }
        break;

      case RS_POOL:

        // Pool commands take the pool name before the user and password, unlike the other
        // commands.
        String poolname = nextArg("");
        String name1 = nextArg("system");
        String passwd1 = nextArg("");

        try
        {
          // Each pool command builds a fresh naming context with the given credentials through
          // getInitialContext.
          Context context = getInitialContext(url,
                                              new T3User(name1, passwd1));
          // A missing pool raises a plain Exception. Neither catch clause handles it, so it leaves
          // main, which declares throws Exception, after the finally block runs, and ret is not
          // printed.
          if (!((JdbcServices)context.lookup("weblogic.jdbc.JdbcServices")).poolExists(poolname))
             throw new Exception("There is no such pool '" + poolname + "'");
          // A pool is bound under the prefix "weblogic.jdbc.connectionPool." followed by its name.
          Pool jdbcPool = (Pool)context.lookup("weblogic.jdbc.connectionPool." +
                                                poolname);
          // reset the connection pool with this one
          jdbcPool.reset();
        } catch (T3ExecuteException ex)    {
          // Remote failures arrive as T3ExecuteException; a security denial is picked out by
          // searching the nested exception's text.
          if (ex.getNestedException().toString().indexOf("SecurityException") != -1)
          {
              System.out.println("A SecurityException occurred that prevented the resetting " +
                                 "of the pool " + poolname + ".\n" +
                                 "The username/password you supplied is not authorized " +
                                 "for this operation.");
          } else {
              System.out.println("Failed to reset pool " + poolname + ": "+ex.getNestedException().toString());
          }
        }
        break;

      case CR_POOL:

        String poolname2 = nextArg("");
        String name2 = nextArg("system");
        String passwd2 = nextArg("");
        String poolString = nextArg("");
        // An empty pool string prints an example of the expected format and exits with status 0,
        // before any connection is made.
        if (poolString.equals("")){
          System.out.println("pool_string needs the format as in the properties file, eg:");
          System.out.println("url=jdbc:weblogic:oracle,driver=weblogic.jdbc.oci.Driver,initialCapacity=1,maxCapacity=1,props=user=SCOTT;password=tiger;server=DEMO,allow=guest;joe;jill");
          System.exit(0);
        }

        try
        {
          Context context = getInitialContext(url,
                                              new T3User(name2, passwd2));
          JdbcServices jdbcServices =
                (JdbcServices)context.lookup("weblogic.jdbc.JdbcServices");
          // Creation is refused when a pool of that name already exists; the plain Exception ends
          // main as described for RESET_POOL.
          if (jdbcServices.poolExists(poolname2))
             throw new Exception("There is already a pool named '" + poolname2 + "'");

          Properties props = new Properties();
          // The pool string is parsed into properties. In the printed example, entries are
          // separated by commas and each is key=value, with nested values such as props using
          // semicolons.
          TypeConversionUtils.stringToDictionary(poolString, props);

          // overlay the pool with this name
          props.put("poolName", poolname2);
          // The poolName entry set just above is used whatever the pool string contained for that
          // key.
          jdbcServices.createPool(props);
        } catch (T3ExecuteException ex)    {
          if (ex.getNestedException().toString().indexOf("SecurityException") != -1)
          {
              System.out.println("A SecurityException occurred that prevented the creating " +
                                 "of the pool " + poolname2 + ".\n" +
                                 "The username/password you supplied is not authorized " +
                                 "for this operation.");
          } else {
              System.out.println("Failed to create pool " + poolname2 + ": "+ex.getNestedException().toString());
          }
        }
        break;

      case RM_POOL:

        String poolname3 = nextArg("");
        String user3 = nextArg("system");
        String pw3 = nextArg("");
        // The hard flag defaults to true, so leaving it out destroys the pool hard.
        boolean now3 = nextArg(true);

        try
        {
          Context context = getInitialContext(url,
                                                      new T3User(user3, pw3));
          if (!((JdbcServices)context.lookup("weblogic.jdbc.JdbcServices")).poolExists(poolname3))
             throw new Exception("There is no such pool '" + poolname3 + "'");

          // lookup the connection pool and destroy it
          Pool jdbcPool = (Pool)context.lookup("weblogic.jdbc.connectionPool." +
                                                poolname3);

          // "DESTROY_POOL p system pw false" gives false and takes the soft path; true, "1", "yes"
          // or a missing flag take the hard path.
          if (now3)
            jdbcPool.shutdownHard();
          else
            jdbcPool.shutdownSoft();
        } catch (T3ExecuteException ex)    {
          if (ex.getNestedException().toString().indexOf("SecurityException") != -1)
          {
              System.out.println("A SecurityException occurred that prevented the destruction " +
                                 "of the pool " + poolname3 + ".\n" +
                                 "The username/password you supplied is not authorized " +
                                 "for this operation.");
          } else {
              System.out.println("Failed to destroy pool " + poolname3 + ": "+ex.getNestedException().toString());
          }
        }
        break;

      case EN_POOL:

        String poolname4 = nextArg("");
        String user4 = nextArg("system");
        String pw4 = nextArg("");

        try
        {
          Context context = getInitialContext(url,
                                                      new T3User(user4, pw4));
          if (!((JdbcServices)context.lookup("weblogic.jdbc.JdbcServices")).poolExists(poolname4))
             throw new Exception("There is no such pool '" + poolname4 + "'");

          // lookup the connection pool
          Pool jdbcPool = (Pool)context.lookup("weblogic.jdbc.connectionPool." +
                                                poolname4);
          // enable it
          jdbcPool.enable();
        } catch (T3ExecuteException ex)    {
          if (ex.getNestedException().toString().indexOf("SecurityException") != -1)
          {
              System.out.println("A SecurityException occurred that prevented the enabling " +
                                 "of the pool " + poolname4 + ".\n" +
                                 "The username/password you supplied is not authorized " +
                                 "for this operation.");
          } else {
              System.out.println("Failed to enable pool " + poolname4 + ": "+ex.getNestedException().toString());
          }
        }
        break;

      case DS_POOL:

        String poolname5 = nextArg("");
        String user5 = nextArg("system");
        String pw5 = nextArg("");
        // As with DESTROY_POOL, a missing flag counts as true.
        boolean now5 =  nextArg(true);

        try
        {
          Context context = getInitialContext(url,
                                                      new T3User(user5, pw5));
          if (!((JdbcServices)context.lookup("weblogic.jdbc.JdbcServices")).poolExists(poolname5))
             throw new Exception("There is no such pool '" + poolname5 + "'");

          // lookup the connection pool and disable it
          Pool jdbcPool = (Pool)context.lookup("weblogic.jdbc.connectionPool." +
                                                poolname5);
          // true disables the pool while dropping its users; false disables it while freezing
          // them.
          if (now5)
            jdbcPool.disableDroppingUsers();
          else
            jdbcPool.disableFreezingUsers();
        } catch (T3ExecuteException ex)    {
          if (ex.getNestedException().toString().indexOf("SecurityException") != -1)
          {
              System.out.println("A SecurityException occurred that prevented the disabling " +
                                 "of the pool " + poolname5 + ".\n" +
                                 "The username/password you supplied is not authorized " +
                                 "for this operation.");
          } else {
              System.out.println("Failed to disable pool " + poolname5 + ": "+ex.getNestedException().toString());
          }
        }
        break;

      case EX_POOL: // the EXISTS_POOL command

        String poolname6 = nextArg("");
        String user6 = nextArg("system");
        String pw6 = nextArg("");

        try
        {
          Context context = getInitialContext(url,
                                                      new T3User(user6, pw6));
          // check if this exists
          JdbcServices jdbcServices =
              (JdbcServices)context.lookup("weblogic.jdbc.JdbcServices");

          // The answer is printed directly; ret stays empty, so an empty line follows.
          if (jdbcServices.poolExists(poolname6))
          {
            System.out.println("Pool " + poolname6 + " exists.");
          } else {
            System.out.println("Pool " + poolname6 + " does not exist.");
          }
        } catch (T3ExecuteException ex)    {
          if (ex.getNestedException().toString().indexOf("SecurityException") != -1)
          {
              System.out.println("A SecurityException occurred that prevented the existence " +
                                 "checking of the pool " + poolname6 + ".\n" +
                                 "The username/password you supplied is not authorized " +
                                 "for this operation.");
          } else {
              System.out.println("Failed to check existance of pool " + poolname6 + ": "+ex.getNestedException().toString());
          }
        }
        break;

    }

    // Branches that never set ret print an empty line here.
    System.out.println(ret);

    } catch (IOException ex) {
      // I/O failures end the command without printing a result
    } finally {
      // t3 may refer to a client whose connect failed, or to one already closed, so isConnected is
      // checked before disconnecting.
      if (t3 != null && t3.isConnected()) {
        t3.disconnect();
      }
    }

    // Reached only when main neither returned early nor threw; the exit status is zero whatever
    // the command's outcome.
    System.exit(0);
  }

  /************************************************************
   *
   *  Utility to get the initial context to lookup the Jdbc
   *  services on a server
   *
   *************************************************************/

  private static Context getInitialContext(String url,
                                 T3User defaultCreds)
                  throws NamingException {
    // Builds a naming context for the given URL and credentials. Every pool command calls this and
    // gets a new context each time.
    Environment env = new Environment();
    env.setProviderUrl(url);
    env.setSecurityCredentials(defaultCreds);
    return env.getInitialContext();
  }
}
