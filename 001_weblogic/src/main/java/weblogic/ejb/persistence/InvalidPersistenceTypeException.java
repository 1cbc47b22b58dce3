package weblogic.ejb.persistence;

import java.io.PrintWriter;

import weblogic.utils.ErrorConditionOutput;

/**
 * Reports a PersistenceType with a class entry that is absent, cannot be found, or does not match
 * its interface; exceptionType says which.
 */
public class InvalidPersistenceTypeException
  extends Exception
  implements ErrorConditionOutput
{
  //
  //  Constants
  //
  public static final int MISSING_CLASS_DEF = 1;
  /**
   * Codes start at 1. Any other value adds no detail line in getMessage.
   */
  public static final int MISSING_CLASS_IMPL = 2;
  public static final int DEFINED_CLASS_INVALID = 3;


  //
  //  Data members
  //

  /**
   * Contains one of the types of invalid exceptions described above.
   * For instance, such an exception could be thrown if a class that a 
   * PersistenceType provider had set in his XML file could not be found.
   */
  private int exceptionType;

  /**
   * Contains the PersistenceType which was found to be invalid.
   */
  private PersistenceType persistenceType;

  /**
   * Contains the entry name for which an error was found.
   */
  private String entryName;

  /**
   * Contains the class name which caused the error.  For instance, this
   * value could contain the name of a class in a PersistenceType's JAR,
   * which WebLogic Server could not find in the environment.
   */
  private String className;

  /**
   * Contains the class object itself, for instance when the
   * exceptionType is DEFINED_CLASS_INVALID (indicating that the class
   * was found but does not correctly match the interface).
   */
  private Class classObj;


  //
  //  Constructors
  //

  /**
   * Create an InvalidPersistenceTypeException.
   */
  public InvalidPersistenceTypeException(
    int exceptionType, 
    PersistenceType persistenceType, 
    String entryName,
    String className,
    Class classObject) 
  {
    super("An invalid Persistence Type has been installed in the WebLogic " +
          "Server environment.");
    // Nothing is checked here; any of the five values may be null.
    setExceptionType(exceptionType);
    setPersistenceType(persistenceType);
    setEntryName(entryName);
    setClassName(className);
    setClassObject(classObject);
  }


  //
  //  Public methods
  //

  /**
   * Set exception type.
   */
  public void setExceptionType(int type) {
    exceptionType = type;
  }

  /**
   * Get exception type.
   */
  public int getExceptionType() {
    return exceptionType;
  }

  /**
   * Set PersistenceType -- this PersistenceType instance sometimes
   * needs to be passed to provide extra information about the
   * exception.
   */
  public void setPersistenceType(PersistenceType type) {
    persistenceType = type;
  }

  /**
   * Get PersistenceType
   */
  public PersistenceType getPersistenceType() {
    return persistenceType;
  }

  /**
   * Set EntryName -- the entry name for which an error was found.
   */
  public void setEntryName(String name) {
    entryName = name;
  }

  /**
   * Get EntryName 
   */
  public String getEntryName() {
    return entryName;
  }

  /**
   * Set Class Name -- the name of the class which caused the error.
   */
  public void setClassName(String name) {
    className = name;
  }

  /**
   * Get Class Name
   */
  public String getClassName() {
    return className;
  }

  /**
   * Set Class Object -- the class which caused the error.
   */
  public void setClassObject(Class obj) {
    classObj = obj;
  }

  /**
   * Get Class Object
   */
  public Class getClassObject() {
    return classObj;
  }

  /**
   * Writes the error condition that is represented by a call to this class
   * to the given PrintWriter.
   *
   * @param output the PrintWriter to which error condition information
   *        should be written.
   */
  public void writeErrorCondition(PrintWriter output) {
    // classObj is not printed; use getClassObject to get it.
    output.println("[InvalidPersistenceTypeException:");
    output.println("\texceptionType : " + getExceptionType());
    output.println("\tpersistencetype : " + getPersistenceType());
    output.println("\tentryName : " + getEntryName());
    output.println("\tclassName : " + getClassName());
    output.println("]");
  }

  /**
   * Get a message that describes this exception.
   */
  public String getMessage() {
    StringBuffer messageBuffer = new StringBuffer();

    messageBuffer.append("A Persistence Type installed in your WebLogic " +
                         "Server is invalid:");
    messageBuffer.append('\n');
    // getPersistenceType must not be null here, or getMessage throws NullPointerException.
    messageBuffer.append("    " + getPersistenceType().getDisplayName() + 
                         " has the following errors:");
    messageBuffer.append('\n');

    // The first two cases name only the entry. DEFINED_CLASS_INVALID also names the class.
    switch (exceptionType) {
      case MISSING_CLASS_DEF :
        messageBuffer.append("    No class defined for the mandatory entry '" + 
                        getEntryName() + "'");
        break;

      case MISSING_CLASS_IMPL :
        messageBuffer.append("    The class defined to match the entry '" + 
                        getEntryName());
        messageBuffer.append("' could not be found.");
        break;

      case DEFINED_CLASS_INVALID :
        messageBuffer.append("    The class named '" + getClassName() + 
                        "' to match the entry '" + getEntryName());
        messageBuffer.append("' does not correctly match the interface.");
        break;

      default :
        // Unrecognized types add no detail
        break;
    }
    
    messageBuffer.append('\n');
    
    messageBuffer.append(
      "Please contact the vendor of your Persistence Type for further assistance.");
      
    messageBuffer.append('\n'); 

    return messageBuffer.toString();
  }


}
