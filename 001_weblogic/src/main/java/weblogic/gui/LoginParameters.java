package weblogic.gui;

/**
 * What T3GUIClient connects with: user, password, host, port, protocol (a key
 * of the protocol table, whose rows are {key, display name}), the object to
 * look up, and whether lookups stay on the host logged in to.
 */
public class LoginParameters {
	private String userName;
	private String password;
	private String hostName;
	private int port;
	private String protocol;
	private String[][] protocols;
	private String objectName;
	private boolean allowObjectLookup;
	private boolean restrictLookupHost;

	public String getUserName() {return userName;}
	public void setUserName(String s) {userName = s;}
	public String getPassword() {return password;}
	public void setPassword(String s) {password = s;}
	public String getHostName() {return hostName;}
	public void setHostName(String s) {hostName = s;}
	public int getPort() {return port;}
	public void setPort(int p) {port = p;}
	public String getProtocol() {return protocol;}
	public void setProtocol(String s) {protocol = s;}
	public String[][] getProtocols() {return protocols;}
	public void setProtocols(String[][] p) {protocols = p;}
	public String getObjectName() {return objectName;}
	public void setObjectName(String s) {objectName = s;}
	public boolean getAllowObjectLookup() {return allowObjectLookup;}
	public void setAllowObjectLookup(boolean b) {allowObjectLookup = b;}
	public boolean isRestrictLookupHost() {return restrictLookupHost;}
	public void setRestrictLookupHost(boolean b) {restrictLookupHost = b;}
}
