package weblogic.db.jdbc;

/**
 * DataSetException is the general exception of the DataSet classes.
 */
public class DataSetException extends Exception  {

/**
 * Creates an exception whose message is the given text in brackets.
 */
  public DataSetException(String s) {
    // An argument "x" gives the message "[x]".
    super("["+s+"]");
  }
}
