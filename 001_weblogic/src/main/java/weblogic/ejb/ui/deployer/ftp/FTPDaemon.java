package weblogic.ejb.ui.deployer.ftp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.Vector;

import weblogic.ejb.ui.common.DebugManager;

/**
 * FTPDaemon.java
 *
 * Provides the implementation for an FTP Daemon (server only).
 *
 * The created Thread listens for connections and spawns an FTPDConnection
 * instance for each connection. The FTPDaemon offers an FTPDListener API
 * that is notified of each new connection.
 */

public class FTPDaemon
    extends Thread
    implements Serializable
{
    private transient ServerSocket ssock;
    private int port;
    private transient String urlStub1;
    private transient String urlStub2;
    private transient ThreadGroup threadGroup;
    private transient String localname;
    private Hashtable users;
    private boolean allowAnonymous;
    private Vector loginListeners;
    boolean debug = DebugManager.get("FTPDaemon.debug");

    private Random random;

    /**
     * nextRandom returns a randomness value.
     *
     * @return the next random value in the internal sequence.
     */
    public long nextRandom()
    {
        return random.nextLong();
    }

    /**
     * Initialize the server socket, if possible, and start the thread.
     */
    public void    start()
    {
        try
        {
            init();
        }
        catch (IOException ioe)
        {
            // throw away the exception
        }

        super.start();
    }

    public synchronized void init()
        throws IOException
    {
        if (ssock == null)
        {
            ssock = new ServerSocket(port);
            localname = InetAddress.getLocalHost().getHostName();
            setName("FTPDaemon@" + port);

            urlStub1 = "ftp://";

            urlStub2 = InetAddress.getLocalHost().getHostAddress() + ":" + getPort();
            threadGroup = new ThreadGroup("FTPDConnections");
        }
    }

    /**
     * makeURLStub generates a prefix for URLs which will access this server.
     */
    public String makeURLStub(String user)
    {
        // in the absence of user, "ftp" or "anonymous", we just return stub
        // with no authorized user explicitly requested
        if ((user == null) || user.equals("ftp") || user.equals("anonymous"))
        {
            return urlStub1 + urlStub2;
        }
        return urlStub1 + user.replace(' ', '+') + '@' + urlStub2;
    }

    /**
     * getUserByName returns the user corresponding to the name
     * given, provided there is one.
     */
    protected FTPDUser getUserByName(String user)
    {
        return (FTPDUser)users.get(user);
    }

    public FTPDaemon()
    {
        users = new Hashtable();
        allowAnonymous = false;
        loginListeners = new Vector();
        random = new Random();

        port = 21;
    }

    public FTPDaemon(int port)
        throws IOException
    {
        this();

        this.port = port;

        init();
    }

    public void addUser(FTPDUser user)
    {
        users.put(user.getName(), user);
    }

    public void addUser(String user, String password, String homeDir)
    {
        users.put(user, new FTPDUser(user, password, homeDir, false));
    }

    public void removeUser(String user)
    {
        users.remove(user);
    }

    public String getServerName() { return (port == 21)
        ? localname
        : (localname + ":" + port);
    }

    public synchronized int getPort()
    {
        if (ssock == null)
        {
            return port;
        }

        return ssock.getLocalPort();
    }

    public synchronized void setPort(int newPort)
    {
        if (ssock != null)
        {
            try
            {
                ssock.close();
            }
            catch (Exception  e)
            {
            }
        }

        ssock  = null;
        this.port = newPort;
    }

    public ThreadGroup getFTPThreadGroup()
    {
        return threadGroup;
    }

    protected FTPDConnection createConnection(Socket s)
        throws IOException
    {
        return new FTPDConnection(this, s);
    }

    public void run()
    {
        FTPDConnection c;
        ServerSocket lsocket;

        while (true)
        {
            lsocket = null;
            try
            {
                synchronized (this)
                {
                    if (ssock == null)
                    {
                        init();
                    }

                    lsocket = ssock;
                }

                c = createConnection(lsocket.accept());
                notifyListeners(c, "");
                c.start();
            }
            catch (java.lang.Exception e)
            {
                e.printStackTrace();
                if (lsocket == null)
                {
                    // the port could not be bound: try it again after a pause, not at once
                    try
                    {
                        sleep(1000);
                    }
                    catch (InterruptedException ie)
                    {
                    }
                }
            }
        }
    }

    public void    notifyListeners(FTPDConnection c, String name)
    {
        if (loginListeners.size() > 0)
        {
            FTPDEvent ee = new FTPDEvent(c, name);
            FTPDListener [] listeners;

            synchronized (this)
            {
                listeners = new FTPDListener[loginListeners.size()];
                loginListeners.copyInto(listeners);
            }

            for (int i = 0; i < listeners.length; i++)
            {
                listeners[i].stateChanged(ee);
            }
        }
    }

    /**
     * Produce a VirtualObject for the given user for this file.
     */
    public VirtualObject produceObject(String fname, String user)
        throws FTPDException
    {
        return getUserByName(user).produceObject(fname, this);
    }

    public boolean getAllowAnonymous()
    {
        return allowAnonymous;
    }

    public synchronized void setAllowAnonymous(boolean allow)
    {
        allowAnonymous = allow;

        if (allowAnonymous)
        {
            if (getUserByName("ftp") != null)
            {
                return;
            }
            FTPDUser anon = new FTPDUser("ftp", "ftp", "/", true);
            anon.setPrefix("ftp");
            addUser(anon);
        }
        else
        {
            removeUser("ftp");
        }
    }

    public synchronized String userHome(String user, String password,
           String account)
    {
        FTPDUser userObj = getUserByName(user);
        if (userObj == null)
        {
            return null;
        }

        if (allowAnonymous && user.equals("ftp"))
        {
            return userObj.verifyPassword("ftp", "");
        }

        return userObj.verifyPassword(password, account);
    }

    public synchronized String[] getUserStrings()
    {
        Vector retval = new Vector();

        FTPDUser user;
        for (Enumeration e = users.elements(); e.hasMoreElements();)
        {
            user = (FTPDUser)e.nextElement();

            // format: user;password;hmflag;home;prefix
            retval.addElement(
                user.getName() + ";" +
                user.getPassword() + ";" +
                user.getHomeOnlyAccess() + ";" +
                user.getHome() + ";" +
                user.getPrefix());
        }

        String[] r = new String[retval.size()];
        retval.copyInto(r);

        return r;
    }

    public synchronized void setUserStrings(String [] users)
    {
        /*** replace users table outright => dynamic changes are lost ***/
        this.users.clear();

        FTPDUser user;
        StringTokenizer st;

        for (int i = 0; i < users.length; i++)
        {
            st = new StringTokenizer(users[i], "\t;");
            user = new FTPDUser();

            if (st.hasMoreTokens())
            {
                user.name = st.nextToken();
            }
            else
            {
                user.name = "ftp";
            }

            if (st.hasMoreTokens())
            {
                user.password = st.nextToken();
            }
            else
            {
                user.password = "ftp";
            }

            if (st.hasMoreTokens())
            {
                user.homeOnly = st.nextToken().toUpperCase().startsWith("T");
            }
            else
            {
                user.homeOnly = true;
            }

            if (st.hasMoreTokens())
            {
                user.home  = st.nextToken();
            }
            else
            {
                user.home = "/";
            }

            if (st.hasMoreTokens())
            {
                user.prefix  = st.nextToken();
            }

            addUser(user);
        }
    }

    /**
     * addFTPDListener adds the given listener to the list of
     * FTPDListeners to be notified when FTPDEvents occur.
     */
    public synchronized void addFTPDListener(FTPDListener l)
    {
        loginListeners.addElement(l);
    }

    /**
     * removeFTPDListener removes the given listener from the list of
     * FTPDListeners to be notified when FTPDEvents occur.
     */
    public synchronized void removeFTPDListener(FTPDListener l)
    {
        loginListeners.removeElement(l);
    }

    /**
     * homeSubstitution checks a name for home-directory syntax, and replaces
     * it if it looks like it.
     *
     * @return the converted filename
     * @param raw the filename to convert
     * @param user the name to use if substitution is required but none is given
     */
    public String homeSubstitution(String raw, String user)
    {
        String name;
        String converted;
        int slash;

        if (!raw.startsWith("~"))
        {
            return raw;
        }

        // look for a username
        slash = raw.indexOf("/");
        if (slash > 0)
        {
            name = raw.substring(1, slash);
        }
        else
        {
            name = raw.substring(1);
        }

        if (name.length() == 0)
        {
            name = user;
        }

        // look up the home-directory for the user
        FTPDUser ftpuser = getUserByName(name);
        if (ftpuser == null)
        {
            return raw;
        }

        converted = ftpuser.getHome() + (slash > 0 ? raw.substring(slash) : "");

        if (debug)
        {
            System.out.println("Substituting " + raw + " -> " + converted);
        }

        return converted;
    }

    public static void main(String [] args)
    {
        int port = 21;

        if (args.length > 0)
        {
            try
            {
                port = Integer.parseInt(args[0]);
            }
            catch (Exception e)
            {
                System.err.println(args[0] + ": not a number");
                System.exit(2);
            }
        }

        try
        {
            BufferedReader rin;

            if (FTPDaemon.class.getClassLoader() == null)
            {
                rin = new BufferedReader
                    (new InputStreamReader
                        (ClassLoader.getSystemResourceAsStream("kmy/net/ftpd/FTPD.conf")));
            }
            else
            {
                rin = new BufferedReader
                    (new InputStreamReader
                        (FTPDaemon.class.getClassLoader().getResourceAsStream("kmy/net/ftpd/FTPD.conf")));
            }

            String line;
            Vector v = new Vector();
            while ((line = rin.readLine()) != null)
            {
                v.addElement(line);
            }
            rin.close();

            // create the daemon and start it up
            FTPDaemon ftpd = new FTPDaemon(port);
            ftpd.setAllowAnonymous(true); // anonymous users allowed!
            String[] users = new String[v.size()];
            v.copyInto(users);
            ftpd.setUserStrings(users);

            ftpd.start();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
