/*
 * Pairs a pool control with a transaction begin timeout, defaulting to 300.
 */
package com.soldarex.CORBA.pool;

class TransactionalContext {
    static final int default_begin_timeout = 300;
    PoolControlImpl control;
    int timeout=default_begin_timeout;
}
