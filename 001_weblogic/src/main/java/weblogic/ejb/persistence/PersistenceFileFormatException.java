package weblogic.ejb.persistence;

import java.io.PrintWriter;

import weblogic.utils.ErrorConditionOutput;
import weblogic.utils.jar.JarFile;

/**
 * Thrown when an installed Persistence Type has an invalid file format.
 */
public class PersistenceFileFormatException
  extends Exception
  implements ErrorConditionOutput
{
  //
  //  Constants
  //
  public static final int MISSING_DESCRIPTOR_FILE = 0;
  /**
   * Unlike InvalidPersistenceTypeException, codes here start at MISSING_DESCRIPTOR_FILE = 0.
   */
  public static final int IO_EXCEPTION = 1;
  public static final int ZIP_EXCEPTION = 2;
  public static final int PARSE_ERROR = 3;


  //
  //  Data members
  //

  private int exceptionType;
  /**
   * Null when the failure came from parsing a stream rather than from handling a JAR.
   */
  private JarFile jarFile;
  /**
   * Null for a missing descriptor. Otherwise it is the I/O, zip or parse exception behind this
   * one.
   */
  private Exception underlyingException;


  //
  //  Constructors
  //

  /**
   * Creates a new PersistenceFileFormatException.
   */
  public PersistenceFileFormatException(
    int exceptionType, JarFile jarFile, Exception underlyingException) 
  {
    super("An installed Persistence Type had an invalid file format.");
    setExceptionType(exceptionType);
    setJarFile(jarFile);
    setUnderlyingException(underlyingException);
  }

  /**
   * Sets the exception type.
   */
  public void setExceptionType(int type) {
    exceptionType = type;
  }

  /**
   * Gets the exception type.
   */
  public int getExceptionType() {
    return exceptionType;
  }

  /**
   * Sets the JAR file.
   */
  public void setJarFile(JarFile file) {
    jarFile = file;
  }

  /**
   * Gets the JAR file.
   */
  public JarFile getJarFile() {
    return jarFile;
  }

  /**
   * Sets the underlying exception.
   */
  public void setUnderlyingException(Exception exception) {
    underlyingException = exception;
  }

  /**
   * Gets the underlying exception.
   */
  public Exception getUnderlyingException() {
    return underlyingException;
  }

  /**
   * Writes the error condition that is represented by a call to this class
   * to the given PrintWriter.
   *
   * @param output the PrintWriter to which error condition information
   *        should be written.
   */
  public void writeErrorCondition(PrintWriter output) {
    // Prints the raw numeric code; map it back using the constants above.
    output.println("[PersistenceFileFormatException:");
    output.println("\texceptionType : " + exceptionType);
    output.println("\tjarFile : " + jarFile);
    output.println("\tunderlyingException : " + underlyingException);
    output.println("]");
  }

}
