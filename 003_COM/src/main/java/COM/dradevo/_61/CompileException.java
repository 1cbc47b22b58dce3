/*
 * Builds the exceptions raised while generating code or class files. Each static factory pairs one
 * fixed message code with an optional cause. The two check methods throw at once when their flag
 * is false, while the others only return the exception for the caller to throw.
 */
package COM.dradevo._61;

import COM.telvarel.types.JBMSExceptionSeverity;
import COM.dradevo._76._1170;

/**
* <code>CompileException</code> is thrown when generating code or class files fails.
*/
class CompileException extends _1170 implements JBMSExceptionSeverity {
  
  // Message codes:
  private static final java.lang.String  MSG_NOT_IMPLEMENTED = "NotImplemented";	
  private static final java.lang.String  MSG_ARGUMENTS_NOT_ALLOWED = "ArgumentsNotAllowed";	
  private static final java.lang.String  MSG_CHECK_IMPLEMENTATION_MATCH = "CheckImplementationMatch";	
  private static final java.lang.String  MSG_HAD_IO_EXCEPTION = "HadIOException";	
  private static final java.lang.String  MSG_CLASS_COMPILE_FAILURE = "ClassCompileFailure";
  private static final java.lang.String  MSG_CATCH_BLOCK_WRONG_PLACE = "CatchBlockWrongPlace";
    
  /**
   * Used by the factories that wrap a cause, so the original throwable stays attached as the
   * nested exception.
   */
  protected CompileException (java.lang.String _message, java.lang.Object [] _arguments, java.lang.Throwable  _nestedException){
    super (_message, _arguments, _nestedException);	  
  }
  
  /** Creates a new instance of CompileException */
  protected CompileException (java.lang.String _message, java.lang.Object [] _arguments) {
    super (_message, _arguments);
  }
  
  /** Creates a new instance of CompileException */
  protected CompileException (java.lang.String id) {
    super (id);
  }
  
  /**Not implemented yet:
  */
  public static CompileException notImplemented () {
    return new CompileException (MSG_NOT_IMPLEMENTED);
  }
  
  public static CompileException argumentsNotAllowed () {
    return new CompileException (MSG_ARGUMENTS_NOT_ALLOWED);
  }
  
  /**
   * Callers pass their test result and continue only when it holds; for example,
   * checkImplementationMatch(false) throws with code CheckImplementationMatch.
   */
  public static void checkImplementationMatch (boolean isOK) {
    if (!isOK) {
      throw new CompileException (MSG_CHECK_IMPLEMENTATION_MATCH);
    }
  }
  
  /**
   * _658 wraps IOExceptions from its header and exception-table writes through this factory.
   */
  public static CompileException hadIOException (java.lang.Throwable  causedBy) {
    return new CompileException (MSG_HAD_IO_EXCEPTION, NO_ARGS, causedBy);
  }
  
  /**Compilation of a java class file failed.
  */
  public static CompileException classCompileFailure (java.lang.Throwable  causedBy) {
    return new CompileException (MSG_CLASS_COMPILE_FAILURE, NO_ARGS, causedBy);
  }
  
  /**
   * Like checkImplementationMatch, this throws instead of returning, so a false flag stops code
   * generation at the call site.
   */
  public static void checkCatchBlock (boolean isProper) {
    if (!isProper) {
      throw new CompileException (MSG_CATCH_BLOCK_WRONG_PLACE);
    }
  }
  /**JBMSExceptionSeverity INTERFACE */
  public int getSeverity() {
    // Every instance reports this same severity, whatever its message code.
    return 50000;
  }
  
}
