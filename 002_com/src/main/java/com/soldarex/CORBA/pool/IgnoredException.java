package com.soldarex.CORBA.pool;

/**
 * Thrown when an address of a pool cannot be used, so that the next one is tried.
 */
class IgnoredException extends Exception {
}
