package weblogic.ejb.utils;

/**
 * What an EJB 1.0 deployment descriptor says of one method (or, under
 * "DEFAULT", of the whole bean) for the descriptor converter: its
 * transaction isolation level.
 */
public class EJB10MethodDescriptorStructure {

  private String isolationLevel;

  public EJB10MethodDescriptorStructure(String isolationLevel) {
    this.isolationLevel = isolationLevel;
  }

  public String getIsolationLevel() {
    return isolationLevel;
  }
}
