package weblogic.utils.compiler;

/**
 * A template or one of its rules could not be expanded.
 */
public class CodeGenerationException extends Exception {

  public CodeGenerationException(String msg) {
    super(msg);
  }
}
