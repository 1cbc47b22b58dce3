package weblogic.management.snmp.agent;

class ConnectionInfo{
    private String myURL;
    private String mySystemUserId;
    private String mySystemPassword;

    public ConnectionInfo(String url, String userId, String password){
	myURL = url;
	mySystemUserId = userId;
	mySystemPassword = password;
    }

   /**
    * Gets the system password that was provided to the constructor
    *
	* @return password
	*/
    public String getSystemPassword(){
	return mySystemPassword;
    }

    /**
     * get the URL
     *
     * @return URL
     */
    public String getURL(){
	String rval = getProtocol() + "://" + getHost() + ":" + getPort();
	return rval;
    }

    /**
     * Gets the protocol to be used when establishing the JNDI context.
     *
     * @return protocol
     */
    public String getProtocol(){
	String rval = "t3"; // default to t3
	if (myURL != null){
	    int slashIndex = myURL.indexOf("://");
	    if (slashIndex > 0){
		rval = myURL.substring(0, slashIndex);
	    }
	}
	return rval;
    }

    /**
     * Gets the host name to be used when establishing the JNDI context.
     *
     * @return host
     */
    public String getHost(){
	String rval = myURL;
	if (rval != null){
	    int slashIndex = rval.indexOf("://");
	    if (slashIndex > 0){
		rval = rval.substring(slashIndex+3);
	    }
	    int colonIndex = rval.indexOf(":");
	    if (colonIndex > 0){
		rval = rval.substring(0,colonIndex);
	    }
	    if (rval.equals("")){
		rval = "localhost";
	    }
	}
	else{
	    rval = "localhost";
	}
	return rval;
    }

    /**
     * get the port
     *
     * @return port
     */
    public String getPort(){

        String rval = myURL;
	if(rval != null){
	    int slashIndex = rval.indexOf("://");
	    if (slashIndex >= 0){
		   rval = rval.substring(slashIndex + 3);
	    }
		int colonIndex = rval.indexOf(":");
		if(colonIndex >= 0){ 
		   rval = rval.substring(colonIndex + 1);
		   if(rval.equals("")){
		   rval = Integer.toString(7001);
		   }
	       }
		else
		{
		   rval = Integer.toString(7001);
		}
	}
	else
	{
	   rval = Integer.toString(7001);
	}
	return rval;
    }
    
    /**
     * Gets the system user ID to be used when establishing the JNDI context.
     *
     * @return system user ID
     */
    public String getSystemUserId(){
	if(mySystemUserId == null) { 
		return "system";
	}
	
	return mySystemUserId;
    }

    /**
     * Gets a String representation of this ConnectionInfo object.
     *
     * @return summary of this ConnectionInfo object
     */
    public String toString(){
	String rval = "[url=" + myURL;
	rval += ", userId=" + mySystemUserId;
	// The password is masked so it never shows up in logs.
	rval += ", password=" + (mySystemPassword == null ? null : "****");
	rval += "]";
	return rval;
    }
}
