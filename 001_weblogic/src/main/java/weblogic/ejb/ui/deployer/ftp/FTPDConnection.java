package weblogic.ejb.ui.deployer.ftp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * One control connection of the deployer's FTP daemon: logs a user in,
 * serves the files the user may read (RETR, SIZE, LIST) and changes those
 * the user may write (STOR, MKD, DELE, RNFR/RNTO) over passive or active
 * data connections, in ASCII (TYPE A) or binary (TYPE I).
 */
public class FTPDConnection extends Thread
{
    private static final int ASCII = 0;
    private static final int BINARY = 1;

    private FTPDaemon daemon;
    private Socket control;
    private PrintWriter out;
    private String user;
    private boolean loggedIn;
    private String cwd = "/";
    private int transferType = ASCII;
    private long restartOffset;
    private ServerSocket passive;
    private VirtualObject renameFrom;
    private String activeHost;
    private int activePort = -1;

    public FTPDConnection(FTPDaemon daemon, Socket control)
    {
        super(daemon.getFTPThreadGroup(), "FTPDConnection");
        this.daemon = daemon;
        this.control = control;
    }

    private void reply(int code, String text)
    {
        out.print(code + " " + text + "\r\n");
        out.flush();
    }

    private String path(String arg)
    {
        if (arg.startsWith("/")) return arg;
        return cwd.endsWith("/") ? cwd + arg : cwd + "/" + arg;
    }

    /** Drops a passive socket that no transfer took (one that failed before connecting). */
    private void closePassive() throws IOException
    {
        if (passive != null) passive.close();
        passive = null;
    }

    private Socket openData() throws IOException
    {
        if (passive != null) {
            Socket s = passive.accept();
            passive.close();
            passive = null;
            return s;
        }
        if (activePort < 0) throw new IOException("no data connection");
        return new Socket(activeHost, activePort);
    }

