package weblogic.utils.security;

public class ParsingException extends SecurityException {
  public ParsingException(String msg) {
    super(msg);
  }

  /**
   * Prefixes the line, e.g. 3 and "bad token" give "line 3: bad token".
   */
  public ParsingException(int line, String error) {
    super("line "+line+": "+error);
  }

  /**
   * For example 7, ";" and "}" give "line 7: expected ';', found '}'".
   */
  public ParsingException(int line, String ans, String wans) {
    super("line "+line+": expected '"+ans+"', found '"+wans+"'");
  }
}
