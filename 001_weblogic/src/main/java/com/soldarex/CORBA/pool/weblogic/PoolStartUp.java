package com.soldarex.CORBA.pool.weblogic;

import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;

import com.soldarex.CORBA.pool.ConnectionPoolManager;
import com.soldarex.CORBA.pool.ServerInfra;
import com.soldarex.CORBA.pool.UserInfo;

import weblogic.common.internal.LogOutputStream;
import weblogic.utils.TypeConversionUtils;

/**
 * Starts and stops the IIOP connection pools that PoolStartUpProp configures; the server calls
 * startup and shutdown by reflection. Pool messages go to the server log.
 */
public class PoolStartUp implements ServerInfra {
    private static LogOutputStream log = new LogOutputStream("IIOP Pool");

    public void log_info(String msg) { log.info(msg); }

    public void log_error(String msg) { log.error(msg); }

    public static void startup() {
        if (ConnectionPoolManager.mgr == null) ConnectionPoolManager.mgr = new ConnectionPoolManager(new PoolStartUp());
        for (Enumeration e = PoolStartUpProp.connectionPoolProp.keys(); e.hasMoreElements(); ) {
            String name = (String) e.nextElement();
            Properties p = new Properties();
            String params = PoolStartUpProp.connectionPoolProp.getValue(name);
            if (params != null) TypeConversionUtils.stringToDictionary(params, p);
            try {
                UserInfo u = new UserInfo();
                u.u_username = p.getProperty("username");
                u.u_userrole = p.getProperty("userRole");
                u.u_userpwd = p.getProperty("userPassword");
                u.u_appwd = p.getProperty("appPassword");
                ConnectionPoolManager.mgr.startPool(addrs(p.getProperty("appAddrs")), addrs(p.getProperty("failOverAddrs")),
                    Integer.parseInt(p.getProperty("minConnections", "1")), Integer.parseInt(p.getProperty("maxConnections", "1")),
                    u, name, p.getProperty("domainId"));
                log.info("Started IIOP connection pool " + name);
            } catch (Exception ex) {
                log.error("Failed to start IIOP connection pool " + name, ex);
            }
        }
    }

    public static void shutdown() {
        ConnectionPoolManager.shutdownAllPools();
    }

    /** Addresses separated by ';'; null for none. */
    private static String[] addrs(String list) {
        if (list == null) return null;
        StringTokenizer st = new StringTokenizer(list, ";");
        String[] a = new String[st.countTokens()];
        for (int i = 0; i < a.length; i++) a[i] = st.nextToken().trim();
        return a;
    }
}
