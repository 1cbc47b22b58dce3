package weblogic.utils.compiler;

/**
 * An output that a generator cannot produce.
 */
public class BadOutputException extends CodeGenerationException {

  public BadOutputException(String msg) {
    super(msg);
  }
}
