/*
 * Evaluator that fires periodically by counting evaluate calls rather than reading a clock.
 * registerInit sets a period of INTERVAL units and a random starting offset. Each evaluate call
 * counts down until it returns true, and then it restarts the full period. The random offset
 * spreads registrations that share a period over different calls.
 */
package weblogic.event.evaluators;

import java.util.Random;

import weblogic.common.ParamSet;
import weblogic.common.ParamSetException;
import weblogic.common.T3ServicesDef;
import weblogic.event.common.EventMessageDef;

public class EvaluateTime implements EvaluateDef {
    static        public final String  UNITS      = "UNITS";
    static        public final String  INTERVAL   = "INTERVAL";
    static        public final String  SEC        = "SEC";
    static        public final String  MIN        = "MIN";
    static        public final String  HOUR       = "HOUR";
    static        public final String  DAY        = "DAY";
    static        int [] slotsecs   = new int[4]; 
    static        Random slotRand   = new Random();
    static        int    S = 0;
    static        int    M = 1;
    static        int    H = 2;
    static        int    D = 3;

    int interval;
    int countdown;
    int unit;
    int slotAssignment;

    boolean verbose = false; 

    T3ServicesDef services;
    
    public void setServices(T3ServicesDef svcs) {
        services=svcs;
    }

    /**
     * slotsecs is static and every constructor rewrites it identically, giving 1, 60, 3600 and
     * 86400 per unit.
     */
    public EvaluateTime() {
        slotsecs[S] = 1;
        slotsecs[M] = 60 * slotsecs[S];
        slotsecs[H] = 60 * slotsecs[M];
        slotsecs[D] = 24 * slotsecs[H];
    }

    public void registerInit(ParamSet att) throws ParamSetException {
        String s = att.getValue(UNITS).asString();
        // Prefix match, so values such as SECONDS or MINUTES are accepted; anything else throws
        // NumberFormatException.
        if (s.startsWith(SEC)) unit = S;
        else 
        if (s.startsWith(MIN)) unit = M;
        else 
        if (s.startsWith(HOUR)) unit = H;
        else 
        if (s.startsWith(DAY)) unit = D;
        else throw new NumberFormatException("UNITS must be one of SEC MIN HOUR or DAY");


        interval = att.getValue(INTERVAL).asInt();
        if (interval <= 0)
            throw new NumberFormatException("INTERVAL must be greater than zero");

        // The remainder of a random int lies between -(p-1) and p-1, so abs gives 0..p-1 where p
        // is the period; for example, INTERVAL 5 with UNITS MIN gives p = 300.
        slotAssignment = Math.abs(slotRand.nextInt() % (interval * slotsecs[unit]));
        countdown = slotAssignment;
    }
    
    public boolean evaluate(EventMessageDef em) throws ParamSetException {
        if (verbose) System.out.println("\n\n\n Countdown = " + countdown  + 
                                        " interval = " + interval +  
                                        " unit = " + unit + 
                                        " slotssecs[unit] = " + slotsecs[unit]);
        // A countdown of c fires on the c-th call; an offset of 0 becomes -1 here and fires on the
        // first call.
        if (--countdown > 0) 
            return false;
        
        countdown = interval * slotsecs[unit];
        if (verbose) System.out.println("-------TIME EXPIRED:" + em);
        return true;
    }

}
