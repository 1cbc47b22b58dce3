/*
 * Destroy monitor that, before a bean is destroyed, removes that bean's client binding from the
 * Server passed in the destroy parameters.
 */
package weblogic.beans.common.internal;

import weblogic.common.DestroyMonitor;
import weblogic.common.Destroyable;
import weblogic.common.ParamSet;
import weblogic.common.ParamSetException;
import weblogic.common.T3Exception;
import weblogic.common.T3ServicesDef;
import weblogic.t3.srvr.Address;

/**
* Unbinds beans on the backend
*/
public class BeanMonitor implements DestroyMonitor {
  
     // Setup ------------------------------------------------
  public void monitorInit(ParamSet creationParams, boolean blocking) throws ParamSetException {
  }

  public void setServices(T3ServicesDef services) {
  }

  // Pre/PostDestroy ---------------------------------------

  public void preDestroy(Destroyable bean, ParamSet destroyParams) {
    // Expects the parameters server, name and address. A T3Exception from unbind, such as a
    // missing client, is dropped, and missing parameters only print a trace.
    try {
      ((Server)destroyParams.getParam("server").asObject()).unbind(destroyParams.getParam("name").asString(),false,(Address)destroyParams.getParam("address").asObject());
    } catch (T3Exception e) {
      return;
    } catch (ParamSetException e2) {
      e2.printStackTrace();
    }
  }

  public void postDestroy(Destroyable bean, ParamSet destroyParams, Exception destroyEx) {
  }
}
