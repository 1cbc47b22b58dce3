/*
 * Works as an event evaluator that accepts a message only when its COMMAND parameter equals "SHUT"
 * exactly, with matching case. A ParamSetException while reading the parameter counts as no match.
 * The service and registration hooks do nothing, so the filter keeps no state between calls.
 */
package weblogic.management.snmp.agent;

import weblogic.common.ParamSet;
import weblogic.common.ParamSetException;
import weblogic.common.T3ServicesDef;
import weblogic.event.common.EventMessageDef;
import weblogic.event.evaluators.EvaluateDef;

public class ShutdownFilter implements EvaluateDef {
    private static final boolean debug = false;

    public ShutdownFilter() {
    }
    public void setServices(T3ServicesDef services) {
    }
    public void registerInit(ParamSet parameters) throws ParamSetException {
    }
    public boolean evaluate(EventMessageDef message) throws ParamSetException {
        boolean status = false;
        ParamSet ps = message.getParameters();
        /**
         * Remember that the parameter we need to look for is
         * COMMAND = SHUT
         */
        String command;
        try {
            if ((command = ps.getParam("COMMAND").asString()).equals("SHUT"))
                status = true;
        }
        catch (ParamSetException pse) {
            status = false;
        }
        /**
         * Did we find a Shutdown??? True or False
         */
        return status;
    }
}
