package weblogic.drp.admin;

import weblogic.utils.encoders.BASE64Encoder;

/**
 * Holds a WebLogic host, port, and login information.
 * Instances of the class may be stored in Vectors and the JList collection.
 *
 * @see java.util.Vector
 * @see javax.swing.JList
 * @see javax.swing.DefaultListModel 
 */
public class HostItem
{

  /* host name */
  private String host;

  /* port number */
  private int port;

  /* Login information*/
  private String login;

  /* Assumes no security */
  public HostItem(String host, int port)
  {
    this.host = host;
    this.port = port;
  }

  /** supply a prepacked login string */
  public HostItem(String host, int port, String base64login)
  {
    // Stored as given and assumed to be already encoded; no check is made.
    this.host = host;
    this.port = port;
    this.login = base64login;
  }

  /** create security from username and password */
  public HostItem(String host, int port, String username, String password)
  {
    this.host = host;
    this.port = port;
    setLogin(username, password);
  }

  public String getHost()
  {
    return(host);
  }
  
  public int getPort()
  {
    return(port);
  }

  public String getLogin()
  {
    return(login);
  }

  public void setLogin(String username, String password)
  {
    // Login is Base64 of "username:password". A null username or password becomes the text "null".
    // The bytes use the platform default charset.
    StringBuffer b = new StringBuffer(String.valueOf(username)); b.append(':'); b.append(password);
    login = new BASE64Encoder().encodeBuffer(b.toString().getBytes()).trim();
  }

  public void setLogin(String login)
  {
    this.login = login;
  }

  /**
   * Parses "host:port", for example " srv:8000 " gives host "srv" and port 8000. With no colon, or
   * one at index 0, the whole trimmed string is the host and the port is 7001. A non-numeric port
   * throws NumberFormatException.
   */
  public HostItem(String hp)
  {
    hp = hp.trim();

    int idx = hp.indexOf(':');

    if (idx > 0) {
      host = hp.substring(0, idx);
      port = Integer.parseInt(hp.substring(idx+1));
    } else {
      host = hp;
      port = 7001;
    }
  }

  /**
   * Equality uses host and port only; the login is ignored, and hashCode agrees with this.
   */
  public boolean equals(Object o)
  {
    if (!(o instanceof HostItem))
      return(false);

    HostItem hi = (HostItem)o;

    if (hi.port == port &&
      host.equals(hi.host))
      return(true);
    else
      return(false);
  }
  
  public int hashCode()
  {
    return(port ^ host.hashCode());
  }

  public String toString()
  {
    return(new StringBuffer(String.valueOf(host)).append(':').append(port).toString());
  }
}
