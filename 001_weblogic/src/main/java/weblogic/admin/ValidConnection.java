/*
 * Stores a host name, protocol and port as strings, set only by the constructor and read through
 * package-level getters.
 */
package weblogic.admin;

class ValidConnection
{
  private String myHostName;
  private String myProtocol;
  private String myPort;
  
  String getHostName()
  {
     return myHostName;
  }

  String getProtocol()
  {
     return myProtocol;
  }

  String getPort()
  {
     return myPort;
  }

  ValidConnection(String hostName , String protocol, String port)
  {
     myHostName = hostName;
     myProtocol = protocol;
     myPort = port;
  }
}
