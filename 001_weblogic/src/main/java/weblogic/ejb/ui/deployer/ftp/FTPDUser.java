package weblogic.ejb.ui.deployer.ftp;

import java.io.Serializable;
import java.util.StringTokenizer;

public class FTPDUser
    implements Serializable
{
    String name;
    String password;
    String home;
    boolean homeOnly;
    String prefix = "";

    public FTPDUser() { }
    public FTPDUser(String name, String password, String home, boolean homeOnly)
    {
        this.name = name;
        this.password = password;
        this.home = home;
        this.homeOnly = homeOnly;
    }

    /**
     * Set a String to prepend to the paths of this user.
     *
     * @param prefix the String to prepend.
     */
    public void setPrefix(String prefix) { this.prefix = prefix; }

    /**
     * Get the current prefix.
     */
    public String getPrefix() { return prefix; }

    /**
     * Get the user name.
     */
    public final String getName() { return name; }

    /**
     * Get the home directory.
     */
    public String getHome() { return home; }

    /**
     * verifyPassword is the credential verification method,
     * which takes as its args the password and the account.
     *
     * @return the home directory of this user if the passwords match, null otherwise.
     */
    public String verifyPassword(String pw1, String unusedPW2)
    {
        if (password.equals(pw1) ||
            (pw1.startsWith("-") && password.equals(pw1.substring(1))) )
        {
            return home;
        }
        return null;
    }

    /**
     * produceObject is used to produce a VirtualObject for a given path.
     *
     * @param path the path for which an object is required.
     * @param ftpDaemon the FTPDaemon that is the top level controlling object here.
     * @return an appropriate object for this path.
     */
    public VirtualObject produceObject(String path, FTPDaemon ftpDaemon)
        throws FTPDException
    {
        if (path.startsWith("/..") || climbsAbove(path))
        {
            throw new FTPDException("Invalid access: " + path);
        }
        return new VirtualFile(prefix + path, this, false, ftpDaemon);
    }

    /**
     * Tell whether the ".." segments of a path lead above its starting point.
     */
    private static boolean climbsAbove(String path)
    {
        int depth = 0;
        StringTokenizer st = new StringTokenizer(path, "/\\");
        while (st.hasMoreTokens())
        {
            String seg = st.nextToken();
            if (seg.equals(".."))
            {
                if (--depth < 0)
                {
                    return true;
                }
            }
            else if (!seg.equals("."))
            {
                depth++;
            }
        }
        return false;
    }

    /**
     * Verify that this user is allowed to read the given file.
     */
    public boolean verifyReadAccess(String path)
    {
        return verifyWriteAccess(path);
    }

    /**
     * Verify that this user is allowed to write the given file.
     */
    public boolean verifyWriteAccess(String path)
    {
        if (homeOnly)
        {
            String base = prefix + home;
            return (path.startsWith(base) &&
                (path.length() == base.length() || base.endsWith("/") ||
                 base.endsWith("\\") || path.charAt(base.length()) == '/' ||
                 path.charAt(base.length()) == '\\') &&
                !climbsAbove(path.substring(base.length())));
        }
        return true;
    }

    boolean getHomeOnlyAccess() { return homeOnly; }

    String getPassword() { return password; }
}
