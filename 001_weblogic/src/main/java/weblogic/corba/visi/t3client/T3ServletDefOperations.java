/*
 * The T3ServletDef operations alone, without the org.omg.CORBA.Object base interface.
 */
package weblogic.corba.visi.t3client;

public interface T3ServletDefOperations {
  public void setServices(T3ServicesDef serv);
  public void execute(ParamSetHolder params) throws ParamSetException, T3ExecuteException;
  public void declareParams(Param[] params) throws ParamSetException;
}
