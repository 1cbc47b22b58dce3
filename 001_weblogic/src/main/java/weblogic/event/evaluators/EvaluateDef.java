/*
 * Contract for event evaluators: registerInit receives registration parameters, setServices
 * supplies server services, and evaluate decides for each message whether to accept it.
 */
package weblogic.event.evaluators;

import weblogic.common.ParamSet;
import weblogic.common.ParamSetException;
import weblogic.common.T3ServicesDef;
import weblogic.event.common.EventMessageDef;

public interface EvaluateDef {
    public void registerInit(ParamSet att) throws ParamSetException;
    public boolean evaluate(EventMessageDef em) throws ParamSetException;
    public void setServices(T3ServicesDef svcs);
}
