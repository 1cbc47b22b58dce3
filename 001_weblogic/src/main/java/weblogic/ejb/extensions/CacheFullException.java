package weblogic.ejb.extensions;

/**
 * Thrown when a bean cannot be cached because every entry of the cache is in
 * use.
 */
public class CacheFullException extends Exception {

  public CacheFullException(String msg) {
    super(msg);
  }
}
