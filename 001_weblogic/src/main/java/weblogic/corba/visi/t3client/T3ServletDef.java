/*
 * Remote servlet interface that takes services, declares parameters and executes against an inout
 * parameter set.
 */
package weblogic.corba.visi.t3client;

public interface T3ServletDef
extends org.omg.CORBA.Object {
  public void setServices(T3ServicesDef serv);
  public void execute(ParamSetHolder params) throws ParamSetException, T3ExecuteException;
  public void declareParams(Param[] params) throws ParamSetException;
}
