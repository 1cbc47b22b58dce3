/*
 * Evaluator that accepts every message: registerInit ignores its parameters and evaluate returns
 * true, so it never filters an event out.
 */
package weblogic.event.evaluators;

import weblogic.common.ParamSet;
import weblogic.common.ParamSetException;
import weblogic.common.T3ServicesDef;
import weblogic.event.common.EventMessageDef;

public class EvaluateTrue implements EvaluateDef {
    T3ServicesDef services;
    
    public void setServices(T3ServicesDef svcs) {
        services=svcs;
    }

    public void registerInit(ParamSet att) throws ParamSetException {}

    public boolean evaluate(EventMessageDef em) throws ParamSetException {
        return true;
    }
}