    public void run()
    {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(control.getInputStream(), "ISO-8859-1"));
            out = new PrintWriter(control.getOutputStream());
            reply(220, daemon.getServerName() + " FTP server ready");
            String line;
            while ((line = in.readLine()) != null) {
                int sp = line.indexOf(' ');
                String cmd = (sp < 0 ? line : line.substring(0, sp)).toUpperCase();
                String arg = (sp < 0 ? "" : line.substring(sp + 1)).trim();
                if (cmd.equals("QUIT")) {
                    reply(221, "Goodbye");
                    break;
                }
                handle(cmd, arg);
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            try { if (passive != null) passive.close(); } catch (IOException e) {}
            try { control.close(); } catch (IOException e) {}
        }
    }

    private void handle(String cmd, String arg) throws IOException
    {
        if (cmd.equals("USER")) {
            // anonymous is the user ftp, as FTPDaemon.makeURLStub has it
            user = arg.equals("anonymous") ? "ftp" : arg;
            loggedIn = false;
            reply(331, "Password required for " + arg);
        } else if (cmd.equals("PASS")) {
            String home = user == null ? null : daemon.userHome(user, arg, null);
            if (home != null) {
                loggedIn = true;
                cwd = home;
                daemon.notifyListeners(this, user);
                reply(230, "User " + user + " logged in");
            } else {
                reply(530, "Login incorrect");
            }
        } else if (cmd.equals("SYST")) {
            reply(215, "UNIX Type: L8");
        } else if (cmd.equals("NOOP")) {
            reply(200, "OK");
        } else if (!loggedIn) {
            reply(530, "Please log in with USER and PASS");
        } else if (cmd.equals("TYPE")) {
            transferType = arg.toUpperCase().startsWith("I") ? BINARY : ASCII;
            reply(200, "Type set to " + arg);
        } else if (cmd.equals("MODE") || cmd.equals("STRU")) {
            reply(200, "OK");
        } else if (cmd.equals("PWD")) {
            reply(257, "\"" + cwd + "\" is the current directory");
        } else if (cmd.equals("CWD")) {
            cwd = path(arg);
            reply(250, "CWD command successful");
        } else if (cmd.equals("REST")) {
            try {
                restartOffset = Long.parseLong(arg);
            } catch (NumberFormatException e) {
                reply(501, "Invalid restart offset");
                return;
            }
            reply(350, "Restarting at " + restartOffset);
        } else if (cmd.equals("PASV")) {
            closePassive();
            passive = new ServerSocket(0, 1, control.getLocalAddress());
            byte[] a = control.getLocalAddress().getAddress();
            int p = passive.getLocalPort();
            reply(227, "Entering Passive Mode (" + (a[0] & 0xff) + "," + (a[1] & 0xff) + ","
                  + (a[2] & 0xff) + "," + (a[3] & 0xff) + "," + (p >> 8) + "," + (p & 0xff) + ")");
        } else if (cmd.equals("EPSV")) {
            closePassive();
            passive = new ServerSocket(0, 1, control.getLocalAddress());
            reply(229, "Entering Extended Passive Mode (|||" + passive.getLocalPort() + "|)");
        } else if (cmd.equals("PORT")) {
            closePassive();
            StringTokenizer st = new StringTokenizer(arg, ",");
            String host;
            int port;
            try {
                host = st.nextToken() + "." + st.nextToken() + "." + st.nextToken() + "." + st.nextToken();
                port = Integer.parseInt(st.nextToken()) * 256 + Integer.parseInt(st.nextToken());
            } catch (NumberFormatException e) {
                reply(501, "Invalid PORT argument");
                return;
            } catch (NoSuchElementException e) {
                reply(501, "Invalid PORT argument");
                return;
            }
            if (!host.equals(control.getInetAddress().getHostAddress())) {
                reply(500, "Illegal PORT command");
                return;
            }
            activeHost = host;
            activePort = port;
            reply(200, "PORT command successful");
        } else if (cmd.equals("SIZE")) {
            try {
                reply(213, String.valueOf(daemon.produceObject(path(arg), user).size()));
            } catch (FTPDException e) {
                reply(550, e.getMessage());
            }
        } else if (cmd.equals("RETR")) {
            retrieve(path(arg));
        } else if (cmd.equals("LIST") || cmd.equals("NLST")) {
            list(path(arg.startsWith("-") || arg.length() == 0 ? "." : arg), cmd.equals("LIST"));
        } else if (cmd.equals("STOR")) {
            store(path(arg));
        } else if (cmd.equals("MKD") || cmd.equals("DELE") || cmd.equals("RNFR") || cmd.equals("RNTO")) {
            VirtualObject vo = writable(path(arg));
            if (vo == null) return;
            try {
                if (cmd.equals("MKD")) {
                    vo.mkdir();
                    reply(257, "\"" + path(arg) + "\" created");
                } else if (cmd.equals("DELE")) {
                    vo.delete();
                    reply(250, "DELE command successful");
                } else if (cmd.equals("RNFR")) {
                    renameFrom = vo;
                    reply(350, "Ready for RNTO");
                } else if (renameFrom == null) {
                    reply(503, "RNFR first");
                } else {
                    renameFrom.renameTo(vo);
                    reply(250, "RNTO command successful");
                }
            } catch (FTPDException e) {
                reply(550, e.getMessage());
            } finally {
                if (cmd.equals("RNTO")) renameFrom = null;
            }
        } else {
            reply(502, cmd + " not implemented");
        }
    }

    private void retrieve(String file) throws IOException
    {
        VirtualObject vo;
        try {
            vo = daemon.produceObject(file, user);
        } catch (FTPDException e) {
            reply(550, e.getMessage());
            restartOffset = 0;
            return;
        }
        if (!vo.canRead()) {
            reply(550, file + ": not readable");
            restartOffset = 0;
            return;
        }
        reply(150, "Opening data connection for " + file);
        Socket data = openData();
        try {
            OutputStream os = data.getOutputStream();
            vo.read(os, transferType, restartOffset);
            os.flush();
            reply(226, "Transfer complete");
        } catch (FTPDException e) {
            reply(550, e.getMessage());
        } finally {
            restartOffset = 0;
            data.close();
        }
    }

    /** The user's object for the path, or null (refused) when the user may not write it. */
    private VirtualObject writable(String file)
    {
        try {
            VirtualObject vo = daemon.produceObject(file, user);
            if (vo.canWrite()) return vo;
            reply(550, file + ": not writable");
        } catch (FTPDException e) {
            reply(550, e.getMessage());
        }
        return null;
    }

    private void store(String file) throws IOException
    {
        VirtualObject vo = writable(file);
        if (vo == null) {
            restartOffset = 0;
            return;
        }
        reply(150, "Opening data connection for " + file);
        Socket data = openData();
        try {
            vo.write(data.getInputStream(), transferType, restartOffset);
            reply(226, "Transfer complete");
        } catch (FTPDException e) {
            reply(550, e.getMessage());
        } finally {
            restartOffset = 0;
            data.close();
        }
    }

    private void list(String dir, boolean longFormat) throws IOException
    {
        VirtualObject vo;
        try {
            vo = daemon.produceObject(dir, user);
        } catch (FTPDException e) {
            reply(550, e.getMessage());
            return;
        }
        if (!vo.canList()) {
            reply(550, dir + ": not a directory");
            return;
        }
        reply(150, "Opening data connection for directory list");
        Socket data = openData();
        try {
            PrintWriter pw = new PrintWriter(data.getOutputStream());
            vo.list(pw, null, longFormat); // null: every name, "" would be a pattern
            pw.flush();
            reply(226, "Transfer complete");
        } catch (FTPDException e) {
            reply(550, e.getMessage());
        } finally {
            data.close();
        }
    }
}
