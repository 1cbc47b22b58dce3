/*
 * Contract for server-side T3 servlets; T3ServletProxy calls declareParams, then setServices, then
 * execute.
 */
package weblogic.remote.common;

import weblogic.common.ParamSet;
import weblogic.common.ParamSetException;
import weblogic.common.T3ServicesDef;

public interface T3ServletDef
{
  public void setServices (T3ServicesDef svcs);

  public void execute (ParamSet p)
  throws Exception;

  public void declareParams (ParamSet p)
  throws ParamSetException;

}
