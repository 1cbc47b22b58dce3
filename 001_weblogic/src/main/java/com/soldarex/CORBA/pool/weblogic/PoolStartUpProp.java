package com.soldarex.CORBA.pool.weblogic;

import weblogic.t3.services.Config;
import weblogic.t3.services.ConfigurationException;
import weblogic.t3.services.HashtableProperty;

/**
 * The server property that configures the IIOP connection pools, one entry per pool:
 * weblogic.CORBA.connectionPool.NAME=appAddrs=host:port;host:port,failOverAddrs=...,
 * minConnections=N,maxConnections=N,username=...,userRole=...,userPassword=...,appPassword=...,
 * domainId=...
 */
public class PoolStartUpProp {
    public static final String CONNECTION_POOL_PROP_NAME = "weblogic.CORBA.connectionPool";

    public static HashtableProperty connectionPoolProp = new HashtableProperty(CONNECTION_POOL_PROP_NAME,
        "Adds an IIOP connection pool", null);

    public static void declareProperties(Config config) throws ConfigurationException {
        config.addProperty(connectionPoolProp);
    }
}
