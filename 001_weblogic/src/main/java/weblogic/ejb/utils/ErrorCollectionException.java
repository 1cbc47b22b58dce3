package weblogic.ejb.utils;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Collection;

/**
 * An exception that gathers the exceptions of a whole run, so that a caller
 * sees every error at once instead of only the first.
 */
public class ErrorCollectionException extends Exception {

  private Collection exceptions = new ArrayList();

  public ErrorCollectionException(String msg) {
    super(msg);
  }

  public ErrorCollectionException(Exception e) {
    super(e.getMessage());
    add(e);
  }

  public void add(Exception e) {
    exceptions.add(e);
  }

  public void addCollection(ErrorCollectionException e) {
    exceptions.addAll(e.getExceptions());
  }

  public Collection getExceptions() {
    return exceptions;
  }
}
