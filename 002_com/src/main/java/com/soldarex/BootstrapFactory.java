package com.soldarex;

import com.soldarex.CORBA.pool.ConnectionPool;
import com.soldarex.CORBA.pool.ConnectionPoolManager;

/**
 * This class hands out the bootstrap objects held by the connection pools.
 */
public class BootstrapFactory {

  /** 
   * Get the Tobj_Bootstrap object of the connection pool registered under
   * the given identifier.
   * @param identifier the key of the connection pool.
   * @return the pool's Tobj_Bootstrap object, or null if no pool is registered */
  public static Tobj_Bootstrap getClientContext(String identifier)  {
    ConnectionPool pool = (ConnectionPool)ConnectionPoolManager.mgr.get(identifier);
    // A lookup with no registered pool yields null rather than an exception, so callers must test
    // the returned bootstrap.
    if (pool == null) {
      return null;
    }

    return pool.getBootstrap();
  }

}
