/*
 * Carries the two persistence types that clashed with the same identifiers while loading. It
 * reports them in one of two ways: as a readable message naming the source files each came from,
 * or as a bracketed field dump through writeErrorCondition.
 */
package weblogic.ejb.persistence;

import java.io.PrintWriter;

import weblogic.utils.ErrorConditionOutput;

/**
 * Thrown when two different PersistenceTypes are found with the same
 * identifiers.
 */
public class DuplicatePersistenceTypeException
  extends Exception
  implements ErrorConditionOutput
{
  private PersistenceType firstTypeEncountered;
  private PersistenceType secondTypeEncountered;

  public DuplicatePersistenceTypeException(
    PersistenceType first, 
    PersistenceType second) 
  {
    super("Duplicate Persistence Types installed in the WebLogic Server " +
          "environment.");
    this.firstTypeEncountered = first;
    this.secondTypeEncountered = second;
  }

  /**
   * Each type is printed through its toString, so a null type shows up as the text null.
   */
  public void writeErrorCondition(PrintWriter output) {
    output.println("[DuplicatePersistenceTypeException:");
    output.println("\tfirstType: " + firstTypeEncountered);
    output.println("\tsecondType: " + secondTypeEncountered);
    output.println("]");
  }

  /**
   * Builds the text from each type's vendor source file rather than using the fixed text given to
   * super. A null type adds no line, so with both null the message is only the header.
   */
  public String getMessage() {
    StringBuffer messageBuffer = new StringBuffer();

    messageBuffer.append(
      "Encountered two installed Persistence Types with the same identifiers." +
      "\n");
    if (firstTypeEncountered != null) {
      String firstTypeFileName = 
        firstTypeEncountered.getVendor().getSourceFile().getAbsolutePath();
      messageBuffer.append(
        "  First Persistence Type loaded from " + firstTypeFileName +
        "\n");
    }
    if (secondTypeEncountered != null) {
      String secondTypeFileName = 
        secondTypeEncountered.getVendor().getSourceFile().getAbsolutePath();
      messageBuffer.append(
        "  Second Persistence Type loaded from " + secondTypeFileName +
        "\n");
    }

    return messageBuffer.toString();
  }
}
