/*
 * Holds the settings for configuring one server: host name, root directory, server name, whether
 * to join a cluster, cluster name, and admin name and password. The no-argument constructor keeps
 * the defaults set by init. The array constructor applies those defaults first, then overwrites
 * each field whose property id matches one of the ServerConfigurer argument ids. Getters return
 * the stored values, and toString joins them into one line.
 */
package weblogic.admin;

import weblogic.common.managedobject.ManagedPropertyDef;

public class ServerConfigInfo {

    private final static boolean debug = true;

    private String myHostName;
    private String myRootDir;
    private String myServerName;
    private boolean myClusterEnable;
    private String myClusterName;
    private String myAdminName;
    private String myAdminPassword;

    public ServerConfigInfo() {
    	init();
    }

    public ServerConfigInfo(ManagedPropertyDef[] props) {

	System.err.println("ServerConfigInfo");

    	// Defaults must be set before the loop so that any property missing from the array keeps
    	// its default value.
    	init();
        // Decode the properties
        for (int i=0; i<props.length; i++) {
	    // Each id is compared with the argument ids in turn; the first match sets its field, and
	    // an id matching none is ignored.
	    String propId = (String)props[i].getId();
	    System.err.println("  propId=" + propId);
	    if (propId.equals(ServerConfigurer.myServerHostNameArg.getId())) {
		myHostName = (String)props[i].getValue();
	    } else if (propId.equals(ServerConfigurer.myServerWebLogicRootArg.getId())) {
		myRootDir = (String)props[i].getValue();
	    } else if (propId.equals(ServerConfigurer.myServerNameArg.getId())) {
		myServerName = (String)props[i].getValue();
	    } else if (propId.equals(ServerConfigurer.myServerClusterJoinArg.getId())) {
		// A value that is not a Boolean fails the cast, and a null value fails on unboxing.
		myClusterEnable = ((Boolean)props[i].getValue()).booleanValue();
	    } else if (propId.equals(ServerConfigurer.myServerClusterNameArg.getId())) {
		myClusterName = (String)props[i].getValue();
	    } else if (propId.equals(ServerConfigurer.myServerUserArg.getId())) {
		myAdminName = (String)props[i].getValue();
	    } else if (propId.equals(ServerConfigurer.myServerPasswordArg.getId())) {
		myAdminPassword = (String)props[i].getValue();
	    }
	} // for i ...
    }

    private void init() {
 	myHostName = "localhost";
	// Root directory and admin credentials have no default and stay null unless a property
	// supplies them.
	myRootDir = null;
	myServerName = "myserver";
	myClusterEnable = false;
	myClusterName = "mycluster";
	myAdminName = null;
	myAdminPassword = null;
    }

    public String getHostName() {
	return myHostName;
    }

    public String getRootDirectory() {
    	return myRootDir;
    }

    public String getServerName() {
    	return myServerName;
    }

    public boolean isClusterEnable() {
	return myClusterEnable;
    }

    public String getClusterName() {
    	return myClusterName;
    }

    public String getAdminId() {
    	return myAdminName;
    }

    public String getAdminPassword() {
    	return myAdminPassword;
    }

    public String toString() {

    	// Null fields are printed as the text "null".
    	String out = "host=" + myHostName;
	out += ", rootDir=" + myRootDir;
	out += ", serverName=" + myServerName;
	out += ", clusterEnable=" + myClusterEnable;
	out += ", clusterName=" + myClusterName;
	out += ", AdminName=" + myAdminName;
	out += ", AdminPassword=" + myAdminPassword;
	return out;
    }
}
