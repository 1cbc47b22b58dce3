package weblogic.common.internal;

import weblogic.common.T3ServicesDef;

/**
 * A thread that works for a T3 client or the server and carries its services.
 */
public interface T3ThreadContextDef {
    public T3ServicesDef getT3Services();
}
