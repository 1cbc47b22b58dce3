package weblogic.ejb.extensions;

/**
 * An error of the container, not of the bean: a call failing with it is
 * treated as a system exception.
 */
public class ContainerException extends Exception {

  public ContainerException(String msg) {
    super(msg);
  }
}
