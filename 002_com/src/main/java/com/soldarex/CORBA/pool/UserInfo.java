package com.soldarex.CORBA.pool;

/**
 * The user a connection pool logs on as.
 */
public class UserInfo {

    public String u_username;
    public String u_userrole;
    public String u_userpwd;
    public String u_appwd;

}
